/*
 * Holds one refund price record: three integer ids, a price kept as text, an update string and an
 * active flag. It converts the record to and from JSON and to XML. toJSON writes six keys in a
 * fixed order, and fromJSON accepts them only in that order, so both must be edited together.
 * fromJSON scans the raw text by hand and logs its start and end through CodeGenLog. It throws
 * RuntimeException when a quote, a colon or the expected key is missing, reporting positions
 * offset by prevPos.
 */
package draralia.dbgen;

public class DrugRefundPrice {

    private int id;
    private int versionId;
    private int kindId;
    /**
     * Kept as a string, quoted in JSON and placed in CDATA in XML; nothing in this class parses it
     * as a number, so its format is whatever the caller stored.
     */
    private String price;
    private String updated;
    /**
     * Written to JSON as 1 or 0 and read back as true only for 1.
     */
    private boolean active;

    
    public DrugRefundPrice (int _id, int _versionId, int _kindId, String _price, String _updated, boolean _active) {
        this.id = _id;
        this.versionId = _versionId;
        this.kindId = _kindId;
        this.price = _price;
        this.updated = _updated;
        this.active = _active;
    }

    public int getId () {
        return this.id;
    }

    public void setId (int _v) {
        this.id = _v;
    }

    public int getVersionId () {
        return this.versionId;
    }

    public void setVersionId (int _v) {
        this.versionId = _v;
    }

    public int getKindId () {
        return this.kindId;
    }

    public void setKindId (int _v) {
        this.kindId = _v;
    }

    public String getPrice () {
        return this.price;
    }

