/*
 * Holds one record of six integers and two strings and converts it to and from a compact JSON
 * object, and to XML. toJSON writes the fields in a fixed order, and fromJSON reads them back in
 * exactly that order by scanning characters by hand, so the two methods must change together.
 * Parse failures are logged through CodeGenLog with a position offset by prevPos and then raised
 * as RuntimeException. The XML methods only write; nothing here reads XML.
 */
package draralia.dbgen;

public class DBAdvertAction
{
    //============================[ zmienne prywatne]=================================
    private int id;
    private String name;
    private String icd10Prefix;
    private int userId;
    private int minAge;
    private int maxAge;
    private int pregnancyId;
    private int sexId;
    
    //=============================[ construktor ]====================================
    public DBAdvertAction(int _id, String _name, String _icd10Prefix, int _userId, int _minAge, int _maxAge, int _pregnancyId, int _sexId)
    {
        // Parameters come in the same order as the fields and the JSON keys, which fromJSON relies
        // on when it passes its parsed array positionally.
        id = _id;
        name = _name;
        icd10Prefix = _icd10Prefix;
        userId = _userId;
        minAge = _minAge;
        maxAge = _maxAge;
        pregnancyId = _pregnancyId;
        sexId = _sexId;
    }
    
    //======================[ gettery i settery ]=====================================
    
    public int getId()
    {
        return id;
    }
    
    public void setId(int _v)
    {
        id = _v;
    }
    
    public String getName()
    {
        return name;
    }
    
    public void setName(String _v)
    {
        name = _v;
    }
    
    public String getIcd10Prefix()
    {
        return icd10Prefix;
    }
    
    public void setIcd10Prefix(String _v)
    {
        icd10Prefix = _v;
    }
    
    public int getUserId()
    {
        return userId;
    }
    
    public void setUserId(int _v)
    {
        userId = _v;
    }
    
    public int getMinAge()
    {
        return minAge;
    }
    
    public void setMinAge(int _v)
    {
        minAge = _v;
    }
    
    public int getMaxAge()
    {
        return maxAge;
    }
    
    public void setMaxAge(int _v)
    {
        maxAge = _v;
    }
    
    public int getPregnancyId()
    {
        return pregnancyId;
    }
    
    public void setPregnancyId(int _v)
    {
        pregnancyId = _v;
    }
    
    public int getSexId()
    {
        return sexId;
    }
    
    public void setSexId(int _v)
    {
        sexId = _v;
    }

    //===================[ TOSTRING FROM JSON ]=====================================
    public String toJSON()
    {
        // Keys are written in the exact order fromJSON checks, with no whitespace. Integers go
        // unquoted, and both text fields pass through JSONUtil.escape and are quoted, which
        // fromJSON undoes by stripping the quotes and calling JSONUtil.unescape. For example, id 5
        // and name Ab give text starting {"id":5,"name":"Ab".
        StringBuffer buf = new StringBuffer();
        buf.append("{");
        buf.append("\"id\":" + id);
        buf.append(",");
        buf.append("\"name\":\"" + JSONUtil.escape(name) + "\"");
        buf.append(",");
        buf.append("\"icd10Prefix\":\"" + JSONUtil.escape(icd10Prefix) + "\"");
        buf.append(",");
        buf.append("\"userId\":" + userId);
        buf.append(",");
        buf.append("\"minAge\":" + minAge);
        buf.append(",");
        buf.append("\"maxAge\":" + maxAge);
        buf.append(",");
        buf.append("\"pregnancyId\":" + pregnancyId);
        buf.append(",");
        buf.append("\"sexId\":" + sexId);
        buf.append("}");

        return buf.toString();
    }

