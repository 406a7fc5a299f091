/*
 * Holds a value that is one of two kinds: an integer reference id or an embedded LogDrug object.
 * The private constructor leaves the factories as the only way in, and each sets the type tag and
 * one payload. The accessors throw when asked for the other kind. The JSON form is a one-key
 * object whose key names the kind, and fromJSON reads that key back.
 */
package draralia.dbgen;

public class LogVisitRecipeDrugRef {
/**
 * The type tag is 0 for a reference id and 1 for a drug; only the matching payload field carries
 * meaning.
 */
private int _type;
    private int _ptrInt;
    private Object _ptrObj;
    private static final int _TypeRefId = 0;
    private static final int _TypeDrug = 1;
    /**
     * With the constructor private, the only instances are the ones the two create methods build.
     */
    private LogVisitRecipeDrugRef() {};
    // Sprawdzanie typu
    public boolean isRefId() {
            if(_type==_TypeRefId) return true;
            return false;
    }
    public boolean isDrug() {
            if(_type==_TypeDrug) return true;
            return false;
    }
    // Dostęp do wartośći - jeśli nie był włąściwego typu wykonaj Runtime Exception...
    public int asRefId() {
            // Asking for the kind the value does not hold is a runtime error, so callers should
            // test with isRefId or isDrug first.
            if(_type!=_TypeRefId) throw new RuntimeException("LogVisitRecipeDrugRef::asRefId");
            return _ptrInt;
    }
    public LogDrug asDrug() {
            if(_type!=_TypeDrug) throw new RuntimeException("LogVisitRecipeDrugRef::asDrug");
            return (LogDrug)_ptrObj;
    }
    // Tworzenie nowej wartości danego typu
    public static LogVisitRecipeDrugRef createRefId(int _v) {
            LogVisitRecipeDrugRef _value = new LogVisitRecipeDrugRef();
            _value._type = _TypeRefId;
            _value._ptrInt = _v;
            return _value;
    }
    public static LogVisitRecipeDrugRef createDrug(LogDrug _v) {
            LogVisitRecipeDrugRef _value = new LogVisitRecipeDrugRef();
            _value._type = _TypeDrug;
            _value._ptrObj = _v;
            return _value;
    }
    // konwersja
    public String toXML(String tag) {
        String _xml = "";
        _xml = _xml + ("<" + tag+">");
        // For a reference 5 and tag "drug", this yields <drug><refId>5</refId></drug>.
        if(_type == _TypeRefId) {
            _xml = _xml + ("<"+"refId"+">" + ""+_ptrInt + "</" + "refId" + ">");
        } else if(_type == _TypeDrug) {
            _xml = _xml + ("<"+"drug"+">" + ((LogDrug)_ptrObj).toXML() + "</" + "drug" + ">");
        } else throw new RuntimeException("LogVisitRecipeDrugRef::toXML(" + _type + ")");
        _xml = _xml + ("</" + tag+">");
        return _xml;
    };
    public String toXML() {
        return toXML("LogVisitRecipeDrugRef");
    }
    public String toJSON() {
        StringBuffer buf = new StringBuffer();
        // W formacie JSON warianty zapisujemy jako wskazanie na wskazane info
        buf.append("{");
        // The output holds exactly one key, for example {"refId":5} or {"drug":{...}}.
        if(_type == _TypeRefId) {
            buf.append("\"");
            buf.append("refId");
            buf.append("\":");
            buf.append(_ptrInt);
        } else
        if(_type == _TypeDrug) {
            buf.append("\"");
            buf.append("drug");
            buf.append("\":");
            buf.append(((LogDrug)_ptrObj).toJSON());
        } else
            throw new RuntimeException("LogVisitRecipeDrugRef::toJSON()");
        buf.append("}");
        return buf.toString();
    }
    public static LogVisitRecipeDrugRef fromJSON(String s, int prevPos) {
        String variantName = "";
        int ix = 0;
        for(; ix<s.length() && s.charAt(ix) != ':'; ix++);
        if(ix >= s.length()) {
                CodeGenLog.error("Obiekt 'LogVisitRecipeDrugRef' (variant) szukam ':' przed którym powinna być\u00a0nazwa wariantu w '\"' - nie znalazłem. Numer znaku w pliku: " + (prevPos+ix), 0);
                throw new RuntimeException("LogVisitRecipeDrugRef::fromJSON");
        }
        // This relies on s starting with {" and the name ending with a quote just before the first
        // colon. For {"refId":5} the colon is at index 8, so substring(2, 7) gives refId.
        variantName = s.substring(2, ix-1);
        if(variantName.equals("refId")) {
                // This keeps the text after the colon minus the final closing brace, so
                // {"refId":5} becomes "5".
                s = s.substring(ix + 1, s.length()-1);
                prevPos += ix + 1;
                LogVisitRecipeDrugRef lrv = createRefId(Integer.parseInt(s));
                prevPos -= ix + 1;
                return lrv;
        }
        if(variantName.equals("drug")) {
                s = s.substring(ix + 1, s.length()-1);
                prevPos += ix + 1;
                LogVisitRecipeDrugRef lrv = createDrug(LogDrug.fromJSON(s, prevPos));
                prevPos -= ix + 1;
                return lrv;
        }
        // A name other than refId or drug is rejected, and the reported position points at the
        // variant name.
        CodeGenLog.error("Obiekt 'LogVisitRecipeDrugRef' (variant) rozpatruje wariant  '" + variantName + "' ktorego nie ma w strukturze. Numer znaku w pliku: " + (prevPos+2), 0);
        throw new RuntimeException("LogVisitRecipeDrugRef::fromJSON");
    }
};
