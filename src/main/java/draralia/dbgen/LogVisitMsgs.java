/*
 * Keeps an ordered, growable list of LogVisitMsg records and converts it to and from XML, JSON and
 * arrays. Insert, Get and Delete work by index on one backing list. Every conversion walks that
 * list from index 0 upward, so output order is insertion order. fromJSON cuts a JSON array into
 * one slice per element by tracking quotes and bracket depth. It hands each slice to
 * LogVisitMsg.fromJSON together with the slice's offset in the source file, which is used for
 * error messages.
 */
package draralia.dbgen;

import java.util.ArrayList;

public class LogVisitMsgs {
    /**
     * Raw list. Only Insert adds to it, and Insert accepts only LogVisitMsg, so the casts in Get
     * and toJSON hold.
     */
    private ArrayList _table;
    public LogVisitMsgs()
    {
        _table = new ArrayList();
    }
    public int Size()
    {
        return(_table.size());
    }
    public void Insert(LogVisitMsg _v)
    {
        _table.add(_v);
    }
    public LogVisitMsg Get(int _ix)
    {
        return((LogVisitMsg)_table.get(_ix));
    }
    public void Delete(int _ix)
    {
        // Removal shifts every later element down one index.
        _table.remove(_ix);
    }
    public String toXML()
    {
        StringBuffer _xml = new StringBuffer();
        _xml.append("<LogVisitMsgs>");
        for ( int _i = 0; _i < Size(); _i++ )
        {
            _xml.append(Get(_i).toXML());
        }
        _xml.append("</LogVisitMsgs>");
        return(_xml.toString());
    }
    public String toXML( String tagOuter )
    {
        return toXML( tagOuter, "logVisitMsg" );
    }
    public String toXML( String tagOuter, String tagInner )
    {
        StringBuffer _xml = new StringBuffer();
        _xml.append( "<"+tagOuter+">" );
        for ( int _i = 0; _i < Size(); _i++ )
        {
            _xml.append(Get(_i).toXML( tagInner ));
        }
        _xml.append( "</"+tagOuter+">" );
        return(_xml.toString());
    }
    public static LogVisitMsgs from( LogVisitMsg el )
    {
        LogVisitMsgs arr = new LogVisitMsgs();
        arr.Insert( el );
        return arr;
    }
    public static LogVisitMsgs fromArray( LogVisitMsg [] a )
    {
        LogVisitMsgs arr = new LogVisitMsgs();
        for ( int i = 0; i < a.length; i++ )
        {
            arr.Insert( a[i] );
        }
        return arr;
    }
    public LogVisitMsg [] toArray()
    {
        LogVisitMsg [] arr = new LogVisitMsg[ Size() ];
        for ( int i = 0; i < Size(); i++ )
        {
            arr[ i ] = Get( i );
        }
        return arr;
    }
    public String toJSON()
    {
        StringBuffer buf = new StringBuffer();
        buf.append("[");
        for ( int i = 0; i < _table.size(); i++ )
        {
            buf.append( ((LogVisitMsg)_table.get(i)).toJSON() );
            // Commas go only between elements: two elements give [a,b], and none gives [].
            if ( i < _table.size() - 1 )
            {
                buf.append(",");
            }
        }
        buf.append("]");
        return( buf.toString() );
    }
    /**
     * prevPos is the offset of s within the whole input file; it only shifts the positions
     * reported in error messages.
     */
    public static LogVisitMsgs fromJSON( String s, int prevPos )
    {
        LogVisitMsgs arr = new LogVisitMsgs();
        int ix = 0;
        while ( ix < s.length() && s.charAt( ix ) != '[' )
        {
            ++ix;
        }
        ++ix;
        if ( ix >= s.length() )
        {
            CodeGenLog.error( "Nie znaleziono znaku [ rozpoczynającego tablicę dla typu 'LogVisitMsgs'. Znak w pliku: " + (prevPos + ix) , -1 );
            throw new RuntimeException( "LogVisitMsgs::fromJSON" );
        }
        while ( ix < s.length() )
        {
            int start = ix;
            boolean inString = false;
            int bracketLevel = 0;
            while ( ix < s.length() )
            {
                // A backslash skips itself and the next character, so an escaped quote cannot
                // toggle inString.
                if ( s.charAt( ix ) == '\\' )
                {
                    ix = ix + 2;
                    continue;
                }
                else if ( s.charAt( ix ) == '\"' )
                {
                    inString = !inString;
                }
                else if ( !inString && s.charAt( ix ) == '[' )
                {
                    bracketLevel++;
                }
                else if ( !inString && s.charAt( ix ) == '{' )
                {
                    bracketLevel++;
                }
                else if ( !inString && s.charAt( ix ) == ']' )
                {
                    bracketLevel--;
                }
                else if ( !inString && s.charAt( ix ) == '}' )
                {
                    bracketLevel--;
                }
                // Depth falls to -1 on the closing ] at the end of s, so the last element is cut
                // there and the bracket is left out. For [{"x":1},{"y":2}], the comma at 8 yields
                // substring(1,8) = {"x":1}, and the ] at 16 yields substring(9,16) = {"y":2}.
                if ( bracketLevel <= 0 && !inString && ( s.charAt(ix) == ',' || ix == s.length() - 1 ) )
                {
                    // Any slice shorter than two characters ends the parse and returns the
                    // elements gathered so far, including a one-character element.
                    if ( ix - start < 2 ) // Pusta tablica - koniec
                    {
                        return arr;
                    }
                    String tmp = s.substring( start, ix );
                    // Moving prevPos to the slice start makes the element parser's error positions
                    // count from the file start.
                    prevPos += start;
                    arr.Insert( LogVisitMsg.fromJSON(tmp,prevPos) );
                    prevPos -= start;
                    ++ix;
                    break;
                }
                ix++;
            }
        }
        return( arr );
    }
}
