/*
 * Holds one API user record (a numeric id, a nested DBApiClient and a password string), writes it
 * as JSON or XML, and reads it back from JSON. toJSON writes the fields in the fixed order id,
 * client, passwd, and fromJSON accepts them only in that same order, passing the client's object
 * text to DBApiClient.fromJSON. Each parse error is logged through CodeGenLog with an absolute
 * character position and then thrown as a RuntimeException. prevPos carries the offset of s within
 * the larger input so that nested parsers can report positions in the whole file.
 */
package draralia.dbgen;

public class DBApiUser {

  private int id;
  private DBApiClient client;
  private String passwd;

  public DBApiUser(int _id, DBApiClient _client, String _passwd) {
    super();
    this.id = _id;
    this.client = _client;
    this.passwd = _passwd;
  }

  public int getId() {
    return this.id;
  }

  public void setId(int _v) {
    this.id = _v;
  }

  public DBApiClient getClient() {
    return this.client;
  }

  public void setClient(DBApiClient _v) {
    this.client = _v;
  }

  public String getPasswd() {
    return this.passwd;
  }

  public void setPasswd(String _v) {
    this.passwd = _v;
  }

  /**
   * Builds one JSON object. id is written as a bare number, client as whatever DBApiClient.toJSON
   * returns, and passwd in quotes after JSONUtil.escape, so fromJSON can strip one quote from each
   * end. For example, id 7 and passwd ab give {"id":7,"client":...,"passwd":"ab"}.
   */
  public String toJSON() {
    StringBuffer buf = new StringBuffer();
    buf.append("{");
    buf.append("\"id\":" + this.id);
    buf.append(",");
    buf.append("\"client\":" + this.client.toJSON());
    buf.append(",");
    buf.append("\"passwd\":" + "\"" + JSONUtil.escape(this.passwd) + "\"");
    buf.append("}");
    return buf.toString();
  }

