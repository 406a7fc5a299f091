/*
 * Describes one client session as an ip string, a user agent string and a ParsedSessionAuth
 * result, with a getter and setter for each field. It serialises to JSON as a three-key object and
 * to XML with the strings wrapped in CDATA. In both formats it hands the auth part to
 * ParsedSessionAuth. fromJSON reads the fields back in the fixed order ip, userAgent, auth, checks
 * each name, and builds the object with the constructor.
 */
package draralia.dbgen;

public  class ParsedSession {

  private String ip;
  private String userAgent;
  private ParsedSessionAuth auth;


  public ParsedSession(String _ip, String _userAgent, ParsedSessionAuth _auth) {
    this.ip = _ip;
    this.userAgent = _userAgent;
    this.auth = _auth;
  }
	
  public String getIp() {
    return this.ip;
  }
  public void setIp(String _v) {
    this.ip = _v;
  }
  public String getUserAgent() {
    return this.userAgent;
  }
  public void setUserAgent(String _v) {
    this.userAgent = _v;
  }
  public ParsedSessionAuth getAuth() {
    return this.auth;
  }
  public void setAuth(ParsedSessionAuth _v) {
    this.auth = _v;
  }

  public String toJSON() {
    StringBuffer buf = new StringBuffer();
    buf.append("{");
    buf.append("\"" + "ip" + "\":\"" + JSONUtil.escape(this.ip) + "\"");
    buf.append(",");
    buf.append("\"" + "userAgent" + "\":\"" + JSONUtil.escape(this.userAgent) + "\"");
    buf.append(",");
    buf.append("\"" + "auth" + "\":" + this.auth.toJSON());
    buf.append("}");
    return buf.toString();
  } 

  /**
   * Makes exactly three passes, one per field. Each pass finds the quoted field name, skips past
   * the colon, then scans the value until a comma or the last character at top level. Field names
   * are checked by position, so a reordered or renamed field is logged with the offset of its
   * value and then throws.
   */
  public static ParsedSession fromJSON(String s, int prevPos) {
    CodeGenLog.info("Rozpoczynamy parsowanie obiektu 'ParsedSession'", 1);
	  int ix = 0;
    String paramName;
    // Collects the decoded values by field position until the constructor call at the end.
    Object arr[] = new Object[3];
    for (int i=0; i<3; i++) {
      for (; (ix < s.length()) && !(Character.valueOf(s.charAt(ix)).equals('\"')); ix++);
      if (ix >= s.length()) {
        CodeGenLog.error("Obiekt 'ParsedSession' się zkończył, a oczekiwaliśmy, że będzie w nim kolejne pole - nie ma znaku \". Numer znaku w pliku:" + (ix + prevPos), 0);
        throw new RuntimeException("ParsedSession::fromJSON");
      } 
      int firstQuote = ix;
      ix++;
      for (; (ix < s.length()) && !(Character.valueOf(s.charAt(ix)).equals('\"')); ix++);
      if (ix >= s.length()) {
        CodeGenLog.error("Obiekt 'ParsedSession' - oczekujemy nazwy pola w rekordzie, a nie ma go - nie ma drugiego znaku \". Numer znaku w pliku:" + (ix + prevPos), 0);
        throw new RuntimeException("ParsedSession::fromJSON");
      } 
      int secondQuote = ix;
      paramName = s.substring(firstQuote+1, secondQuote);
      ix++;
      for (; (ix < s.length()) && (s.charAt(ix) != ':'); ix++);
      ix++;
      if (ix >= s.length()) {
        CodeGenLog.error("Obiekt 'ParsedSession' - znaku ':' - po nazwie pola. Numer znaku w pliku:" + (ix + prevPos), 0);
        throw new RuntimeException("ParsedSession::fromJSON");
      } 
      int start = ix;
      boolean inString = false;
      // Depth counts [ and { against ] and }. Commas inside the auth object stay nested, and the
      // outer closing brace takes depth to -1 at the last character.
      int bracketLevel = 0;
      while (ix<s.length()) {
        if (s.charAt(ix) == '\\') {
          ix++;
          ix++;
          continue;
        } 
        if (s.charAt(ix) == '\"') {
          inString = !inString;
        } else if ((!inString) && (s.charAt(ix) == '[')) {
          bracketLevel++;
        } else if ((!inString) && (s.charAt(ix) == '{')) {
          bracketLevel++;
        } else if ((!inString) && (s.charAt(ix) == ']')) {
          bracketLevel--;
        } else if ((!inString) && (s.charAt(ix) == '}'))  {
          bracketLevel--;
        } 
        // For the last field the final character is the object's closing brace, so
        // substring(start, ix) stops just before it; for the other fields it stops before the
        // comma.
        if ((bracketLevel <= 0) && (!inString) && ((s.charAt(ix) == ',') || (ix == s.length()-1))) {
          if (i == 0) {
            if (!paramName.equals("ip")) {
              CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'ParsedSession', oczekiwaliśmy 'ip' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
              throw new RuntimeException("ParsedSession::fromJSON");
            } 
            String tmp = s.substring(start, ix);
            prevPos += start;
            // String values still carry their quotes in tmp, so the first and last characters are
            // dropped before unescaping.
            arr[i] = JSONUtil.unescape(tmp.substring(1, tmp.length()-1));
            prevPos -= start;
          } 
          if (i == 1) {
            if (!paramName.equals("userAgent")) {
              CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'ParsedSession', oczekiwaliśmy 'userAgent' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
              throw new RuntimeException("ParsedSession::fromJSON");
            } 
            String tmp = s.substring(start, ix);
            prevPos += start;
            arr[i] = JSONUtil.unescape(tmp.substring(1, tmp.length()-1));
            prevPos -= start;
          } 
          if (i == 2) {
            if (!paramName.equals("auth")) {
              CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'ParsedSession', oczekiwaliśmy 'auth' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
              throw new RuntimeException("ParsedSession::fromJSON");
            } 
            String tmp = s.substring(start, ix);
            prevPos += start;
            arr[i] = ParsedSessionAuth.fromJSON(tmp, prevPos);
            prevPos -= start;
          } 
          // Steps past the comma so the next pass starts its search for the opening quote after
          // it.
          ix++;
          break;
        }
        ix++;
      } 
    } 
    CodeGenLog.info("Zakończyliśmy parsowanie 'ParsedSession'", -1);
    return new ParsedSession((String) arr[0],(String) arr[1],(ParsedSessionAuth) arr[2]);
	} 

