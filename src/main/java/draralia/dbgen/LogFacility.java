/*
 * Holds one record of an integer id and two strings, zip and city, and turns it into a JSON object
 * or XML, and back from JSON. toJSON and fromJSON share the key order id, zip, city, and fromJSON
 * rejects any other order. Those two methods, the constructor and both toXML variants must
 * therefore change together. LogFacilities calls fromJSON once per array entry and passes that
 * entry's file offset as prevPos.
 */
package draralia.dbgen;

public class LogFacility
{
    // zmienne składowe klasy kontenera rekordu bazodanowego
    private int id;
    private String zip;
    private String city;
    
    /* konstruktor, w którym ustawiamy wszystkie pola */
    public LogFacility
                (    int _id,
                    String _zip,
                    String _city                
)
    {
        // No argument is checked; nulls are stored and passed on to the serializers.
        this.id = _id;
        this.zip = _zip;
        this.city = _city;
                
    }

    /* Definicje getterów i setterów */
    // getter 
    public int getId() {
        return id;
    }
    
    // setter
    public void setId(int _v) {
        this.id = _v;
    }
    
    // getter 
    public String getZip() {
        return zip;
    }
    
    // setter
    public void setZip(String _v) {
        this.zip = _v;
    }
    
    // getter 
    public String getCity() {
        return city;
    }
    
    // setter
    public void setCity(String _v) {
        this.city = _v;
    }
    
    /**
     * Writes the id bare and zip and city quoted and escaped, with no whitespace, such as
     * {"id":5,"zip":"ab","city":"c"}.
     */
    public String toJSON()
    {
        StringBuffer buf = new StringBuffer();
        
        buf.append( "{" );
        
    buf.append( "\"id\":" + this.id );
    buf.append( "," );
    buf.append( "\"zip\":\"" + JSONUtil.escape(zip) + "\"" );
    buf.append( "," );
    buf.append( "\"city\":\"" + JSONUtil.escape(city) + "\"" );
        
        buf.append( "}" );
        
        return buf.toString();
    }
    
