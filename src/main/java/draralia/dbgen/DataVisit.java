/*
 * Holds one visit record of three strings and five integers, and converts it to JSON, from JSON
 * and to XML. toJSON writes the fields in a fixed order, and fromJSON reads them back only in that
 * same order. fromJSON walks the text once with a single cursor and checks each field name against
 * the name expected at that position. It collects the values in an array whose indices match the
 * constructor's parameters. CodeGenLog gets progress and error messages, and errors carry
 * character positions offset by the caller's prevPos. The two toXML variants differ in the root
 * element name and in whether integer values are wrapped in CDATA.
 */
package draralia.dbgen;

public class DataVisit {

    private int id;
    private String date;
    private String state;
    private String kind;
    private int doctorId;
    private int patientId;
    private int ownerId;
    private int stateId;

    /**
     * Arguments follow the same order as the fields in toJSON and as arr[0..7] in fromJSON, so the
     * final constructor call there can pass the array elements positionally.
     */
    public DataVisit(int _id, String _date, String _state, String _kind, int _doctorId,
            int _patientId, int _ownerId, int _stateId) {
        id = _id;
        date = _date;
        state = _state;
        kind = _kind;
        doctorId = _doctorId;
        patientId = _patientId;
        ownerId = _ownerId;
        stateId = _stateId;
    }

    public int getId() {
        return id;
    }

    public void setId(int _v) {
        id = _v;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String _v) {
        date = _v;
    }

    public String getState() {
        return state;
    }

    public void setState(String _v) {
        state = _v;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String _v) {
        kind = _v;
    }

    public int getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(int _v) {
        doctorId = _v;
    }

    public int getPatientId() {
        return patientId;
    }

