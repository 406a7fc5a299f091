/*
 * Holds a doctor reference that is either a numeric id or a full LogDoctor record, and converts it
 * to XML and JSON as a single element or one-key object named after the variant. _type records
 * which of _ptrInt and _ptrObj is meaningful; the two factories set it, and each asX accessor
 * throws if the other variant is asked for.
 */
package draralia.dbgen;

public class LogVisitDoctor {
    private int _type;
    private int _ptrInt;
    private Object _ptrObj;
    private static final int _TypeRefId = 0;
    private static final int _TypeDoctor = 1;

    /**
     * Only the factories create instances, so _type is always one of the two constants; its
     * default of 0 equals _TypeRefId.
     */
    private LogVisitDoctor() {
    }

    public boolean isRefId() {
        if (_type==_TypeRefId)
            return true;
        return false;
    }

    public boolean isDoctor() {
        if (_type==_TypeDoctor)
            return true;
        return false;
    }

    public int asRefId() {
        if (_type!=_TypeRefId)
            throw new RuntimeException("LogVisitDoctor::asRefId");
        return _ptrInt;
    }

    public LogDoctor asDoctor() {
        if (_type!=_TypeDoctor)
            throw new RuntimeException("LogVisitDoctor::asDoctor");
        // The cast holds because createDoctor is the only place that stores an object together
        // with _TypeDoctor.
        return (LogDoctor)_ptrObj;
    }

    public static LogVisitDoctor createRefId(int _v) {
        LogVisitDoctor _value = new LogVisitDoctor();
        _value._type = _TypeRefId;
        _value._ptrInt = _v;
        return _value;
    }

    public static LogVisitDoctor createDoctor(LogDoctor _v) {
        LogVisitDoctor _value = new LogVisitDoctor();
        _value._type = _TypeDoctor;
        _value._ptrObj = _v;
        return _value;
    }

    public String toXML(String tag) {
        String _xml="";
        _xml+="<"+tag+">";
        if (_type==_TypeRefId)
            _xml+="<refId>"+_ptrInt+"</refId>";
        else
        if (_type==_TypeDoctor)
            _xml+="<doctor>"+((LogDoctor)_ptrObj).toXML()+"</doctor>";
        else
            throw new RuntimeException("LogVisitDoctor::toXML("+_type+")");
        _xml+="</"+tag+">";
        return _xml;
    }

    public String toXML() {
        return toXML("LogVisitDoctor");
    }

    public String toJSON() {
        StringBuffer buf = new StringBuffer();
        buf.append("{");

        if (_type==_TypeRefId) {
            buf.append("\"");
            buf.append("refId");
            buf.append("\":");
            buf.append(_ptrInt);
        } else
        if (_type==_TypeDoctor) {
            buf.append("\"");
            buf.append("doctor");
            buf.append("\":");
            buf.append(((LogDoctor)_ptrObj).toJSON());
        } else
            throw new RuntimeException("LogVisitDoctor::toJSON()");

        buf.append("}");
        return buf.toString();
    }


    /**
     * Expects s in the form {"name":value} as toJSON writes it. The name is read from index 2 up
     * to the character before the first colon, and the value runs from after the colon to just
     * before the closing brace. Example: for {"refId":42} the colon is at 8, the name is
     * substring(2,7) = "refId", and the value is substring(9,11) = "42".
     */
    public static LogVisitDoctor fromJSON(String s, int prevPos) {

        String variantName="";
        int ix=0;
        while (ix<s.length() && (s.charAt(ix)!=':'))
            ix+=1;
        if (ix>=s.length()) {
            CodeGenLog.error("Obiekt 'LogVisitDoctor' (variant) szukam ':' przed którym powinna być\u00A0nazwa wariantu w '\"' - nie znalazłem. Numer znaku w pliku: "+(prevPos+ix), 0);
            throw new RuntimeException("LogVisitDoctor::fromJSON");
        }
        variantName=s.substring(2, ix-1);
        if (variantName.equals("refId")) {
            s=s.substring(ix+1, s.length()-1);
            // The offset is shifted past the colon so that positions reported by the nested parse
            // count from the start of the file.
            prevPos+=ix+1;
            LogVisitDoctor lrv = createRefId(Integer.parseInt(s));
            prevPos-=ix+1;
            return lrv;
        } else
        if (variantName.equals("doctor")) {
            s=s.substring(ix+1, s.length()-1);
            prevPos+=ix+1;
            LogVisitDoctor lrv = createDoctor(LogDoctor.fromJSON(s, prevPos));
            prevPos-=ix+1;
            return lrv;
        } else {
            CodeGenLog.error("Obiekt 'LogVisitDoctor' (variant) rozpatruje wariant  '"+(variantName)+"' ktorego nie ma w strukturze. Numer znaku w pliku: "+(prevPos+2), 0);
            throw new RuntimeException("LogVisitDoctor::fromJSON");
        }
    }

}
