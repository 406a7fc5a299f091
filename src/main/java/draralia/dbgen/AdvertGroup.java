/*
 * Holds an advert group's numeric id and name and converts it to compact JSON, back from JSON, and
 * to XML in two tag styles. toJSON writes id then name, and fromJSON accepts the fields only in
 * that order, checking each key by name. The parser is a character scanner driven by quotes,
 * colons, commas and bracket depth, and it logs failures through CodeGenLog before throwing
 * RuntimeException. prevPos is the offset of s within the whole input and is used only to make
 * logged positions absolute.
 */
package draralia.dbgen;

public class AdvertGroup
{
    private int id;
    private String name;
    public AdvertGroup(int _id, String _name)
    {
        id = _id;
        name = _name;
    }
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
    /**
     * Output has no whitespace: id 7 and name Ads give {"id":7,"name":"Ads"}, which is the shape
     * fromJSON scans.
     */
    public String toJSON()
    {
        StringBuffer buf = new StringBuffer();
        buf.append("{");
        buf.append("\"id\":" + id);
        buf.append(",");
        buf.append("\"name\":\"" + JSONUtil.escape(name) + "\"");
        buf.append("}");
        return buf.toString();
    }
    /**
     * Trace for {"id":7,"name":"Ads"}: the id value starts at index 6 and stops at the comma at
     * index 7, giving 7. The name value starts at index 15 and stops at index 20, the final brace,
     * giving the quoted Ads, whose quotes are then stripped.
     */
    public static AdvertGroup fromJSON(String s, int prevPos)
    {
      /* tablica we/wy */
      CodeGenLog.info("Rozpoczynamy parsowanie obiektu 'AdvertGroup'",1);
      Object [] arr= new Object [2];
      int ix=0;
      for(int i=0; i<2; i++)
      {
           while(ix<s.length() && !Character.valueOf(s.charAt(ix)).equals('"'))
           {
               ix++;
           }
           if(ix>=s.length())
           {
                CodeGenLog.error("Obiekt 'AdvertGroup' si\u0119 zko\u0144czy\u0142, a oczekiwali\u015bmy, \u017ce b\u0119dzie w nim kolejne pole - nie ma znaku \". Numer znaku w pliku:"+(ix+prevPos),0);
                throw new RuntimeException("AdvertGroup::fromJSON");
           }
           int firstQuote= ix;
           ix++;
           while(ix<s.length() && !Character.valueOf(s.charAt(ix)).equals('"'))
           {
               ix++;
           }
           if(ix>=s.length())
           {
                CodeGenLog.error("Obiekt 'AdvertGroup' - oczekujemy nazwy pola w rekordzie, a nie ma go - nie ma drugiego znaku \". Numer znaku w pliku:"+(ix+prevPos),0);
                throw new RuntimeException("AdvertGroup::fromJSON");
           }
           int secondQuote= ix;
           String paramName=s.substring(firstQuote+1, secondQuote);
           ix++;
           /* czekamy na ':' */
           while(ix<s.length() && s.charAt(ix) != ':')
           {
              ix++;
           }
           // If no colon was found, ix is already at the end, so this step pushes it past the end
           // and the check below reports the error.
           ix++;
           if(ix>=s.length())
           {
                CodeGenLog.error("Obiekt 'AdvertGroup' - znaku ':' - po nazwie pola. Numer znaku w pliku:"+(ix+prevPos),0);
                throw new RuntimeException("AdvertGroup::fromJSON");
           }
           int start = ix;
           boolean inString=false;
           int bracketLevel=0;
           // A backslash skips itself and the next character, and each quote toggles inString, so
           // commas or brackets inside string values neither change the depth nor end the value.
           while(ix<s.length())
           {
               if(s.charAt(ix) == '\\')
               {
                 ix+=2;
                 continue;
               }
               if(s.charAt(ix) == '"')
               {
                   inString = !inString;
               }
               else
               {
                   /* w stringu to pomijamy */
                   if(!inString)
                   {
                       if(s.charAt(ix)=='[')
                       {
                           bracketLevel++;
                       }
                       else
                       if(s.charAt(ix)=='{')
                       {
                           bracketLevel++;
                       }
                       else
                       if(s.charAt(ix)==']')
                       {
                           bracketLevel--;
                       }
                       else
                       if(s.charAt(ix)=='}')
                       {
                           bracketLevel--;
                       }
                   }
               }
               // Scanning continues unless the depth is zero or below, the scan is outside a
               // string, and it is on a comma or the last character. The last field ends at the
               // object's closing brace, which makes the depth -1 and is left out of
               // substring(start, ix).
               if(bracketLevel>0 || inString || (s.charAt(ix)!=',' && ix!=(s.length()-1)))
               {
                   ix++;
                   continue;
               }
               // A key that is out of order fails here, and the log gives the offset of its value
               // in the whole input.
               if(i == 0)
               {
                   if(!paramName.equals("id"))
                   {
                        CodeGenLog.error("Nie zgadza si\u0119 nazwa pola dla typu 'AdvertGroup', oczekiwali\u015bmy 'id' a mamy '" + paramName +"'. Znak w pliku: "+(prevPos+start),-1);
                        throw new RuntimeException("AdvertGroup::fromJSON");
                   }
                   String tmp = s.substring(start, ix);
                   prevPos+= start;
                   // parseInt throws NumberFormatException if the text is not a bare integer,
                   // including when spaces surround it.
                   arr[i] = Integer.parseInt(tmp);
                   prevPos-= start;
               }
               if(i == 1)
               {
                   if(!paramName.equals("name"))
                   {
                        CodeGenLog.error("Nie zgadza si\u0119 nazwa pola dla typu 'AdvertGroup', oczekiwali\u015bmy 'name' a mamy '" + paramName +"'. Znak w pliku: "+(prevPos+start),-1);
                        throw new RuntimeException("AdvertGroup::fromJSON");
                   }
                   String tmp = s.substring(start, ix);
                   prevPos+= start;
                   arr[i] = JSONUtil.unescape(tmp.substring(1, tmp.length()-1));
                   prevPos-= start;
               }
               // Steps over the comma so that the search for the next key begins after it.
               ix++;
               break; /* na koniec */
            }/* po znakach */
      }/* for i po polach */
      CodeGenLog.info("Zako\u0144czyli\u015bmy parsowanie 'AdvertGroup'",-1);
      return new AdvertGroup((Integer)arr[0], (String)arr[1]);
    }
    /* funkcje dla xml'a */
    public String toXML()
    {
        // Uses fixed tag names and puts both values in CDATA sections.
        StringBuffer _xml = new StringBuffer();
        _xml.append("<AdvertGroup>");
        _xml.append("<id><![CDATA[" + id + "]]></id>");
         _xml.append("<name><![CDATA[" + name + "]]></name>");
        _xml.append("</AdvertGroup>");
        return _xml.toString();
    }
    /**
     * The caller chooses the outer tag; id is written as plain text and only name goes in CDATA,
     * unescaped.
     */
    public String toXML(String tag)
    {
        StringBuffer _xml = new StringBuffer();
        _xml.append("<" + tag);
        _xml.append(">");
        _xml.append("<id");
        _xml.append(">");
        _xml.append("" + id);
        _xml.append("</id>");
         _xml.append("<name");
        _xml.append(">");
        _xml.append("<![CDATA[" + name + "]]>");
        _xml.append("</name>");
        _xml.append("</" + tag + ">");
        return _xml.toString();
    }
}