    /**
     * Makes three passes, one per key. Trace for {"id":5,"zip":"ab","city":"c"}: the first pass
     * finds the key between the quotes at 1 and 4 and the colon at 5. It starts the value at 6 and
     * stops at the comma at 7, so id is parsed from 5. ix then resumes at 8, where the zip key
     * begins.
     */
    public static LogFacility fromJSON( String s, int prevPos )
    {
        CodeGenLog.info( "Rozpoczynamy parsowanie obiektu 'LogFacility'", 1 );
        // Trailing whitespace is removed so the closing brace is the last character, which ends
        // the city value.
        s = s.stripTrailing();
        
        int ix = 0, i = 0;
        Object[] arr = new Object[3];
        
        for( i = 0; i < 3; i++ )
        {
            int start = ix, secondQuote = 0;
            int firstQuote = ix;
            // czekamy na " znaczące rozpoczęcie nazwy pola
        while( ix < s.length() && !(new Character( s.charAt( ix ) )).equals( '"' ) ) ix++;
        // No further opening quote: fewer than three keys are present.
        if( ix >= s.length() )
        {
            CodeGenLog.error( "Obiekt 'LogFacility' się zkończył, a oczekiwaliśmy, że będzie w nim kolejne pole - nie ma znaku \". Numer znaku w pliku:" + (ix+prevPos), 0 );
            throw new RuntimeException( "LogFacility::fromJSON" );
        }
        
        firstQuote = ix;
    
        ix++;
        
        // czekamy na " kończące się nazwa pola
        while( ix < s.length() && !(new Character( s.charAt( ix ) )).equals( '"' ) ) ix++;
        // A key was opened with a quote but never closed.
        if( ix >= s.length() )
        {
            CodeGenLog.error( "Obiekt 'LogFacility' - oczekujemy nazwy pola w rekordzie, a nie ma go - nie ma drugiego znaku \". Numer znaku w pliku:" + (ix+prevPos), 0 );
            throw new RuntimeException( "LogFacility::fromJSON" );
        }
        
        secondQuote = ix;
        
        // zapisujemy nazwę pola
        String paramName = s.substring( firstQuote+1, secondQuote );
        
        ix++;
        
        // czekamy na znak przypisania
        while( ix < s.length() && s.charAt( ix ) != ':' ) ix++;
        // Steps past the colon; if the colon is missing, ix is already past the end and the check
        // below throws.
        ix++;
        if( ix >= s.length() )
        {
            CodeGenLog.error( "Obiekt 'LogFacility' - znaku ':' - po nazwie pola. Numer znaku w pliku:" + (ix+prevPos), 0 );
            throw new RuntimeException( "LogFacility::fromJSON" );
        }
        
        while( ix < s.length() && Character.isWhitespace( s.charAt( ix ) ) ) ix++;
        start = ix;
        
        boolean inString = false;
        // bracketLevel tracks nesting outside strings, so a comma inside a nested array or object
        // does not end the value.
        int bracketLevel = 0;
        
        // czekamy na , kończący wpis LUB nawias kończący otaczający cały ciąg!
        while( ix < s.length() )
        {
            // A backslash consumes the following character too, keeping an escaped quote from
            // toggling inString.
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
            
            // In the trace the zip value runs from the quote at 14 to the comma at 18. The city
            // value starts at 26 and ends at the brace at 29, the last character, because that
            // unmatched brace takes bracketLevel to -1.
            if( bracketLevel <= 0 && !inString && (s.charAt( ix ) == ',' || ix == s.length() - 1) )
            {
                // The key is checked only after its value is delimited, so the reported position
                // is that of the value.
                if( i == 0 )
                {
        // musimy sprawdzić, czy nazwa pola jest zgdna z oczekiwaną!
        if( !paramName.equals( "id" ) )
        {
            CodeGenLog.error( "Nie zgadza się nazwa pola dla typu 'LogFacility', oczekiwaliśmy 'id' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos+start), -1 );
            throw new RuntimeException( "LogFacility::fromJSON" );
        }
        String tmp = s.substring( start, ix ).trim();
            prevPos = prevPos + start;
        // Integer.parseInt throws NumberFormatException when the trimmed text is not a whole
        // number.
        arr[i] = Integer.parseInt( tmp );
            prevPos = prevPos - start;
                }
                
                if( i == 1 )
                {
        // musimy sprawdzić, czy nazwa pola jest zgdna z oczekiwaną!
        if( !paramName.equals( "zip" ) )
        {
            CodeGenLog.error( "Nie zgadza się nazwa pola dla typu 'LogFacility', oczekiwaliśmy 'zip' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos+start), -1 );
            throw new RuntimeException( "LogFacility::fromJSON" );
        }
        String tmp = s.substring( start, ix ).trim();
            prevPos = prevPos + start;
        // Drops the surrounding quotes and unescapes: substring(14,18) in the trace gives "ab",
        // then ab.
        arr[i] = JSONUtil.unescape( tmp.substring( 1, tmp.length()-1 ) );
            prevPos = prevPos - start;
                }
                
                if( i == 2 )
                {
        // musimy sprawdzić, czy nazwa pola jest zgdna z oczekiwaną!
        if( !paramName.equals( "city" ) )
        {
            CodeGenLog.error( "Nie zgadza się nazwa pola dla typu 'LogFacility', oczekiwaliśmy 'city' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos+start), -1 );
            throw new RuntimeException( "LogFacility::fromJSON" );
        }
        String tmp = s.substring( start, ix ).trim();
            prevPos = prevPos + start;
        arr[i] = JSONUtil.unescape( tmp.substring( 1, tmp.length()-1 ) );
            prevPos = prevPos - start;
                }
                
        // Steps past the comma so the next pass looks for the next key.
        ix++;
        break;
            }
            ix++;
        }
        
        
        }
        CodeGenLog.info( "Zakończyliśmy parsowanie 'LogFacility'", -1 );
        
        // The Object slots are cast back in the constructor's parameter order.
        return new LogFacility
(
                (int)arr[0],
        (String)arr[1], 
        (String)arr[2]
 
);
    }
    
    /**
     * Uses LogFacility as the root element and places every value, the id included, inside CDATA.
     */
    public String toXML()
    {
        StringBuffer _xml = new StringBuffer();
        
        _xml.append( "<LogFacility>" );
        
        _xml.append( "<id>" + "<![CDATA[" + id + "]]>" + "</id>" );
        _xml.append( "<zip>" + "<![CDATA[" + zip + "]]>" + "</zip>" );
        _xml.append( "<city>" + "<![CDATA[" + city + "]]>" + "</city>" );
        
        _xml.append( "</LogFacility>" );
        
        return _xml.toString();
    }
    
    /**
     * The root element takes the caller's name, and the id is written as plain text, not inside
     * CDATA.
     */
    public String toXML( String tag )
    {
        StringBuffer _xml = new StringBuffer();
        
        _xml.append( "<" + tag );
        _xml.append( ">" );
        
        _xml.append( "<id" );
        _xml.append( ">" );
        _xml.append( id );
        _xml.append( "</id>" );
        
        _xml.append( "<zip" );
        _xml.append( ">" );
        _xml.append( "<![CDATA[" + zip + "]]>" );
        _xml.append( "</zip>" );
        
        _xml.append( "<city" );
        _xml.append( ">" );
        _xml.append( "<![CDATA[" + city + "]]>" );
        _xml.append( "</city>" );
        
        _xml.append( "</" + tag + ">" );
        
        return _xml.toString();
    }

}
