/*
 * Holds one ICD-10 code record (an integer id, two boolean flags and the code string) and converts
 * it to and from a compact JSON object and to two XML forms. toJSON writes the four fields in a
 * fixed order, with booleans as 1 or 0, and fromJSON reads back exactly that order and encoding,
 * so the two must change together. fromJSON walks the text with one index; prevPos is used only to
 * turn local indexes into absolute positions for log messages.
 */
package draralia.dbgen;

public class LogVisitIcd10 {
    private int id;
    private boolean main;
    private boolean permenent;
    private String icd10;

    public LogVisitIcd10(int _id, boolean _main, boolean _permenent, String _icd10) {
        this.id = _id;
        this.main = _main;
        this.permenent = _permenent;
        this.icd10 = _icd10;
    }

    public int getId() {
        return id;
    }
    public void setId(int _v) {
        this.id = _v;
    }

    public boolean getMain() {
        return main;
    }
    public void setMain(boolean _v) {
        this.main = _v;
    }

    public boolean getPermenent() {
        return permenent;
    }
    public void setPermenent(boolean _v) {
        this.permenent = _v;
    }

    public String getIcd10() {
        return icd10;
    }
    public void setIcd10(String _v) {
        this.icd10 = _v;
    }

    /**
     * Builds the object with no whitespace. For example, id 7, main true, permenent false and
     * icd10 A01 give {"id":7,"main":1,"permenent":0,"icd10":"A01"}. Only icd10 goes through
     * JSONUtil.escape; the other values are written raw.
     */
    public String toJSON() {
        StringBuffer buf = new StringBuffer();
        buf.append("{");
        buf.append("\"id\":" + id + "");
        buf.append(",");
        buf.append("\"main\":" + (main?1:0) + "");
        buf.append(",");
        buf.append("\"permenent\":" + (permenent?1:0) + "");
        buf.append(",");
        buf.append("\"icd10\":\"" + JSONUtil.escape(icd10) + "\"");
        buf.append("}");
        return buf.toString();
    }

