/*
 * Represents one of three payload-free choices, male, female or other, with an int tag. The create
 * methods set the tag and the is methods test it. toXML writes an empty element named after the
 * choice. toJSON writes that name as a key with an empty-string value, and fromJSON reads only the
 * key back.
 */
package draralia.dbgen;

public class LogSex
{
	/**
	 * The only state; holds one of the three _Type constants, which are set solely by the create
	 * methods.
	 */
	private int _type;
	
	private static final int _TypeMale=0;
	private static final int _TypeFemale=1;
	private static final int _TypeOther=2;
	
	/**
	 * Private, so every instance carries a valid tag and the final else branches are not reached.
	 */
	private LogSex(){}
	
	public boolean isMale() { if(_type==_TypeMale) { return true; } else { return false; } }
	public boolean isFemale() { if(_type==_TypeFemale) { return true; } else { return false; } }
	public boolean isOther() { if(_type==_TypeOther) { return true; } else { return false; } }
	
	public static LogSex createMale() { LogSex _value=new LogSex(); _value._type=_TypeMale; return _value; }
	public static LogSex createFemale() { LogSex _value=new LogSex(); _value._type=_TypeFemale; return _value; }
	public static LogSex createOther() { LogSex _value=new LogSex(); _value._type=_TypeOther; return _value; }
	
	public String toXML(final String tag)
	{
		String _xml="";
		_xml+="<"+tag+">";
		if(_type==_TypeMale)
		{
			// Each choice is an empty element, for example <LogSex><male/></LogSex>.
			_xml+="<male/>";
		}
		else if(_type==_TypeFemale)
		{
			_xml+="<female/>";
		}
		else if(_type==_TypeOther)
		{
			_xml+="<other/>";
		}
		else
		{
			throw new RuntimeException("LogSex::toXML("+_type+")");
		}
		_xml+="</"+tag+">";
		return _xml;
	}
	
	public String toXML()
	{
		return toXML("LogSex");
	}
	
	public String toJSON()
	{
		final StringBuffer buf=new StringBuffer();
		buf.append("{");
		if(_type==_TypeMale)
		{
			buf.append("\"");
			buf.append("male");
			// The value is always an empty string, for example {"male":""}, because only the key
			// carries information.
			buf.append("\":\"\"");
		}
		else if(_type==_TypeFemale)
		{
			buf.append("\"");
			buf.append("female");
			buf.append("\":\"\"");
		}
		else if(_type==_TypeOther)
		{
			buf.append("\"");
			buf.append("other");
			buf.append("\":\"\"");
		}
		else
		{
			throw new RuntimeException("LogSex::toJSON()");
		}
		buf.append("}");
		return buf.toString();
	}
	
	/**
	 * Reads only the key before the first colon, and the text after it is not examined, so any
	 * value is accepted.
	 */
	public static LogSex fromJSON(String s, int prevPos)
	{
		String variantName="";
		int ix=0;
		while( (ix<s.length())&&(s.charAt(ix)!=':') )
		{
			++ix;
		}
		if(ix>=s.length())
		{
			CodeGenLog.error("Obiekt 'LogSex' (variant) szukam ':' przed którym powinna być\u00a0nazwa wariantu w '\"' - nie znalazłem. Numer znaku w pliku: "+(prevPos+ix),0);
			throw new RuntimeException("LogSex::fromJSON");
		}
		// For {"female":""} the colon is at ix 9, so substring(2, 8) yields female.
		variantName=s.substring(2, ix-1);
		if(variantName.equals("male"))
		{
			return createMale();
		}
		else if(variantName.equals("female"))
		{
			return createFemale();
		}
		else if(variantName.equals("other"))
		{
			return createOther();
		}
		else
		{
			// The logged position prevPos+2 points at the first character of the unrecognized key.
			CodeGenLog.error("Obiekt 'LogSex' (variant) rozpatruje wariant  '"+variantName+"' ktorego nie ma w strukturze. Numer znaku w pliku: "+(prevPos+2),0);
			throw new RuntimeException("LogSex::fromJSON");
		}
	}
}
