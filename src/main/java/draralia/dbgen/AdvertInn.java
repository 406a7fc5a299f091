/*
 * Holds an advert-inn record made of an integer id and two strings. It converts the record to JSON
 * and XML text, and back from JSON only. toJSON writes the three keys in a fixed order. fromJSON
 * scans the text by hand and accepts only that exact order and those key names. On any mismatch it
 * logs through CodeGenLog and throws a RuntimeException.
 */
package draralia.dbgen;

public class AdvertInn {
    private int id;
    private String name;
    private String namePl;

    public AdvertInn(int _id, String _name, String _namePl ){
        id = _id;
        name = _name;
        namePl = _namePl;
    }

    public int getId(){
        return id;
    }
    public void setId( int _v){
        id = _v;
    }
    public String getName(){
        return name;
    }
    public void setName( String _v){
        name = _v;
    }
    public String getNamePl(){
        return namePl;
    }
    public void setNamePl( String _v){
        namePl = _v;
    }

    /**
     * Writes compact JSON with no whitespace. For example, id 3 with names A and B gives
     * {"id":3,"name":"A","namePl":"B"}. This key order is the order fromJSON requires.
     */
    public String toJSON()
    {
        final StringBuffer buf = new StringBuffer();
        buf.append("{");
        buf.append("\"id\":" + id );
        buf.append(",");
        buf.append("\"name\":" + "\"" + JSONUtil.escape(name) + "\"");
        buf.append(",");
        buf.append("\"namePl\":" + "\"" + JSONUtil.escape(namePl) + "\"");
        buf.append("}");
        return buf.toString();
    }