    public void setPatientId(int _v) {
        patientId = _v;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(int _v) {
        ownerId = _v;
    }

    public int getStateId() {
        return stateId;
    }

    public void setStateId(int _v) {
        stateId = _v;
    }

    /**
     * Integers are written as bare JSON numbers and strings are quoted after JSONUtil.escape. The
     * key order here is exactly the order fromJSON demands, so changing it breaks round-tripping,
     * e.g. {"id":3,"date":"…",…,"stateId":7}.
     */
    public String toJSON() {
        StringBuffer buf = new StringBuffer();
        buf.append("{");
        buf.append("\"id\":" + id);
        buf.append(",");
        buf.append("\"date\":\"" + JSONUtil.escape(date) + "\"");
        buf.append(",");
        buf.append("\"state\":\"" + JSONUtil.escape(state) + "\"");
        buf.append(",");
        buf.append("\"kind\":\"" + JSONUtil.escape(kind) + "\"");
        buf.append(",");
        buf.append("\"doctorId\":" + doctorId);
        buf.append(",");
        buf.append("\"patientId\":" + patientId);
        buf.append(",");
        buf.append("\"ownerId\":" + ownerId);
        buf.append(",");
        buf.append("\"stateId\":" + stateId);
        buf.append("}");
        return buf.toString();
    }

    /**
     * s is the text of one object and prevPos is that text's offset within the file, used only to
     * report file positions in error messages. Each of the eight iterations finds a quoted name,
     * then the colon, then scans the value until a top-level comma or the last character of s.
     */
    public static DataVisit fromJSON(String s, int prevPos) {
        CodeGenLog.info("Rozpoczynamy parsowanie obiektu 'DataVisit'", +1);
        // Slot i receives the parsed value of the i-th field: an Integer for indices 0 and 4 to 7,
        // and a String for indices 1 to 3.
        Object[] arr = new Object[8];
        int ix = 0;
        for (int i = 0; i < 8; ++i) {
            // Everything before the next double quote is skipped, including the opening brace,
            // whitespace and the comma left from the previous field.
            while (ix < s.length() && !(Character.valueOf(s.charAt(ix)).equals('"'))) {
                ++ix;
            }
            // Raised when fewer than eight names are present.
            if (ix >= s.length()) {
                CodeGenLog.error("Obiekt 'DataVisit' się zkończył, a oczekiwaliśmy, że będzie w nim kolejne pole - nie ma znaku \". Numer znaku w pliku:" + (ix + prevPos), +0);
                throw new RuntimeException("DataVisit::fromJSON");
            }
            int firstQuote = ix;
            ++ix;
            while (ix < s.length() && !(Character.valueOf(s.charAt(ix)).equals('"'))) {
                ++ix;
            }
            if (ix >= s.length()) {
                CodeGenLog.error("Obiekt 'DataVisit' - oczekujemy nazwy pola w rekordzie, a nie ma go - nie ma drugiego znaku \". Numer znaku w pliku:" + (ix + prevPos), +0);
                throw new RuntimeException("DataVisit::fromJSON");
            }
            int secondQuote = ix;
            String paramName = s.substring(firstQuote + 1, secondQuote);
            ++ix;
            // If no colon exists, ix reaches the end, the increment below pushes it past the end,
            // and the check that follows throws.
            while (ix < s.length() && s.charAt(ix) != ':') {
                ++ix;
            }
            ++ix;
            if (ix >= s.length()) {
                CodeGenLog.error("Obiekt 'DataVisit' - znaku ':' - po nazwie pola. Numer znaku w pliku:" + (ix + prevPos), +0);
                throw new RuntimeException("DataVisit::fromJSON");
            }
            // The value begins right after the colon, so numeric values must follow it with no
            // space for Integer.parseInt to accept them, and quoted values must start with the
            // quote for the substring(1, length-1) stripping to work.
            int start = ix;
            boolean inString = false;
            int bracketLevel = 0;
            while (ix < s.length()) {
                // A backslash skips itself and the next character, so an escaped quote inside a
                // string value does not toggle inString.
                if (s.charAt(ix) == '\\') {
                    ix += 2;
                    continue;
                } else if (s.charAt(ix) == '\"') {
                    inString = !inString;
                } else if (!inString && s.charAt(ix) == '[') {
                    ++bracketLevel;
                } else if (!inString && s.charAt(ix) == '{') {
                    ++bracketLevel;
                } else if (!inString && s.charAt(ix) == ']') {
                    --bracketLevel;
                } else if (!inString && s.charAt(ix) == '}') {
                    --bracketLevel;
                }
                // Commas inside a string or inside nested brackets or braces do not end the value.
                if (bracketLevel > 0 || inString) {
                    ++ix;
                    continue;
                }
                // The value ends at a top-level comma, or at the last character of s, and that
                // character is excluded by substring(start, ix). So s must end with one closing
                // character: for text ending `"stateId":7}`, ix stops on '}' and tmp is "7". The
                // closing brace drives bracketLevel to -1, which is not above zero, so it does not
                // block this test.
                if (s.charAt(ix) == ',' || ix == s.length() - 1) {
                    // Names are matched by position, not looked up. An object holding all eight
                    // keys in a different order is rejected at the first mismatch.
                    if (i == 0) {
                        if (!paramName.equals("id")) {
                            CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DataVisit', oczekiwaliśmy 'id' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
                            throw new RuntimeException("DataVisit::fromJSON");
                        }
                        String tmp = s.substring(start, ix);
                        prevPos += start;
                        arr[i] = Integer.parseInt(tmp);
                        prevPos -= start;
                    }
                    if (i == 1) {
                        if (!paramName.equals("date")) {
                            CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DataVisit', oczekiwaliśmy 'date' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
                            throw new RuntimeException("DataVisit::fromJSON");
                        }
                        String tmp = s.substring(start, ix);
                        prevPos += start;
                        // The surrounding quotes are removed by dropping the first and last
                        // characters before unescaping, so tmp "\"checkup\"" yields checkup.
                        arr[i] = JSONUtil.unescape(tmp.substring(1, tmp.length() - 1));
                        prevPos -= start;
                    }
                    if (i == 2) {
                        if (!paramName.equals("state")) {
                            CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DataVisit', oczekiwaliśmy 'state' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
                            throw new RuntimeException("DataVisit::fromJSON");
                        }
                        String tmp = s.substring(start, ix);
                        prevPos += start;
                        arr[i] = JSONUtil.unescape(tmp.substring(1, tmp.length() - 1));
                        prevPos -= start;
                    }
                    if (i == 3) {
                        if (!paramName.equals("kind")) {
                            CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DataVisit', oczekiwaliśmy 'kind' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
                            throw new RuntimeException("DataVisit::fromJSON");
                        }
                        String tmp = s.substring(start, ix);
                        prevPos += start;
                        arr[i] = JSONUtil.unescape(tmp.substring(1, tmp.length() - 1));
                        prevPos -= start;
                    }
                    if (i == 4) {
                        if (!paramName.equals("doctorId")) {
                            CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DataVisit', oczekiwaliśmy 'doctorId' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
                            throw new RuntimeException("DataVisit::fromJSON");
                        }
                        String tmp = s.substring(start, ix);
                        prevPos += start;
                        arr[i] = Integer.parseInt(tmp);
                        prevPos -= start;
                    }
                    if (i == 5) {
                        if (!paramName.equals("patientId")) {
                            CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DataVisit', oczekiwaliśmy 'patientId' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
                            throw new RuntimeException("DataVisit::fromJSON");
                        }
                        String tmp = s.substring(start, ix);
                        prevPos += start;
                        arr[i] = Integer.parseInt(tmp);
                        prevPos -= start;
                    }
                    if (i == 6) {
                        if (!paramName.equals("ownerId")) {
                            CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DataVisit', oczekiwaliśmy 'ownerId' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
                            throw new RuntimeException("DataVisit::fromJSON");
                        }
                        String tmp = s.substring(start, ix);
                        prevPos += start;
                        arr[i] = Integer.parseInt(tmp);
                        prevPos -= start;
                    }
                    if (i == 7) {
                        if (!paramName.equals("stateId")) {
                            CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DataVisit', oczekiwaliśmy 'stateId' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
                            throw new RuntimeException("DataVisit::fromJSON");
                        }
                        String tmp = s.substring(start, ix);
                        prevPos += start;
                        arr[i] = Integer.parseInt(tmp);
                        prevPos -= start;
                    }
                    // Stepping past the comma means the next name search begins after this field.
                    ++ix;
                    break;
                }
                ++ix;
            }
        }
        CodeGenLog.info("Zakończyliśmy parsowanie 'DataVisit'", -1);
        // The casts unbox the Integer slots into the constructor's int parameters.
        return new DataVisit((Integer) arr[0], (String) arr[1], (String) arr[2], (String) arr[3],
                (Integer) arr[4], (Integer) arr[5], (Integer) arr[6], (Integer) arr[7]);
    }

    /**
     * Every value, including the integers, is placed in a CDATA section inside a fixed DataVisit
     * root. String fields are inserted without escaping, and a null string is written as the text
     * null by string concatenation.
     */
    public String toXML() {
        StringBuffer _xml = new StringBuffer();
        _xml.append("<" + "DataVisit" + ">");
        _xml.append("<" + "id" + "><![CDATA[" + id + "]]></" + "id" + ">");
        _xml.append("<" + "date" + "><![CDATA[" + date + "]]></" + "date" + ">");
        _xml.append("<" + "state" + "><![CDATA[" + state + "]]></" + "state" + ">");
        _xml.append("<" + "kind" + "><![CDATA[" + kind + "]]></" + "kind" + ">");
        _xml.append("<" + "doctorId" + "><![CDATA[" + doctorId + "]]></" + "doctorId" + ">");
        _xml.append("<" + "patientId" + "><![CDATA[" + patientId + "]]></" + "patientId" + ">");
        _xml.append("<" + "ownerId" + "><![CDATA[" + ownerId + "]]></" + "ownerId" + ">");
        _xml.append("<" + "stateId" + "><![CDATA[" + stateId + "]]></" + "stateId" + ">");
        _xml.append("</" + "DataVisit" + ">");
        return _xml.toString();
    }

    /**
     * The caller supplies the root element name. Unlike the no-argument variant, the integer
     * fields are written as plain text and only the three string fields are wrapped in CDATA.
     */
    public String toXML(String tag) {
        StringBuffer _xml = new StringBuffer();
        _xml.append("<" + tag);
        _xml.append(">");
        _xml.append("<" + "id" + ">");
        _xml.append("" + id);
        _xml.append("</" + "id" + ">");
        _xml.append("<" + "date" + ">");
        _xml.append("<![CDATA[" + date + "]]>");
        _xml.append("</" + "date" + ">");
        _xml.append("<" + "state" + ">");
        _xml.append("<![CDATA[" + state + "]]>");
        _xml.append("</" + "state" + ">");
        _xml.append("<" + "kind" + ">");
        _xml.append("<![CDATA[" + kind + "]]>");
        _xml.append("</" + "kind" + ">");
        _xml.append("<" + "doctorId" + ">");
        _xml.append("" + doctorId);
        _xml.append("</" + "doctorId" + ">");
        _xml.append("<" + "patientId" + ">");
        _xml.append("" + patientId);
        _xml.append("</" + "patientId" + ">");
        _xml.append("<" + "ownerId" + ">");
        _xml.append("" + ownerId);
        _xml.append("</" + "ownerId" + ">");
        _xml.append("<" + "stateId" + ">");
        _xml.append("" + stateId);
        _xml.append("</" + "stateId" + ">");
        _xml.append("</" + tag + ">");
        return _xml.toString();
    }
}
