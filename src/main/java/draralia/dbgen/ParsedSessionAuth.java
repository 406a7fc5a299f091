/*
 * Represents an authentication outcome that is either bad, carrying a String, or ok, carrying a
 * ParsedSessionOk. The kind is a tag in _type and the payload sits in _ptrObj. Instances come only
 * from createBad and createOk; isBad/isOk test the tag, and asBad/asOk return the payload or throw
 * when the tag differs. toXML and toJSON emit an element or single-key object named after the
 * variant. fromJSON parses that JSON form back and passes an ok payload to
 * ParsedSessionOk.fromJSON.
 */
package draralia.dbgen;

public class ParsedSessionAuth {
  /**
   * The field default is 0, the value of _TypeBad, but both factories set it explicitly.
   */
  private int _type;
  private Object _ptrObj;

  private static final int _TypeBad = 0;
  private static final int _TypeOk = 1;

  private ParsedSessionAuth() {
  }
  public boolean isBad() {
    if (_type == _TypeBad) {
      return true;
    } else {
      return false;
    } 
  } 

  public boolean isOk() {
    if (_type == _TypeOk) {
      return true;
    } else {
      return false;
    } 
  } 

  /**
   * Both as methods throw a RuntimeException naming themselves when the stored kind differs.
   */
  public String asBad() {
	  if (_type != _TypeBad) {
	    throw new RuntimeException("ParsedSessionAuth::asBad");
	  } 
	  return ((String) _ptrObj);  
	  } 

  public ParsedSessionOk asOk() {
	  if (_type != _TypeOk) {
	    throw new RuntimeException("ParsedSessionAuth::asOk");
	  } 
	  return ((ParsedSessionOk) _ptrObj);  
	  } 
  

  public static ParsedSessionAuth createBad(String _v) {
	  ParsedSessionAuth _value = new ParsedSessionAuth();
	  _value._type = ParsedSessionAuth._TypeBad;
	  _value._ptrObj = _v;
	  return _value;
  } 

  public static ParsedSessionAuth createOk(ParsedSessionOk _v) {
	  ParsedSessionAuth _value = new ParsedSessionAuth();
	  _value._type = ParsedSessionAuth._TypeOk;
	  _value._ptrObj = _v;
	  return _value;
  } 

  // Splits any "]]>" so the value cannot close the surrounding CDATA section.
  private static String cdata(String v) {
    return v == null ? null : v.replace("]]>", "]]]]><![CDATA[>");
  }
 
  /**
   * Produces <tag><bad><![CDATA[...]]></bad></tag> for bad and <tag><ok>...</ok></tag> for ok,
   * with the ok body taken from ParsedSessionOk.toXML().
   */
  public String toXML(String tag) {
    String _xml = "";
    _xml += "<"+tag+">";
    if (_type == ParsedSessionAuth._TypeBad) { 
	    _xml += "<bad><![CDATA[" + cdata((String) _ptrObj) + "]]></bad>";
    } else if (_type == ParsedSessionAuth._TypeOk) { 
	    _xml += "<ok>" + ((ParsedSessionOk) _ptrObj).toXML() + "</ok>";
    } else {
	    throw new RuntimeException("ParsedSessionAuth::toXML" + "(" + _type + ")");
    }
	_xml += "</"+tag+">";
    return _xml;
  }

  public String toXML() {
	  return this.toXML("ParsedSessionAuth");
  }

  /**
   * Gives {"bad":"..."} with the text escaped by JSONUtil, or {"ok":...} with the nested object's
   * own JSON.
   */
  public String toJSON() {
    StringBuffer buf = new StringBuffer();
    buf.append("{");
    if (_type == ParsedSessionAuth._TypeBad) {
      buf.append("\"");
      buf.append("bad");
      buf.append("\":");
      buf.append("\"" + JSONUtil.escape((String) _ptrObj) + "\"");
    } else if (_type == ParsedSessionAuth._TypeOk) {
      buf.append("\"");
      buf.append("ok");
      buf.append("\":");
      buf.append(((ParsedSessionOk) _ptrObj).toJSON());
    } else {
      throw new RuntimeException("ParsedSessionAuth::toJSON()");
    } 
    buf.append("}");
    return buf.toString();
  } 

  /**
   * Parses the compact form toJSON writes. For {"bad":"no"} the colon is at index 6 and the name
   * is substring(2, 5) = bad. Dropping the closing brace leaves the payload "no", and removing its
   * quotes leaves no to unescape.
   */
  public static ParsedSessionAuth fromJSON(String s, int prevPos) {
	  int ix;
      String variantName = "";
      for (ix=0; (ix < s.length()) && (s.charAt(ix) != ':'); ix++);
      if (ix >= s.length()) {
        CodeGenLog.error("Obiekt 'ParsedSessionAuth' (variant) szukam ':' przed którym powinna być\u00a0nazwa wariantu w '\"' - nie znalazłem. Numer znaku w pliku: " + (prevPos + (ix)), 0);
        throw new RuntimeException("ParsedSessionAuth::fromJSON");
      } 
      variantName = s.substring(2, (ix-1));
      if (variantName.equals("bad")) {
        s = s.substring((ix+1), (s.length()-1));
        prevPos += (ix+1);
        ParsedSessionAuth lrv = ParsedSessionAuth.createBad((JSONUtil.unescape(s.substring(1, s.length()-1))));
        prevPos -= (ix+1);
        return lrv;
      } else if (variantName.equals("ok")) {
        s = s.substring((ix+1), (s.length()-1));
        prevPos += (ix+1);
        ParsedSessionAuth lrv = ParsedSessionAuth.createOk((ParsedSessionOk.fromJSON(s, prevPos)));
        prevPos -= (ix+1);
        return lrv;
      } else  {
        // The logged offset prevPos + 2 points at the first character of the unrecognised name.
        CodeGenLog.error("Obiekt 'ParsedSessionAuth' (variant) rozpatruje wariant  '" + variantName + "' ktorego nie ma w strukturze. Numer znaku w pliku: " + (prevPos + 2), 0);
        throw new RuntimeException("ParsedSessionAuth::fromJSON");
      } 
  } 
}
