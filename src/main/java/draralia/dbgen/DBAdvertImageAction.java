/*
 * Holds a pair of integers linking an image id to an action id and converts the pair to and from
 * JSON and to XML. toJSON writes imageId then actionId, and fromJSON accepts the keys only in that
 * order, reading each value with Integer.parseInt. The parser is the same field-by-field scanner
 * as in DBAdvertImage, cut down to two integer fields. Any change to key names or order has to be
 * made in both methods. DBAdvertImageActions.fromJSON calls it once per array element.
 */
package draralia.dbgen;

public class DBAdvertImageAction
{
    private int imageId;
    private int actionId;

    /**
     * Stores the values with no checks; fromJSON supplies them in the order of the JSON keys.
     */
    public DBAdvertImageAction(int _imageId , int _actionId)
    {
        imageId = _imageId;
        actionId = _actionId;
    }

    public int getImageId()
    {
        return imageId;
    }

    public void setImageId(int _v)
    {
        imageId = _v;
    }

    public int getActionId()
    {
        return actionId;
    }

    public void setActionId(int _v)
    {
        actionId = _v;
    }

    /**
     * Example: imageId 3 and actionId 9 give {"imageId":3,"actionId":9}, with no spaces, which is
     * the exact shape fromJSON scans.
     */
    public String toJSON()
    {
        StringBuffer buf = new StringBuffer();
        buf.append("{");
        buf.append("\"" + "imageId" + "\":" + imageId);
        buf.append(",");
        buf.append("\"" + "actionId" + "\":" + actionId);
        buf.append("}");
        return buf.toString();
    }

    /**
     * Parses one object text s; prevPos is the offset of s within the whole input and only feeds
     * error positions. When called from DBAdvertImageActions, s is one element's text without its
     * trailing comma or the array's closing bracket.
     */
    public static DBAdvertImageAction fromJSON(String s , int prevPos)
    {
        CodeGenLog.info("Rozpoczynamy parsowanie obiektu 'DBAdvertImageAction'" , 1);
        Object arr[] = new Object[2];
        int i , ix;
        for ( i = 0 , ix = 0 ; i < 2 ; i++ )
        {
            for ( ; ix < s.length() && ! Character.valueOf(s.charAt(ix)).equals('"') ; ix++ );
            if ( ix >= s.length() )
            {
                CodeGenLog.error("Obiekt 'DBAdvertImageAction' si\u0119 zko\u0144czy\u0142, a oczekiwali\u015bmy, \u017ce b\u0119dzie w nim kolejne pole - nie ma znaku \". Numer znaku w pliku:" + (ix + prevPos) , 0);
                throw new RuntimeException("DBAdvertImageAction::fromJSON");
            }
            int firstQuote = ix;
            ix++;
            for ( ; ix < s.length() && ! Character.valueOf(s.charAt(ix)).equals('"') ; ix++ );
            if ( ix >= s.length() )
            {
                CodeGenLog.error("Obiekt 'DBAdvertImageAction' - oczekujemy nazwy pola w rekordzie, a nie ma go - nie ma drugiego znaku \". Numer znaku w pliku:" + (ix + prevPos) , 0);
                throw new RuntimeException("DBAdvertImageAction::fromJSON");
            }
            int secondQuote = ix;
            String paramName = s.substring(firstQuote + 1 , secondQuote);
            ix++;
            // The value starts right after the colon, so a space there reaches Integer.parseInt
            // and makes it throw NumberFormatException.
            for ( ; ix < s.length() && s.charAt(ix) != ':' ; ix++ );
            ix++;
            if ( ix >= s.length() )
            {
                CodeGenLog.error("Obiekt 'DBAdvertImageAction' - znaku ':' - po nazwie pola. Numer znaku w pliku:" + (ix + prevPos) , 0);
                throw new RuntimeException("DBAdvertImageAction::fromJSON");
            }
            int start = ix;
            boolean inString = false;
            int bracketLevel = 0;
            // Example: in {"imageId":3,"actionId":9} the first value ends at the comma, giving 3;
            // the second runs to the last character, the closing brace, which is excluded, giving
            // 9.
            for ( ; ix < s.length() ; )
            {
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
                // The closing brace sends bracketLevel to -1 because the opening brace came before
                // start, so any level at or below zero counts as top level.
                if ( bracketLevel <= 0 && ! inString && (s.charAt(ix) == ',' || ix == s.length() - 1) )
                {
                    if ( i == 0 )
                    {
                        if ( ! paramName.equals("imageId") )
                        {
                            CodeGenLog.error("Nie zgadza si\u0119 nazwa pola dla typu 'DBAdvertImageAction', oczekiwali\u015bmy 'imageId' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start) , -1);
                            throw new RuntimeException("DBAdvertImageAction::fromJSON");
                        }
                        String tmp = s.substring(start , ix);
                        // Integer.parseInt does not use prevPos, so the shift around it has no
                        // effect here.
                        prevPos += start; arr[i] = Integer.parseInt(tmp); prevPos -= start;
                    }
                    if ( i == 1 )
                    {
                        if ( ! paramName.equals("actionId") )
                        {
                            CodeGenLog.error("Nie zgadza si\u0119 nazwa pola dla typu 'DBAdvertImageAction', oczekiwali\u015bmy 'actionId' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start) , -1);
                            throw new RuntimeException("DBAdvertImageAction::fromJSON");
                        }
                        String tmp = s.substring(start , ix);
                        prevPos += start; arr[i] = Integer.parseInt(tmp); prevPos -= start;
                    }
                    ix++;
                    break;
                }
                ix++;
            }
        }
        CodeGenLog.info("Zako\u0144czyli\u015bmy parsowanie 'DBAdvertImageAction'" , -1);
        // Unboxing throws NullPointerException if a field slot was left null.
        return new DBAdvertImageAction((Integer) arr[0] , (Integer) arr[1]);
    }

    /**
     * Wraps the integers in CDATA under the class name, while toXML(tag) writes them as plain text
     * under the caller's tag.
     */
    public String toXML()
    {
        StringBuffer _xml = new StringBuffer();
        _xml.append("<DBAdvertImageAction>");
        _xml.append("<imageId><![CDATA[" + imageId + "]]></imageId>");
        _xml.append("<actionId><![CDATA[" + actionId + "]]></actionId>");
        _xml.append("</DBAdvertImageAction>");
        return _xml.toString();
    }

    public String toXML(String tag)
    {
        StringBuffer _xml = new StringBuffer();
        _xml.append("<" + tag);
        _xml.append(">");
        _xml.append("<" + "imageId");
        _xml.append(">");
        _xml.append("" + imageId);
        _xml.append("</" + "imageId" + ">");
        _xml.append("<" + "actionId");
        _xml.append(">");
        _xml.append("" + actionId);
        _xml.append("</" + "actionId" + ">");
        _xml.append("</" + tag + ">");
        return _xml.toString();
    }

}