  /**
   * s is expected to hold one whole object from { to }, with the closing brace as its last
   * character. prevPos is the index of s within the input and is used only for error positions.
   */
  public static DBApiUser fromJSON(String s, int prevPos) {
    CodeGenLog.info("Rozpoczynamy parsowanie obiektu 'DBApiUser'", 1);
    // Slots are filled in field order and cast back to the constructor argument types at the end.
    Object[] arr = new Object[3];
    int ix = 0;
    // Each pass finds the next quoted key, skips to its colon, then scans the value up to a
    // top-level comma or the end of s.
    for (int i = 0; i < 3; ++i) {
      // Skips the opening brace, or the comma left by the previous field. The key is the text
      // between the next two quotes, with no escape handling.
      while (ix < s.length() && !Character.valueOf(s.charAt(ix)).equals('"')) {
        ix++;
      }
      if (ix >= s.length()) {
        CodeGenLog.error("Obiekt 'DBApiUser' się zkończył, a oczekiwaliśmy, że będzie w nim kolejne pole - nie ma znaku \". Numer znaku w pliku:" + (ix + prevPos), 0);
        throw new RuntimeException("DBApiUser::fromJSON");
      }
      int firstQuote = ix;
      ix++;
      while (ix < s.length() && !Character.valueOf(s.charAt(ix)).equals('"')) {
        ix++;
      }
      if (ix >= s.length()) {
        CodeGenLog.error("Obiekt 'DBApiUser' - oczekujemy nazwy pola w rekordzie, a nie ma go - nie ma drugiego znaku \". Numer znaku w pliku:" + (ix + prevPos), 0);
        throw new RuntimeException("DBApiUser::fromJSON");
      }
      int secondQuote = ix;
      String paramName = s.substring(firstQuote + 1, secondQuote);
      ix++;
      while (ix < s.length() && s.charAt(ix) != ':') {
        ix++;
      }
      // Moves past the colon so that start points at the first character of the value.
      ix++;
      if (ix >= s.length()) {
        CodeGenLog.error("Obiekt 'DBApiUser' - znaku ':' - po nazwie pola. Numer znaku w pliku:" + (ix + prevPos), 0);
        throw new RuntimeException("DBApiUser::fromJSON");
      }
      int start = ix;
      // inString and bracketLevel let commas inside strings and inside nested objects or arrays be
      // passed over, so only a comma at this object's own level ends the value.
      boolean inString = false;
      int bracketLevel = 0;
      while (ix < s.length()) {
        // A backslash skips itself and the next character, so an escaped quote does not flip
        // inString.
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
        // The value ends at a top-level comma or at the last character of s. In the second case
        // that character is the object's own closing brace, which drives bracketLevel to -1 and is
        // left out of the substring. For {"id":3}, the value for id is the text 3.
        if ((bracketLevel <= 0) && !inString && (s.charAt(ix) == ',' || ix == s.length() - 1)) {
          if (i == 0) {
            if (!paramName.equals("id")) {
              CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DBApiUser', oczekiwaliśmy 'id' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
              throw new RuntimeException("DBApiUser::fromJSON");
            }
            String tmp = s.substring(start, ix);
            // Shifting prevPos by start lets a nested parser report positions relative to the
            // whole input. It is restored right after, so the next field still uses the object's
            // own base.
            prevPos += start;
            arr[i] = Integer.parseInt(tmp);
            prevPos -= start;
          }
          if (i == 1) {
            if (!paramName.equals("client")) {
              CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DBApiUser', oczekiwaliśmy 'client' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
              throw new RuntimeException("DBApiUser::fromJSON");
            }
            String tmp = s.substring(start, ix);
            prevPos += start;
            arr[i] = DBApiClient.fromJSON(tmp, prevPos);
            prevPos -= start;
          }
          if (i == 2) {
            if (!paramName.equals("passwd")) {
              CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DBApiUser', oczekiwaliśmy 'passwd' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
              throw new RuntimeException("DBApiUser::fromJSON");
            }
            String tmp = s.substring(start, ix);
            prevPos += start;
            // Drops the surrounding quotes before unescaping, so the value slice must start and
            // end with a quote character.
            arr[i] = JSONUtil.unescape(tmp.substring(1, tmp.length() - 1));
            prevPos -= start;
          }
          // Steps past the comma so the next key search starts after it.
          ++ix;
          break;
        }
        ++ix;
      }
    }
    CodeGenLog.info("Zakończyliśmy parsowanie 'DBApiUser'", -1);
    return new DBApiUser( (Integer ) arr[0], (DBApiClient ) arr[1], (String ) arr[2]);
  }

  /**
   * Uses the class name as the root tag and wraps the scalar values in CDATA. The client element
   * contains DBApiClient's default XML.
   */
  public String toXML() {

    StringBuffer _xml = new StringBuffer();

    _xml.append("<DBApiUser>");
    _xml.append("<id><![CDATA[" + this.id + "]]></id>");
    _xml.append("<client>" + this.client.toXML() + "</client>");
    _xml.append("<passwd><![CDATA[" + this.passwd + "]]></passwd>");
    _xml.append("</DBApiUser>");

    return _xml.toString();
  }

  /**
   * Same layout under a root tag chosen by the caller. Here id is written bare and the client is
   * nested through DBApiClient.toXML("client").
   */
  public String toXML(String tag) {

    StringBuffer _xml = new StringBuffer();

    _xml.append("<" + tag);
    _xml.append(">");
    _xml.append("<" + "id");
    _xml.append(">");
    _xml.append("" + this.id);
    _xml.append("</" + "id" + ">");
    _xml.append(this.client.toXML("client"));
    _xml.append("<" + "passwd");
    _xml.append(">");
    _xml.append("<![CDATA[" + this.passwd + "]]>");
    _xml.append("</" + "passwd" + ">");
    _xml.append("</" + tag + ">");

    return _xml.toString();
  }

}
