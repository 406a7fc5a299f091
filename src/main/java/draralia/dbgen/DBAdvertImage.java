/*
 * Holds one advert image record (an integer id, a nested AdvertResource and AdvertKind, and three
 * strings for url, start date and end date) and converts it to and from JSON and to XML. toJSON
 * writes the six fields in a fixed order, and fromJSON reads them back only in that same order,
 * checking each key name, so the two methods must change together. Nested values are handed to
 * AdvertResource and AdvertKind for both writing and reading. fromJSON passes them an absolute
 * character offset so their messages point into the whole input. A wrong key or broken structure
 * is logged through CodeGenLog and then raised as a RuntimeException.
 */
package draralia.dbgen;

public class DBAdvertImage
{
    private int id;
    private AdvertResource resource;
    private AdvertKind kind;
    private String url;
    /**
     * Kept as plain text; nothing in this class parses or checks the date format.
     */
    private String startDate;
    private String endDate;

    /**
     * Stores the arguments as given, with no checks; fromJSON builds every parsed object through
     * here, in the same order as the JSON keys.
     */
    public DBAdvertImage(int _id , AdvertResource _resource , AdvertKind _kind , String _url , String _startDate , String _endDate)
    {
        id = _id;
        resource = _resource;
        kind = _kind;
        url = _url;
        startDate = _startDate;
        endDate = _endDate;
    }

    public int getId()
    {
        return id;
    }

    public void setId(int _v)
    {
        id = _v;
    }

    public AdvertResource getResource()
    {
        return resource;
    }

    public void setResource(AdvertResource _v)
    {
        resource = _v;
    }

    public AdvertKind getKind()
    {
        return kind;
    }

    public void setKind(AdvertKind _v)
    {
        kind = _v;
    }

    public String getUrl()
    {
        return url;
    }

    public void setUrl(String _v)
    {
        url = _v;
    }

    public String getStartDate()
    {
        return startDate;
    }

    public void setStartDate(String _v)
    {
        startDate = _v;
    }

    public String getEndDate()
    {
        return endDate;
    }

    public void setEndDate(String _v)
    {
        endDate = _v;
    }

    /**
     * Builds one JSON object by hand: id as a bare number, resource and kind as whatever their own
     * toJSON returns, and the three strings quoted after JSONUtil.escape. The key order here is
     * the order fromJSON demands. resource and kind must be non-null or this throws
     * NullPointerException.
     */
    public String toJSON()
    {
        StringBuffer buf = new StringBuffer();
        buf.append("{");
        buf.append("\"" + "id" + "\":" + id);
        buf.append(",");
        buf.append("\"" + "resource" + "\":" + resource.toJSON());
        buf.append(",");
        buf.append("\"" + "kind" + "\":" + kind.toJSON());
        buf.append(",");
        buf.append("\"" + "url" + "\":\"" + JSONUtil.escape(url) + "\"");
        buf.append(",");
        buf.append("\"" + "startDate" + "\":\"" + JSONUtil.escape(startDate) + "\"");
        buf.append(",");
        buf.append("\"" + "endDate" + "\":\"" + JSONUtil.escape(endDate) + "\"");
        buf.append("}");
        return buf.toString();
    }

