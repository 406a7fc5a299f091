/*
 * Holds one recipe of a visit: an integer id, type and state strings, and a LogVisitRecipeDrugs
 * list, with accessors and conversions to JSON and XML. toJSON writes the four fields in a fixed
 * order. fromJSON reads them back in that same order and rejects input whose keys arrive
 * otherwise. The drugs value is handed to LogVisitRecipeDrugs in both directions. Parsing gathers
 * the four values in an Object array, and the record is built only after the loop ends.
 */
package draralia.dbgen;

public class LogVisitRecipe {
    private int id;
    private String type;
    private String state;
    private LogVisitRecipeDrugs drugs;
    /**
     * Arguments are stored by reference, so later changes a caller makes to the same drugs object
     * show here too.
     */
    public LogVisitRecipe(int _id, String _type, String _state, LogVisitRecipeDrugs _drugs)
    {
        id = _id;
        type = _type;
        state = _state;
        drugs = _drugs;
    }
    public int getId()
    {
        return id;
    }
    public void setId( int _v )
    {
        id = _v;
    }
    public String getType()
    {
        return type;
    }
    public void setType( String _v )
    {
        type = _v;
    }
    public String getState()
    {
        return state;
    }
    public void setState( String _v )
    {
        state = _v;
    }
    public LogVisitRecipeDrugs getDrugs()
    {
        return drugs;
    }
    public void setDrugs( LogVisitRecipeDrugs _v )
    {
        drugs = _v;
    }
    public String toJSON()
    {
        StringBuffer buf = new StringBuffer();
        buf.append("{");
        // Keys are emitted in the order fromJSON demands; reordering them would make fromJSON
        // reject this output.
        buf.append("\"id\":" + id +"");
        buf.append(",");
        // Strings go through JSONUtil.escape and are quoted; id and drugs are written unquoted.
        buf.append("\"type\":\"" + JSONUtil.escape(type) +"\"");
        buf.append(",");
        buf.append("\"state\":\"" + JSONUtil.escape(state) +"\"");
        buf.append(",");
        // A null drugs throws NullPointerException here.
        buf.append("\"drugs\":" + drugs.toJSON() + "");
        buf.append("}");
        return( buf.toString() );
    }
    /**
     * prevPos is the offset of s in the whole input file and only feeds error positions and nested
     * parsers. Example traced below: {"id":7,"type":"A","state":"B","drugs":[]}.
     */
    public static LogVisitRecipe fromJSON( String s, int prevPos )
    {
        CodeGenLog.info( "Rozpoczynamy parsowanie obiektu 'LogVisitRecipe'", 1 );
        // Slots 0 to 3 take id, type, state and drugs, matching the constructor's argument order.
        Object [] arr = new Object[4];
        int ix = 0;
        for( int i = 0; i < 4; i++ )
        {   
            // Skips anything before the next quote, such as the opening brace or spaces; the key
            // is the text up to the following quote.
            while ( ix < s.length() && !Character.valueOf( s.charAt( ix ) ).equals( '"' ) )
            {
                ++ix;
            }
            if ( ix >= s.length() )
            {
                CodeGenLog.error( "Obiekt 'LogVisitRecipe' się zkończył, a oczekiwaliśmy, że będzie w nim kolejne pole - nie ma znaku \". Numer znaku w pliku:" + (ix + prevPos) , 0 );
                throw new RuntimeException( "LogVisitRecipe::fromJSON" );
            }
            int firstQuote = ix;
            ix++;
            while ( ix < s.length() && !Character.valueOf( s.charAt( ix ) ).equals( '"' ) )
            {
                ++ix;
            }
            if ( ix >= s.length() )
            {
                CodeGenLog.error( "Obiekt 'LogVisitRecipe' - oczekujemy nazwy pola w rekordzie, a nie ma go - nie ma drugiego znaku \". Numer znaku w pliku:" + (ix + prevPos) , 0 );
                throw new RuntimeException( "LogVisitRecipe::fromJSON" );
            }
            int secondQuote = ix;
            String paramName = s.substring( firstQuote + 1, secondQuote );
            ix++;
            while ( ix < s.length() && s.charAt( ix ) != ':' )
            {
                ++ix;
            }
            ix++;
            if ( ix >= s.length() )
            {
                CodeGenLog.error( "Obiekt 'LogVisitRecipe' - znaku ':' - po nazwie pola. Numer znaku w pliku:" + (ix + prevPos) , 0 );
                throw new RuntimeException( "LogVisitRecipe::fromJSON" );
    
            }
            // For id in the example, start is 6, the position of 7.
            int start = ix;
            // W polu, w tablicy, struktura lub inna struktura
            boolean inString = false;
            int bracketLevel = 0;
            while ( ix < s.length() )
            {
                // A backslash skips itself and the next character, so an escaped quote inside a
                // string cannot toggle inString.
                if ( s.charAt( ix ) == '\\' )
                {
                    ix = ix + 2;
                    continue;
                }
                else if ( s.charAt( ix ) == '\"' )
                {
                    inString = !inString;
                }
                else if ( !inString &&  s.charAt( ix ) == '[' )
                {
                    bracketLevel++;
                }
                else if ( !inString &&  s.charAt( ix ) == '{' )
                {
                    bracketLevel++;
                }
                else if ( !inString &&  s.charAt( ix ) == ']' )
                {
                    bracketLevel--;
                }
                else if ( !inString &&  s.charAt( ix ) == '}' )
                {
                    bracketLevel--;
                }
                
                // A value ends at a comma outside strings and brackets, or at the last character
                // of s. For the last field, that character is the closing brace, where depth
                // reaches -1, and the brace is left out. In the example, drugs gets [], because [
                // and ] bring depth back to 0 before the final }.
                if ( bracketLevel <= 0 && !inString && ( s.charAt(ix) == ',' || ix == s.length() - 1 ) )
                {
                // Each pass accepts only the key expected at its position, so the keys are
                // order-sensitive.
                if ( i == 0 )
                {
                    if ( !paramName.equals( "id" ) )
                    {
            CodeGenLog.error( "Nie zgadza się nazwa pola dla typu 'LogVisitRecipe', oczekiwaliśmy 'id' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1 );
                        throw new RuntimeException( "LogVisitRecipe::fromJSON" );
                    }
                    String tmp = s.substring( start, ix );
                    prevPos += start;
                    // The slice must be digits only; a space before the comma makes parseInt throw
                    // NumberFormatException.
                    arr[i] = Integer.parseInt( tmp );
                    prevPos -= start;
                }
                if ( i == 1 )
                {
                    if ( !paramName.equals( "type" ) )
                    {
            CodeGenLog.error( "Nie zgadza się nazwa pola dla typu 'LogVisitRecipe', oczekiwaliśmy 'type' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1 );
                        throw new RuntimeException( "LogVisitRecipe::fromJSON" );
                    }
                    String tmp = s.substring( start, ix );
                    prevPos += start;
                    // The slice still carries its quotes, so only the characters between them are
                    // unescaped: "A" becomes A.
                    arr[i] = JSONUtil.unescape( tmp.substring( 1, tmp.length() - 1 ) );
                    prevPos -= start;
                }
                if ( i == 2 )
                {
                    if ( !paramName.equals( "state" ) )
                    {
            CodeGenLog.error( "Nie zgadza się nazwa pola dla typu 'LogVisitRecipe', oczekiwaliśmy 'state' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1 );
                        throw new RuntimeException( "LogVisitRecipe::fromJSON" );
                    }
                    String tmp = s.substring( start, ix );
                    prevPos += start;
                    arr[i] = JSONUtil.unescape( tmp.substring( 1, tmp.length() - 1 ) );
                    prevPos -= start;
                }
                if ( i == 3 )
                {
                    if ( !paramName.equals( "drugs" ) )
                    {
            CodeGenLog.error( "Nie zgadza się nazwa pola dla typu 'LogVisitRecipe', oczekiwaliśmy 'drugs' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1 );
                        throw new RuntimeException( "LogVisitRecipe::fromJSON" );
                    }
                    String tmp = s.substring( start, ix );
                    prevPos += start;
                    // prevPos moves to the drugs value's start, so the nested parser reports file
                    // positions.
                    arr[i] = LogVisitRecipeDrugs.fromJSON(tmp,prevPos);
                    prevPos -= start;
                }
                // Steps past the comma, so the next pass searches for the following key.
                ++ix;
                break;
                }
                ix++;
            }
        }
        CodeGenLog.info( "Zakończyliśmy parsowanie 'LogVisitRecipe'", -1 );
        return( new LogVisitRecipe ( (Integer) arr[0], (String) arr[1], (String) arr[2], (LogVisitRecipeDrugs) arr [3] ) );
    }
    public String toXML()
    {
        StringBuffer _xml = new StringBuffer();
        _xml.append("<LogVisitRecipe>");
        // Here every value, id included, is wrapped in CDATA, and drugs is nested inside a drugs
        // element using its default toXML.
        _xml.append("<id>" + "<![CDATA[" + this.id + "]]></id>");
        _xml.append("<type>" + "<![CDATA[" + this.type + "]]></type>");
        _xml.append("<state>" + "<![CDATA[" + this.state + "]]></state>");
        _xml.append("<drugs>" + this.drugs.toXML() + "</drugs>");
        _xml.append("</LogVisitRecipe>");
        return(_xml.toString());
    }
    public String toXML( String tag)
    {
        StringBuffer _xml = new StringBuffer();
        _xml.append("<" + tag + "");
        _xml.append(">");
        _xml.append("<id" + "");
        _xml.append(">");
        // This form writes id as plain text, keeps CDATA for the strings, and lets
        // drugs.toXML("drugs") produce its own drugs element.
        _xml.append("" + id + "");
        _xml.append("</id>");
        _xml.append("<type" + "");
        _xml.append(">");
        // CDATA keeps characters such as < and & literal, without entity escaping.
        _xml.append("<![CDATA[" + ( type ) + "]]>");
        _xml.append("</type>");
        _xml.append("<state" + "");
        _xml.append(">");
        _xml.append("<![CDATA[" + ( state ) + "]]>");
        _xml.append("</state>");
        _xml.append(drugs.toXML("drugs"));
        _xml.append("</" + tag + ">");
        return(_xml.toString());
    }

}