    /**
     * Parses one object written by toJSON. prevPos is the offset of s inside the larger input, and
     * its only effect is on the positions shown in error messages. Keys must appear in toJSON's
     * order; a wrong name, a missing quote or a missing colon is logged and thrown as
     * RuntimeException, and anything after the eighth value is not read.
     */
    public static DBAdvertAction fromJSON(String s, int prevPos)
    {
        CodeGenLog.info("Rozpoczynamy parsowanie obiektu \'DBAdvertAction\'", 1);

        // Collects the eight parsed values by field index i, as Integer for numeric fields and
        // String for the two text fields; they are cast back at the end.
        Object[] arr = new Object[8];

        int ix = 0;
        // Each pass reads one key/value pair: the key is the text between the next two quotes, and
        // the value starts right after the following colon. ix is never reset, so each pass
        // continues where the previous value ended.
        for (int i=0; i<8; i++)
        {
            while (ix < s.length() && Character.valueOf(s.charAt(ix)).equals('"')==false)
                ix++;
            if (ix >= s.length())
            {
                CodeGenLog.error("Obiekt \'DBAdvertAction\' si\u0119 zko\u0144czy\u0142, a oczekiwali\u015bmy, \u017ce b\u0119dzie w nim kolejne pole - nie ma znaku \". Numer znaku w pliku:" + (ix+prevPos), 0);
                throw new RuntimeException("DBAdvertAction::fromJSON");
            }

            int firstQuote = ix++;
            while (ix < s.length() && Character.valueOf(s.charAt(ix)).equals('"')==false)
                ix++;
            if (ix >= s.length())
            {
                CodeGenLog.error("Obiekt \'DBAdvertAction\' - oczekujemy nazwy pola w rekordzie, a nie ma go - nie ma drugiego znaku \". Numer znaku w pliku:" + (ix+prevPos), 0);
                throw new RuntimeException("DBAdvertAction::fromJSON");
            }

            int secondQuote = ix;
            String paramName = s.substring(firstQuote+1, secondQuote);
            ix++;

            while (ix < s.length() && s.charAt(ix) != ':')
                ix++;
            // ix steps past the colon even when none was found, so a missing colon leaves ix at or
            // beyond the end and trips the check below.
            ix++;
            if (ix >= s.length())
            {
                CodeGenLog.error("Obiekt \'DBAdvertAction\' - znaku \':\' - po nazwie pola. Numer znaku w pliku:" + (ix+prevPos), 0);
                throw new RuntimeException("DBAdvertAction::fromJSON");
            }

            // The value runs from start up to, but not including, the first comma outside strings
            // and brackets, or the last character of s. For the final field that last character is
            // the object's closing brace, so it is excluded too.
            int start = ix;
            boolean inString = false;
            int bracketLevel = 0;

            while (ix < s.length())
            {
                // A backslash skips itself and the next character, so an escaped quote inside a
                // string does not flip inString.
                if (s.charAt(ix) == '\\')
                {
                    ix+=2;
                    continue;
                }
                else
                {
                    if (s.charAt(ix) == '\"')
                        inString = !inString;
                    else
                        if (!inString && s.charAt(ix) == '[')
                            bracketLevel++;
                        else
                            if (!inString && s.charAt(ix)== '{')
                                bracketLevel++;
                            else
                                if (!inString && s.charAt(ix) == ']')
                                    bracketLevel--;
                                else if (!inString && s.charAt(ix) == '}')
                                    bracketLevel--;
                    // Testing bracketLevel <= 0 rather than == 0 lets the object's own closing
                    // brace, which drops the level to -1, still end the last value.
                    if (bracketLevel <= 0 && !inString && (s.charAt(ix) == ',' || ix==(s.length()-1)))
                    {
                        
                        // Example: for s = {"id":5,"name":"Ab",...} the key quotes are at 1 and 4
                        // and the colon is at 5. That makes start 6, and the comma at 7 ends the
                        // value, so tmp is 5.
                        if(i==0)
                        {
                            if(paramName.equals("id")==false)
                            {
                                CodeGenLog.error("Nie zgadza si\u0119 nazwa pola dla typu \'DBAdvertAction\', oczekiwali\u015bmy \'id\' a mamy \'" + paramName + "\'. Znak w pliku: " + (prevPos+start), -1);
                                throw new RuntimeException("DBAdvertAction::fromJSON");
                            }
                            String tmp = s.substring(start, ix);
                            // prevPos is shifted by start around the conversion and put back, so
                            // it still counts from the start of s for the next field's messages.
                            prevPos += start;
                            // The text goes to Integer.parseInt as is. toJSON writes no spaces,
                            // and text that is not a plain integer throws NumberFormatException
                            // without a log entry.
                            arr[i] = Integer.parseInt(tmp);
                            prevPos -= start;
                        }
                        if(i==1)
                        {
                            if(paramName.equals("name")==false)
                            {
                                CodeGenLog.error("Nie zgadza si\u0119 nazwa pola dla typu \'DBAdvertAction\', oczekiwali\u015bmy \'name\' a mamy \'" + paramName + "\'. Znak w pliku: " + (prevPos+start), -1);
                                throw new RuntimeException("DBAdvertAction::fromJSON");
                            }
                            String tmp = s.substring(start, ix);
                            prevPos += start;
                            // The two outer characters are taken to be the quotes toJSON wrote:
                            // substring(1, length-1) drops them before unescaping, so a quoted Ab
                            // becomes Ab.
                            arr[i] = JSONUtil.unescape(tmp.substring(1, tmp.length() - 1));
                            prevPos -= start;
                        }
                        if(i==2)
                        {
                            if(paramName.equals("icd10Prefix")==false)
                            {
                                CodeGenLog.error("Nie zgadza si\u0119 nazwa pola dla typu \'DBAdvertAction\', oczekiwali\u015bmy \'icd10Prefix\' a mamy \'" + paramName + "\'. Znak w pliku: " + (prevPos+start), -1);
                                throw new RuntimeException("DBAdvertAction::fromJSON");
                            }
                            String tmp = s.substring(start, ix);
                            prevPos += start;
                            arr[i] = JSONUtil.unescape(tmp.substring(1, tmp.length() - 1));
                            prevPos -= start;
                        }
                        if(i==3)
                        {
                            if(paramName.equals("userId")==false)
                            {
                                CodeGenLog.error("Nie zgadza si\u0119 nazwa pola dla typu \'DBAdvertAction\', oczekiwali\u015bmy \'userId\' a mamy \'" + paramName + "\'. Znak w pliku: " + (prevPos+start), -1);
                                throw new RuntimeException("DBAdvertAction::fromJSON");
                            }
                            String tmp = s.substring(start, ix);
                            prevPos += start;
                            arr[i] = Integer.parseInt(tmp);
                            prevPos -= start;
                        }
                        if(i==4)
                        {
                            if(paramName.equals("minAge")==false)
                            {
                                CodeGenLog.error("Nie zgadza si\u0119 nazwa pola dla typu \'DBAdvertAction\', oczekiwali\u015bmy \'minAge\' a mamy \'" + paramName + "\'. Znak w pliku: " + (prevPos+start), -1);
                                throw new RuntimeException("DBAdvertAction::fromJSON");
                            }
                            String tmp = s.substring(start, ix);
                            prevPos += start;
                            arr[i] = Integer.parseInt(tmp);
                            prevPos -= start;
                        }
                        if(i==5)
                        {
                            if(paramName.equals("maxAge")==false)
                            {
                                CodeGenLog.error("Nie zgadza si\u0119 nazwa pola dla typu \'DBAdvertAction\', oczekiwali\u015bmy \'maxAge\' a mamy \'" + paramName + "\'. Znak w pliku: " + (prevPos+start), -1);
                                throw new RuntimeException("DBAdvertAction::fromJSON");
                            }
                            String tmp = s.substring(start, ix);
                            prevPos += start;
                            arr[i] = Integer.parseInt(tmp);
                            prevPos -= start;
                        }
                        if(i==6)
                        {
                            if(paramName.equals("pregnancyId")==false)
                            {
                                CodeGenLog.error("Nie zgadza si\u0119 nazwa pola dla typu \'DBAdvertAction\', oczekiwali\u015bmy \'pregnancyId\' a mamy \'" + paramName + "\'. Znak w pliku: " + (prevPos+start), -1);
                                throw new RuntimeException("DBAdvertAction::fromJSON");
                            }
                            String tmp = s.substring(start, ix);
                            prevPos += start;
                            arr[i] = Integer.parseInt(tmp);
                            prevPos -= start;
                        }
                        if(i==7)
                        {
                            if(paramName.equals("sexId")==false)
                            {
                                CodeGenLog.error("Nie zgadza si\u0119 nazwa pola dla typu \'DBAdvertAction\', oczekiwali\u015bmy \'sexId\' a mamy \'" + paramName + "\'. Znak w pliku: " + (prevPos+start), -1);
                                throw new RuntimeException("DBAdvertAction::fromJSON");
                            }
                            String tmp = s.substring(start, ix);
                            prevPos += start;
                            arr[i] = Integer.parseInt(tmp);
                            prevPos -= start;
                        }
                        
                        // ix moves past the comma, and break skips the ix++ below, so the next
                        // pass starts on the character after the comma.
                        ix++;
                        break;
                    }
                }
                ix++;
            }
        }
        

        CodeGenLog.info("Zako\u0144czyli\u015bmy parsowanie \'DBAdvertAction\'", -1);
        // The Integer entries are unboxed into the int parameters; positions 1 and 2 hold the two
        // strings.
        return new DBAdvertAction((Integer)arr[0], (String)arr[1], (String)arr[2], (Integer)arr[3], (Integer)arr[4], (Integer)arr[5], (Integer)arr[6], (Integer)arr[7]);
    }
    
