/*
 * Holds one record of four integer fields (id, facilityId, ownerId, stateId), writes it as JSON or
 * XML, and reads it back from JSON. toJSON writes the fields in that fixed order. fromJSON
 * requires them in the same order and fails on the first key whose name differs. fromJSON accepts
 * surrounding whitespace: trailing space is stripped from the input, leading space is skipped
 * before each value, and each value slice is trimmed before it is parsed as an int.
 */
package draralia.dbgen;

public class DataDoctor {

  private int id;
  private int facilityId;
  private int ownerId;
  private int stateId;

  public DataDoctor(int _id, int _facilityId, int _ownerId, int _stateId) {
    super();
    this.id = _id;
    this.facilityId = _facilityId;
    this.ownerId = _ownerId;
    this.stateId = _stateId;
  }

  public int getId() {
    return this.id;
  }

  public void setId(int _v) {
    this.id = _v;
  }

  public int getFacilityId() {
    return this.facilityId;
  }

  public void setFacilityId(int _v) {
    this.facilityId = _v;
  }

  public int getOwnerId() {
    return this.ownerId;
  }

  public void setOwnerId(int _v) {
    this.ownerId = _v;
  }

  public int getStateId() {
    return this.stateId;
  }

  public void setStateId(int _v) {
    this.stateId = _v;
  }

  /**
   * Writes every field as a bare JSON number, for example
   * {"id":1,"facilityId":2,"ownerId":3,"stateId":4}.
   */
  public String toJSON() {
    StringBuffer buf = new StringBuffer();
    buf.append("{");
    buf.append("\"id\":" + this.id);
    buf.append(",");
    buf.append("\"facilityId\":" + this.facilityId);
    buf.append(",");
    buf.append("\"ownerId\":" + this.ownerId);
    buf.append(",");
    buf.append("\"stateId\":" + this.stateId);
    buf.append("}");
    return buf.toString();
  }

