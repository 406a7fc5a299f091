/*
 * Holds one record made of an integer id, seven text fields and an active flag, and converts it to
 * and from JSON and to XML. toJSON writes the fields in a fixed order, with text escaped by
 * JSONUtil and the flag written as 1 or 0. fromJSON scans that same shape back by hand, so both
 * methods must keep the same key names and order. The two toXML methods write the same values, one
 * under a fixed root element and one under a tag the caller passes in. Parsing progress and errors
 * are reported through CodeGenLog.
 */
package draralia.dbgen;

public class DrugInn {
    private int id;
    private String name;
    private String namePl;
    private String nameLatin;
    private String synonym;
    private String descr;
    private String cas;
    private String updated;
    /**
     * Written as 1 or 0 by toJSON; fromJSON reads it back as true only for the integer 1.
     */
    private boolean active;

    /**
     * The argument order matches the JSON key order, because fromJSON passes its nine parsed slots
     * to this constructor by position.
     */
    public DrugInn(int _id, String _name, String _namePl, String _nameLatin, String _synonym, String _descr, String _cas, String _updated, boolean _active){
        this.id = _id;
        this.name = _name;
        this.namePl = _namePl;
        this.nameLatin = _nameLatin;
        this.synonym = _synonym;
        this.descr = _descr;
        this.cas = _cas;
        this.updated = _updated;
        this.active = _active;
    }

    public int getId(){
        return this.id;
    }
    public void setId(int _v){
        this.id = _v;
    }

    public String getName(){
        return this.name;
    }
    public void setName(String _v){
        this.name = _v;
    }

    public String getNamePl(){
        return this.namePl;
    }
    public void setNamePl(String _v){
        this.namePl = _v;
    }

    public String getNameLatin(){
        return this.nameLatin;
    }
    public void setNameLatin(String _v){
        this.nameLatin = _v;
    }

    public String getSynonym(){
        return this.synonym;
    }
    public void setSynonym(String _v){
        this.synonym = _v;
    }

    public String getDescr(){
        return this.descr;
    }
    public void setDescr(String _v){
        this.descr = _v;
    }

    public String getCas(){
        return this.cas;
    }
    public void setCas(String _v){
        this.cas = _v;
    }

    public String getUpdated(){
        return this.updated;
    }
    public void setUpdated(String _v){
        this.updated = _v;
    }

    public boolean getActive(){
        return this.active;
    }
    public void setActive(boolean _v){
        this.active = _v;
    }