  // Splits any "]]>" so the value cannot close the surrounding CDATA section.
  private static String cdata(String v) {
    // For example a]]>b becomes a]]]]><![CDATA[>b: the first section ends after a]], and a new
    // section carries the >.
    return v == null ? null : v.replace("]]>", "]]]]><![CDATA[>");
  }

  /**
   * Nests the auth XML in an <auth> element around the ParsedSessionAuth element its no-argument
   * toXML writes, whereas toXML(tag) passes auth as the tag so only one wrapper appears.
   */
  public String toXML() {
    StringBuffer _xml = new StringBuffer();
    _xml.append("<ParsedSession>");
    _xml.append("<ip><![CDATA[" + cdata(this.ip) + "]]></ip>");
    _xml.append("<userAgent><![CDATA[" + cdata(this.userAgent) + "]]></userAgent>");
    _xml.append("<auth>" + this.auth.toXML() + "</auth>");
    _xml.append("</ParsedSession>");
	  return _xml.toString();
  }

  /**
   * Takes the outer element name from the caller, so an enclosing object can name this element
   * after its own field.
   */
  public String toXML(String tag) {
    StringBuffer _xml = new StringBuffer();
    _xml.append("<" + tag);
    _xml.append(">");
    _xml.append("<ip" + ">");
    _xml.append("<![CDATA[" + cdata(this.ip) + "]]>");
    _xml.append("</ip>");
    _xml.append("<userAgent" + ">");
    _xml.append("<![CDATA[" + cdata(this.userAgent) + "]]>");
    _xml.append("</userAgent>");
    _xml.append(this.auth.toXML("auth"));
    _xml.append("</" + tag + ">");
	  return _xml.toString();
  } 

}
