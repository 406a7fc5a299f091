/*
 * Represents an active or inactive state as a private integer tag set only by createActive or
 * createInactive. toXML and toJSON write the variant name as an empty element or as a single key
 * with an empty string. fromJSON turns that key back into a new instance.
 */
package draralia.dbgen;

public class AdvertState
{
	private AdvertState() {}


	private int _type;

	private static final int _TypeActive = 0;
	private static final int _TypeInactive = 1;

	public boolean isActive() {if( _type == _TypeActive ) return true; else return false;}
	public boolean isInactive() {if( _type == _TypeInactive ) return true; else return false;}

	/**
	 * A new instance is made on each call and equals is not overridden, so use isActive or
	 * isInactive instead of ==.
	 */
	public static AdvertState createActive() 
	{ 
		AdvertState _value = new AdvertState(); 
		_value._type = _TypeActive; 
		return _value; 
	}


	public static AdvertState createInactive() 
	{ 
		AdvertState _value = new AdvertState(); 
		_value._type = _TypeInactive; 
		return _value; 
	}


	public String toXML(String tag) {
			String _xml = "";
			_xml += "<" + tag + ">";
			if( _type == _TypeActive ) {
				_xml += "<active/>";
			}
			else if( _type == _TypeInactive ) {
				_xml += "<inactive/>";
			}
			else {
				throw new RuntimeException("AdvertState::toXML("+_type+")");
			 }
			_xml += "</" + tag + ">";
			return _xml;
	}


	public String toXML() {
		return toXML("AdvertState");
	}


	public String toJSON() {
		StringBuffer buf = new StringBuffer();
		buf.append("{");
		if( _type == _TypeActive ) {
			buf.append("\"" + "active" + "\":\"\"" );
		}
		else if( _type == _TypeInactive ) {
			buf.append("\"" + "inactive" + "\":\"\"" );
		}
		else {
				throw new RuntimeException("AdvertState::toJSON()");
			}

		buf.append("}");
		return buf.toString();
	}

	public static AdvertState fromJSON(String s, int prevPos )
	{
		String variantName = "";
		int ix = 0;
		
		{
			// teraz szukamy znaku ':' po ktorym rozpoczyna sie interesujace nas pole
			while( ix < s.length() && !(s.charAt(ix) == ':')) ix++;
			if( ix >= s.length() ) {
				CodeGenLog.error("Obiekt 'AdvertState' (variant) szukam ':' przed którym powinna być\u00a0nazwa wariantu w '\"' - nie znalazłem. Numer znaku w pliku: " + (prevPos+ ix),0);					
				throw new RuntimeException("AdvertState::fromJSON");
			}
			// Reads the key between index 2 and the quote before the first ':'. For example,
			// {"inactive":""} has its ':' at index 11, so substring(2,10) yields inactive.
			variantName = s.substring(2,ix-1);
		}

		if( variantName.equals("active") ) {
			return createActive(); }
		else
		if( variantName.equals("inactive") ) {
			return createInactive(); }
		else
		{
			// A name outside the two cases, including one mangled by extra spaces, is logged at
			// the name's offset prevPos+2 and throws.
			CodeGenLog.error("Obiekt 'AdvertState' (variant) rozpatruje wariant  '" + variantName + "' ktorego nie ma w strukturze. Numer znaku w pliku: " + (prevPos+2),0);
			throw new RuntimeException("AdvertState::fromJSON");
		}
	}


}