  /**
   * Expects s to be one object whose closing brace, once trailing whitespace is removed, ends the
   * string. prevPos is the offset of s in the whole input and is used only in error messages.
   */
  public static DataDoctor fromJSON(String s, int prevPos) {
    CodeGenLog.info("Rozpoczynamy parsowanie obiektu 'DataDoctor'", 1);
    // Removing trailing whitespace makes the closing brace the last character, and the
    // end-of-value check relies on that for stateId.
    s = s.stripTrailing();
    Object[] arr = new Object[4];
    int ix = 0;
    // Makes one pass per field, in the order id, facilityId, ownerId, stateId.
    for (int i = 0; i < 4; ++i) {
      while (ix < s.length() && !Character.valueOf(s.charAt(ix)).equals('"')) {
        ix++;
      }
      if (ix >= s.length()) {
        CodeGenLog.error("Obiekt 'DataDoctor' się zkończył, a oczekiwaliśmy, że będzie w nim kolejne pole - nie ma znaku \". Numer znaku w pliku:" + (ix + prevPos), 0);
        throw new RuntimeException("DataDoctor::fromJSON");
      }
      int firstQuote = ix;
      ix++;
      while (ix < s.length() && !Character.valueOf(s.charAt(ix)).equals('"')) {
        ix++;
      }
      if (ix >= s.length()) {
        CodeGenLog.error("Obiekt 'DataDoctor' - oczekujemy nazwy pola w rekordzie, a nie ma go - nie ma drugiego znaku \". Numer znaku w pliku:" + (ix + prevPos), 0);
        throw new RuntimeException("DataDoctor::fromJSON");
      }
      int secondQuote = ix;
      String paramName = s.substring(firstQuote + 1, secondQuote);
      ix++;
      while (ix < s.length() && s.charAt(ix) != ':') {
        ix++;
      }
      ix++;
      if (ix >= s.length()) {
        CodeGenLog.error("Obiekt 'DataDoctor' - znaku ':' - po nazwie pola. Numer znaku w pliku:" + (ix + prevPos), 0);
        throw new RuntimeException("DataDoctor::fromJSON");
      }
      while (ix < s.length() && Character.isWhitespace(s.charAt(ix))) ix++;
      int start = ix;
      boolean inString = false;
      int bracketLevel = 0;
      // Depth and string tracking mean a comma counts only at the object's own level. For a
      // well-formed numeric value the scan stops at the next comma or at the closing brace.
      while (ix < s.length()) {
        if (s.charAt(ix) == '\\') {
          ix+=2;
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
        // For the last field the match is the closing brace at the end of s, which the substring
        // leaves out. For {"stateId": 4 }, the slice is "4 " and trim reduces it to 4.
        if ((bracketLevel <= 0) && !inString && (s.charAt(ix) == ',' || ix == s.length() - 1)) {
          if (i == 0) {
            if (!paramName.equals("id")) {
              CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DataDoctor', oczekiwaliśmy 'id' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
              throw new RuntimeException("DataDoctor::fromJSON");
            }
            String tmp = s.substring(start, ix).trim();
            prevPos += start;
            // Integer.parseInt throws NumberFormatException for a value that is not an integer or
            // is out of range, and that exception is not logged here.
            arr[i] = Integer.parseInt(tmp);
            prevPos -= start;
          }
          if (i == 1) {
            if (!paramName.equals("facilityId")) {
              CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DataDoctor', oczekiwaliśmy 'facilityId' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
              throw new RuntimeException("DataDoctor::fromJSON");
            }
            String tmp = s.substring(start, ix).trim();
            prevPos += start;
            arr[i] = Integer.parseInt(tmp);
            prevPos -= start;
          }
          if (i == 2) {
            if (!paramName.equals("ownerId")) {
              CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DataDoctor', oczekiwaliśmy 'ownerId' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
              throw new RuntimeException("DataDoctor::fromJSON");
            }
            String tmp = s.substring(start, ix).trim();
            prevPos += start;
            arr[i] = Integer.parseInt(tmp);
            prevPos -= start;
          }
          if (i == 3) {
            if (!paramName.equals("stateId")) {
              CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DataDoctor', oczekiwaliśmy 'stateId' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
              throw new RuntimeException("DataDoctor::fromJSON");
            }
            String tmp = s.substring(start, ix).trim();
            prevPos += start;
            arr[i] = Integer.parseInt(tmp);
            prevPos -= start;
          }
          ++ix;
          break;
        }
        ++ix;
      }
    }
    CodeGenLog.info("Zakończyliśmy parsowanie 'DataDoctor'", -1);
    // The casts unbox the stored Integer values into the constructor's int parameters.
    return new DataDoctor( (Integer ) arr[0], (Integer ) arr[1], (Integer ) arr[2], (Integer ) arr[3]);
  }

  /**
   * Uses the class name as the root tag and puts each value in a CDATA section.
   */
  public String toXML() {

    StringBuffer _xml = new StringBuffer();

    _xml.append("<DataDoctor>");
    _xml.append("<id><![CDATA[" + this.id + "]]></id>");
    _xml.append("<facilityId><![CDATA[" + this.facilityId + "]]></facilityId>");
    _xml.append("<ownerId><![CDATA[" + this.ownerId + "]]></ownerId>");
    _xml.append("<stateId><![CDATA[" + this.stateId + "]]></stateId>");
    _xml.append("</DataDoctor>");

    return _xml.toString();
  }

  /**
   * Uses a root tag chosen by the caller and writes every value as bare element text.
   */
  public String toXML(String tag) {

    StringBuffer _xml = new StringBuffer();

    _xml.append("<" + tag);
    _xml.append(">");
    _xml.append("<" + "id");
    _xml.append(">");
    _xml.append("" + this.id);
    _xml.append("</" + "id" + ">");
    _xml.append("<" + "facilityId");
    _xml.append(">");
    _xml.append("" + this.facilityId);
    _xml.append("</" + "facilityId" + ">");
    _xml.append("<" + "ownerId");
    _xml.append(">");
    _xml.append("" + this.ownerId);
    _xml.append("</" + "ownerId" + ">");
    _xml.append("<" + "stateId");
    _xml.append(">");
    _xml.append("" + this.stateId);
    _xml.append("</" + "stateId" + ">");
    _xml.append("</" + tag + ">");

    return _xml.toString();
  }

}
