/*
 * Represents a status that is exactly one of three variants: err carrying a message string, insert
 * carrying an int, or update carrying an int. The private constructor leaves creation to the three
 * create factories, which set _type and fill either _ptrObj or _ptrInt. The is methods test the
 * variant, and the as methods return its payload or throw a RuntimeException if the variant
 * differs. toJSON writes a single-key object such as {"insert":3}, fromJSON reads that shape back,
 * and toXML wraps the variant element in a caller-chosen tag.
 */
package draralia.dbgen;

public class LogDoctorStatus {
    /**
     * Holds one of the three _Type constants below and decides which payload field is meaningful.
     */
    private int _type;
    private int _ptrInt;
    /**
     * Payload of err only; insert and update leave it null and use _ptrInt instead.
     */
    private Object _ptrObj;
    private static final int _TypeErr = 0;
    private static final int _TypeInsert = 1;
    private static final int _TypeUpdate = 2;
    private LogDoctorStatus() {
    }
    
    public boolean isErr() {
        if (this._type == _TypeErr)
            return true;
        return false;
    }
    
    public boolean isInsert() {
        if (this._type == _TypeInsert)
            return true;
        return false;
    }
    
    public boolean isUpdate() {
        if (this._type == _TypeUpdate)
            return true;
        return false;
    }
    
    public String asErr() {
        if (this._type != _TypeErr)
            throw new RuntimeException("LogDoctorStatus::asErr");
        return (String)_ptrObj;
    }
    
    public int asInsert() {
        if (this._type != _TypeInsert)
            throw new RuntimeException("LogDoctorStatus::asInsert");
        return _ptrInt;
    }
    
    public int asUpdate() {
        if (this._type != _TypeUpdate)
            throw new RuntimeException("LogDoctorStatus::asUpdate");
        return _ptrInt;
    }
    
    public static LogDoctorStatus createErr(String _v) {
        LogDoctorStatus _value = new LogDoctorStatus();
        _value._type = _TypeErr;
        _value._ptrObj = _v;
        return _value;
    }
    
    public static LogDoctorStatus createInsert(int _v) {
        LogDoctorStatus _value = new LogDoctorStatus();
        _value._type = _TypeInsert;
        _value._ptrInt = _v;
        return _value;
    }
    
    public static LogDoctorStatus createUpdate(int _v) {
        LogDoctorStatus _value = new LogDoctorStatus();
        _value._type = _TypeUpdate;
        _value._ptrInt = _v;
        return _value;
    }
    
    /**
     * Produces output such as <tag><insert>3</insert></tag>. A null err message is written as the
     * text null because String.valueOf is used.
     */
    public String toXML(String tag) {
        String _xml = "";
        
        _xml += "<" + tag + ">";
        
        // a "]]>" inside the text would end the CDATA section early, so it is split across two sections
        if (_type == _TypeErr)
            _xml += "<err><![CDATA[" + String.valueOf(_ptrObj).replace("]]>", "]]]]><![CDATA[>") + "]]></err>";
        else if (_type == _TypeInsert)
            _xml += "<insert>"+_ptrInt+"</insert>";
        else if (_type == _TypeUpdate)
            _xml += "<update>"+_ptrInt+"</update>";
        else
            throw new RuntimeException("LogDoctorStatus::toXML(" + _type + ")");
        
        _xml += "</" + tag + ">";
        
        return _xml;
    }
    
    public String toXML(){ return toXML("LogDoctorStatus"); }
    public String toJSON() {
        StringBuffer buf = new StringBuffer();
    
        buf.append("{");
        
        // The err message is escaped by JSONUtil and quoted, while insert and update write the
        // bare number, for example {"update":7}.
        if (_type == _TypeErr) {          buf.append("\"");buf.append("err");buf.append("\":");buf.append("\"" + JSONUtil.escape((String)_ptrObj) + "\"");        } else if (_type == _TypeInsert) {          buf.append("\"");buf.append("insert");buf.append("\":");buf.append(_ptrInt);        } else if (_type == _TypeUpdate) {               buf.append("\"");buf.append("update");buf.append("\":");buf.append(_ptrInt);        } else
            throw new RuntimeException("LogDoctorStatus::toJSON()");
        
        buf.append("}");
        
        return buf.toString();
    }
    /**
     * Expects the exact text from toJSON. The name starts at index 2, after the opening brace and
     * quote, and ends one character before the first ':'. The payload runs from just after ':' to
     * just before the closing '}'.
     */
    public static LogDoctorStatus fromJSON(String s, int prevPos) {
        
        String variantName = "";
        int ix = 0;
        while (ix < s.length() && s.charAt(ix) != ':') ix ++;
        
        if (ix >= s.length()) {
            CodeGenLog.error("Obiekt 'LogDoctorStatus' (variant) szukam ':' przed kt\u00f3rym powinna by\u0107\u00a0nazwa wariantu w '\"' - nie znalaz\u0142em. Numer znaku w pliku: " + (prevPos+ix),0);
            throw new RuntimeException("LogDoctorStatus::fromJSON");
        }
        
        // Example: in {"insert":3} the first ':' is at index 9. substring(2, 8) gives insert, and
        // substring(10, length-1) gives 3.
        variantName = s.substring(2, ix - 1);
        
        if (variantName.equals("err")) {
            s = s.substring(ix+1, s.length()-1);
            prevPos += ix + 1;
            // The err payload still carries its surrounding quotes, which substring(1, length-1)
            // strips before unescaping.
            LogDoctorStatus lrv = createErr(JSONUtil.unescape(s.substring(1, s.length()-1)));
            prevPos -= ix + 1;
            return lrv;
        }
        if (variantName.equals("insert")) {
            s = s.substring(ix+1, s.length()-1);
            prevPos += ix + 1;
            LogDoctorStatus lrv = createInsert(Integer.parseInt(s));
            prevPos -= ix + 1;
            return lrv;
        }
        if (variantName.equals("update")) {
            s = s.substring(ix+1, s.length()-1);
            prevPos += ix + 1;
            LogDoctorStatus lrv = createUpdate(Integer.parseInt(s));
            prevPos -= ix + 1;
            return lrv;
        }
        
        // Any other variant name is logged with the offset of the name and rejected.
        CodeGenLog.error("Obiekt 'LogDoctorStatus' (variant) rozpatruje wariant  '" + variantName + "' ktorego nie ma w strukturze. Numer znaku w pliku: " + (prevPos+2),0);
        throw new RuntimeException("LogDoctorStatus::fromJSON");
    }
}
