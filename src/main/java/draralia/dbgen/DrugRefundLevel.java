/*
 * Holds one refund-level record (a numeric id, a name, a description, an update string and an
 * active flag) and converts it to and from JSON and to XML. toJSON writes the fields in a fixed
 * order, and fromJSON reads them back only in that same order, so the two must be changed
 * together. DrugRefundLevels calls both methods for each element of its list. fromJSON is a
 * hand-written scanner over the raw text. It logs its start and end through CodeGenLog and throws
 * RuntimeException when a quote, a colon or the expected key is missing. Its error messages give
 * positions offset by the caller's prevPos.
 */
package draralia.dbgen;

/**
 * Plain mutable holder: every field can be replaced through its setter after construction, and
 * neither the constructor nor the setters check values for null or range.
 */
public class DrugRefundLevel {

    private int id;
    private String name;
    private String descr;
    private String updated;
    /**
     * In JSON this flag is written as the number 1 or 0 rather than true or false, and it is read
     * back by comparing that number with 1.
     */
    private boolean active;

    
    public DrugRefundLevel (int _id, String _name, String _descr, String _updated, boolean _active) {
        this.id = _id;
        this.name = _name;
        this.descr = _descr;
        this.updated = _updated;
        this.active = _active;
    }

    public int getId () {
        return this.id;
    }

    public void setId (int _v) {
        this.id = _v;
    }

    public String getName () {
        return this.name;
    }

    public void setName (String _v) {
        this.name = _v;
    }

    public String getDescr () {
        return this.descr;
    }

    public void setDescr (String _v) {
        this.descr = _v;
    }

    public String getUpdated () {
        return this.updated;
    }

    public void setUpdated (String _v) {
        this.updated = _v;
    }

    public boolean getActive () {
        return this.active;
    }

    public void setActive (boolean _v) {
        this.active = _v;
    }

/**
 * Builds a single-line JSON object with keys in the order id, name, descr, updated, active. id and
 * active are bare numbers, and the three text fields are quoted after JSONUtil.escape. For id 3,
 * name A, descr B, updated U and active true, the result is
 * {"id":3,"name":"A","descr":"B","updated":"U","active":1}.
 */
public String toJSON() {
    StringBuffer buf = new StringBuffer();
    buf.append("{");
    buf.append("\"id\":"+id+"");
    buf.append(",");
    buf.append("\"name\":"+"\""+JSONUtil.escape(name)+"\"");
    buf.append(",");
    buf.append("\"descr\":"+"\""+JSONUtil.escape(descr)+"\"");
    buf.append(",");
    buf.append("\"updated\":"+"\""+JSONUtil.escape(updated)+"\"");
    buf.append(",");
    buf.append("\"active\":"+((active?1:0))+"");    buf.append("}");
    return buf.toString();
}

/**
 * Parses one object of the shape toJSON writes, with s holding only that object and prevPos its
 * offset in the whole input, which is used only in log messages. Each of the five passes finds the
 * next quoted key, skips to the colon, then scans the value until a top-level comma or the last
 * character of s. Keys must come in exactly toJSON's order; any other key at a position throws,
 * even a valid field name.
 */
public static DrugRefundLevel fromJSON(String s, int prevPos) {
    CodeGenLog.info("Rozpoczynamy parsowanie obiektu 'DrugRefundLevel'", +1);
    // Slot i receives the value of the i-th key. If a slot is never filled, it stays null, and the
    // unboxing in the final constructor call throws NullPointerException.
    Object[] arr = new Object[5];
    int ix = 0;
    for (int i=0; i<5; i++) {
        while ((ix < s.length()) && !(Character.valueOf(s.charAt(ix)).equals('\"'))) ix++;
        if (ix >= s.length()) {
            CodeGenLog.error("Obiekt 'DrugRefundLevel' się zkończył, a oczekiwaliśmy, że będzie w nim "
                             +"kolejne pole - nie ma znaku \". Numer znaku w pliku:"+(ix+prevPos), 0);
            throw new RuntimeException("DrugRefundLevel::fromJSON");
        }
        int firstQuote = ix;
        ix++;
        while ((ix < s.length()) && !(Character.valueOf(s.charAt(ix)).equals('\"'))) ix++;
        if (ix >= s.length()) {
            CodeGenLog.error("Obiekt 'DrugRefundLevel' - oczekujemy nazwy pola w rekordzie, "
                              +"a nie ma go - nie ma drugiego znaku \". Numer znaku w pliku:"+(ix+prevPos), 0);
            throw new RuntimeException("DrugRefundLevel::fromJSON");
        }
        int secondQuote = ix;
        String paramName = s.substring(firstQuote+1, secondQuote);
        ix++;
        while ((ix < s.length()) && !(s.charAt(ix) == ':')) ix++;
        ix++;
        if (ix >= s.length()) {
            CodeGenLog.error("Obiekt 'DrugRefundLevel' - znaku ':' - po nazwie pola. Numer znaku w pliku:"+(ix+prevPos), 0);
            throw new RuntimeException("DrugRefundLevel::fromJSON");
        }
        // Trace on {"id":3,...}: the key id lies between the quotes at indexes 1 and 4 and the
        // colon is at 5. So the value starts at 6, and the comma at 7 ends it, giving the text 3.
        int start = ix;
        boolean inString = false;
        int bracketLevel = 0;
        // Tracks whether the scan is inside a quoted string and how deep it is in nested brackets
        // or braces, so that commas inside strings or nested structures do not end the value.
        while (ix < s.length()) {
            // A backslash skips itself and the next character, so an escaped quote does not flip
            // inString.
            if (s.charAt(ix) == '\\') { ix+=2; continue; }
            if (s.charAt(ix) == '"') inString = !inString;
            else if (!inString && (s.charAt(ix) == '[')) bracketLevel++;
            else if (!inString && (s.charAt(ix) == '{')) bracketLevel++;
            else if (!inString && (s.charAt(ix) == ']')) bracketLevel--;
            else if (!inString && (s.charAt(ix) == '}')) bracketLevel--;
            
            // The object's own closing brace takes the level to -1, which still passes this test.
            // Because that brace is the last character of s, it ends the last value and is left
            // out of it, so "active":1} yields 1.
            if ((bracketLevel <= 0) && !inString && ((s.charAt(ix)==',') || (ix == s.length()-1))) {
                if (i == 0) {
                    if (!paramName.equals("id")) {
                        CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugRefundLevel', oczekiwaliśmy 'id' "
                                         +"a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start), -1);
                        throw new RuntimeException("DrugRefundLevel::fromJSON");
                    }
                    String tmp = s.substring(start, ix);
                    prevPos += start;
                    arr[i] = Integer.parseInt(tmp);
                    prevPos -= start;
                }
                if (i == 1) {
                    if (!paramName.equals("name")) {
                        CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugRefundLevel', oczekiwaliśmy 'name' "
                                         +"a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start), -1);
                        throw new RuntimeException("DrugRefundLevel::fromJSON");
                    }
                    String tmp = s.substring(start, ix);
                    prevPos += start;
                    // The raw value still carries the quotes it was written with, so its first and
                    // last characters are dropped before unescaping; the value "A" becomes A.
                    arr[i] = JSONUtil.unescape(tmp.substring(1,tmp.length()-1));
                    prevPos -= start;
                }
                if (i == 2) {
                    if (!paramName.equals("descr")) {
                        CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugRefundLevel', oczekiwaliśmy 'descr' "
                                         +"a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start), -1);
                        throw new RuntimeException("DrugRefundLevel::fromJSON");
                    }
                    String tmp = s.substring(start, ix);
                    prevPos += start;
                    arr[i] = JSONUtil.unescape(tmp.substring(1,tmp.length()-1));
                    prevPos -= start;
                }
                if (i == 3) {
                    if (!paramName.equals("updated")) {
                        CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugRefundLevel', oczekiwaliśmy 'updated' "
                                         +"a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start), -1);
                        throw new RuntimeException("DrugRefundLevel::fromJSON");
                    }
                    String tmp = s.substring(start, ix);
                    prevPos += start;
                    arr[i] = JSONUtil.unescape(tmp.substring(1,tmp.length()-1));
                    prevPos -= start;
                }
                if (i == 4) {
                    if (!paramName.equals("active")) {
                        CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugRefundLevel', oczekiwaliśmy 'active' "
                                         +"a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start), -1);
                        throw new RuntimeException("DrugRefundLevel::fromJSON");
                    }
                    String tmp = s.substring(start, ix);
                    prevPos += start;
                    // Only 1 gives true; 0, 2 or any other integer gives false, and a non-numeric
                    // value makes parseInt throw NumberFormatException.
                    arr[i] = Integer.parseInt(tmp) == 1;
                    prevPos -= start;
                }
                // Steps over the terminating comma so the next key search starts after it, then
                // leaves the value scan for this field.
                ix++;
                break;
            }
            ix++;
        }
    }
    CodeGenLog.info("Zakończyliśmy parsowanie 'DrugRefundLevel'", -1);
    return new DrugRefundLevel(
    (Integer) arr[0],
    (String) arr[1],
    (String) arr[2],
    (String) arr[3],
    (Boolean) arr[4]    );
}



