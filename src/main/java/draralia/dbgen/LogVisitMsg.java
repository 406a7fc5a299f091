/*
 * Represents one of five messages about an ICD-10 code or a drug, as a tagged value. _type names
 * the variant; the payload is a String in _ptrObj, or an int in _ptrInt for the drug-reference
 * variant. The constructor is private, so instances come only from the create factories. Callers
 * test the variant with an is method, then read the payload with the matching as method. toXML and
 * toJSON write a single element or key named after the variant, and fromJSON reads back the
 * compact JSON that toJSON produces.
 */
package draralia.dbgen;

/*
    bad icd10 format - format icd10-u
    icd10 not found - nie znaleziono takiego icd10-u
    bad drug format - niepoprawny format ean-u
    drug not found - nie znaleziono leku o podanym ean-ie
*/
public class LogVisitMsg {

    /**
     * Variant code, one of the five constants below; it decides which payload field holds the
     * value.
     */
    private int _type;
    private int _ptrInt;
    private Object _ptrObj;

    private static final int _TypeIcd10BadFormat = 0;
    private static final int _TypeIcd10NotFound = 1;
    private static final int _TypeDrugRefNotFound = 2;
    private static final int _TypeDrugEanBadFormat = 3;
    private static final int _TypeDrugEanNotFound = 4;

    /**
     * Private, so each instance comes from a create method, which sets both _type and the payload.
     */
    private LogVisitMsg() {
    }

