/*
 * Holds one record made of an integer id and five strings (name, kind, dose, box, ean) and
 * converts it to a JSON object, back from one, and to two XML layouts. toJSON writes the keys in a
 * fixed order, and fromJSON accepts them only in that same order, checking each key by name.
 * Adding, removing or reordering a field therefore means changing toJSON, fromJSON with its
 * closing constructor call, and both toXML methods together. fromJSON logs its start and end
 * through CodeGenLog; on malformed input it logs an error with a file position and then throws
 * RuntimeException.
 */
package draralia.dbgen;

public class LogDrug
{
    // zmienne składowe klasy kontenera rekordu bazodanowego
    private int id;
    private String name;
    private String kind;
    private String dose;
    private String box;
    private String ean;
    
    /* konstruktor, w którym ustawiamy wszystkie pola */
    public LogDrug
                (    int _id,
                    String _name,
                    String _kind,
                    String _dose,
                    String _box,
                    String _ean                
)
    {
        // Stores the arguments as given with no checks, so nulls and empty strings are kept and
        // reach toJSON and toXML unchanged.
        this.id = _id;
        this.name = _name;
        this.kind = _kind;
        this.dose = _dose;
        this.box = _box;
        this.ean = _ean;
                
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
    public String getName() {
        return name;
    }
    
    // setter
    public void setName(String _v) {
        this.name = _v;
    }
    
    // getter 
    public String getKind() {
        return kind;
    }
    
    // setter
    public void setKind(String _v) {
        this.kind = _v;
    }
    
    // getter 
    public String getDose() {
        return dose;
    }
    
    // setter
    public void setDose(String _v) {
        this.dose = _v;
    }
    
    // getter 
    public String getBox() {
        return box;
    }
    
    // setter
    public void setBox(String _v) {
        this.box = _v;
    }
    
    // getter 
    public String getEan() {
        return ean;
    }
    
    // setter
    public void setEan(String _v) {
        this.ean = _v;
    }
    
    /**
     * Builds a compact object with no whitespace, such as {"id":3,"name":"A",...}; the key order
     * here is the order fromJSON demands.
     */
    public String toJSON()
    {
        StringBuffer buf = new StringBuffer();
        
        buf.append( "{" );
        
    // The id is written bare, without quotes, because fromJSON reads the first value with
    // Integer.parseInt; every other value is quoted and passed through JSONUtil.escape.
    buf.append( "\"id\":" + this.id );
    buf.append( "," );
    buf.append( "\"name\":\"" + JSONUtil.escape(name) + "\"" );
    buf.append( "," );
    buf.append( "\"kind\":\"" + JSONUtil.escape(kind) + "\"" );
    buf.append( "," );
    buf.append( "\"dose\":\"" + JSONUtil.escape(dose) + "\"" );
    buf.append( "," );
    buf.append( "\"box\":\"" + JSONUtil.escape(box) + "\"" );
    buf.append( "," );
    buf.append( "\"ean\":\"" + JSONUtil.escape(ean) + "\"" );
        
        buf.append( "}" );
        
        return buf.toString();
    }
    
    /**
     * Parses the text of one object, s, whose first character lies prevPos characters into the
     * input file; prevPos serves only to print file positions in error messages. Each of the six
     * passes finds the next quoted key, its colon and the extent of its value; any text after the
     * sixth value is not read.
     */
    public static LogDrug fromJSON( String s, int prevPos )
    {
        CodeGenLog.info( "Rozpoczynamy parsowanie obiektu 'LogDrug'", 1 );
        // Trailing whitespace is removed so that the last character is the closing brace, where
        // the value scan ends the final field.
        s = s.stripTrailing();
        
        int ix = 0, i = 0;
        Object[] arr = new Object[6];
        
        for( i = 0; i < 6; i++ )
        {
            int start = ix, secondQuote = 0;
            int firstQuote = ix;
            // czekamy na " znaczące rozpoczęcie nazwy pola
        while( ix < s.length() && !(new Character( s.charAt( ix ) )).equals( '"' ) ) ix++;
        // Running out of quotes means the object holds fewer keys than the six expected.
        if( ix >= s.length() )
        {
            CodeGenLog.error( "Obiekt 'LogDrug' się zkończył, a oczekiwaliśmy, że będzie w nim kolejne pole - nie ma znaku \". Numer znaku w pliku:" + (ix+prevPos), 0 );
            throw new RuntimeException( "LogDrug::fromJSON" );
        }
        
        firstQuote = ix;
    
        ix++;
        
        // czekamy na " kończące się nazwa pola
        while( ix < s.length() && !(new Character( s.charAt( ix ) )).equals( '"' ) ) ix++;
        if( ix >= s.length() )
        {
            CodeGenLog.error( "Obiekt 'LogDrug' - oczekujemy nazwy pola w rekordzie, a nie ma go - nie ma drugiego znaku \". Numer znaku w pliku:" + (ix+prevPos), 0 );
            throw new RuntimeException( "LogDrug::fromJSON" );
        }
        
        secondQuote = ix;
        
        // zapisujemy nazwę pola
        String paramName = s.substring( firstQuote+1, secondQuote );
        
        ix++;
        
        // czekamy na znak przypisania
        while( ix < s.length() && s.charAt( ix ) != ':' ) ix++;
        // Steps past the colon; if no colon was found, ix is already past the end and the check
        // below throws.
        ix++;
        if( ix >= s.length() )
        {
            CodeGenLog.error( "Obiekt 'LogDrug' - znaku ':' - po nazwie pola. Numer znaku w pliku:" + (ix+prevPos), 0 );
            throw new RuntimeException( "LogDrug::fromJSON" );
        }
        
        while( ix < s.length() && Character.isWhitespace( s.charAt( ix ) ) ) ix++;
        // start marks the first non-space character of the value; it is used to cut the value out
        // and to report where the value sits in the file.
        start = ix;
        
        boolean inString = false;
        // bracketLevel counts [ and { minus ] and } outside strings, so commas inside a nested
        // array or object do not end the value.
        int bracketLevel = 0;
        
        // czekamy na , kończący wpis LUB nawias kończący otaczający cały ciąg!
        while( ix < s.length() )
        {
            // A backslash skips itself and the next character, so an escaped quote inside a string
            // does not flip inString.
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
            
            // The value ends at a top-level comma or at the last character. For the sixth field
            // the last character is the object's closing brace. Its opening brace lay before start
            // and was never counted, so this brace drives bracketLevel to -1, and substring(start,
            // ix) leaves the brace out.
            if( bracketLevel <= 0 && !inString && (s.charAt( ix ) == ',' || ix == s.length() - 1) )
            {
                // The key is compared with the expected one only once its value has been
                // delimited, so a wrong key is reported at the position of its value.
                if( i == 0 )
                {
        // musimy sprawdzić, czy nazwa pola jest zgdna z oczekiwaną!
        if( !paramName.equals( "id" ) )
        {
            CodeGenLog.error( "Nie zgadza się nazwa pola dla typu 'LogDrug', oczekiwaliśmy 'id' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos+start), -1 );
            throw new RuntimeException( "LogDrug::fromJSON" );
        }
        String tmp = s.substring( start, ix ).trim();
            // prevPos is raised by start and lowered again straight after, so it leaves each of
            // these blocks unchanged.
            prevPos = prevPos + start;
        // Integer.parseInt throws NumberFormatException if the trimmed text is not a whole number,
        // for example the quoted text "5".
        arr[i] = Integer.parseInt( tmp );
            prevPos = prevPos - start;
                }
                
                if( i == 1 )
                {
        // musimy sprawdzić, czy nazwa pola jest zgdna z oczekiwaną!
        if( !paramName.equals( "name" ) )
        {
            CodeGenLog.error( "Nie zgadza się nazwa pola dla typu 'LogDrug', oczekiwaliśmy 'name' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos+start), -1 );
            throw new RuntimeException( "LogDrug::fromJSON" );
        }
        String tmp = s.substring( start, ix ).trim();
            prevPos = prevPos + start;
        // The first and last characters, which are the quotes toJSON writes, are dropped before
        // JSONUtil.unescape; the text "ab" becomes ab.
        arr[i] = JSONUtil.unescape( tmp.substring( 1, tmp.length()-1 ) );
            prevPos = prevPos - start;
                }
                
                if( i == 2 )
                {
        // musimy sprawdzić, czy nazwa pola jest zgdna z oczekiwaną!
        if( !paramName.equals( "kind" ) )
        {
            CodeGenLog.error( "Nie zgadza się nazwa pola dla typu 'LogDrug', oczekiwaliśmy 'kind' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos+start), -1 );
            throw new RuntimeException( "LogDrug::fromJSON" );
        }
        String tmp = s.substring( start, ix ).trim();
            prevPos = prevPos + start;
        arr[i] = JSONUtil.unescape( tmp.substring( 1, tmp.length()-1 ) );
            prevPos = prevPos - start;
                }
                
                if( i == 3 )
                {
        // musimy sprawdzić, czy nazwa pola jest zgdna z oczekiwaną!
        if( !paramName.equals( "dose" ) )
        {
            CodeGenLog.error( "Nie zgadza się nazwa pola dla typu 'LogDrug', oczekiwaliśmy 'dose' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos+start), -1 );
            throw new RuntimeException( "LogDrug::fromJSON" );
        }
        String tmp = s.substring( start, ix ).trim();
            prevPos = prevPos + start;
        arr[i] = JSONUtil.unescape( tmp.substring( 1, tmp.length()-1 ) );
            prevPos = prevPos - start;
                }
                
                if( i == 4 )
                {
        // musimy sprawdzić, czy nazwa pola jest zgdna z oczekiwaną!
        if( !paramName.equals( "box" ) )
        {
            CodeGenLog.error( "Nie zgadza się nazwa pola dla typu 'LogDrug', oczekiwaliśmy 'box' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos+start), -1 );
            throw new RuntimeException( "LogDrug::fromJSON" );
        }
        String tmp = s.substring( start, ix ).trim();
            prevPos = prevPos + start;
        arr[i] = JSONUtil.unescape( tmp.substring( 1, tmp.length()-1 ) );
            prevPos = prevPos - start;
                }
                
                if( i == 5 )
                {
        // musimy sprawdzić, czy nazwa pola jest zgdna z oczekiwaną!
        if( !paramName.equals( "ean" ) )
        {
            CodeGenLog.error( "Nie zgadza się nazwa pola dla typu 'LogDrug', oczekiwaliśmy 'ean' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos+start), -1 );
            throw new RuntimeException( "LogDrug::fromJSON" );
        }
        String tmp = s.substring( start, ix ).trim();
            prevPos = prevPos + start;
        arr[i] = JSONUtil.unescape( tmp.substring( 1, tmp.length()-1 ) );
            prevPos = prevPos - start;
                }
                
        // Moves past the comma so the next pass searches for the next key's opening quote.
        ix++;
        break;
            }
            ix++;
        }
        
        
        }
        CodeGenLog.info( "Zakończyliśmy parsowanie 'LogDrug'", -1 );
        
        // arr[i] holds the value of the i-th key, which lines up with the constructor's parameter
        // order.
        return new LogDrug
(
                (int)arr[0],
        (String)arr[1], 
        (String)arr[2], 
        (String)arr[3], 
        (String)arr[4], 
        (String)arr[5]
 
);
    }
    
    /**
     * Uses the class name as the root element and wraps every value, the id included, in a CDATA
     * section; a null string appears as the text null through string concatenation.
     */
    public String toXML()
    {
        StringBuffer _xml = new StringBuffer();
        
        _xml.append( "<LogDrug>" );
        
        _xml.append( "<id>" + "<![CDATA[" + id + "]]>" + "</id>" );
        _xml.append( "<name>" + "<![CDATA[" + name + "]]>" + "</name>" );
        _xml.append( "<kind>" + "<![CDATA[" + kind + "]]>" + "</kind>" );
        _xml.append( "<dose>" + "<![CDATA[" + dose + "]]>" + "</dose>" );
        _xml.append( "<box>" + "<![CDATA[" + box + "]]>" + "</box>" );
        _xml.append( "<ean>" + "<![CDATA[" + ean + "]]>" + "</ean>" );
        
        _xml.append( "</LogDrug>" );
        
        return _xml.toString();
    }
    
    /**
     * Same children as toXML() but under the caller's root element name, and here the id is
     * written as plain text, not inside CDATA.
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
        
        _xml.append( "<name" );
        _xml.append( ">" );
        _xml.append( "<![CDATA[" + name + "]]>" );
        _xml.append( "</name>" );
        
        _xml.append( "<kind" );
        _xml.append( ">" );
        _xml.append( "<![CDATA[" + kind + "]]>" );
        _xml.append( "</kind>" );
        
        _xml.append( "<dose" );
        _xml.append( ">" );
        _xml.append( "<![CDATA[" + dose + "]]>" );
        _xml.append( "</dose>" );
        
        _xml.append( "<box" );
        _xml.append( ">" );
        _xml.append( "<![CDATA[" + box + "]]>" );
        _xml.append( "</box>" );
        
        _xml.append( "<ean" );
        _xml.append( ">" );
        _xml.append( "<![CDATA[" + ean + "]]>" );
        _xml.append( "</ean>" );
        
        _xml.append( "</" + tag + ">" );
        
        return _xml.toString();
    }

}