    /**
     * Parses one object in the shape toJSON writes. prevPos is the offset of s within the whole
     * input; it only feeds log messages and nested parsers. Each pass of the outer loop reads one
     * field: it finds the quoted key, steps past the colon, then scans the value up to a top-level
     * comma or the last character of s. The i-th key must be the i-th name in the fixed order, so
     * reordered or missing keys are rejected.
     */
    public static DBAdvertImage fromJSON(String s , int prevPos)
    {
        CodeGenLog.info("Rozpoczynamy parsowanie obiektu 'DBAdvertImage'" , 1);
        // Parsed values by field position, cast back to their types when the constructor is
        // called.
        Object arr[] = new Object[6];
        int i , ix;
        for ( i = 0 , ix = 0 ; i < 6 ; i++ )
        {
            // Skip to the opening quote of the next key; for later fields this passes over the
            // comma left after the previous value.
            for ( ; ix < s.length() && ! Character.valueOf(s.charAt(ix)).equals('"') ; ix++ );
            if ( ix >= s.length() )
            {
                CodeGenLog.error("Obiekt 'DBAdvertImage' si\u0119 zko\u0144czy\u0142, a oczekiwali\u015bmy, \u017ce b\u0119dzie w nim kolejne pole - nie ma znaku \". Numer znaku w pliku:" + (ix + prevPos) , 0);
                throw new RuntimeException("DBAdvertImage::fromJSON");
            }
            int firstQuote = ix;
            ix++;
            for ( ; ix < s.length() && ! Character.valueOf(s.charAt(ix)).equals('"') ; ix++ );
            if ( ix >= s.length() )
            {
                CodeGenLog.error("Obiekt 'DBAdvertImage' - oczekujemy nazwy pola w rekordzie, a nie ma go - nie ma drugiego znaku \". Numer znaku w pliku:" + (ix + prevPos) , 0);
                throw new RuntimeException("DBAdvertImage::fromJSON");
            }
            int secondQuote = ix;
            // Example: for s starting with {"id":7, the quotes sit at 1 and 4, so paramName is id.
            String paramName = s.substring(firstQuote + 1 , secondQuote);
            ix++;
            // Step onto the colon and past it; the value starts at the very next character, so any
            // space after the colon becomes part of the value text.
            for ( ; ix < s.length() && s.charAt(ix) != ':' ; ix++ );
            ix++;
            if ( ix >= s.length() )
            {
                CodeGenLog.error("Obiekt 'DBAdvertImage' - znaku ':' - po nazwie pola. Numer znaku w pliku:" + (ix + prevPos) , 0);
                throw new RuntimeException("DBAdvertImage::fromJSON");
            }
            int start = ix;
            boolean inString = false;
            int bracketLevel = 0;
            // Find where the value ends while tracking string and bracket state, so commas inside
            // quoted text or nested objects and arrays do not end it.
            for ( ; ix < s.length() ; )
            {
                // A backslash skips itself and the next character, so an escaped quote never
                // toggles inString; this test must come before the quote test.
                if ( s.charAt(ix) == '\\' )
                {
                    ix += 2;
                    continue;
                }
                if ( s.charAt(ix) == '"' )
                    inString = ! inString;
                else
                if ( ! inString && s.charAt(ix) == '[' )
                    bracketLevel++;
                else
                if ( ! inString && s.charAt(ix) == '{' )
                    bracketLevel++;
                else
                if ( ! inString && s.charAt(ix) == ']' )
                    bracketLevel--;
                else
                if ( ! inString && s.charAt(ix) == '}' )
                    bracketLevel--;
                // The value ends at a top-level comma or at the last character of s, which is left
                // out. For the final field that last character is the object's closing brace;
                // because the opening brace came before start, it drops bracketLevel to -1, hence
                // <= 0. Example: for "endDate":"x"} the value text is "x" with its quotes.
                if ( bracketLevel <= 0 && ! inString && (s.charAt(ix) == ',' || ix == s.length() - 1) )
                {
                    if ( i == 0 )
                    {
                        // Keys are checked by position, not looked up by name.
                        if ( ! paramName.equals("id") )
                        {
                            CodeGenLog.error("Nie zgadza si\u0119 nazwa pola dla typu 'DBAdvertImage', oczekiwali\u015bmy 'id' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start) , -1);
                            throw new RuntimeException("DBAdvertImage::fromJSON");
                        }
                        String tmp = s.substring(start , ix);
                        // Integer.parseInt throws NumberFormatException, with no log entry, if the
                        // text is not a plain integer, for example with a space after the colon.
                        prevPos += start; arr[i] = Integer.parseInt(tmp); prevPos -= start;
                    }
                    if ( i == 1 )
                    {
                        if ( ! paramName.equals("resource") )
                        {
                            CodeGenLog.error("Nie zgadza si\u0119 nazwa pola dla typu 'DBAdvertImage', oczekiwali\u015bmy 'resource' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start) , -1);
                            throw new RuntimeException("DBAdvertImage::fromJSON");
                        }
                        String tmp = s.substring(start , ix);
                        // prevPos is raised to the value's absolute offset only for the nested
                        // call, so AdvertResource reports positions in the whole input, then
                        // restored for this object's own messages.
                        prevPos += start; arr[i] = AdvertResource.fromJSON(tmp , prevPos); prevPos -= start;
                    }
                    if ( i == 2 )
                    {
                        if ( ! paramName.equals("kind") )
                        {
                            CodeGenLog.error("Nie zgadza si\u0119 nazwa pola dla typu 'DBAdvertImage', oczekiwali\u015bmy 'kind' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start) , -1);
                            throw new RuntimeException("DBAdvertImage::fromJSON");
                        }
                        String tmp = s.substring(start , ix);
                        prevPos += start; arr[i] = AdvertKind.fromJSON(tmp , prevPos); prevPos -= start;
                    }
                    if ( i == 3 )
                    {
                        if ( ! paramName.equals("url") )
                        {
                            CodeGenLog.error("Nie zgadza si\u0119 nazwa pola dla typu 'DBAdvertImage', oczekiwali\u015bmy 'url' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start) , -1);
                            throw new RuntimeException("DBAdvertImage::fromJSON");
                        }
                        String tmp = s.substring(start , ix);
                        // Strip the surrounding quotes before unescaping; this relies on the value
                        // being a quoted string with nothing around it.
                        prevPos += start; arr[i] = JSONUtil.unescape(tmp.substring(1 , tmp.length() - 1)); prevPos -= start;
                    }
                    if ( i == 4 )
                    {
                        if ( ! paramName.equals("startDate") )
                        {
                            CodeGenLog.error("Nie zgadza si\u0119 nazwa pola dla typu 'DBAdvertImage', oczekiwali\u015bmy 'startDate' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start) , -1);
                            throw new RuntimeException("DBAdvertImage::fromJSON");
                        }
                        String tmp = s.substring(start , ix);
                        prevPos += start; arr[i] = JSONUtil.unescape(tmp.substring(1 , tmp.length() - 1)); prevPos -= start;
                    }
                    if ( i == 5 )
                    {
                        if ( ! paramName.equals("endDate") )
                        {
                            CodeGenLog.error("Nie zgadza si\u0119 nazwa pola dla typu 'DBAdvertImage', oczekiwali\u015bmy 'endDate' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start) , -1);
                            throw new RuntimeException("DBAdvertImage::fromJSON");
                        }
                        String tmp = s.substring(start , ix);
                        prevPos += start; arr[i] = JSONUtil.unescape(tmp.substring(1 , tmp.length() - 1)); prevPos -= start;
                    }
                    // Step past the comma so the next pass searches for the next key from there,
                    // then leave the value scan.
                    ix++;
                    break;
                }
                ix++;
            }
        }
        CodeGenLog.info("Zako\u0144czyli\u015bmy parsowanie 'DBAdvertImage'" , -1);
        // Casting the id slot to Integer and unboxing into the int parameter throws
        // NullPointerException if that slot was never filled.
        return new DBAdvertImage((Integer) arr[0] , (AdvertResource) arr[1] , (AdvertKind) arr[2] , (String) arr[3] , (String) arr[4] , (String) arr[5]);
    }

    /**
     * Names the element after the class, puts each scalar value inside a CDATA section as-is, and
     * wraps the nested objects' own toXML() output in resource and kind elements.
     */
    public String toXML()
    {
        StringBuffer _xml = new StringBuffer();
        _xml.append("<DBAdvertImage>");
        _xml.append("<id><![CDATA[" + id + "]]></id>");
        _xml.append("<resource>" + resource.toXML() + "</resource>");
        _xml.append("<kind>" + kind.toXML() + "</kind>");
        _xml.append("<url><![CDATA[" + url + "]]></url>");
        _xml.append("<startDate><![CDATA[" + startDate + "]]></startDate>");
        _xml.append("<endDate><![CDATA[" + endDate + "]]></endDate>");
        _xml.append("</DBAdvertImage>");
        return _xml.toString();
    }

    /**
     * Unlike toXML(), the outer element takes the caller's tag, id is written without CDATA, and
     * the nested objects wrap themselves in elements named resource and kind.
     */
    public String toXML(String tag)
    {
        StringBuffer _xml = new StringBuffer();
        _xml.append("<" + tag);
        _xml.append(">");
        _xml.append("<" + "id");
        _xml.append(">");
        _xml.append("" + id);
        _xml.append("</" + "id" + ">");
        _xml.append(resource.toXML("resource"));
        _xml.append(kind.toXML("kind"));
        _xml.append("<" + "url");
        _xml.append(">");
        _xml.append("<![CDATA[" + url + "]]>");
        _xml.append("</" + "url" + ">");
        _xml.append("<" + "startDate");
        _xml.append(">");
        _xml.append("<![CDATA[" + startDate + "]]>");
        _xml.append("</" + "startDate" + ">");
        _xml.append("<" + "endDate");
        _xml.append(">");
        _xml.append("<![CDATA[" + endDate + "]]>");
        _xml.append("</" + "endDate" + ">");
        _xml.append("</" + tag + ">");
        return _xml.toString();
    }

}