    public void setPrice (String _v) {
        this.price = _v;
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
 * Example: id 5, versionId 2, kindId 7, price 12.50, updated U and active false give
 * {"id":5,"versionId":2,"kindId":7,"price":"12.50","updated":"U","active":0}.
 */
public String toJSON() {
    StringBuffer buf = new StringBuffer();
    buf.append("{");
    buf.append("\"id\":"+id+"");
    buf.append(",");
    buf.append("\"versionId\":"+versionId+"");
    buf.append(",");
    buf.append("\"kindId\":"+kindId+"");
    buf.append(",");
    buf.append("\"price\":"+"\""+JSONUtil.escape(price)+"\"");
    buf.append(",");
    buf.append("\"updated\":"+"\""+JSONUtil.escape(updated)+"\"");
    buf.append(",");
    buf.append("\"active\":"+((active?1:0))+"");    buf.append("}");
    return buf.toString();
}

/**
 * Parses one object of the shape toJSON writes. s holds only that object, and prevPos is its
 * offset in the full input, used only in log messages. Each of six passes finds the next quoted
 * key, moves past the colon and scans the value to a top-level comma or to the final character of
 * s. A key in the wrong position throws, even when it names a real field.
 */
public static DrugRefundPrice fromJSON(String s, int prevPos) {
    CodeGenLog.info("Rozpoczynamy parsowanie obiektu 'DrugRefundPrice'", +1);
    // Slot i receives the value of the i-th key. A slot that is never filled stays null, and the
    // unboxing in the final constructor call then throws NullPointerException.
    Object[] arr = new Object[6];
    int ix = 0;
    for (int i=0; i<6; i++) {
        while ((ix < s.length()) && !(Character.valueOf(s.charAt(ix)).equals('\"'))) ix++;
        if (ix >= s.length()) {
            CodeGenLog.error("Obiekt 'DrugRefundPrice' się zkończył, a oczekiwaliśmy, że będzie w nim "
                             +"kolejne pole - nie ma znaku \". Numer znaku w pliku:"+(ix+prevPos), 0);
            throw new RuntimeException("DrugRefundPrice::fromJSON");
        }
        int firstQuote = ix;
        ix++;
        while ((ix < s.length()) && !(Character.valueOf(s.charAt(ix)).equals('\"'))) ix++;
        if (ix >= s.length()) {
            CodeGenLog.error("Obiekt 'DrugRefundPrice' - oczekujemy nazwy pola w rekordzie, "
                              +"a nie ma go - nie ma drugiego znaku \". Numer znaku w pliku:"+(ix+prevPos), 0);
            throw new RuntimeException("DrugRefundPrice::fromJSON");
        }
        int secondQuote = ix;
        String paramName = s.substring(firstQuote+1, secondQuote);
        // Moves past the key's closing quote before looking for the colon, so the search starts
        // after the key.
        ix++;
        while ((ix < s.length()) && !(s.charAt(ix) == ':')) ix++;
        ix++;
        if (ix >= s.length()) {
            CodeGenLog.error("Obiekt 'DrugRefundPrice' - znaku ':' - po nazwie pola. Numer znaku w pliku:"+(ix+prevPos), 0);
            throw new RuntimeException("DrugRefundPrice::fromJSON");
        }
        // Trace on {"id":5,"versionId":2,...}: the key id lies between indexes 1 and 4 and the
        // colon is at 5. So the value starts at 6, and the comma at 7 ends it, giving the text 5.
        int start = ix;
        boolean inString = false;
        int bracketLevel = 0;
        while (ix < s.length()) {
            // Skipping two characters on a backslash keeps an escaped quote inside a string from
            // toggling inString.
            if (s.charAt(ix) == '\\') { ix+=2; continue; }
            if (s.charAt(ix) == '"') inString = !inString;
            else if (!inString && (s.charAt(ix) == '[')) bracketLevel++;
            else if (!inString && (s.charAt(ix) == '{')) bracketLevel++;
            else if (!inString && (s.charAt(ix) == ']')) bracketLevel--;
            else if (!inString && (s.charAt(ix) == '}')) bracketLevel--;
            
            // The object's own closing brace takes the level to -1, which still passes this test.
            // As the last character of s, that brace ends the last value and is left out of it, so
            // "active":0} yields 0.
            if ((bracketLevel <= 0) && !inString && ((s.charAt(ix)==',') || (ix == s.length()-1))) {
                if (i == 0) {
                    if (!paramName.equals("id")) {
                        CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugRefundPrice', oczekiwaliśmy 'id' "
                                         +"a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start), -1);
                        throw new RuntimeException("DrugRefundPrice::fromJSON");
                    }
                    String tmp = s.substring(start, ix);
                    prevPos += start;
                    // Integer.parseInt throws NumberFormatException on spaces or non-digits, so a
                    // numeric value must follow the colon directly, as toJSON writes it.
                    arr[i] = Integer.parseInt(tmp);
                    prevPos -= start;
                }
                if (i == 1) {
                    if (!paramName.equals("versionId")) {
                        CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugRefundPrice', oczekiwaliśmy 'versionId' "
                                         +"a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start), -1);
                        throw new RuntimeException("DrugRefundPrice::fromJSON");
                    }
                    String tmp = s.substring(start, ix);
                    prevPos += start;
                    arr[i] = Integer.parseInt(tmp);
                    prevPos -= start;
                }
                if (i == 2) {
                    if (!paramName.equals("kindId")) {
                        CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugRefundPrice', oczekiwaliśmy 'kindId' "
                                         +"a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start), -1);
                        throw new RuntimeException("DrugRefundPrice::fromJSON");
                    }
                    String tmp = s.substring(start, ix);
                    prevPos += start;
                    arr[i] = Integer.parseInt(tmp);
                    prevPos -= start;
                }
                if (i == 3) {
                    if (!paramName.equals("price")) {
                        CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugRefundPrice', oczekiwaliśmy 'price' "
                                         +"a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start), -1);
                        throw new RuntimeException("DrugRefundPrice::fromJSON");
                    }
                    String tmp = s.substring(start, ix);
                    prevPos += start;
                    // Drops the quotes the value was written with before unescaping, so the value
                    // "12.50" becomes 12.50.
                    arr[i] = JSONUtil.unescape(tmp.substring(1,tmp.length()-1));
                    prevPos -= start;
                }
                if (i == 4) {
                    if (!paramName.equals("updated")) {
                        CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugRefundPrice', oczekiwaliśmy 'updated' "
                                         +"a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start), -1);
                        throw new RuntimeException("DrugRefundPrice::fromJSON");
                    }
                    String tmp = s.substring(start, ix);
                    prevPos += start;
                    arr[i] = JSONUtil.unescape(tmp.substring(1,tmp.length()-1));
                    prevPos -= start;
                }
                if (i == 5) {
                    if (!paramName.equals("active")) {
                        CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugRefundPrice', oczekiwaliśmy 'active' "
                                         +"a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start), -1);
                        throw new RuntimeException("DrugRefundPrice::fromJSON");
                    }
                    String tmp = s.substring(start, ix);
                    prevPos += start;
                    // Only 1 yields true; 0 or any other integer gives false.
                    arr[i] = Integer.parseInt(tmp) == 1;
                    prevPos -= start;
                }
                // Steps over the comma so the next key search begins after it, then leaves the
                // value scan for this field.
                ix++;
                break;
            }
            ix++;
        }
    }
    CodeGenLog.info("Zakończyliśmy parsowanie 'DrugRefundPrice'", -1);
    return new DrugRefundPrice(
    (Integer) arr[0],
    (Integer) arr[1],
    (Integer) arr[2],
    (String) arr[3],
    (String) arr[4],
    (Boolean) arr[5]    );
}



	/**
	 * Writes the record under a DrugRefundPrice root element, with id, versionId, kindId, price
	 * and updated each in a CDATA section.
	 */
	public String toXML () {
		StringBuffer _xml;
		_xml = new StringBuffer();
		_xml.append("<DrugRefundPrice>");
		_xml.append("<id"+">");
		_xml.append("<![CDATA["+this.id+"]]>");
		_xml.append("</id>");
		_xml.append("<versionId"+">");
		_xml.append("<![CDATA["+this.versionId+"]]>");
		_xml.append("</versionId>");
		_xml.append("<kindId"+">");
		_xml.append("<![CDATA["+this.kindId+"]]>");
		_xml.append("</kindId>");
		_xml.append("<price"+">");
		_xml.append("<![CDATA["+this.price+"]]>");
		_xml.append("</price>");
		_xml.append("<updated"+">");
		_xml.append("<![CDATA["+this.updated+"]]>");
		_xml.append("</updated>");
		_xml.append("<active"+">");
		_xml.append("<"+this.active+"/>");
		_xml.append("</active>");
		_xml.append("</DrugRefundPrice>");
		return _xml.toString();
	}
	/**
	 * Writes the record under a root element named by the caller. The three ids and active appear
	 * as plain text, with active as true or false, while price and updated stay in CDATA.
	 */
	public String toXML (String tag) {
		StringBuffer _xml;
		_xml = new StringBuffer();
		_xml.append("<"+tag);
		_xml.append(">");
		_xml.append("<id"+">");
		_xml.append(this.id);
		_xml.append("</id>");
		_xml.append("<versionId"+">");
		_xml.append(this.versionId);
		_xml.append("</versionId>");
		_xml.append("<kindId"+">");
		_xml.append(this.kindId);
		_xml.append("</kindId>");
		_xml.append("<price"+">");
		_xml.append("<![CDATA["+this.price+"]]>");
		_xml.append("</price>");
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
