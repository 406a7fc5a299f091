/*
 * Keeps an ordered, growable list of LogFacility records and writes it as an XML element or a JSON
 * array, or rebuilds it from JSON. fromJSON splits the array text into entries at top-level
 * commas. It hands each entry to LogFacility.fromJSON together with its offset in the file, so
 * errors inside an element report positions in the whole input.
 */
package draralia.dbgen;

import java.util.ArrayList;

public class LogFacilities
{
    /**
     * A raw ArrayList: elements are stored as Object and cast back to LogFacility in Get.
     */
    private ArrayList _table;
    
    public LogFacilities()
    {
        _table = new ArrayList();
    }
    
    public int Size()
    {
        return _table.size();
    }
    
    public void Insert( LogFacility _v )
    {
        _table.add( _v );
    }
    
    public LogFacility Get( int _ix )
    {
        return (LogFacility)_table.get( _ix );
    }
    
    /**
     * Removes by position; later elements shift down one place, so their indexes drop by one.
     */
    public void Delete( int _ix )
    {
        _table.remove( _ix );
    }
    
    public String toXML()
    {
        StringBuffer _xml = new StringBuffer();
        
        _xml.append( "<LogFacilities>" );
        
        for( int _i = 0; _i < Size(); _i++ )
            _xml.append( Get( _i ).toXML() );
        
        _xml.append( "</LogFacilities>" );
        
        return _xml.toString();
    }
    
    /**
     * Children are written with toXML(tag) under the name logFacility; toXML() instead writes each
     * child with LogFacility.toXML() under the name LogFacility.
     */
    public String toXML( String tagOuter )
    {
        return toXML( tagOuter, "logFacility" );
    }
    
    public String toXML( String tagOuter, String tagInner )
    {
        StringBuffer _xml = new StringBuffer();
        
        _xml.append( "<" + tagOuter + ">" );
        
        for( int _i = 0; _i < Size(); _i++ )
            _xml.append( Get( _i ).toXML( tagInner ) );
        
        _xml.append( "</" + tagOuter + ">" );
        
        return _xml.toString();
    }
    
    public static LogFacilities from( LogFacility el )
    {
        LogFacilities arr = new LogFacilities();
        arr.Insert( el );
        
        return arr;
    }
    
    public static LogFacilities fromArray( LogFacility[] a )
    {
        LogFacilities arr = new LogFacilities();
        
        for( int i = 0; i < a.length; i++ )
            arr.Insert( a[i] );
            
        return arr;
    }
    
    public LogFacility[] toArray()
    {
        LogFacility[] arr = new LogFacility[Size()];
        
        for( int i = 0; i < Size(); i++ )
            arr[i] = Get(i);
        
        return arr;
    }
    
    public String toJSON()
    {
        StringBuffer buf = new StringBuffer();
        
        buf.append( "[" );
            
        for( int i = 0; i < _table.size(); i++ )
        {
            buf.append( Get( i ).toJSON() );
            
            // A comma goes only between elements, so an empty list gives [].
            if( i < _table.size() - 1 ) buf.append( "," );
        }
        
        buf.append( "]" );
        
        return buf.toString();
    }
    
    public static LogFacilities fromJSON( String s, int prevPos )
    {
        LogFacilities arr = new LogFacilities();
        int ix = 0;
        // Skips to the opening bracket; if none is found, ix ends at s.length()+1 and the check
        // below throws.
        for( ; ix < s.length() && s.charAt( ix ) != '['; ix++ ) ;
        ix++;
        if( ix >= s.length() )
        {
            CodeGenLog.error( "Nie znaleziono znaku [ rozpoczynającego tablicę dla typu 'LogFacilities'. Znak w pliku: " + (prevPos+ix), -1 );
            throw new RuntimeException( "LogFacilities::fromJSON" );
        }
        
        while( ix < s.length() )
        {
        int start = ix;
        
        boolean inString = false;
        int bracketLevel = 0;
        
        // czekamy na , kończący wpis LUB nawias kończący otaczający cały ciąg!
        while( ix < s.length() )
        {
            if( s.charAt(ix) == '\\' )
            {
                ix += 2;
                continue;
            }
            
            if( s.charAt(ix) == '"' ) inString = !inString;
            else if( !inString && s.charAt(ix) == '[' ) bracketLevel++;
            else if( !inString && s.charAt(ix) == '{' ) bracketLevel++;
            else if( !inString && s.charAt(ix) == ']' ) bracketLevel--;
            else if( !inString && s.charAt(ix) == '}' ) bracketLevel--;
            
            // An element raises bracketLevel to 1 and its closing brace returns it to 0, so only
            // the comma after the element ends the entry. After the last element the array's
            // closing bracket drives the level to -1 at the last character. An entry shorter than
            // two characters stops parsing: for [] the scan starts at ']', so ix - start is 0 and
            // an empty list is returned.
            if( bracketLevel <= 0 && !inString && (s.charAt( ix ) == ',' || ix == s.length() - 1) )
            {
                // pusty wpis oznacza koniec tablicy
                if( ix - start < 2 ) return arr;
                // The entry excludes its trailing comma or bracket; prevPos is raised by start
                // only for the call, so LogFacility.fromJSON reports file positions.
                String tmp = s.substring( start, ix );
                prevPos = prevPos + start;
                arr.Insert( LogFacility.fromJSON( tmp, prevPos ) );
                prevPos = prevPos - start;
                
                ix++;
                break;
            }
            ix++;
        }
        }
        
        return arr;
    }
    
}
