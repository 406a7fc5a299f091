/*
 * Holds one route record: an integer id, a name, a whoName string, an updated string and a boolean
 * flag. It converts the record to and from JSON and XML text. The JSON writer and the hand-written
 * JSON reader share one fixed field order, which the reader checks key by key. The reader locates
 * each quoted key, then walks the value with string and bracket tracking until a top-level comma
 * or the last character. One XML form wraps every value in CDATA under a fixed root tag, and the
 * other uses a caller-given root tag with id and the flag written as plain text.
 */
package draralia.dbgen;

public class DrugVersionRoute  {

    private int id;
    private String name;
    private String whoName;
    private String updated;
    private boolean active;

    /**
     * Assigns the arguments directly; fromJSON creates its instance through this constructor after
     * parsing all five values.
     */
    public DrugVersionRoute( int _id, String _name, String _whoName, String _updated, boolean _active){

        id = _id;
        name = _name;
        whoName = _whoName;
        updated = _updated;
        active = _active;


    }

    public int getId() {
        return id;
    }
    public void setId(int _v) {
        id = _v;
    }

    public String getName() {
        return name;
    }
    public void setName(String _v) {
        name = _v;
    }

    public String getWhoName() {
        return whoName;
    }
    public void setWhoName(String _v) {
        whoName = _v;
    }

    public String getUpdated() {
        return updated;
    }
    public void setUpdated(String _v) {
        updated = _v;
    }

    public boolean getActive() {
        return active;
    }
    public void setActive(boolean _v) {
        active = _v;
    }