    //===================[ TOSTRING XML ]===========================================
    public String toXML()
    {
        // Every value, integers included, is wrapped in CDATA under a root element named
        // DBAdvertAction. Text is inserted without escaping, and string concatenation writes a
        // null string as the text null.
        StringBuffer _xml = new StringBuffer();
        _xml.append("<DBAdvertAction>");
        _xml.append("<id><![CDATA[" + id + "]]></id>");
        _xml.append("<name><![CDATA[" + name + "]]></name>");
        _xml.append("<icd10Prefix><![CDATA[" + icd10Prefix + "]]></icd10Prefix>");
        _xml.append("<userId><![CDATA[" + userId + "]]></userId>");
        _xml.append("<minAge><![CDATA[" + minAge + "]]></minAge>");
        _xml.append("<maxAge><![CDATA[" + maxAge + "]]></maxAge>");
        _xml.append("<pregnancyId><![CDATA[" + pregnancyId + "]]></pregnancyId>");
        _xml.append("<sexId><![CDATA[" + sexId + "]]></sexId>");
        _xml.append("</DBAdvertAction>");
        return _xml.toString();
    }

    public String toXML(String tag)
    {
        // The root element uses the caller's tag, integers are written as bare element text, and
        // only the two strings go in CDATA; DBAdvertActions passes its inner tag here.
        StringBuffer _xml = new StringBuffer();
        _xml.append("<" + tag);
        _xml.append(">");
        _xml.append("<id");
        _xml.append(">");
        _xml.append(id);
        _xml.append("</id>");
        _xml.append("<name");
        _xml.append(">");
        _xml.append("<![CDATA[" + name + "]]>");
        _xml.append("</name>");
        _xml.append("<icd10Prefix");
        _xml.append(">");
        _xml.append("<![CDATA[" + icd10Prefix + "]]>");
        _xml.append("</icd10Prefix>");
        _xml.append("<userId");
        _xml.append(">");
        _xml.append(userId);
        _xml.append("</userId>");
        _xml.append("<minAge");
        _xml.append(">");
        _xml.append(minAge);
        _xml.append("</minAge>");
        _xml.append("<maxAge");
        _xml.append(">");
        _xml.append(maxAge);
        _xml.append("</maxAge>");
        _xml.append("<pregnancyId");
        _xml.append(">");
        _xml.append(pregnancyId);
        _xml.append("</pregnancyId>");
        _xml.append("<sexId");
        _xml.append(">");
        _xml.append(sexId);
        _xml.append("</sexId>");
        _xml.append("</" + tag + ">");
        return _xml.toString();
    }
}
