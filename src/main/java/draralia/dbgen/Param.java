/*
 * Holds one value of six possible kinds (a single int, boolean or String, or an ApiIntArray,
 * ApiBoolArray or ApiStringArray) as a tagged union. _type records which kind was stored, and the
 * matching payload lives in _ptrInt or _ptrObj. Values are built only through the static create
 * methods and read back through the is/as pairs. They convert to and from a one-key JSON object
 * whose key names the kind. fromJSON reverses toJSON, passes array payloads to the array classes'
 * own fromJSON, and threads prevPos through so logged errors can report a character offset in the
 * input.
 */
package draralia.dbgen;

public class Param {
  /**
   * Tag holding one of the six _Type constants; it decides which payload field is meaningful.
   */
  private int _type;
  /**
   * Payload only for the int kind; the other kinds leave it at zero.
   */
  private int _ptrInt;
  /**
   * Payload for the other five kinds; a boolean is stored boxed, so asBoolParam unboxes it on the
   * way out.
   */
  private Object _ptrObj;

  private static final int _TypeIntParam = 0;
  private static final int _TypeIntAParam = 1;
  private static final int _TypeBoolParam = 2;
  private static final int _TypeBoolAParam = 3;
  private static final int _TypeStringParam = 4;
  private static final int _TypeStringAParam = 5;

  /**
   * Private, so every instance comes from a create method that sets the tag and its payload
   * together.
   */
  private Param() {
  }
  public boolean isIntParam() {
    if (_type == _TypeIntParam) {
      return true;
    } else {
      return false;
    } 
  } 

  public boolean isIntAParam() {
    if (_type == _TypeIntAParam) {
      return true;
    } else {
      return false;
    } 
  } 

  public boolean isBoolParam() {
    if (_type == _TypeBoolParam) {
      return true;
    } else {
      return false;
    } 
  } 

  public boolean isBoolAParam() {
    if (_type == _TypeBoolAParam) {
      return true;
    } else {
      return false;
    } 
  } 

  public boolean isStringParam() {
    if (_type == _TypeStringParam) {
      return true;
    } else {
      return false;
    } 
  } 

  public boolean isStringAParam() {
    if (_type == _TypeStringAParam) {
      return true;
    } else {
      return false;
    } 
  } 

  /**
   * Each as method checks the tag first and throws a RuntimeException naming itself when the kind
   * differs, so callers should test with the matching is method before reading.
   */
  public int asIntParam() {
	  if (_type != _TypeIntParam) {
	    throw new RuntimeException("Param::asIntParam");
	  } 
	  return _ptrInt;  
	  } 

  public ApiIntArray asIntAParam() {
	  if (_type != _TypeIntAParam) {
	    throw new RuntimeException("Param::asIntAParam");
	  } 
	  return ((ApiIntArray) _ptrObj);  
	  } 

  public boolean asBoolParam() {
	  if (_type != _TypeBoolParam) {
	    throw new RuntimeException("Param::asBoolParam");
	  } 
	  return ((Boolean) _ptrObj);  
	  } 

  public ApiBoolArray asBoolAParam() {
	  if (_type != _TypeBoolAParam) {
	    throw new RuntimeException("Param::asBoolAParam");
	  } 
	  return ((ApiBoolArray) _ptrObj);  
	  } 

  public String asStringParam() {
	  if (_type != _TypeStringParam) {
	    throw new RuntimeException("Param::asStringParam");
	  } 
	  return ((String) _ptrObj);  
	  } 

  public ApiStringArray asStringAParam() {
	  if (_type != _TypeStringAParam) {
	    throw new RuntimeException("Param::asStringAParam");
	  } 
	  return ((ApiStringArray) _ptrObj);  
	  } 
  

  public static Param createIntParam(int _v) {
	  Param _value = new Param();
	  _value._type = Param._TypeIntParam;
	  _value._ptrInt = _v;
	  return _value;
  } 

  public static Param createIntAParam(ApiIntArray _v) {
	  Param _value = new Param();
	  _value._type = Param._TypeIntAParam;
	  _value._ptrObj = _v;
	  return _value;
  } 

  public static Param createBoolParam(boolean _v) {
	  Param _value = new Param();
	  _value._type = Param._TypeBoolParam;
	  _value._ptrObj = _v;
	  return _value;
  } 

  public static Param createBoolAParam(ApiBoolArray _v) {
	  Param _value = new Param();
	  _value._type = Param._TypeBoolAParam;
	  _value._ptrObj = _v;
	  return _value;
  } 

  public static Param createStringParam(String _v) {
	  Param _value = new Param();
	  _value._type = Param._TypeStringParam;
	  _value._ptrObj = _v;
	  return _value;
  } 

  public static Param createStringAParam(ApiStringArray _v) {
	  Param _value = new Param();
	  _value._type = Param._TypeStringAParam;
	  _value._ptrObj = _v;
	  return _value;
  } 