    /**
     * Builds a one-line object with no spaces and keys in the order id, name, namePl, nameLatin,
     * synonym, descr, cas, updated, active, for example {"id":5,"name":"X",...,"active":1}.
     * fromJSON accepts only this order.
     */
    public String toJSON() {
        StringBuffer buf = new StringBuffer();
        buf.append("{");
        buf.append("\"id\":"+ this.id);
        buf.append(",");
        // Text values are passed through JSONUtil.escape and wrapped in quotes. fromJSON cuts
        // those quotes off and applies JSONUtil.unescape, so the two helpers must stay inverse for
        // a round trip to work.
        buf.append("\"name\":\""+ JSONUtil.escape(this.name) +"\"");
        buf.append(",");
        buf.append("\"namePl\":\""+ JSONUtil.escape(this.namePl) +"\"");
        buf.append(",");
        buf.append("\"nameLatin\":\""+ JSONUtil.escape(this.nameLatin) +"\"");
        buf.append(",");
        buf.append("\"synonym\":\""+ JSONUtil.escape(this.synonym) +"\"");
        buf.append(",");
        buf.append("\"descr\":\""+ JSONUtil.escape(this.descr) +"\"");
        buf.append(",");
        buf.append("\"cas\":\""+ JSONUtil.escape(this.cas) +"\"");
        buf.append(",");
        buf.append("\"updated\":\""+ JSONUtil.escape(this.updated) +"\"");
        buf.append(",");
        // The flag is written as a number rather than true/false because fromJSON reads it with
        // Integer.parseInt.
        buf.append("\"active\":"+ (this.active?1:0));
        buf.append("}");
        return buf.toString();
    }
    /**
     * Parses one object of the shape toJSON writes. s is the object text, and prevPos is added to
     * indices in error messages so that they point into the larger input. Keys must appear in the
     * fixed order with their exact names. A missing quote or colon, or a wrong key, logs an error
     * and throws RuntimeException. A malformed number throws NumberFormatException from
     * Integer.parseInt.
     */
    public static DrugInn fromJSON(String s, int prevPos) {
        CodeGenLog.info("Rozpoczynamy parsowanie obiektu 'DrugInn'",+1);
        // Trailing whitespace is removed so that the closing brace becomes the last character,
        // because the value scan treats the last index as the end of the final field.
        s = s.stripTrailing();
        // Holds one slot per field in constructor order: Integer for id, String for text, and
        // Boolean for the flag.
        Object[] arr = new Object[9];
        int ix = 0;
        for (int i=0; i<9; ++i) {
            // Moves to the quote that opens the next key. After the first field, ix already sits
            // just past the previous value's comma.
            for (; ix < s.length() && !Character.valueOf(s.charAt(ix)).equals('"'); ++ix) ;
            if (ix >= s.length()) { // nie ma pola
                CodeGenLog.error("Obiekt 'DrugInn' się zkończył, a oczekiwaliśmy, że będzie w nim kolejne pole - nie ma znaku \". Numer znaku w pliku:"+(ix+prevPos),0);
                throw new RuntimeException("DrugInn::fromJSON");
            }
            int firstQuote = ix;
            ++ix;
            // The key ends at the very next quote, so key names are taken as plain text without
            // escapes.
            for (; ix < s.length() && !Character.valueOf(s.charAt(ix)).equals('"'); ++ix) ;
            if (ix >= s.length()) {
                CodeGenLog.error("Obiekt 'DrugInn' - oczekujemy nazwy pola w rekordzie, a nie ma go - nie ma drugiego znaku \". Numer znaku w pliku:"+(ix+prevPos),0);
                throw new RuntimeException("DrugInn::fromJSON");
            }
            int secondQuote = ix;
            String paramName = s.substring(firstQuote+1, secondQuote);
            ++ix;
            // Finds the colon and steps one past it, so a colon that is the last character of s is
            // also reported as missing.
            for (; ix < s.length() && s.charAt(ix) != ':'; ++ix) ;
            ++ix;
            if (ix >= s.length()) {
                CodeGenLog.error("Obiekt 'DrugInn' - znaku ':' - po nazwie pola. Numer znaku w pliku:"+(ix+prevPos),0);
                throw new RuntimeException("DrugInn::fromJSON");
            }
            while (ix < s.length() && Character.isWhitespace(s.charAt(ix))) ix++;
            int start = ix;
            boolean inString = false;
            int bracketLevel = 0;
            // Walks the value until it reaches a comma outside strings and brackets, or the last
            // character of s. A backslash skips the next character, quotes toggle inString, [ and
            // { raise bracketLevel, and ] and } lower it. Example: for the value "A\"b" followed
            // by a comma, the escaped quote is skipped, the last quote closes the string, and the
            // comma ends the value.
            for (; ix < s.length(); ++ix) {
                if (s.charAt(ix) == '\\') {++ix;continue;}
                if (s.charAt(ix) == '\"') { inString=!inString; }
                else if (!inString && s.charAt(ix) == '[') { ++bracketLevel; }
                else if (!inString && s.charAt(ix) == '{') { ++bracketLevel; }
                else if (!inString && s.charAt(ix) == ']') { --bracketLevel; }
                else if (!inString && s.charAt(ix) == '}') { --bracketLevel; }
                // Commas inside a nested array or object belong to that nesting. The outer closing
                // brace lowers bracketLevel to -1, which does not block the end test.
                if (bracketLevel > 0) continue;
                if (inString) continue;
                // The last-index test ends the final field. For a tail of "active":1}, the scan
                // stops on the brace at length-1, and substring(start, ix) gives "1" without the
                // brace.
                if (s.charAt(ix) == ',' || ix == (s.length()-1)) {
                    // Each branch first checks its expected key and then converts the text between
                    // start and ix. The nine branches differ only in the key name and the
                    // conversion used.
                    if (i==0) {
                        if (!paramName.equals("id")) {
                            CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugInn', oczekiwaliśmy 'id' a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start),-1);
                            throw new RuntimeException("DrugInn::fromJSON");
                        }
                        String tmp = s.substring(start, ix).trim();
                        prevPos += start;
                        arr[i] =Integer.parseInt(tmp);
                        prevPos -= start;
                    }
                    if (i==1) {
                        if (!paramName.equals("name")) {
                            CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugInn', oczekiwaliśmy 'name' a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start),-1);
                            throw new RuntimeException("DrugInn::fromJSON");
                        }
                        String tmp = s.substring(start, ix).trim();
                        prevPos += start;
                        // The first and last characters are taken to be quotes and are cut off
                        // before unescaping, so "Aspirin" gives Aspirin. A value shorter than two
                        // characters makes substring throw.
                        arr[i] =JSONUtil.unescape(tmp.substring(1, tmp.length()-1));
                        prevPos -= start;
                    }
                    if (i==2) {
                        if (!paramName.equals("namePl")) {
                            CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugInn', oczekiwaliśmy 'namePl' a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start),-1);
                            throw new RuntimeException("DrugInn::fromJSON");
                        }
                        String tmp = s.substring(start, ix).trim();
                        prevPos += start;
                        arr[i] =JSONUtil.unescape(tmp.substring(1, tmp.length()-1));
                        prevPos -= start;
                    }
                    if (i==3) {
                        if (!paramName.equals("nameLatin")) {
                            CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugInn', oczekiwaliśmy 'nameLatin' a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start),-1);
                            throw new RuntimeException("DrugInn::fromJSON");
                        }
                        String tmp = s.substring(start, ix).trim();
                        prevPos += start;
                        arr[i] =JSONUtil.unescape(tmp.substring(1, tmp.length()-1));
                        prevPos -= start;
                    }
                    if (i==4) {
                        if (!paramName.equals("synonym")) {
                            CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugInn', oczekiwaliśmy 'synonym' a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start),-1);
                            throw new RuntimeException("DrugInn::fromJSON");
                        }
                        String tmp = s.substring(start, ix).trim();
                        prevPos += start;
                        arr[i] =JSONUtil.unescape(tmp.substring(1, tmp.length()-1));
                        prevPos -= start;
                    }
                    if (i==5) {
                        if (!paramName.equals("descr")) {
                            CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugInn', oczekiwaliśmy 'descr' a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start),-1);
                            throw new RuntimeException("DrugInn::fromJSON");
                        }
                        String tmp = s.substring(start, ix).trim();
                        prevPos += start;
                        arr[i] =JSONUtil.unescape(tmp.substring(1, tmp.length()-1));
                        prevPos -= start;
                    }
                    if (i==6) {
                        if (!paramName.equals("cas")) {
                            CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugInn', oczekiwaliśmy 'cas' a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start),-1);
                            throw new RuntimeException("DrugInn::fromJSON");
                        }
                        String tmp = s.substring(start, ix).trim();
                        prevPos += start;
                        arr[i] =JSONUtil.unescape(tmp.substring(1, tmp.length()-1));
                        prevPos -= start;
                    }
                    if (i==7) {
                        if (!paramName.equals("updated")) {
                            CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugInn', oczekiwaliśmy 'updated' a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start),-1);
                            throw new RuntimeException("DrugInn::fromJSON");
                        }
                        String tmp = s.substring(start, ix).trim();
                        prevPos += start;
                        arr[i] =JSONUtil.unescape(tmp.substring(1, tmp.length()-1));
                        prevPos -= start;
                    }
                    if (i==8) {
                        if (!paramName.equals("active")) {
                            CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugInn', oczekiwaliśmy 'active' a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start),-1);
                            throw new RuntimeException("DrugInn::fromJSON");
                        }
                        String tmp = s.substring(start, ix).trim();
                        prevPos += start;
                        // Only the integer 1 gives true. 0 or any other integer gives false, and a
                        // non-integer value throws.
                        arr[i] = (Integer.parseInt(tmp)==1);
                        prevPos -= start;
                    }

                    // Steps past the comma so the next key search starts after it. The break then
                    // moves on to the next field.
                    ++ix;
                    break;
                }
            }
        }
        CodeGenLog.info("Zakończyliśmy parsowanie 'DrugInn'",-1);
        // Any text after the ninth value is never read, because the outer loop stops after nine
        // fields.
        return new DrugInn((Integer)arr[0], (String)arr[1], (String)arr[2], (String)arr[3], (String)arr[4], (String)arr[5], (String)arr[6], (String)arr[7], (Boolean)arr[8]);

    }