	/**
	 * Writes the record under a DrugRefundLevel root element, with id, name, descr and updated
	 * each wrapped in a CDATA section.
	 */
	public String toXML () {
		StringBuffer _xml;
		_xml = new StringBuffer();
		_xml.append("<DrugRefundLevel>");
		_xml.append("<id"+">");
		_xml.append("<![CDATA["+this.id+"]]>");
		_xml.append("</id>");
		_xml.append("<name"+">");
		_xml.append("<![CDATA["+this.name+"]]>");
		_xml.append("</name>");
		_xml.append("<descr"+">");
		_xml.append("<![CDATA["+this.descr+"]]>");
		_xml.append("</descr>");
		_xml.append("<updated"+">");
		_xml.append("<![CDATA["+this.updated+"]]>");
		_xml.append("</updated>");
		_xml.append("<active"+">");
		_xml.append("<"+this.active+"/>");
		_xml.append("</active>");
		_xml.append("</DrugRefundLevel>");
		return _xml.toString();
	}
	/**
	 * Writes the same child elements under a root element named by the caller. Here id and active
	 * are plain text, with active as true or false, and only the three text fields use CDATA.
	 * DrugRefundLevels uses this form for list items.
	 */
	public String toXML (String tag) {
		StringBuffer _xml;
		_xml = new StringBuffer();
		_xml.append("<"+tag);
		_xml.append(">");
		_xml.append("<id"+">");
		_xml.append(this.id);
		_xml.append("</id>");
		_xml.append("<name"+">");
		_xml.append("<![CDATA["+this.name+"]]>");
		_xml.append("</name>");
		_xml.append("<descr"+">");
		_xml.append("<![CDATA["+this.descr+"]]>");
		_xml.append("</descr>");
		_xml.append("<updated"+">");
		_xml.append("<![CDATA["+this.updated+"]]>");
		_xml.append("</updated>");
		_xml.append("<active"+">");
		_xml.append(this.active);
		_xml.append("</active>");
		_xml.append("</"+tag+">");
		return _xml.toString();
	}
}
