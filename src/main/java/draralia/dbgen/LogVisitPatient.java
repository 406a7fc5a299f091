/*
 * Holds one of two alternatives for a visit's patient: a numeric reference id or a full LogPatient
 * object. _type records which alternative is set, and so which of _ptrInt and _ptrObj is
 * meaningful. The private constructor means only createRefId and createPatient make instances, and
 * each sets both fields together. The as* accessors throw unless their alternative is set, so
 * callers test isRefId or isPatient first. toJSON writes a one-key object naming the alternative,
 * and fromJSON reads that key to choose what to parse.
 */
package draralia.dbgen;

public class LogVisitPatient {
    /**
     * Holds one of the two constants below and chooses which payload field is read.
     */
    private int _type;
    private int _ptrInt;
    private Object _ptrObj;
    private static final int _TypeRefId = 0;
    private static final int _TypePatient = 1;
    private LogVisitPatient()
    {
    }
    public boolean isRefId() 
    { 
        if (_type == _TypeRefId) { return true; } 
        return false; 
    } 
    public boolean isPatient() 
    { 
        if (_type == _TypePatient) { return true; } 
        return false; 
    } 
    public int asRefId() 
    { 
        if (_type != _TypeRefId) { throw new RuntimeException("LogVisitPatient::asRefId"); } 
        return(_ptrInt); 
    } 
    public LogPatient asPatient() 
    { 
        if (_type != _TypePatient) { throw new RuntimeException("LogVisitPatient::asPatient"); } 
        return((LogPatient)_ptrObj); 
    } 
    public static LogVisitPatient createRefId(int _v) 
    { 
        LogVisitPatient _value = new LogVisitPatient(); 
        _value._type = _TypeRefId; 
        _value._ptrInt = _v; 
        return(_value); 
    } 
    public static LogVisitPatient createPatient(LogPatient _v) 
    { 
        LogVisitPatient _value = new LogVisitPatient(); 
        _value._type = _TypePatient; 
        _value._ptrObj = _v; 
        return(_value); 
    } 
    public String toXML( String tag)
    {
        String _xml = "";
        _xml = _xml + "<" + tag + ">";
        if (_type == _TypeRefId)
        {
            _xml = _xml + "<refId>" + _ptrInt + "</refId>";
        }
        else if (_type == _TypePatient)
        {
            // LogPatient writes itself with its own default wrapper tag, nested inside patient.
            _xml = _xml + "<patient>" + ((LogPatient) _ptrObj).toXML() + "</patient>";
        }
        else
        {
            throw new RuntimeException("LogVisitPatient::toXML(" + _type + ")");
        }
        _xml = _xml + "</" + tag + ">";
        return(_xml);
    }
    public String toXML()
    {
        return(toXML("LogVisitPatient"));
    }
    public String toJSON()
    {
        StringBuffer buf = new StringBuffer();
        buf.append("{");
        // Output is compact, such as {"refId":5}, with no spaces; fromJSON depends on this layout.
        if (_type == _TypeRefId)
        {
            buf.append("\"");
            buf.append("refId");
            buf.append("\":");
            buf.append(_ptrInt);
        }
        else if (_type == _TypePatient)
        {
            buf.append("\"");
            buf.append("patient");
            buf.append("\":");
            buf.append(((LogPatient) _ptrObj).toJSON());
        }
        else
        {
            throw new RuntimeException("LogVisitPatient::toJSON()");
        }
        buf.append("}");
        return(buf.toString());
    }
    public static LogVisitPatient fromJSON( String s, int prevPos )
    {
        String variantName = "";
        int ix = 0;
        // The first colon in s ends the key.
        while ( ix < s.length() && s.charAt( ix ) != ':' )
        {
            ++ix;
        }
        if ( ix >= s.length() )
        {
            CodeGenLog.error( "Obiekt 'LogVisitPatient' (variant) szukam ':' przed którym powinna być\u00a0nazwa wariantu w '\"' - nie znalazłem. Numer znaku w pliku: " + (prevPos + ix) , 0 );
            throw new RuntimeException( "LogVisitPatient::fromJSON" );
        }
        // Offset 2 skips the opening brace and quote, and ix - 1 drops the closing quote. For
        // {"refId":5} the colon is at 8, so substring(2,7) gives refId.
        variantName = s.substring( 2, ix - 1 );
        
        if ( variantName.equals( "refId" ) )
        {
            // Drops the colon and the closing brace, which leaves 5 in the example.
            // Integer.parseInt throws NumberFormatException on anything else, spaces included.
            s = s.substring( ix + 1, s.length() - 1 );
            prevPos = prevPos + ix + 1;
            LogVisitPatient lrv = LogVisitPatient.createRefId( Integer.parseInt( s ) );
            prevPos = prevPos - ix - 1;
            return lrv;
            
        }
        if ( variantName.equals( "patient" ) )
        {
            s = s.substring( ix + 1, s.length() - 1 );
            prevPos = prevPos + ix + 1;
            // The nested object is parsed with prevPos moved to its start, so its error positions
            // count from the file start.
            LogVisitPatient lrv = LogVisitPatient.createPatient( LogPatient.fromJSON( s, prevPos ) );
            prevPos = prevPos - ix - 1;
            return lrv;
            
        }
        // prevPos + 2 points at the first character of the unknown name.
        CodeGenLog.error( "Obiekt 'LogVisitPatient' (variant) rozpatruje wariant  '" + variantName + "' ktorego nie ma w strukturze. Numer znaku w pliku: " + (prevPos + 2) , 0 );
        throw new RuntimeException( "LogVisitPatient::fromJSON" );
    }
}