    public boolean isIcd10BadFormat() {
        if (this._type == _TypeIcd10BadFormat) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isIcd10NotFound() {
        if (this._type == _TypeIcd10NotFound) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isDrugRefNotFound() {
        if (this._type == _TypeDrugRefNotFound) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isDrugEanBadFormat() {
        if (this._type == _TypeDrugEanBadFormat) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isDrugEanNotFound() {
        if (this._type == _TypeDrugEanNotFound) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Each as method throws RuntimeException on any other variant, so check the matching is method
     * first.
     */
    public String asIcd10BadFormat() {
        if (this._type != _TypeIcd10BadFormat) throw new RuntimeException("LogVisitMsg::asIcd10BadFormat");
        return (String)this._ptrObj;
    }

    public String asIcd10NotFound() {
        if (this._type != _TypeIcd10NotFound) throw new RuntimeException("LogVisitMsg::asIcd10NotFound");
        return (String)this._ptrObj;
    }

    /**
     * The only variant whose payload is an int, read from _ptrInt.
     */
    public int asDrugRefNotFound() {
        if (this._type != _TypeDrugRefNotFound) throw new RuntimeException("LogVisitMsg::asDrugRefNotFound");
        return this._ptrInt;
    }

    public String asDrugEanBadFormat() {
        if (this._type != _TypeDrugEanBadFormat) throw new RuntimeException("LogVisitMsg::asDrugEanBadFormat");
        return (String)this._ptrObj;
    }

    public String asDrugEanNotFound() {
        if (this._type != _TypeDrugEanNotFound) throw new RuntimeException("LogVisitMsg::asDrugEanNotFound");
        return (String)this._ptrObj;
    }

    /**
     * The string is stored as given; its format is not checked here.
     */
    public static LogVisitMsg createIcd10BadFormat(String _v) {
        LogVisitMsg _value = new LogVisitMsg();
        _value._type = _TypeIcd10BadFormat;
        _value._ptrObj = _v;
        return _value;
    }

    public static LogVisitMsg createIcd10NotFound(String _v) {
        LogVisitMsg _value = new LogVisitMsg();
        _value._type = _TypeIcd10NotFound;
        _value._ptrObj = _v;
        return _value;
    }

    public static LogVisitMsg createDrugRefNotFound(int _v) {
        LogVisitMsg _value = new LogVisitMsg();
        _value._type = _TypeDrugRefNotFound;
        _value._ptrInt = _v;
        return _value;
    }

    public static LogVisitMsg createDrugEanBadFormat(String _v) {
        LogVisitMsg _value = new LogVisitMsg();
        _value._type = _TypeDrugEanBadFormat;
        _value._ptrObj = _v;
        return _value;
    }

    public static LogVisitMsg createDrugEanNotFound(String _v) {
        LogVisitMsg _value = new LogVisitMsg();
        _value._type = _TypeDrugEanNotFound;
        _value._ptrObj = _v;
        return _value;
    }

    /**
     * Wraps the payload in an element named after the variant, inside the caller's tag. For
     * example, drug reference 42 with tag msg gives
     * <msg><drugRefNotFound>42</drugRefNotFound></msg>. String payloads go in CDATA.
     */
    public String toXML(String tag) {
        String _xml = "";
        _xml += "<" + tag + ">";
        if (_type == _TypeIcd10BadFormat) _xml += "<icd10BadFormat><![CDATA[" + _ptrObj + "]]></icd10BadFormat>";
        else if (_type == _TypeIcd10NotFound) _xml += "<icd10NotFound><![CDATA[" + _ptrObj + "]]></icd10NotFound>";
        else if (_type == _TypeDrugRefNotFound) _xml += "<drugRefNotFound>" + _ptrInt + "</drugRefNotFound>";
        else if (_type == _TypeDrugEanBadFormat) _xml += "<drugEanBadFormat><![CDATA[" + _ptrObj + "]]></drugEanBadFormat>";
        else if (_type == _TypeDrugEanNotFound) _xml += "<drugEanNotFound><![CDATA[" + _ptrObj + "]]></drugEanNotFound>";
        else throw new RuntimeException("LogVisitMsg::toXML(" + _type + ")");
        _xml += "</" + tag + ">";
        return _xml;
    }

    public String toXML() {
        return toXML("LogVisitMsg");
    }

    /**
     * Writes a one-key object with no spaces, such as {"icd10NotFound":"A01"} or
     * {"drugRefNotFound":42}; fromJSON depends on this exact shape.
     */
    public String toJSON() {
        StringBuffer buf = new StringBuffer();
        buf.append("{");
        if (_type == _TypeIcd10BadFormat) 
        { buf.append("\"" + "icd10BadFormat" + "\":");
            buf.append("\"" + JSONUtil.escape((String)_ptrObj) + "\"");
        } 
        else if (_type == _TypeIcd10NotFound) 
        { buf.append("\"" + "icd10NotFound" + "\":");
            buf.append("\"" + JSONUtil.escape((String)_ptrObj) + "\"");
        } 
        else if (_type == _TypeDrugRefNotFound) 
        { buf.append("\"" + "drugRefNotFound" + "\":");
            buf.append("" + _ptrInt);
        } 
        else if (_type == _TypeDrugEanBadFormat) 
        { buf.append("\"" + "drugEanBadFormat" + "\":");
            buf.append("\"" + JSONUtil.escape((String)_ptrObj) + "\"");
        } 
        else if (_type == _TypeDrugEanNotFound) 
        { buf.append("\"" + "drugEanNotFound" + "\":");
            buf.append("\"" + JSONUtil.escape((String)_ptrObj) + "\"");
        } 
        else throw new RuntimeException("LogVisitMsg::toJSON()");
        buf.append("}");
        return buf.toString();
    }

    /**
     * Takes the name from fixed offsets, so it assumes the text starts with {" and the name's
     * closing quote sits right before the first colon. For {"drugRefNotFound":42} the colon is at
     * index 18, the name is substring(2, 17), and the value runs from 19 up to the final }, which
     * gives 42.
     */
    public static LogVisitMsg fromJSON(String s, int prevPos) {
        String variantName = "";
        int ix = 0;
        while (ix < s.length() && s.charAt(ix) != ':') ix = ix + 1; if (ix >= s.length()) {
            CodeGenLog.error("Obiekt 'LogVisitMsg' (variant) szukam ':' przed którym powinna być\u00a0nazwa wariantu w '\"' - nie znalazłem. Numer znaku w pliku: " + (prevPos + ix) + "", 0);
            throw new RuntimeException("LogVisitMsg::fromJSON");
        }
        // Spaces around the name or before the colon leave extra characters in it, so it matches
        // no variant.
        variantName = s.substring(2, ix-1);
        if (variantName.equals("icd10BadFormat")) 
        { s = s.substring(ix+1, s.length()-1);
            prevPos += ix + 1;
            LogVisitMsg lrv = LogVisitMsg.createIcd10BadFormat(JSONUtil.unescape(s.substring(1, s.length()-1)));
            prevPos -= ix + 1;
            return lrv;
        } 
        else if (variantName.equals("icd10NotFound")) 
        { s = s.substring(ix+1, s.length()-1);
            prevPos += ix + 1;
            LogVisitMsg lrv = LogVisitMsg.createIcd10NotFound(JSONUtil.unescape(s.substring(1, s.length()-1)));
            prevPos -= ix + 1;
            return lrv;
        } 
        else if (variantName.equals("drugRefNotFound")) 
        { s = s.substring(ix+1, s.length()-1);
            prevPos += ix + 1;
            // parseInt gets the raw value text, so a space after the colon throws
            // NumberFormatException.
            LogVisitMsg lrv = LogVisitMsg.createDrugRefNotFound(Integer.parseInt(s));
            prevPos -= ix + 1;
            return lrv;
        } 
        else if (variantName.equals("drugEanBadFormat")) 
        { s = s.substring(ix+1, s.length()-1);
            prevPos += ix + 1;
            LogVisitMsg lrv = LogVisitMsg.createDrugEanBadFormat(JSONUtil.unescape(s.substring(1, s.length()-1)));
            prevPos -= ix + 1;
            return lrv;
        } 
        else if (variantName.equals("drugEanNotFound")) 
        { s = s.substring(ix+1, s.length()-1);
            prevPos += ix + 1;
            LogVisitMsg lrv = LogVisitMsg.createDrugEanNotFound(JSONUtil.unescape(s.substring(1, s.length()-1)));
            prevPos -= ix + 1;
            return lrv;
        } 
        else 
        { CodeGenLog.error("Obiekt 'LogVisitMsg' (variant) rozpatruje wariant  '" + variantName + "' ktorego nie ma w strukturze. Numer znaku w pliku: " + (prevPos + 2) + "", 0);
            throw new RuntimeException("LogVisitMsg::fromJSON");
        }
    }

}