    /**
     * Writes every value, the id included, inside a CDATA section under a fixed DrugInn root,
     * without escaping. A null text field appears as the word null, which is how string
     * concatenation renders it.
     */
    public String toXML() {
        StringBuffer _xml = new StringBuffer();
        _xml.append("<DrugInn>");
        _xml.append("<id><![CDATA["+this.id+"]]></id>");
        _xml.append("<name><![CDATA["+this.name+"]]></name>");
        _xml.append("<namePl><![CDATA["+this.namePl+"]]></namePl>");
        _xml.append("<nameLatin><![CDATA["+this.nameLatin+"]]></nameLatin>");
        _xml.append("<synonym><![CDATA["+this.synonym+"]]></synonym>");
        _xml.append("<descr><![CDATA["+this.descr+"]]></descr>");
        _xml.append("<cas><![CDATA["+this.cas+"]]></cas>");
        _xml.append("<updated><![CDATA["+this.updated+"]]></updated>");
        // The flag becomes an empty element named after its value, giving <active><true/></active>
        // or <active><false/></active>.
        _xml.append("<active><"+this.active+"/></active>");
        _xml.append("</DrugInn>");
        return _xml.toString();
    }

    /**
     * Writes the same values under a root element named tag. Here id and active are plain text, as
     * in <id>5</id> and <active>true</active>, while text fields stay in CDATA.
     */
    public String toXML(String tag) {
        StringBuffer _xml = new StringBuffer();
        _xml.append("<"+tag);
		_xml.append(">");
		_xml.append("<");
		_xml.append("id");
		_xml.append(">");
		_xml.append(""+this.id);
		_xml.append("</");
		_xml.append("id");
		_xml.append(">");
		_xml.append("<");
		_xml.append("name");
		_xml.append(">");
		_xml.append("<![CDATA["+this.name+"]]>");
		_xml.append("</");
		_xml.append("name");
		_xml.append(">");
		_xml.append("<");
		_xml.append("namePl");
		_xml.append(">");
		_xml.append("<![CDATA["+this.namePl+"]]>");
		_xml.append("</");
		_xml.append("namePl");
		_xml.append(">");
		_xml.append("<");
		_xml.append("nameLatin");
		_xml.append(">");
		_xml.append("<![CDATA["+this.nameLatin+"]]>");
		_xml.append("</");
		_xml.append("nameLatin");
		_xml.append(">");
		_xml.append("<");
		_xml.append("synonym");
		_xml.append(">");
		_xml.append("<![CDATA["+this.synonym+"]]>");
		_xml.append("</");
		_xml.append("synonym");
		_xml.append(">");
		_xml.append("<");
		_xml.append("descr");
		_xml.append(">");
		_xml.append("<![CDATA["+this.descr+"]]>");
		_xml.append("</");
		_xml.append("descr");
		_xml.append(">");
		_xml.append("<");
		_xml.append("cas");
		_xml.append(">");
		_xml.append("<![CDATA["+this.cas+"]]>");
		_xml.append("</");
		_xml.append("cas");
		_xml.append(">");
		_xml.append("<");
		_xml.append("updated");
		_xml.append(">");
		_xml.append("<![CDATA["+this.updated+"]]>");
		_xml.append("</");
		_xml.append("updated");
		_xml.append(">");
		_xml.append("<");
		_xml.append("active");
		_xml.append(">");
		_xml.append(""+this.active);
		_xml.append("</");
		_xml.append("active");
		_xml.append(">");
		// tag is inserted exactly as given, so it must already be a valid element name.
		_xml.append("</"+tag+">");
        return _xml.toString();
    }
}
