/*
 * Holds a record of three integer ids (id, groupId, innId), update text and an active flag, and
 * converts it to and from JSON and to XML. toJSON writes the keys in a fixed order with the flag
 * as 1 or 0, and fromJSON scans that exact shape back. Unlike the scan in DrugInn, this one trims
 * nothing, so it needs compact input such as toJSON produces. The two toXML methods differ in root
 * tag and in how they write id values and the flag.
 */
package draralia.dbgen;

public class DrugInnGroup {
    private int id;
    private int groupId;
    private int innId;
    private String updated;
    private boolean active;

    /**
     * The argument order matches the JSON key order that fromJSON fills its five slots in.
     */
    public DrugInnGroup(int _id, int _groupId, int _innId, String _updated, boolean _active){
        this.id = _id;
        this.groupId = _groupId;
        this.innId = _innId;
        this.updated = _updated;
        this.active = _active;
    }

    public int getId(){
        return this.id;
    }
    public void setId(int _v){
        this.id = _v;
    }

    public int getGroupId(){
        return this.groupId;
    }
    public void setGroupId(int _v){
        this.groupId = _v;
    }

    public int getInnId(){
        return this.innId;
    }
    public void setInnId(int _v){
        this.innId = _v;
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
     * Writes {"id":..,"groupId":..,"innId":..,"updated":"..","active":1 or 0} with no spaces.
     * fromJSON accepts only this order and this compact spacing.
     */
    public String toJSON() {
        StringBuffer buf = new StringBuffer();
        buf.append("{");
        buf.append("\"id\":"+ this.id);
        buf.append(",");
        buf.append("\"groupId\":"+ this.groupId);
        buf.append(",");
        buf.append("\"innId\":"+ this.innId);
        buf.append(",");
        buf.append("\"updated\":\""+ JSONUtil.escape(this.updated) +"\"");
        buf.append(",");
        buf.append("\"active\":"+ (this.active?1:0));
        buf.append("}");
        return buf.toString();
    }
    /**
     * Parses one object of the shape toJSON writes. prevPos offsets the indices reported in error
     * messages. A wrong key, or a missing quote or colon, logs an error and throws
     * RuntimeException. Numbers are parsed with Integer.parseInt, which throws
     * NumberFormatException on bad text.
     */
    public static DrugInnGroup fromJSON(String s, int prevPos) {
        CodeGenLog.info("Rozpoczynamy parsowanie obiektu 'DrugInnGroup'",+1);
        Object[] arr = new Object[5];
        int ix = 0;
        for (int i=0; i<5; ++i) {
            for (; ix < s.length() && !Character.valueOf(s.charAt(ix)).equals('"'); ++ix) ;
            if (ix >= s.length()) { // nie ma pola
                CodeGenLog.error("Obiekt 'DrugInnGroup' się zkończył, a oczekiwaliśmy, że będzie w nim kolejne pole - nie ma znaku \". Numer znaku w pliku:"+(ix+prevPos),0);
                throw new RuntimeException("DrugInnGroup::fromJSON");
            }
            int firstQuote = ix;
            ++ix;
            for (; ix < s.length() && !Character.valueOf(s.charAt(ix)).equals('"'); ++ix) ;
            if (ix >= s.length()) {
                CodeGenLog.error("Obiekt 'DrugInnGroup' - oczekujemy nazwy pola w rekordzie, a nie ma go - nie ma drugiego znaku \". Numer znaku w pliku:"+(ix+prevPos),0);
                throw new RuntimeException("DrugInnGroup::fromJSON");
            }
            int secondQuote = ix;
            String paramName = s.substring(firstQuote+1, secondQuote);
            ++ix;
            for (; ix < s.length() && s.charAt(ix) != ':'; ++ix) ;
            ++ix;
            if (ix >= s.length()) {
                CodeGenLog.error("Obiekt 'DrugInnGroup' - znaku ':' - po nazwie pola. Numer znaku w pliku:"+(ix+prevPos),0);
                throw new RuntimeException("DrugInnGroup::fromJSON");
            }
            // The value starts right after the colon, and no whitespace is skipped or trimmed. So
            // "id": 7 yields " 7", which Integer.parseInt rejects.
            int start = ix;
            boolean inString = false;
            int bracketLevel = 0;
            // Uses the same scan as DrugInn: backslash skips a character, quotes toggle inString,
            // brackets change the depth, and a top-level comma ends the value.
            for (; ix < s.length(); ++ix) {
                if (s.charAt(ix) == '\\') {++ix;continue;}
                if (s.charAt(ix) == '\"') { inString=!inString; }
                else if (!inString && s.charAt(ix) == '[') { ++bracketLevel; }
                else if (!inString && s.charAt(ix) == '{') { ++bracketLevel; }
                else if (!inString && s.charAt(ix) == ']') { --bracketLevel; }
                else if (!inString && s.charAt(ix) == '}') { --bracketLevel; }
                if (bracketLevel > 0) continue;
                if (inString) continue;
                // s must end exactly at its closing brace. For ..."active":0}, the last index is
                // the brace, so tmp is "0". If trailing whitespace followed the brace, tmp would
                // become "0}" and parsing would fail.
                if (s.charAt(ix) == ',' || ix == (s.length()-1)) {
                    if (i==0) {
                        if (!paramName.equals("id")) {
                            CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugInnGroup', oczekiwaliśmy 'id' a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start),-1);
                            throw new RuntimeException("DrugInnGroup::fromJSON");
                        }
                        String tmp = s.substring(start, ix);
                        prevPos += start;
                        arr[i] =Integer.parseInt(tmp);
                        prevPos -= start;
                    }
                    if (i==1) {
                        if (!paramName.equals("groupId")) {
                            CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugInnGroup', oczekiwaliśmy 'groupId' a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start),-1);
                            throw new RuntimeException("DrugInnGroup::fromJSON");
                        }
                        String tmp = s.substring(start, ix);
                        prevPos += start;
                        arr[i] =Integer.parseInt(tmp);
                        prevPos -= start;
                    }
                    if (i==2) {
                        if (!paramName.equals("innId")) {
                            CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugInnGroup', oczekiwaliśmy 'innId' a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start),-1);
                            throw new RuntimeException("DrugInnGroup::fromJSON");
                        }
                        String tmp = s.substring(start, ix);
                        prevPos += start;
                        arr[i] =Integer.parseInt(tmp);
                        prevPos -= start;
                    }
                    if (i==3) {
                        if (!paramName.equals("updated")) {
                            CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugInnGroup', oczekiwaliśmy 'updated' a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start),-1);
                            throw new RuntimeException("DrugInnGroup::fromJSON");
                        }
                        String tmp = s.substring(start, ix);
                        prevPos += start;
                        // The surrounding quotes are cut off before unescaping, for example "x"
                        // gives x. Fewer than two characters makes substring throw.
                        arr[i] =JSONUtil.unescape(tmp.substring(1, tmp.length()-1));
                        prevPos -= start;
                    }
                    if (i==4) {
                        if (!paramName.equals("active")) {
                            CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugInnGroup', oczekiwaliśmy 'active' a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start),-1);
                            throw new RuntimeException("DrugInnGroup::fromJSON");
                        }
                        String tmp = s.substring(start, ix);
                        prevPos += start;
                        // Only 1 gives true; every other integer gives false.
                        arr[i] = (Integer.parseInt(tmp)==1);
                        prevPos -= start;
                    }

                    // Skips the comma so the next key search begins after it.
                    ++ix;
                    break;
                }
            }
        }
        CodeGenLog.info("Zakończyliśmy parsowanie 'DrugInnGroup'",-1);
        return new DrugInnGroup((Integer)arr[0], (Integer)arr[1], (Integer)arr[2], (String)arr[3], (Boolean)arr[4]);

    }

    /**
     * Wraps every value, the ids included, in CDATA under a fixed DrugInnGroup root. A null
     * updated value is printed as null.
     */
    public String toXML() {
        StringBuffer _xml = new StringBuffer();
        _xml.append("<DrugInnGroup>");
        _xml.append("<id><![CDATA["+this.id+"]]></id>");
        _xml.append("<groupId><![CDATA["+this.groupId+"]]></groupId>");
        _xml.append("<innId><![CDATA["+this.innId+"]]></innId>");
        _xml.append("<updated><![CDATA["+this.updated+"]]></updated>");
        // The flag becomes an empty element, either <true/> or <false/>.
        _xml.append("<active><"+this.active+"/></active>");
        _xml.append("</DrugInnGroup>");
        return _xml.toString();
    }

    /**
     * Writes the same data under the caller's tag, with ids and the flag as plain text and only
     * updated in CDATA.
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
		_xml.append("groupId");
		_xml.append(">");
		_xml.append(""+this.groupId);
		_xml.append("</");
		_xml.append("groupId");
		_xml.append(">");
		_xml.append("<");
		_xml.append("innId");
		_xml.append(">");
		_xml.append(""+this.innId);
		_xml.append("</");
		_xml.append("innId");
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
		_xml.append("</"+tag+">");
        return _xml.toString();
    }
}
