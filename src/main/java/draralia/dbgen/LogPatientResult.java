/*
 * Stores a result record that pairs an int id with a LogPatientStatus, and converts it to and from
 * JSON and XML. fromJSON reads the two fields in the order toJSON writes them and checks each
 * name. It parses id as an int and passes the status value, braces included, to
 * LogPatientStatus.fromJSON.
 */
package draralia.dbgen;

public class LogPatientResult {
  private int id;
  private LogPatientStatus status;

  public LogPatientResult(int _id, LogPatientStatus _status) {
    this.id = _id;
    this.status = _status;
  }

  public int getId() {
    return this.id;
  }

  public void setId(int _v) {
    this.id = _v;
  }

  public LogPatientStatus getStatus() {
    return this.status;
  }

  public void setStatus(LogPatientStatus _v) {
    this.status = _v;
  }

  public String toJSON() {
    StringBuffer buf = new StringBuffer();
    buf.append("{");
    buf.append("\"" + "id" + "\":" + this.id);
    buf.append(",");
    // status must be non-null or this throws NullPointerException; its JSON is embedded as a
    // nested value without quotes.
    buf.append("\"" + "status" + "\":" + this.status.toJSON());
    buf.append("}");
    return buf.toString();
  }

  /**
   * s must be the compact object toJSON writes; prevPos is the offset of s in the whole input,
   * used to report absolute positions and passed on to the status parser.
   */
  public static LogPatientResult fromJSON(String s, int prevPos) {
    CodeGenLog.info("Rozpoczynamy parsowanie obiektu 'LogPatientResult'", 1);
    Object[] arr = new Object[2];
    int ix = 0;
    for (int i = 0; i < 2; i++) {
      // Finding the next quote also skips the opening brace or the comma before the field name.
      for ( ; ix < s.length() && !Character.valueOf(s.charAt(ix)).equals('"'); ix++ );
      if (ix >= s.length()) {
        CodeGenLog.error("Obiekt 'LogPatientResult' się zkończył, a oczekiwaliśmy, że będzie w nim kolejne pole - nie ma znaku \". Numer znaku w pliku:" + (ix+prevPos), 0);
        throw new RuntimeException("LogPatientResult::fromJSON");
      }
      int firstQuote = ix;
      ix++;
      for ( ; ix < s.length() && !Character.valueOf(s.charAt(ix)).equals('"'); ix++ );
      if (ix >= s.length()) {
        CodeGenLog.error("Obiekt 'LogPatientResult' - oczekujemy nazwy pola w rekordzie, a nie ma go - nie ma drugiego znaku \". Numer znaku w pliku:" + (ix+prevPos), 0);
        throw new RuntimeException("LogPatientResult::fromJSON");
      }
      int secondQuote = ix;
      String paramName = s.substring(firstQuote+1, secondQuote);
      ix++;
      for ( ; ix < s.length() && s.charAt(ix) != ':'; ix++ );
      // Moves past the colon; if there is none, ix ends beyond the string and the check below
      // reports it.
      ix++;
      if (ix >= s.length()) {
        CodeGenLog.error("Obiekt 'LogPatientResult' - znaku ':' - po nazwie pola. Numer znaku w pliku:" + (ix+prevPos), 0);
        throw new RuntimeException("LogPatientResult::fromJSON");
      }
      int start = ix;
      boolean inString = false;
      int bracketLevel = 0;
      // Scans the value while tracking quotes and bracket depth, so commas inside the nested
      // status object do not split it; a backslash skips the escaped character.
      while ( ix < s.length() ) {
        if (s.charAt(ix) == '\\') {
          ix += 2;
          continue;
        }
        if (s.charAt(ix) == '"') {
          inString = !inString;
        } else if (!inString && s.charAt(ix) == '[') {
          bracketLevel++;
        } else if (!inString && s.charAt(ix) == '{') {
          bracketLevel++;
        } else if (!inString && s.charAt(ix) == ']') {
          bracketLevel--;
        } else if (!inString && s.charAt(ix) == '}') {
          bracketLevel--;
        }
        // The status object's own closing brace only returns the depth to 0. The final character,
        // the record's brace, drops it to -1 and ends the value just before it, so tmp is the
        // whole nested object with its braces.
        if (bracketLevel <= 0 && !inString && (s.charAt(ix) == ',' || ix == s.length()-1)) {
          if (i == 0) {
            if (!paramName.equals("id")) {
              CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'LogPatientResult', oczekiwaliśmy 'id' a mamy '" + paramName + "'. Znak w pliku: " + (start+prevPos), -1);
              throw new RuntimeException("LogPatientResult::fromJSON");
            }
            String tmp = s.substring(start, ix);
            prevPos += start;
            // parseInt accepts only the bare digits, such as 12 from {"id":12,...}; spaces around
            // the value throw NumberFormatException.
            arr[i] = Integer.parseInt(tmp);
            prevPos -= start;
          }
          if (i == 1) {
            if (!paramName.equals("status")) {
              CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'LogPatientResult', oczekiwaliśmy 'status' a mamy '" + paramName + "'. Znak w pliku: " + (start+prevPos), -1);
              throw new RuntimeException("LogPatientResult::fromJSON");
            }
            String tmp = s.substring(start, ix);
            // prevPos is shifted by start so the status parser reports positions in the whole
            // input, then restored below.
            prevPos += start;
            arr[i] = LogPatientStatus.fromJSON(tmp, prevPos);
            prevPos -= start;
          }
          // Steps past the comma so the next pass searches for the following name.
          ix++;
          break;
        }
        ix++;
      }
    }
    CodeGenLog.info("Zakończyliśmy parsowanie 'LogPatientResult'", -1);
    return new LogPatientResult(
      (int) arr[0],
      (LogPatientStatus) arr[1]
    );
  }

  /**
   * Wraps id in CDATA and places the status's default-tag XML inside a status element.
   */
  public String toXML() {
    StringBuffer _xml = new StringBuffer();
    _xml.append("<LogPatientResult>");
      _xml.append("<id><![CDATA[" + this.id + "]]></id>");
      _xml.append("<status>" + this.status.toXML() + "</status>");
    _xml.append("</LogPatientResult>");
    return _xml.toString();
  }

	/**
	 * Writes id as plain text and lets LogPatientStatus.toXML("status") write its own status
	 * element under the caller's tag.
	 */
	public String toXML(String tag) {
		StringBuffer _xml = new StringBuffer();
		_xml.append("<"+tag);
		_xml.append(">");
			_xml.append("<"+"id");
			_xml.append(">");
				_xml.append(""+this.id);
			_xml.append("</"+"id>");
			_xml.append(this.status.toXML("status"));
		_xml.append("</"+tag+">");
		return _xml.toString();
	}

}
