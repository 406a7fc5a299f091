/*
 * Represents a dosage count that is either piecies carrying an int or other with no payload.
 * Instances come only from createPiecies and createOther, and asPiecies returns the count or
 * throws for other. toJSON writes {"piecies":N} or {"other":""}, and fromJSON reads those shapes
 * back. toXML writes <piecies>N</piecies> or an empty <other/> inside a caller-chosen tag.
 */
package draralia.dbgen;

public class LogDosationNumber {
    private int _type;
    /**
     * Meaningful only for piecies; createOther leaves it at 0.
     */
    private int _ptrInt;
    private static final int _TypePiecies = 0;
    private static final int _TypeOther = 1;
    private LogDosationNumber() {
    }
    
    public boolean isPiecies() {
        if (this._type == _TypePiecies)
            return true;
        return false;
    }
    
    public boolean isOther() {
        if (this._type == _TypeOther)
            return true;
        return false;
    }
    
    public int asPiecies() {
        if (this._type != _TypePiecies)
            throw new RuntimeException("LogDosationNumber::asPiecies");
        return _ptrInt;
    }
    
    public static LogDosationNumber createPiecies(int _v) {
        LogDosationNumber _value = new LogDosationNumber();
        _value._type = _TypePiecies;
        _value._ptrInt = _v;
        return _value;
    }
    
    public static LogDosationNumber createOther() {
        LogDosationNumber _value = new LogDosationNumber();
        _value._type = _TypeOther;
        return _value;
    }
    
    public String toXML(String tag) {
        String _xml = "";
        
        _xml += "<" + tag + ">";
        
        if (_type == _TypePiecies)
            _xml += "<piecies>"+_ptrInt+"</piecies>";
        else if (_type == _TypeOther)
            _xml += "<other/>";
        else
            throw new RuntimeException("LogDosationNumber::toXML(" + _type + ")");
        
        _xml += "</" + tag + ">";
        
        return _xml;
    }
    
    public String toXML(){ return toXML("LogDosationNumber"); }
    public String toJSON() {
        StringBuffer buf = new StringBuffer();
    
        buf.append("{");
        
        // The other variant has no value, so an empty string is written to keep the key:value
        // form.
        if (_type == _TypePiecies) {          buf.append("\"");buf.append("piecies");buf.append("\":");buf.append(_ptrInt);        } else if (_type == _TypeOther) {          buf.append("\"");buf.append("other");buf.append("\":");buf.append("\"\"");        } else
            throw new RuntimeException("LogDosationNumber::toJSON()");
        
        buf.append("}");
        
        return buf.toString();
    }
    /**
     * The variant name is read from index 2 up to one character before the first ':'. For
     * {"piecies":4} that gives piecies, and the value text 4 goes to Integer.parseInt, which
     * throws NumberFormatException on anything that is not an integer.
     */
    public static LogDosationNumber fromJSON(String s, int prevPos) {
        
        String variantName = "";
        int ix = 0;
        while (ix < s.length() && s.charAt(ix) != ':') ix ++;
        
        if (ix >= s.length()) {
            CodeGenLog.error("Obiekt 'LogDosationNumber' (variant) szukam ':' przed kt\u00f3rym powinna by\u0107\u00a0nazwa wariantu w '\"' - nie znalaz\u0142em. Numer znaku w pliku: " + (prevPos+ix),0);
            throw new RuntimeException("LogDosationNumber::fromJSON");
        }
        
        variantName = s.substring(2, ix - 1);
        
        if (variantName.equals("piecies")) {
            s = s.substring(ix+1, s.length()-1);
            prevPos += ix + 1;
            LogDosationNumber lrv = createPiecies(Integer.parseInt(s));
            prevPos -= ix + 1;
            return lrv;
        }
        // Whatever follows other's ':' is ignored, since this variant carries no data.
        if (variantName.equals("other"))
            return createOther();
        
        // Unknown names are logged with the offset of the name and rejected.
        CodeGenLog.error("Obiekt 'LogDosationNumber' (variant) rozpatruje wariant  '" + variantName + "' ktorego nie ma w strukturze. Numer znaku w pliku: " + (prevPos+2),0);
        throw new RuntimeException("LogDosationNumber::fromJSON");
    }
}
