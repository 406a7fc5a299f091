/*
 * Pairs a date string with a DrugSource and converts the pair to and from JSON and XML. toJSON
 * escapes the date through JSONUtil and nests the source's own JSON. fromJSON walks the text field
 * by field, expecting date first and source second, and passes the source text to
 * DrugSource.fromJSON. Both XML forms put the date in a CDATA section and nest the source's XML.
 */
package draralia.dbgen;

public class DrugUpdate {
/**
 * Kept as plain text; no date format is checked here or when parsing.
 */
private String date;
private DrugSource source; // Source of update
public DrugUpdate (String _date,DrugSource _source)
{
 date=_date;source=_source;
}
public String getDate()
{
 return date;
}
public  void setDate(String _v) 
{
 date=_v;
}
public DrugSource getSource()
{
 return source;
}
public  void setSource(DrugSource _v) 
{
 source=_v;
}
  // Serialization into string (JSon)
   public String toJSON() {
    StringBuffer buf=new StringBuffer();
    buf.append("{");
    buf.append("\"date\":\""+JSONUtil.escape(date)+"\"");
    buf.append(",");
    buf.append("\"source\":"+source.toJSON()+"");
    buf.append("}");
    return buf.toString();
  }
  // Deserialization from string (JSon)
  public static DrugUpdate fromJSON(String s, int prevPos)
  { 
    // Slots for the two parsed values in field order: index 0 holds the date, index 1 the source.
    Object[] arr = new Object[2];
    CodeGenLog.info("Rozpoczynamy parsowanie obiektu 'DrugUpdate'",1);
    // Examine all fields
    int ix=0;
    // Exactly two fields are read, in fixed order. A third field is ignored, and a swapped order
    // fails the name checks below.
    for (int i=0;i<2;i++)
    {
      while ((ix<s.length()) && (!(Character.valueOf(s.charAt(ix)).equals('\"'))))
      {
		ix++;
      }
      if (ix>=s.length())
      {
        CodeGenLog.error("Obiekt 'DrugUpdate' się zkończył, a oczekiwaliśmy, że będzie w nim kolejne pole - nie ma znaku \". Numer znaku w pliku:"+(ix+prevPos), 0);
        throw new RuntimeException("DrugUpdate::fromJSON");
      }
      int firstQuote=ix;
      ix++;
      while ((ix<s.length()) && (!(Character.valueOf(s.charAt(ix)).equals('\"'))))
      {
		ix++;
      }
      if (ix>=s.length())
      {
        CodeGenLog.error("Obiekt 'DrugUpdate' - oczekujemy nazwy pola w rekordzie, a nie ma go - nie ma drugiego znaku \". Numer znaku w pliku:"+(ix+prevPos), 0);
        throw new RuntimeException("DrugUpdate::fromJSON");
      }
      int secondQuote=ix;

      // The field name is the text between the two quotes, for example date.
      String paramName=s.substring(firstQuote+1,secondQuote);
      ix++;
      while ((ix<s.length()) && (!(s.charAt(ix)==':')))
      {
		ix++;
      }
      // Steps past the colon, so the value starts there, including any leading spaces.
      ix++;
      if (ix>=s.length())
      {
        CodeGenLog.error("Obiekt 'DrugUpdate' - znaku ':' - po nazwie pola. Numer znaku w pliku:"+(ix+prevPos), 0);
        throw new RuntimeException("DrugUpdate::fromJSON");
      }
      int start=ix;
      boolean inString=false;
      int bracketLevel=0;
      // Scans to the end of the value while tracking whether it is inside a string and how deep it
      // is in brackets and braces, so commas inside the nested source object do not end the value.
      while (ix<s.length())
      {
        // A backslash skips itself and the escaped character, so an escaped quote does not toggle
        // inString.
        if (s.charAt(ix)=='\\')
        {
          ix+=2;
          continue;
        }
        else        if (s.charAt(ix)=='\"')
        {
          inString=!inString;
        }
        else        if ((!inString) && (s.charAt(ix)=='['))
        {
          bracketLevel++;
        }
        else        if ((!inString) && (s.charAt(ix)=='{'))
        {
          bracketLevel++;
        }
        else        if ((!inString) && (s.charAt(ix)==']'))
        {
          bracketLevel--;
        }
        else        if ((!inString) && (s.charAt(ix)=='}'))
        {
          bracketLevel--;
        }
        // The first value ends at its comma; the last ends at the object's final closing brace,
        // which is excluded from the substring. In {"date":"x","source":{"all":""}} the inner
        // braces bring the level back to 0 before the last character, and only the final brace
        // stops the scan.
        if ((bracketLevel<=0) && (!inString) && ((s.charAt(ix)==',')||(ix==s.length()-1)))
        {
          if (i==0)
          {
            if(!paramName.equals("date"))
            {
			CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugUpdate', oczekiwaliśmy 'date' a mamy '"+paramName+"'. Znak w pliku: "+(start+prevPos), -1);
              throw new RuntimeException("DrugUpdate::fromJSON");
            }
            String tmp=s.substring(start,ix);
            prevPos+=start;
            // Drops the surrounding quotes before unescaping, so the value "x" becomes x.
            arr[0]=JSONUtil.unescape(tmp.substring(1,tmp.length()-1));
            prevPos-=start;
          }
          if (i==1)
          {
            if(!paramName.equals("source"))
            {
			CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugUpdate', oczekiwaliśmy 'source' a mamy '"+paramName+"'. Znak w pliku: "+(start+prevPos), -1);
              throw new RuntimeException("DrugUpdate::fromJSON");
            }
            String tmp=s.substring(start,ix);
            // prevPos is offset by start for the nested parse, so its error positions count from
            // the start of the whole input; it is then restored.
            prevPos+=start;
            arr[1]=(DrugSource.fromJSON(tmp,prevPos));
            prevPos-=start;
          }
          ix++;
          break;
        }  
        ix++;
      }
    }
    CodeGenLog.info("Zakończyliśmy parsowanie 'DrugUpdate'",-1);
    return new DrugUpdate((String)arr[0],(DrugSource)arr[1]);
  }
 //Serialize into Extensible Markup Language
  public String toXML()
    { 
      StringBuffer _xml = new StringBuffer();
      _xml.append("<DrugUpdate>");
      // CDATA keeps characters such as < and & in the date from being read as markup.
      // source.toXML() adds its own DrugSource wrapper inside the source element.
      _xml.append("<date><![CDATA["+date+"]]></date>");
      _xml.append("<source>"+source.toXML()+"</source>");

      _xml.append("</DrugUpdate>");
      return _xml.toString();
    }
     public String toXML(String tag)
    { 
      StringBuffer _xml = new StringBuffer();
      _xml.append("<"+tag);
      _xml.append(">");
      _xml.append("<date");
      _xml.append(">");
      _xml.append("<![CDATA["+date+"]]>");
      _xml.append("</date>");
      // Unlike toXML(), this puts the source's variant element directly inside a source tag,
      // without a DrugSource wrapper.
      _xml.append(source.toXML("source"));
      _xml.append("</"+tag+">");
      return _xml.toString();
    }
}
