/*
 * Pairs an advert source with an output format and converts the pair to and from JSON and XML.
 * Serializers delegate to each field's own toJSON or toXML, so both fields must be non-null.
 * fromJSON scans the object text by hand and requires exactly the fields source and then format,
 * in that order. It passes each value's substring, with an adjusted file offset, to the field
 * type's parser.
 */
package draralia.dbgen;

public class AdvertCmd
{
  private AdvertSource source;
  private AdvertFormat format;

  public AdvertCmd(AdvertSource _source,AdvertFormat _format) {
    source = _source;
    format = _format;
  }

  public AdvertSource getSource() {
    return source;
  }

  public void setSource(AdvertSource _v) {
    source = _v;
  }

  public AdvertFormat getFormat() {
    return format;
  }

  public void setFormat(AdvertFormat _v) {
    format = _v;
  }

  public String toJSON()
  {   StringBuffer buf=new StringBuffer();
      buf.append("{");
      buf.append("\"source\":"+source.toJSON());
      buf.append(",");
      buf.append("\"format\":"+format.toJSON());
      buf.append("}");
      return buf.toString(); }

  /**
   * For example, with s = {"source":...,"format":{"xml":""}} the first value ends at the top-level
   * comma. The second ends at the last character, whose closing brace is cut off, so
   * AdvertFormat.fromJSON receives {"xml":""}.
   */
  public static AdvertCmd fromJSON(final String s,int prevPos)
  {   CodeGenLog.info("Rozpoczynamy parsowanie obiektu 'AdvertCmd'",1);
      Object []arr=new Object[2];
      int ix=0;
      // There are two passes, one per field; a missing field makes the quote search run off the
      // end and throws.
      for (int i=0;i<2;i++) {
        while( ix<s.length() && (!(Character.valueOf(s.charAt(ix)).equals('\"')))) ix++;
        if (ix>=s.length()) {
          CodeGenLog.error("Obiekt 'AdvertCmd' się zkończył, a oczekiwaliśmy, że będzie w nim kolejne pole - nie ma znaku \". Numer znaku w pliku:"+(ix+prevPos),0);
          throw new RuntimeException("AdvertCmd::fromJSON");
        }
        int firstQuote=ix;
        ix++;
        while( ix<s.length() && (!(Character.valueOf(s.charAt(ix)).equals('\"')))) ix++;
        if (ix>=s.length()) {
          CodeGenLog.error("Obiekt 'AdvertCmd' - oczekujemy nazwy pola w rekordzie, a nie ma go - nie ma drugiego znaku \". Numer znaku w pliku:"+(ix+prevPos),0);
          throw new RuntimeException("AdvertCmd::fromJSON");
        }
        int secondQuote=ix;
        String paramName=s.substring(firstQuote+1,secondQuote);
        ix++;
        while( ix<s.length() && (!(s.charAt(ix)==':'))) ix++;
        ix++;
        if (ix>=s.length()) {
          CodeGenLog.error("Obiekt 'AdvertCmd' - znaku ':' - po nazwie pola. Numer znaku w pliku:"+(ix+prevPos),0);
          throw new RuntimeException("AdvertCmd::fromJSON");
        }
        int start=ix;
        boolean inQuotedString=false;
        int level=0;
        // Depth and quote tracking let a comma end the value only when it lies outside nested
        // brackets and strings.
        while (ix<s.length()) {
          if (s.charAt(ix)=='\\') {
            ix+=2;
            continue;
          }
          if (s.charAt(ix)=='\"') {
            inQuotedString=!inQuotedString;
          }
          else if (!inQuotedString && s.charAt(ix)=='[') {
            level++;
          }
          else if (!inQuotedString && s.charAt(ix)=='{') {
            level++;
          }
          else if (!inQuotedString && s.charAt(ix)==']') {
            level--;
          }
          else if (!inQuotedString && s.charAt(ix)=='}') {
            level--;
          }
          if(level<=0 && !inQuotedString && (s.charAt(ix)==',' || ix==s.length()-1))
          {
            if (i==0) {
              if(!paramName.equals("source")) {
                 CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'AdvertCmd', oczekiwaliśmy 'source' a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start),-1);
                 throw new RuntimeException("AdvertCmd::fromJSON");
              }
              String tmp_string=s.substring(start,ix);
              // The offset is adjusted only around the nested call, so the name check for format
              // still reports prevPos+start relative to this object.
              prevPos+=start;
              arr[i]=AdvertSource.fromJSON(tmp_string,prevPos);
              prevPos-=start;
            }
            if (i==1) {
              if(!paramName.equals("format")) {
                 CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'AdvertCmd', oczekiwaliśmy 'format' a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start),-1);
                 throw new RuntimeException("AdvertCmd::fromJSON");
              }
              String tmp_string=s.substring(start,ix);
              prevPos+=start;
              arr[i]=AdvertFormat.fromJSON(tmp_string,prevPos);
              prevPos-=start;
            }
            ix++;
            break;
         }
         ix++;
     }
    }
    CodeGenLog.info("Zakończyliśmy parsowanie 'AdvertCmd'",-1);
    return new AdvertCmd((AdvertSource)arr[0],(AdvertFormat)arr[1]);  }

  /**
   * Each child's default XML is wrapped in a field element; a format of xml yields
   * <format><AdvertFormat><xml/></AdvertFormat></format>.
   */
  public String toXML() {
    StringBuffer _xml = new StringBuffer();
    _xml.append("<AdvertCmd>");
    _xml.append("<source>"+source.toXML()+"</source>");
    _xml.append("<format>"+format.toXML()+"</format>");
    _xml.append("</AdvertCmd>");
    return _xml.toString(); }

  /**
   * Passing the field name as the tag gives the flatter <format><xml/></format> for the same
   * value.
   */
  public String toXML(String tag) {
    StringBuffer _xml = new StringBuffer();
    _xml.append("<"+tag);
    _xml.append(">");
    _xml.append(source.toXML("source"));
    _xml.append(format.toXML("format"));
    _xml.append("</"+tag+">");
    return _xml.toString(); }

}
