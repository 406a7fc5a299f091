/*
 * Wraps exactly one of four result collections, facilities, patients, doctors or visits, as a
 * tagged value. The create methods set the tag and store the collection in a single Object field,
 * and the as methods cast it back after checking the tag. Serialization delegates to the wrapped
 * collection. toXML and toJSON write a one-key wrapper around the collection's own output, and
 * fromJSON reads the key and hands the rest of the string to that collection's fromJSON.
 */
package draralia.dbgen;

public class LogResult
{
	private int _type;
	/**
	 * Its runtime type matches the _Type constant in _type, which lets the as accessors and the
	 * serializers cast it without checking.
	 */
	private Object _ptrObj;
	
	private static final int _TypeFacilities=0;
	private static final int _TypePatients=1;
	private static final int _TypeDoctors=2;
	private static final int _TypeVisits=3;
	
	/**
	 * Private, so the four create methods are the only way to build an instance and _type always
	 * holds a known constant.
	 */
	private LogResult(){}
	
	public boolean isFacilities() { if(_type==_TypeFacilities) { return true; } else { return false; } }
	public boolean isPatients() { if(_type==_TypePatients) { return true; } else { return false; } }
	public boolean isDoctors() { if(_type==_TypeDoctors) { return true; } else { return false; } }
	public boolean isVisits() { if(_type==_TypeVisits) { return true; } else { return false; } }
	
	public LogFacilityResults asFacilities() { if(_type!=_TypeFacilities) { throw new RuntimeException("LogResult::asFacilities"); } return (LogFacilityResults)_ptrObj; }
	public LogPatientResults asPatients() { if(_type!=_TypePatients) { throw new RuntimeException("LogResult::asPatients"); } return (LogPatientResults)_ptrObj; }
	public LogDoctorResults asDoctors() { if(_type!=_TypeDoctors) { throw new RuntimeException("LogResult::asDoctors"); } return (LogDoctorResults)_ptrObj; }
	public LogVisitResults asVisits() { if(_type!=_TypeVisits) { throw new RuntimeException("LogResult::asVisits"); } return (LogVisitResults)_ptrObj; }
	
	public static LogResult createFacilities(final LogFacilityResults _v) { LogResult _value=new LogResult(); _value._type=_TypeFacilities; _value._ptrObj=_v; return _value; }
	public static LogResult createPatients(final LogPatientResults _v) { LogResult _value=new LogResult(); _value._type=_TypePatients; _value._ptrObj=_v; return _value; }
	public static LogResult createDoctors(final LogDoctorResults _v) { LogResult _value=new LogResult(); _value._type=_TypeDoctors; _value._ptrObj=_v; return _value; }
	public static LogResult createVisits(final LogVisitResults _v) { LogResult _value=new LogResult(); _value._type=_TypeVisits; _value._ptrObj=_v; return _value; }
	
	public String toXML(final String tag)
	{
		String _xml="";
		_xml+="<"+tag+">";
		if(_type==_TypeFacilities)
		{
			// The inner toXML uses its own default tag, so the output nests three levels, for
			// example <LogResult><facilities>inner element</facilities></LogResult>.
			_xml+="<facilities>"+((LogFacilityResults)_ptrObj).toXML()+"</facilities>";
		}
		else if(_type==_TypePatients)
		{
			_xml+="<patients>"+((LogPatientResults)_ptrObj).toXML()+"</patients>";
		}
		else if(_type==_TypeDoctors)
		{
			_xml+="<doctors>"+((LogDoctorResults)_ptrObj).toXML()+"</doctors>";
		}
		else if(_type==_TypeVisits)
		{
			_xml+="<visits>"+((LogVisitResults)_ptrObj).toXML()+"</visits>";
		}
		else
		{
			throw new RuntimeException("LogResult::toXML("+_type+")");
		}
		_xml+="</"+tag+">";
		return _xml;
	}
	
