/*
 * Represents one of four source choices (all, actions, images, recipies) as a private integer tag
 * set only through the static create methods. The variant is written as an empty XML element
 * inside a caller-named element, or as a one-key JSON object with an empty string value. fromJSON
 * reads back only the key name and returns a fresh instance from the matching factory.
 */
package draralia.dbgen;

public class AdvertSource
{
	private AdvertSource() {}


	private int _type;

	private static final int _TypeAll = 0;
	private static final int _TypeActions = 1;
	private static final int _TypeImages = 2;
	private static final int _TypeRecipies = 3;

	public boolean isAll() {if( _type == _TypeAll ) return true; else return false;}
	public boolean isActions() {if( _type == _TypeActions ) return true; else return false;}
	public boolean isImages() {if( _type == _TypeImages ) return true; else return false;}
	public boolean isRecipies() {if( _type == _TypeRecipies ) return true; else return false;}

	/**
	 * Each factory builds a new object, and the class has no equals, so test variants with the is
	 * methods rather than by comparing references.
	 */
	public static AdvertSource createAll() 
	{ 
		AdvertSource _value = new AdvertSource(); 
		_value._type = _TypeAll; 
		return _value; 
	}


	public static AdvertSource createActions() 
	{ 
		AdvertSource _value = new AdvertSource(); 
		_value._type = _TypeActions; 
		return _value; 
	}


	public static AdvertSource createImages() 
	{ 
		AdvertSource _value = new AdvertSource(); 
		_value._type = _TypeImages; 
		return _value; 
	}


	public static AdvertSource createRecipies() 
	{ 
		AdvertSource _value = new AdvertSource(); 
		_value._type = _TypeRecipies; 
		return _value; 
	}


	/**
	 * The else branch throws if _type holds none of the four constants. tag names the wrapping
	 * element, so toXML("src") on an images value gives <src><images/></src>.
	 */
	public String toXML(String tag) {
			String _xml = "";
			_xml += "<" + tag + ">";
			if( _type == _TypeAll ) {
				_xml += "<all/>";
			}
			else if( _type == _TypeActions ) {
				_xml += "<actions/>";
			}
			else if( _type == _TypeImages ) {
				_xml += "<images/>";
			}
			else if( _type == _TypeRecipies ) {
				_xml += "<recipies/>";
			}
			else {
				throw new RuntimeException("AdvertSource::toXML("+_type+")");
			 }
			_xml += "</" + tag + ">";
			return _xml;
	}


	public String toXML() {
		return toXML("AdvertSource");
	}


	public String toJSON() {
		StringBuffer buf = new StringBuffer();
		buf.append("{");
		if( _type == _TypeAll ) {
			buf.append("\"" + "all" + "\":\"\"" );
		}
		else if( _type == _TypeActions ) {
			buf.append("\"" + "actions" + "\":\"\"" );
		}
		else if( _type == _TypeImages ) {
			buf.append("\"" + "images" + "\":\"\"" );
		}
		else if( _type == _TypeRecipies ) {
			buf.append("\"" + "recipies" + "\":\"\"" );
		}
		else {
				throw new RuntimeException("AdvertSource::toJSON()");
			}

		buf.append("}");
		return buf.toString();
	}

	public static AdvertSource fromJSON(String s, int prevPos )
	{
		String variantName = "";
		int ix = 0;
		
		{
			// teraz szukamy znaku ':' po ktorym rozpoczyna sie interesujace nas pole
			while( ix < s.length() && !(s.charAt(ix) == ':')) ix++;
			if( ix >= s.length() ) {
				CodeGenLog.error("Obiekt 'AdvertSource' (variant) szukam ':' przed którym powinna być\u00a0nazwa wariantu w '\"' - nie znalazłem. Numer znaku w pliku: " + (prevPos+ ix),0);					
				throw new RuntimeException("AdvertSource::fromJSON");
			}
			// The name is taken from index 2 up to the character before the first ':', so the text
			// must begin with {" and contain no spaces. For example, {"actions":""} has its ':' at
			// index 10, giving substring(2,9), which is actions.
			variantName = s.substring(2,ix-1);
		}

		if( variantName.equals("all") ) {
			return createAll(); }
		else
		if( variantName.equals("actions") ) {
			return createActions(); }
		else
		if( variantName.equals("images") ) {
			return createImages(); }
		else
		if( variantName.equals("recipies") ) {
			return createRecipies(); }
		else
		{
			// An unknown name is logged with prevPos+2, the file offset where the name starts, and
			// then throws.
			CodeGenLog.error("Obiekt 'AdvertSource' (variant) rozpatruje wariant  '" + variantName + "' ktorego nie ma w strukturze. Numer znaku w pliku: " + (prevPos+2),0);
			throw new RuntimeException("AdvertSource::fromJSON");
		}
	}


}