  /**
   * Produces a single-key object such as {"intParam":5}. Booleans are written as the numbers 1 and
   * 0 rather than true/false, and strings are escaped with JSONUtil and quoted.
   */
  public String toJSON() {
    StringBuffer buf = new StringBuffer();
    buf.append("{");
    if (_type == Param._TypeIntParam) {
      buf.append("\"");
      buf.append("intParam");
      buf.append("\":");
      buf.append(_ptrInt);
    } else if (_type == Param._TypeIntAParam) {
      buf.append("\"");
      buf.append("intAParam");
      buf.append("\":");
      buf.append(((ApiIntArray) _ptrObj).toJSON());
    } else if (_type == Param._TypeBoolParam) {
      buf.append("\"");
      buf.append("boolParam");
      buf.append("\":");
      buf.append((Boolean) _ptrObj ? 1 : 0);
    } else if (_type == Param._TypeBoolAParam) {
      buf.append("\"");
      buf.append("boolAParam");
      buf.append("\":");
      buf.append(((ApiBoolArray) _ptrObj).toJSON());
    } else if (_type == Param._TypeStringParam) {
      buf.append("\"");
      buf.append("stringParam");
      buf.append("\":");
      buf.append("\"" + JSONUtil.escape((String) _ptrObj) + "\"");
    } else if (_type == Param._TypeStringAParam) {
      buf.append("\"");
      buf.append("stringAParam");
      buf.append("\":");
      buf.append(((ApiStringArray) _ptrObj).toJSON());
    } else {
      throw new RuntimeException("Param::toJSON()");
    } 
    buf.append("}");
    return buf.toString();
  } 

  /**
   * Expects exactly the compact form toJSON writes, with no whitespace: brace, quote, variant
   * name, quote, colon, payload, closing brace. For {"intParam":5} the first ':' is at index 11,
   * the name is s.substring(2, 10) = intParam, and the payload is s.substring(12, 13) = 5.
   */
  public static Param fromJSON(String s, int prevPos) {
	  int ix;
      String variantName = "";
      // Stops at the first colon, which must follow the variant name; a colon inside the name
      // would be taken as the separator.
      for (ix=0; (ix < s.length()) && (s.charAt(ix) != ':'); ix++);
      if (ix >= s.length()) {
        CodeGenLog.error("Obiekt 'Param' (variant) szukam ':' przed którym powinna być\u00a0nazwa wariantu w '\"' - nie znalazłem. Numer znaku w pliku: " + (prevPos + (ix)), 0);
        throw new RuntimeException("Param::fromJSON");
      } 
      // Skips the leading brace and quote and drops the quote just before the colon.
      variantName = s.substring(2, (ix-1));
      if (variantName.equals("intParam")) {
        // Keeps everything after the colon except the final character, which is the object's
        // closing brace.
        s = s.substring((ix+1), (s.length()-1));
        prevPos += (ix+1);
        Param lrv = Param.createIntParam((Integer.parseInt(s)));
        prevPos -= (ix+1);
        return lrv;
      } else if (variantName.equals("intAParam")) {
        s = s.substring((ix+1), (s.length()-1));
        prevPos += (ix+1);
        Param lrv = Param.createIntAParam((ApiIntArray.fromJSON(s, prevPos)));
        prevPos -= (ix+1);
        return lrv;
      } else if (variantName.equals("boolParam")) {
        s = s.substring((ix+1), (s.length()-1));
        prevPos += (ix+1);
        // Any integer other than 1 decodes as false; text that is not an integer makes parseInt
        // throw NumberFormatException.
        Param lrv = Param.createBoolParam((Integer.parseInt(s) == 1));
        prevPos -= (ix+1);
        return lrv;
      } else if (variantName.equals("boolAParam")) {
        s = s.substring((ix+1), (s.length()-1));
        prevPos += (ix+1);
        Param lrv = Param.createBoolAParam((ApiBoolArray.fromJSON(s, prevPos)));
        prevPos -= (ix+1);
        return lrv;
      } else if (variantName.equals("stringParam")) {
        s = s.substring((ix+1), (s.length()-1));
        prevPos += (ix+1);
        // The payload still has its surrounding quotes, so the first and last characters are
        // dropped before unescaping.
        Param lrv = Param.createStringParam((JSONUtil.unescape(s.substring(1, s.length()-1))));
        prevPos -= (ix+1);
        return lrv;
      } else if (variantName.equals("stringAParam")) {
        s = s.substring((ix+1), (s.length()-1));
        prevPos += (ix+1);
        Param lrv = Param.createStringAParam((ApiStringArray.fromJSON(s, prevPos)));
        prevPos -= (ix+1);
        return lrv;
      } else  {
        // The logged offset is prevPos + 2, where the variant name starts.
        CodeGenLog.error("Obiekt 'Param' (variant) rozpatruje wariant  '" + variantName + "' ktorego nie ma w strukturze. Numer znaku w pliku: " + (prevPos + 2), 0);
        throw new RuntimeException("Param::fromJSON");
      } 
  } 
}
