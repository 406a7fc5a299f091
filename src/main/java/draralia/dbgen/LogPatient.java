/*
 * Stores a patient record of id, month of birth and sex, and converts it to and from JSON and XML.
 * toJSON writes the three fields in a fixed order. fromJSON walks the text field by field,
 * requires the same names in that same order, and hands the sex value to LogSex.fromJSON.
 */
package draralia.dbgen;

public class LogPatient {
  private int id;
  private String monthOfBirth;
  private LogSex sex;

  public LogPatient(int _id, String _monthOfBirth, LogSex _sex) {
    this.id = _id;
    this.monthOfBirth = _monthOfBirth;
    this.sex = _sex;
  }

  public int getId() {
    return this.id;
  }

  public void setId(int _v) {
    this.id = _v;
  }

  public String getMonthOfBirth() {
    return this.monthOfBirth;
  }

  public void setMonthOfBirth(String _v) {
    this.monthOfBirth = _v;
  }

  public LogSex getSex() {
    return this.sex;
  }

  public void setSex(LogSex _v) {
    this.sex = _v;
  }

  public String toJSON() {
    StringBuffer buf = new StringBuffer();
    buf.append("{");
    buf.append("\"" + "id" + "\":" + this.id);
    buf.append(",");
    buf.append("\"" + "monthOfBirth" + "\":" + "\"" + JSONUtil.escape(this.monthOfBirth) + "\"");
    buf.append(",");
    // sex must be non-null here or this throws NullPointerException; its JSON is embedded unquoted
    // as a nested value.
    buf.append("\"" + "sex" + "\":" + this.sex.toJSON());
    buf.append("}");
    return buf.toString();
  }

  /**
   * Expects the compact form toJSON produces, starting at the opening brace; prevPos is the offset
   * of s in the whole input and is added to each reported position.
   */
  public static LogPatient fromJSON(String s, int prevPos) {
    CodeGenLog.info("Rozpoczynamy parsowanie obiektu 'LogPatient'", 1);
    Object[] arr = new Object[3];
    int ix = 0;
    // Each pass reads one field: the quoted name, the colon, then the value up to a top-level
    // comma or the last character of s.
    for (int i = 0; i < 3; i++) {
      // Finding the next quote also skips the brace or comma before the field name.
      for ( ; ix < s.length() && !Character.valueOf(s.charAt(ix)).equals('"'); ix++ );
      if (ix >= s.length()) {
        CodeGenLog.error("Obiekt 'LogPatient' się zkończył, a oczekiwaliśmy, że będzie w nim kolejne pole - nie ma znaku \". Numer znaku w pliku:" + (ix+prevPos), 0);
        throw new RuntimeException("LogPatient::fromJSON");
      }
      int firstQuote = ix;
      ix++;
      for ( ; ix < s.length() && !Character.valueOf(s.charAt(ix)).equals('"'); ix++ );
      if (ix >= s.length()) {
        CodeGenLog.error("Obiekt 'LogPatient' - oczekujemy nazwy pola w rekordzie, a nie ma go - nie ma drugiego znaku \". Numer znaku w pliku:" + (ix+prevPos), 0);
        throw new RuntimeException("LogPatient::fromJSON");
      }
      int secondQuote = ix;
      String paramName = s.substring(firstQuote+1, secondQuote);
      ix++;
      for ( ; ix < s.length() && s.charAt(ix) != ':'; ix++ );
      // Steps past the colon; with no colon ix ends at length + 1 and the check below fails.
      ix++;
      if (ix >= s.length()) {
        CodeGenLog.error("Obiekt 'LogPatient' - znaku ':' - po nazwie pola. Numer znaku w pliku:" + (ix+prevPos), 0);
        throw new RuntimeException("LogPatient::fromJSON");
      }
      int start = ix;
      boolean inString = false;
      int bracketLevel = 0;
      // Tracks string state and bracket depth so that commas inside the month string or inside the
      // nested sex value do not end the field.
      while ( ix < s.length() ) {
        // A backslash skips itself and the escaped character, so an escaped quote does not toggle
        // inString.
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
        // The last character of s is the record's closing brace, which drops bracketLevel to -1
        // and ends the final field without being included. For example, in {"id":7,...} the id
        // value starts at 6 and stops at the comma at 7, giving 7.
        if (bracketLevel <= 0 && !inString && (s.charAt(ix) == ',' || ix == s.length()-1)) {
          if (i == 0) {
            if (!paramName.equals("id")) {
              CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'LogPatient', oczekiwaliśmy 'id' a mamy '" + paramName + "'. Znak w pliku: " + (start+prevPos), -1);
              throw new RuntimeException("LogPatient::fromJSON");
            }
            String tmp = s.substring(start, ix);
            // Shifting prevPos by start makes positions reported by a nested parser absolute; it
            // is restored straight after so the next field is measured from the record's offset.
            prevPos += start;
            arr[i] = Integer.parseInt(tmp);
            prevPos -= start;
          }
          if (i == 1) {
            if (!paramName.equals("monthOfBirth")) {
              CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'LogPatient', oczekiwaliśmy 'monthOfBirth' a mamy '" + paramName + "'. Znak w pliku: " + (start+prevPos), -1);
              throw new RuntimeException("LogPatient::fromJSON");
            }
            String tmp = s.substring(start, ix);
            prevPos += start;
            // The value still carries its surrounding quotes, which are stripped before
            // unescaping.
            arr[i] = JSONUtil.unescape(tmp.substring(1, tmp.length()-1));
            prevPos -= start;
          }
          if (i == 2) {
            if (!paramName.equals("sex")) {
              CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'LogPatient', oczekiwaliśmy 'sex' a mamy '" + paramName + "'. Znak w pliku: " + (start+prevPos), -1);
              throw new RuntimeException("LogPatient::fromJSON");
            }
            String tmp = s.substring(start, ix);
            prevPos += start;
            arr[i] = LogSex.fromJSON(tmp, prevPos);
            prevPos -= start;
          }
          // Steps past the comma so the next pass searches for the following name.
          ix++;
          break;
        }
        ix++;
      }
    }
    CodeGenLog.info("Zakończyliśmy parsowanie 'LogPatient'", -1);
    return new LogPatient(
      (int) arr[0],
      (String) arr[1],
      (LogSex) arr[2]
    );
  }

  /**
   * Wraps id and monthOfBirth in CDATA and puts the sex's default-tag XML inside a sex element.
   */
  public String toXML() {
    StringBuffer _xml = new StringBuffer();
    _xml.append("<LogPatient>");
      _xml.append("<id><![CDATA[" + this.id + "]]></id>");
      _xml.append("<monthOfBirth><![CDATA[" + this.monthOfBirth + "]]></monthOfBirth>");
      _xml.append("<sex>" + this.sex.toXML() + "</sex>");
    _xml.append("</LogPatient>");
    return _xml.toString();
  }

	/**
	 * Uses the caller's tag for the outer element, writes id without CDATA, and lets
	 * LogSex.toXML("sex") write the sex element itself.
	 */
	public String toXML(String tag) {
		StringBuffer _xml = new StringBuffer();
		_xml.append("<"+tag);
		_xml.append(">");
			_xml.append("<"+"id");
			_xml.append(">");
				_xml.append(""+this.id);
			_xml.append("</"+"id>");
			_xml.append("<"+"monthOfBirth");
			_xml.append(">");
				_xml.append("<![CDATA[" + this.monthOfBirth + "]]>");
			_xml.append("</"+"monthOfBirth>");
			_xml.append(this.sex.toXML("sex"));
		_xml.append("</"+tag+">");
		return _xml.toString();
	}

}