    /**
     * Parses one object in the shape toJSON writes. Each of the four passes takes the field name
     * from between the next two double quotes, steps past the next colon, then scans the value up
     * to a top-level comma or the last character of s. Names must come in the order id, main,
     * permenent, icd10; any other name or order logs an error and throws RuntimeException.
     */
    public static LogVisitIcd10 fromJSON(String s, int prevPos) {
        CodeGenLog.info("Rozpoczynamy parsowanie obiektu 'LogVisitIcd10'", +1);
        // Parsed values by field position, cast to the constructor's types at the end.
        Object[] arr = new Object[4];
        int ix = 0;
        for (int i = 0; i < 4; i++) {
            while (ix < s.length() && !Character.valueOf(s.charAt(ix)).equals('"')) ix = ix + 1; if (ix >= s.length()) {
            CodeGenLog.error("Obiekt 'LogVisitIcd10' si\u0119 zko\u0144czy\u0142, a oczekiwali\u015bmy, że będzie w nim kolejne pole - nie ma znaku \". Numer znaku w pliku:" + (ix + prevPos), 0);
            throw new RuntimeException("LogVisitIcd10::fromJSON");
        } int firstQuote = ix;
            ix = ix + 1;
            while (ix < s.length() && !Character.valueOf(s.charAt(ix)).equals('"')) ix = ix + 1; if (ix >= s.length()) {
            CodeGenLog.error("Obiekt 'LogVisitIcd10' - oczekujemy nazwy pola w rekordzie, a nie ma go - nie ma drugiego znaku \". Numer znaku w pliku:" + (ix + prevPos), 0);
            throw new RuntimeException("LogVisitIcd10::fromJSON");
        } int secondQuote = ix; String paramName = s.substring(firstQuote + 1, secondQuote);
            ix = ix + 1;
            // ix ends one past the colon, so start below is the value's first character.
            while (ix < s.length() && s.charAt(ix) != ':') ix = ix + 1; ix = ix + 1; if (ix >= s.length()) {
            CodeGenLog.error("Obiekt 'LogVisitIcd10' - znaku ':' - po nazwie pola. Numer znaku w pliku:" + (ix + prevPos), 0);
            throw new RuntimeException("LogVisitIcd10::fromJSON");
        }
            // Tracking quotes and bracket depth lets a value hold commas inside a string or nested
            // brackets without ending early.
            boolean _insideString = false;
            int _nestingLevel = 0;
            int start = ix;
            while (ix < s.length()) {
            // A backslash skips itself and the next character, so an escaped quote does not toggle
            // _insideString.
            if (s.charAt(ix) == '\\') {
                ix = ix + 2;
            } else {
                if (s.charAt(ix) == '"') {
                _insideString = !_insideString;
            } else if (!_insideString && s.charAt(ix) == '[') {
                _nestingLevel = _nestingLevel + 1;
            } else if (!_insideString && s.charAt(ix) == '{') {
                _nestingLevel = _nestingLevel + 1;
            } else if (!_insideString && s.charAt(ix) == ']') {
                _nestingLevel = _nestingLevel - 1;
            } else if (!_insideString && s.charAt(ix) == '}') {
                _nestingLevel = _nestingLevel - 1;
            }
                // The test is <= 0 because the object's own closing brace drops the level to -1 on
                // the last field. There the terminator is the final character, which the substring
                // excludes, so "icd10":"A01"} yields the value with its quotes and without the
                // brace.
                if (_nestingLevel <= 0 && !_insideString && (s.charAt(ix) == ',' || ix == s.length() - 1)) {
                if (i == 0) {
                    if (!paramName.equals("id")) {
                        CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'LogVisitIcd10', oczekiwaliśmy 'id' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start) + "", -1);
                        throw new RuntimeException("LogVisitIcd10::fromJSON");
                    }
                    String tmp = s.substring(start, ix);
                    prevPos = prevPos + start;
                    // parseInt gets the raw text, so whitespace around the number throws
                    // NumberFormatException.
                    arr[i] = Integer.parseInt(tmp);
                    prevPos = prevPos - start;
                }
                if (i == 1) {
                    if (!paramName.equals("main")) {
                        CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'LogVisitIcd10', oczekiwaliśmy 'main' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start) + "", -1);
                        throw new RuntimeException("LogVisitIcd10::fromJSON");
                    }
                    String tmp = s.substring(start, ix);
                    prevPos = prevPos + start;
                    // Only the value 1 gives true; 0 or any other integer gives false, and
                    // non-numeric text throws.
                    arr[i] = (Integer.parseInt(tmp)==1);
                    prevPos = prevPos - start;
                }
                if (i == 2) {
                    if (!paramName.equals("permenent")) {
                        CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'LogVisitIcd10', oczekiwaliśmy 'permenent' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start) + "", -1);
                        throw new RuntimeException("LogVisitIcd10::fromJSON");
                    }
                    String tmp = s.substring(start, ix);
                    prevPos = prevPos + start;
                    arr[i] = (Integer.parseInt(tmp)==1);
                    prevPos = prevPos - start;
                }
                if (i == 3) {
                    if (!paramName.equals("icd10")) {
                        CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'LogVisitIcd10', oczekiwaliśmy 'icd10' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start) + "", -1);
                        throw new RuntimeException("LogVisitIcd10::fromJSON");
                    }
                    String tmp = s.substring(start, ix);
                    prevPos = prevPos + start;
                    // Drops the first and last characters, the quotes, before unescaping.
                    arr[i] = JSONUtil.unescape(tmp.substring(1, tmp.length()-1));
                    prevPos = prevPos - start;
                }
                // Steps past the terminator and ends this field's scan; the next pass searches for
                // a quote from here.
                ix = ix + 1;
                break;
            }
                ix = ix + 1;
        }
        }
        }
        CodeGenLog.info("Zakończyliśmy parsowanie 'LogVisitIcd10'", -1);
        return new LogVisitIcd10((Integer)arr[0], (Boolean)arr[1], (Boolean)arr[2], (String)arr[3]);
    }

    /**
     * Puts id and icd10 in CDATA and writes each boolean as an empty element named true or false,
     * such as <main><true/></main>, under a fixed root tag.
     */
    public String toXML() {
        StringBuffer _xml = new StringBuffer();
        _xml.append("<LogVisitIcd10>");
        _xml.append("<id><![CDATA[" + id + "]]></id>");
        _xml.append("<main><" + main + "/></main>");
        _xml.append("<permenent><" + permenent + "/></permenent>");
        _xml.append("<icd10><![CDATA[" + icd10 + "]]></icd10>");
        _xml.append("</LogVisitIcd10>");
        return _xml.toString();
    }

    /**
     * Unlike toXML(), writes id and the booleans as plain text, such as <main>true</main>, puts
     * only icd10 in CDATA, and uses the caller's root tag.
     */
    public String toXML(String tag) {
        StringBuffer _xml = new StringBuffer();
        _xml.append("<" + tag);
        _xml.append(">");
        _xml.append("<" + "id");
        _xml.append(">");
        _xml.append("" + id);
        _xml.append("</" + "id");
        _xml.append(">");
        _xml.append("<" + "main");
        _xml.append(">");
        _xml.append("" + main);
        _xml.append("</" + "main");
        _xml.append(">");
        _xml.append("<" + "permenent");
        _xml.append(">");
        _xml.append("" + permenent);
        _xml.append("</" + "permenent");
        _xml.append(">");
        _xml.append("<" + "icd10");
        _xml.append(">");
        _xml.append("<![CDATA[" + icd10 + "]]>");
        _xml.append("</" + "icd10");
        _xml.append(">");
        _xml.append("</" + tag + ">");
        return _xml.toString();
    }

}
