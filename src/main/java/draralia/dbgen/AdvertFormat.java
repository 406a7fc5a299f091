/*
 * Two-state choice between JSON and XML, stored only as an int tag and created through createJson
 * or createXml. Its JSON form is a one-key object whose value is an empty string. Its XML form is
 * an empty element inside the given tag.
 */
package draralia.dbgen;

public class AdvertFormat
{
  private int _type;
  private final static int _TypeJson=0;
  private final static int _TypeXml=1;
  private AdvertFormat() {
  }

  public boolean isJson() {
    if(_type==_TypeJson)
      return true;
    return false;
  }

  public boolean isXml() {
    if(_type==_TypeXml)
      return true;
    return false;
  }

  public static AdvertFormat createJson() {
   AdvertFormat _value=new AdvertFormat();
   _value._type=_TypeJson;
   return _value;
 }

  public static AdvertFormat createXml() {
   AdvertFormat _value=new AdvertFormat();
   _value._type=_TypeXml;
   return _value;
 }

  public String toXML(String tag) {
 String _xml="";
 _xml+="<"+tag+">";
 if(_type==_TypeJson) {
   _xml+="<json/>";
  }
 else
 if(_type==_TypeXml) {
   _xml+="<xml/>";
  }
 else
   throw new RuntimeException("AdvertFormat::toXML("+_type+")");
 _xml+="</"+tag+">";
 return _xml; }

  public String toXML()
 { return toXML("AdvertFormat"); }

  public String toJSON()
  { StringBuffer buf=new StringBuffer();
    buf.append("{");
    if(_type==_TypeJson) {
      // This emits {"json":""}; the empty string value is not examined when read back.
      buf.append("\""); buf.append("json"); buf.append("\":\"\"");
     }
    else
    if(_type==_TypeXml) {
      buf.append("\""); buf.append("xml"); buf.append("\":\"\"");
     }
    else
    throw new RuntimeException("AdvertFormat::toJSON()");
    buf.append("}");
    return buf.toString();                               }
  /**
   * Only the key matters. For {"xml":""} the colon is at index 6, giving substring(2,5) = xml, and
   * a new instance is returned without looking at the value.
   */
  public static AdvertFormat fromJSON(final String s,int prevPos)
 { int ix=0;
   String var_name="";
   while(ix<s.length() && s.charAt(ix)!=':') ix++;
   if(ix>=s.length()) {
     CodeGenLog.error("Obiekt 'AdvertFormat' (variant) szukam ':' przed którym powinna być\u00a0nazwa wariantu w '\"' - nie znalazłem. Numer znaku w pliku: "+(prevPos+ix),0);
     throw new RuntimeException("AdvertFormat::fromJSON");
   }
   var_name=s.substring(2,ix-1);
   if(var_name.equals("json")) {
     return AdvertFormat.createJson();
   }
   if(var_name.equals("xml")) {
     return AdvertFormat.createXml();
   }
   CodeGenLog.error("Obiekt 'AdvertFormat' (variant) rozpatruje wariant  '"+var_name+"' ktorego nie ma w strukturze. Numer znaku w pliku: "+(prevPos+2),0);
   throw new RuntimeException("AdvertFormat::fromJSON");
}
}