    /**
     * Writes the keys id, name, whoName, updated and active in that order, with no whitespace.
     * Strings are escaped through JSONUtil.escape. For id 3, name N, whoName W, updated U and
     * active false, the output is {"id":3,"name":"N","whoName":"W","updated":"U","active":0}.
     */
    public String toJSON() {
        StringBuffer buf = new StringBuffer();
        buf.append("{");
        buf.append("\""+("id")+"\":"+id);
        buf.append(",");
        buf.append("\""+("name")+"\":"+"\""+JSONUtil.escape(name)+"\"");
        buf.append(",");
        buf.append("\""+("whoName")+"\":"+"\""+JSONUtil.escape(whoName)+"\"");
        buf.append(",");
        buf.append("\""+("updated")+"\":"+"\""+JSONUtil.escape(updated)+"\"");
        buf.append(",");
        // The flag goes out as 1 or 0 because fromJSON parses it as an integer.
        buf.append("\""+("active")+"\":"+(active?1:0)+"");
        buf.append("}");
        return buf.toString();
    }
    /**
     * Expects one object laid out as toJSON writes it. prevPos is the position of s inside the
     * enclosing input and only feeds the character numbers in log messages. A key that differs
     * from the one expected at its position is logged, and a RuntimeException is thrown.
     */
    public static DrugVersionRoute fromJSON(String s, int prevPos) {

        CodeGenLog.info("Rozpoczynamy parsowanie obiektu 'DrugVersionRoute'", 1);

        // The boxed values by field index, collected before the object is constructed.
        Object arr[] = new Object[5];

        int ix = 0;
        // One pass per field. ix carries over, so each pass begins right after the comma that
        // closed the previous value.
        for (int i = 0; i < 5; i++) {

            while(ix < s.length() && !(Character.valueOf(s.charAt(ix)).equals('"'))) ix++;

            // Running out of input before finding an opening quote means fewer than five fields
            // were present.
            if (ix >= s.length()) {
                CodeGenLog.error("Obiekt 'DrugVersionRoute' się zkończył, a oczekiwaliśmy, że będzie w nim kolejne pole - nie ma znaku \". Numer znaku w pliku:" + (ix + prevPos), 0);
                throw new RuntimeException("DrugVersionRoute::fromJSON");
            }
            int firstQuote = ix;

            ix++;
            while(ix < s.length() && !(Character.valueOf(s.charAt(ix)).equals('"'))) ix++;

            if (ix >= s.length()) {
                CodeGenLog.error("Obiekt 'DrugVersionRoute' - oczekujemy nazwy pola w rekordzie, a nie ma go - nie ma drugiego znaku \". Numer znaku w pliku:" + (ix + prevPos), 0);
                throw new RuntimeException("DrugVersionRoute::fromJSON");
            }
            int secondQuote = ix;
            // The key is taken verbatim from between the quotes.
            String paramName = s.substring(firstQuote + 1, secondQuote);

            ix++;
            while(ix < s.length() && !(s.charAt(ix) == ':')) ix++;
            // After this step ix points at the first value character, immediately after the colon.
            ix++;

            if (ix >= s.length()) {
                CodeGenLog.error("Obiekt 'DrugVersionRoute' - znaku ':' - po nazwie pola. Numer znaku w pliku:" + (ix + prevPos), 0);
                throw new RuntimeException("DrugVersionRoute::fromJSON");
            }
            int start = ix;

            boolean inString = false;           //czy jestesmy w stringu, uwzglednia znak ucieczki
            int bracketLevel = 0;               //podlecza " { " i " [ " a takze " } " i " ] " i sobie liczy
            // Moves to the end of the value. A backslash jumps two characters, so escaped quotes
            // cannot toggle inString. Brackets are counted only outside strings, so commas inside
            // quoted text or nested structures are ignored.
            while (ix < s.length()) {
                if (s.charAt(ix) == '\\') {
                    ix += 2;
                    continue;
                }
                if (s.charAt(ix) == '\"') {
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
                // The first four values end at their trailing comma. The last value ends at the
                // final character of s, normally '}', which takes bracketLevel to -1 and so still
                // passes the <= 0 test. For ...,"active":0} the extracted text is 0.
                if (bracketLevel <= 0 && !inString && ( s.charAt(ix) == ',' || ((ix == s.length() - 1)) )) {
                    if (i == 0) {
                    if (!paramName.equals("id")) {
                        CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugVersionRoute', oczekiwaliśmy 'id' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
                        throw new RuntimeException("DrugVersionRoute::fromJSON");
                    }


                    String tmp = s.substring(start, ix);

                    // prevPos is shifted by start around the conversion and restored right after,
                    // leaving it unchanged for the following fields.
                    prevPos += start;
                    // A numeric id parses directly, e.g. "3" gives 3, and anything else throws
                    // NumberFormatException.
                    arr[i] = Integer.parseInt(tmp);
                    prevPos -= start;
                    }
                    if (i == 1) {
                    if (!paramName.equals("name")) {
                        CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugVersionRoute', oczekiwaliśmy 'name' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
                        throw new RuntimeException("DrugVersionRoute::fromJSON");
                    }


                    String tmp = s.substring(start, ix);

                    prevPos += start;
                    // Drops the first and last character, the quotes, before unescaping, so the
                    // text "N" including its quotes becomes N.
                    arr[i] = JSONUtil.unescape(tmp.substring(1, tmp.length() - 1));
                    prevPos -= start;
                    }
                    if (i == 2) {
                    if (!paramName.equals("whoName")) {
                        CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugVersionRoute', oczekiwaliśmy 'whoName' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
                        throw new RuntimeException("DrugVersionRoute::fromJSON");
                    }


                    String tmp = s.substring(start, ix);

                    prevPos += start;
                    arr[i] = JSONUtil.unescape(tmp.substring(1, tmp.length() - 1));
                    prevPos -= start;
                    }
                    if (i == 3) {
                    if (!paramName.equals("updated")) {
                        CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugVersionRoute', oczekiwaliśmy 'updated' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
                        throw new RuntimeException("DrugVersionRoute::fromJSON");
                    }


                    String tmp = s.substring(start, ix);

                    prevPos += start;
                    arr[i] = JSONUtil.unescape(tmp.substring(1, tmp.length() - 1));
                    prevPos -= start;
                    }
                    if (i == 4) {
                    if (!paramName.equals("active")) {
                        CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugVersionRoute', oczekiwaliśmy 'active' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
                        throw new RuntimeException("DrugVersionRoute::fromJSON");
                    }


                    String tmp = s.substring(start, ix);

                    prevPos += start;
                    // Only exactly 1 maps to true; every other integer gives false.
                    arr[i] = Integer.parseInt(tmp) == 1;
                    prevPos -= start;
                    }
                    // Steps past the terminating comma and ends the scan for this field.
                    ix++;
                    break;
                }
                ix++;
            }
        }

        CodeGenLog.info("Zakończyliśmy parsowanie 'DrugVersionRoute'", -1);

        // Unboxes the Integer and Boolean slots into the constructor's primitive parameters.
        return new DrugVersionRoute((Integer)arr[0], (String)arr[1], (String)arr[2], (String)arr[3], (Boolean)arr[4]);

}

    /**
     * Uses the fixed root tag and CDATA around each value. String values are inserted unescaped,
     * and the flag is written as an empty element named true or false.
     */
    public String toXML() {
        StringBuffer _xml = new StringBuffer();
        _xml.append("<DrugVersionRoute>");
        _xml.append("<id>"+"<![CDATA["+id+"]]>"+"</id>");
        _xml.append("<name>"+"<![CDATA["+name+"]]>"+"</name>");
        _xml.append("<whoName>"+"<![CDATA["+whoName+"]]>"+"</whoName>");
        _xml.append("<updated>"+"<![CDATA["+updated+"]]>"+"</updated>");
        _xml.append("<active>"+"<"+active+"/>"+"</active>");
        _xml.append("</DrugVersionRoute>");
        return _xml.toString();
    }

    /**
     * Uses the tag the caller passes as the root. id and active appear as plain text, the flag as
     * true or false, while the three strings are wrapped in CDATA.
     */
    public String toXML(String tag) {
        StringBuffer _xml = new StringBuffer();
        _xml.append("<"+tag);
        _xml.append(">");
        _xml.append("<id"+">");
        _xml.append(""+id+"");
        _xml.append("</id>");
        _xml.append("<name"+">");
        _xml.append("<![CDATA["+name+"]]>");
        _xml.append("</name>");
        _xml.append("<whoName"+">");
        _xml.append("<![CDATA["+whoName+"]]>");
        _xml.append("</whoName>");
        _xml.append("<updated"+">");
        _xml.append("<![CDATA["+updated+"]]>");
        _xml.append("</updated>");
        _xml.append("<active"+">");
        _xml.append(""+active+"");
        _xml.append("</active>");
        _xml.append("</"+tag+">");
        return _xml.toString();
    }

}