    /**
     * s is the text of one object and prevPos is its offset in the whole file, used only in error
     * messages. Each of the three passes finds the next quoted key, skips to the colon, then reads
     * the value up to its end.
     */
    public static AdvertInn fromJSON(String s,int prevPos){
        CodeGenLog.info("Rozpoczynamy parsowanie obiektu 'AdvertInn'",1);
        final  Object[] arr = new Object[3];
        int ix = 0;
        for(int i=0;i<3;i++)
        {
            while( ix < s.length() && !Character.valueOf(s.charAt(ix)).equals('\"')) ix++;
            if( ix >= s.length() )
            {
                CodeGenLog.error("Obiekt 'AdvertInn' się zkończył, a oczekiwaliśmy, że będzie w nim kolejne pole - nie ma znaku \". Numer znaku w pliku:" + (ix+prevPos),0);
                throw new RuntimeException("AdvertInn::fromJSON");
            }
            final int firstQuote = ix;
            ++ix;
            while( ix < s.length() && !Character.valueOf(s.charAt(ix)).equals('\"') ) ix++;
            if( ix >= s.length() )
            {
                CodeGenLog.error("Obiekt 'AdvertInn' - oczekujemy nazwy pola w rekordzie, a nie ma go - nie ma drugiego znaku \". Numer znaku w pliku:" + (ix+prevPos) ,0);
                throw new RuntimeException("AdvertInn::fromJSON");
            }
            final int secondQuote = ix;
            final String paramName = s.substring(firstQuote+1,secondQuote);
            ++ix;
            while( ix < s.length() && s.charAt(ix) != ':') ix++;
            ++ix;
            if( ix >= s.length() )
            {
                CodeGenLog.error("Obiekt 'AdvertInn' - znaku ':' - po nazwie pola. Numer znaku w pliku:" + (ix+prevPos),0);
                throw new RuntimeException("AdvertInn::fromJSON");
            }
            final int start = ix;
            boolean inString = false;
            int bracketLevel = 0;
            while( ix < s.length() )
            {
                // A backslash skips itself and the following character, so an escaped quote inside
                // a string does not flip inString.
                if(s.charAt(ix)== '\\')
                {
                ix+=2;
                continue;
                }
                if(s.charAt(ix) == '\"') inString = !inString;
                else if( !inString && s.charAt(ix) == '[') ++bracketLevel;
                else if( !inString && s.charAt(ix) == '{') ++bracketLevel;
                else if( !inString && s.charAt(ix) == ']') --bracketLevel;
                else if( !inString && s.charAt(ix) == '}') --bracketLevel;
                // The value ends at a comma outside any string and bracket, or at the last
                // character of s. In the second case that character, normally the closing '}', is
                // left out by substring(start, ix). That same brace takes the depth to -1, which
                // is why the test is <= 0.
                if( bracketLevel <= 0 && !inString && ( s.charAt(ix)==',' || ix == s.length()-1) )
                {
                    if( i == 0 )
                    {
                        if(!paramName.equals("id"))
                        {
                            CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'AdvertInn', oczekiwaliśmy 'id' a mamy '" + paramName +"'. Znak w pliku: " + (prevPos+start) ,-1);
                            throw new RuntimeException("AdvertInn::fromJSON");
                        }
                        final String tmp = s.substring(start,ix);
                        prevPos += start;
                        // The raw text between the colon and the comma goes straight to
                        // Integer.parseInt. It must therefore be digits with an optional sign and
                        // no spaces, or a NumberFormatException escapes.
                        arr[i] = Integer.parseInt(tmp);
                        prevPos -= start;
                    }
                    if( i == 1 )
                    {
                        if(!paramName.equals("name"))
                        {
                            CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'AdvertInn', oczekiwaliśmy 'name' a mamy '" + paramName +"'. Znak w pliku: " + (prevPos+start) ,-1);
                            throw new RuntimeException("AdvertInn::fromJSON");
                        }
                        final String tmp = s.substring(start,ix);
                        prevPos += start;
                        // Strips the first and last characters, which are the surrounding quotes,
                        // before unescaping. For example, the text "A" with its quotes becomes A.
                        arr[i] = JSONUtil.unescape(tmp.substring(1,tmp.length()-1));
                        prevPos -= start;
                    }
                    if( i == 2 )
                    {
                        if(!paramName.equals("namePl"))
                        {
                            CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'AdvertInn', oczekiwaliśmy 'namePl' a mamy '" + paramName +"'. Znak w pliku: " + (prevPos+start) ,-1);
                            throw new RuntimeException("AdvertInn::fromJSON");
                        }
                        final String tmp = s.substring(start,ix);
                        prevPos += start;
                        arr[i] = JSONUtil.unescape(tmp.substring(1,tmp.length()-1));
                        prevPos -= start;
                    }
                    ix++;
                    break;
                }
                ix++;
            }
        }
        CodeGenLog.info("Zakończyliśmy parsowanie 'AdvertInn'",-1);
        // Unboxing arr[0] to int requires the id slot to have been filled.
        return new AdvertInn( (Integer) arr[0], (String) arr[1], (String) arr[2] );
    }

    public String toXML() {
        StringBuffer _xml = new StringBuffer();
        _xml.append("<AdvertInn>");
        _xml.append("<id><![CDATA[" + id + "]]></id>");
        _xml.append("<name><![CDATA[" + name + "]]></name>");
        _xml.append("<namePl><![CDATA[" + namePl + "]]></namePl>");
        _xml.append("</AdvertInn>");
        return _xml.toString();
    }
    /**
     * Uses the caller's root tag and writes the id as plain text without CDATA. For example, tag
     * inn gives <inn><id>3</id><name><![CDATA[A]]></name>…</inn>.
     */
    public String toXML(String tag) {
        StringBuffer _xml = new StringBuffer();
        _xml.append("<" + tag );
        _xml.append(">");
        _xml.append("<id" );
        _xml.append(">");
        _xml.append("" + id);
        _xml.append("</id>");
        _xml.append("<name" );
        _xml.append(">");
        _xml.append("<![CDATA[" + name + "]]>");
        _xml.append("</name>");
        _xml.append("<namePl" );
        _xml.append(">");
        _xml.append("<![CDATA[" + namePl + "]]>");
        _xml.append("</namePl>");
        _xml.append("</" + tag + ">");
        return _xml.toString();
    }

}