	public String toXML()
	{
		return toXML("LogResult");
	}
	
	public String toJSON()
	{
		final StringBuffer buf=new StringBuffer();
		buf.append("{");
		if(_type==_TypeFacilities)
		{
			buf.append("\"");
			buf.append("facilities");
			buf.append("\":");
			// The nested object's JSON is appended unquoted as the value, for example
			// {"facilities":{...}}.
			buf.append(((LogFacilityResults)_ptrObj).toJSON());
		}
		else if(_type==_TypePatients)
		{
			buf.append("\"");
			buf.append("patients");
			buf.append("\":");
			buf.append(((LogPatientResults)_ptrObj).toJSON());
		}
		else if(_type==_TypeDoctors)
		{
			buf.append("\"");
			buf.append("doctors");
			buf.append("\":");
			buf.append(((LogDoctorResults)_ptrObj).toJSON());
		}
		else if(_type==_TypeVisits)
		{
			buf.append("\"");
			buf.append("visits");
			buf.append("\":");
			buf.append(((LogVisitResults)_ptrObj).toJSON());
		}
		else
		{
			throw new RuntimeException("LogResult::toJSON()");
		}
		buf.append("}");
		return buf.toString();
	}
	
	/**
	 * Parses the compact form toJSON writes. It locates the first colon, which ends the variant
	 * key. The text between that colon and the final brace is passed to the matching nested
	 * parser.
	 */
	public static LogResult fromJSON(String s, int prevPos)
	{
		String variantName="";
		int ix=0;
		while( (ix<s.length())&&(s.charAt(ix)!=':') )
		{
			++ix;
		}
		if(ix>=s.length())
		{
			CodeGenLog.error("Obiekt 'LogResult' (variant) szukam ':' przed którym powinna być\u00a0nazwa wariantu w '\"' - nie znalazłem. Numer znaku w pliku: "+(prevPos+ix),0);
			throw new RuntimeException("LogResult::fromJSON");
		}
		// Index 2 skips the opening brace and quote, and ix-1 drops the closing quote, so
		// {"visits":...} with its colon at 9 yields visits.
		variantName=s.substring(2, ix-1);
		if(variantName.equals("facilities"))
		{
			// prevPos+ix+1 is the offset of the nested value within the whole input, so errors
			// logged by the nested parser point at absolute positions; with prevPos 100 and ix 9
			// the value starts at 110.
			s=s.substring(ix+1, (s.length()-1));
			prevPos+=ix+1;
			LogResult lrv=createFacilities(LogFacilityResults.fromJSON(s,prevPos));
			prevPos-=ix+1;
			return lrv;
		}
		else if(variantName.equals("patients"))
		{
			s=s.substring(ix+1, (s.length()-1));
			prevPos+=ix+1;
			LogResult lrv=createPatients(LogPatientResults.fromJSON(s,prevPos));
			prevPos-=ix+1;
			return lrv;
		}
		else if(variantName.equals("doctors"))
		{
			s=s.substring(ix+1, (s.length()-1));
			prevPos+=ix+1;
			LogResult lrv=createDoctors(LogDoctorResults.fromJSON(s,prevPos));
			prevPos-=ix+1;
			return lrv;
		}
		else if(variantName.equals("visits"))
		{
			s=s.substring(ix+1, (s.length()-1));
			prevPos+=ix+1;
			LogResult lrv=createVisits(LogVisitResults.fromJSON(s,prevPos));
			prevPos-=ix+1;
			return lrv;
		}
		else
		{
			// prevPos+2 points at the first character of the unrecognized key within the whole
			// input.
			CodeGenLog.error("Obiekt 'LogResult' (variant) rozpatruje wariant  '"+variantName+"' ktorego nie ma w strukturze. Numer znaku w pliku: "+(prevPos+2),0);
			throw new RuntimeException("LogResult::fromJSON");
		}
	}
}
