/*
 * Represents one of three choices (male, female or any) as a private integer tag that only the
 * static create methods set. Serialization writes the chosen variant as an empty XML element or as
 * a single JSON key with an empty string value. fromJSON reads back only that key.
 */
package draralia.dbgen;

public class AdvertSex
{
	private AdvertSex() {}


	private int _type;

	private static final int _TypeMale = 0;
	private static final int _TypeFemale = 1;
	private static final int _TypeAny = 2;

	public boolean isMale() {if( _type == _TypeMale ) return true; else return false;}
	public boolean isFemale() {if( _type == _TypeFemale ) return true; else return false;}
	public boolean isAny() {if( _type == _TypeAny ) return true; else return false;}

	/**
	 * Each call returns a new instance and no equals is defined, so compare values through the is
	 * methods rather than with ==.
	 */
	public static AdvertSex createMale() 
	{ 
		AdvertSex _value = new AdvertSex(); 
		_value._type = _TypeMale; 
		return _value; 
	}


	public static AdvertSex createFemale() 
	{ 
		AdvertSex _value = new AdvertSex(); 
		_value._type = _TypeFemale; 
		return _value; 
	}


	public static AdvertSex createAny() 
	{ 
		AdvertSex _value = new AdvertSex(); 
		_value._type = _TypeAny; 
		return _value; 
	}


	public String toXML(String tag) {
			String _xml = "";
			_xml += "<" + tag + ">";
			if( _type == _TypeMale ) {
				_xml += "<male/>";
			}
			else if( _type == _TypeFemale ) {
				_xml += "<female/>";
			}
			else if( _type == _TypeAny ) {
				_xml += "<any/>";
			}
			else {
				throw new RuntimeException("AdvertSex::toXML("+_type+")");
			 }
			_xml += "</" + tag + ">";
			return _xml;
	}


	public String toXML() {
		return toXML("AdvertSex");
	}


	public String toJSON() {
		StringBuffer buf = new StringBuffer();
		buf.append("{");
		if( _type == _TypeMale ) {
			// Output is {"male":""}; fromJSON reads only the key, so the empty value carries
			// nothing.
			buf.append("\"" + "male" + "\":\"\"" );
		}
		else if( _type == _TypeFemale ) {
			buf.append("\"" + "female" + "\":\"\"" );
		}
		else if( _type == _TypeAny ) {
			buf.append("\"" + "any" + "\":\"\"" );
		}
		else {
				throw new RuntimeException("AdvertSex::toJSON()");
			}

		buf.append("}");
		return buf.toString();
	}

	public static AdvertSex fromJSON(String s, int prevPos )
	{
		String variantName = "";
		int ix = 0;
		
		{
			// teraz szukamy znaku ':' po ktorym rozpoczyna sie interesujace nas pole
			while( ix < s.length() && !(s.charAt(ix) == ':')) ix++;
			if( ix >= s.length() ) {
				CodeGenLog.error("Obiekt 'AdvertSex' (variant) szukam ':' przed którym powinna być\u00a0nazwa wariantu w '\"' - nie znalazłem. Numer znaku w pliku: " + (prevPos+ ix),0);					
				throw new RuntimeException("AdvertSex::fromJSON");
			}
			// Assumes s starts with {" and that the closing quote sits just before ':'. For
			// example, in {"female":""} the ':' is at index 9, giving substring(2,8), which is
			// female. Whitespace before the name or before ':' changes the extracted text, which
			// then reaches the error branch.
			variantName = s.substring(2,ix-1);
		}

		if( variantName.equals("male") ) {
			return createMale(); }
		else
		if( variantName.equals("female") ) {
			return createFemale(); }
		else
		if( variantName.equals("any") ) {
			return createAny(); }
		else
		{
			CodeGenLog.error("Obiekt 'AdvertSex' (variant) rozpatruje wariant  '" + variantName + "' ktorego nie ma w strukturze. Numer znaku w pliku: " + (prevPos+2),0);
			throw new RuntimeException("AdvertSex::fromJSON");
		}
	}


}
