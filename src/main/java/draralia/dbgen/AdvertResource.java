/*
 * Holds an advert resource record (an integer id plus three strings) and converts it to and from
 * JSON and to XML. toJSON writes the four fields in a fixed order, and fromJSON reads them back by
 * scanning the text by hand, requiring that exact order and those exact names. Nested generated
 * types follow the same scheme and pass down a character offset, so errors can report a position
 * in the whole file. The two toXML forms differ in their root tag and in whether id is wrapped in
 * CDATA.
 */
package draralia.dbgen;

public class AdvertResource
{
	private int id;
	private String name;
	private String descr;
	private String path;

	public AdvertResource(int _id, String _name, String _descr, String _path)
    {
		id = _id;
		name = _name;
		descr = _descr;
		path = _path;
	}

	public int getId() {return id;}
	public void setId(int _v) {id = _v;}

	public String getName() {return name;}
	public void setName(String _v) {name = _v;}

	public String getDescr() {return descr;}
	public void setDescr(String _v) {descr = _v;}

	public String getPath() {return path;}
	public void setPath(String _v) {path = _v;}

	/**
	 * Emits {"id":N,"name":"...","descr":"...","path":"..."} with no spaces; fromJSON depends on
	 * this field order.
	 */
	public String toJSON() {
		StringBuffer buf = new StringBuffer();
		buf.append("{");
		buf.append("\"id\":" + id +"");
		buf.append(",");
		buf.append("\"name\":\""+ JSONUtil.escape(name)+"\"");
		buf.append(",");
		buf.append("\"descr\":\""+ JSONUtil.escape(descr)+"\"");
		buf.append(",");
		buf.append("\"path\":\""+ JSONUtil.escape(path)+"\"");
		buf.append("}");
		return buf.toString();
	}

	/**
	 * s must be the object text including its braces, and prevPos is the offset of s within the
	 * whole file, used only in error messages. Each of the four passes finds the quoted field name
	 * and skips to ':'. It then scans the value up to the first comma outside strings and
	 * brackets, or up to the last character of s. For the final field that last character is the
	 * closing brace, and it is left out of the value.
	 */
	public static AdvertResource fromJSON(String s, int prevPos )
	{
		CodeGenLog.info("Rozpoczynamy parsowanie obiektu 'AdvertResource'",+1);
		// Slots follow field order (0 id, 1 name, 2 descr, 3 path) and are cast to the
		// constructor's types at the end.
		Object[] arr = new Object[4];
		int ix,j;
		ix = 0;
		for( j = 0; j < 4; j++ ) {
			int start;
			// potrzebujemy by tekst byl od znaki '"'
			while( ix < s.length() && !(new Character(s.charAt(ix)).equals('\"'))) ix++;
			if( ix >= s.length() ) {
				CodeGenLog.error("Obiekt 'AdvertResource' się zkończył, a oczekiwaliśmy, że będzie w nim kolejne pole - nie ma znaku \". Numer znaku w pliku:" + (ix + prevPos),0);
				throw new RuntimeException("AdvertResource::fromJSON");
			}
			start = ix;
			ix++;
			// potrzebujemy by tekst byl znaki '"'
			while( ix < s.length() && !(new Character(s.charAt(ix)).equals('\"'))) ix++;
			if( ix >= s.length() ) {
				CodeGenLog.error("Obiekt 'AdvertResource' - oczekujemy nazwy pola w rekordzie, a nie ma go - nie ma drugiego znaku \". Numer znaku w pliku:" + (ix + prevPos),0);
				throw new RuntimeException("AdvertResource::fromJSON");
			}
			String paramName = s.substring(start+1,ix);
			ix++;
			// teraz szukamy znaku ':' po ktorym rozpoczyna sie interesujace nas pole
			while( ix < s.length() && !(s.charAt(ix) == ':')) ix++;
			// Stepping past ':' before the check means that both a missing ':' and a ':' as the
			// last character fail here.
			ix++;
			// bedzie rzeczywistyh tekst 
			if( ix >= s.length() ) {
				CodeGenLog.error("Obiekt 'AdvertResource' - znaku ':' - po nazwie pola. Numer znaku w pliku:" + (ix + prevPos),0);
				throw new RuntimeException("AdvertResource::fromJSON");
			}
			start = ix;
			boolean inString = false;
			int bracketLevel = 0;
			while( ix < s.length() )
			{
				// obsluga escape'a
				if( s.charAt(ix) == '\\' ) { ix += 2; continue; }
				
				if( s.charAt(ix) == '\"' ) inString = !inString;
				
				if( !inString && s.charAt(ix) == '[' ) bracketLevel++;
				if( !inString && s.charAt(ix) == '{' ) bracketLevel++;
				if( !inString && s.charAt(ix) == ']' ) bracketLevel--;
				if( !inString && s.charAt(ix) == '}' ) bracketLevel--;
				
				// Commas inside nested arrays, objects or strings do not end the value.
				if( bracketLevel > 0 ) { ix++; continue; }
				if( inString ) {ix++; continue; }

				if( s.charAt(ix) != ',' )
				{
					// ale moze to byc ostatni element i wtedy nie ma przecinka
					if( ix != s.length() - 1 ) {
						ix++;
						continue;
					}
				}

				// znalezlismy fragment
				if(j == 0 ) {
					if( !paramName.equals("id") ) {
							CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'AdvertResource', oczekiwaliśmy 'id' a mamy '" +  paramName + "'. Znak w pliku: " + ( prevPos + start),-1);
							throw new RuntimeException("AdvertResource::fromJSON");
					}
					{
					String tmp = s.substring(start,ix);
					prevPos = prevPos + start; 
					arr[j] = Integer.parseInt(tmp);
					prevPos = prevPos - start; 
					}
				}
				if(j == 1 ) {
					if( !paramName.equals("name") ) {
							CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'AdvertResource', oczekiwaliśmy 'name' a mamy '" +  paramName + "'. Znak w pliku: " + ( prevPos + start),-1);
							throw new RuntimeException("AdvertResource::fromJSON");
					}
					{
					String tmp = s.substring(start,ix);
					prevPos = prevPos + start; 
					// String values keep their quotes in tmp; substring(1, length-1) strips them
					// before unescaping, so "a" becomes a.
					arr[j] = JSONUtil.unescape(tmp.substring(1,tmp.length()-1));
					prevPos = prevPos - start; 
					}
				}
				if(j == 2 ) {
					if( !paramName.equals("descr") ) {
							CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'AdvertResource', oczekiwaliśmy 'descr' a mamy '" +  paramName + "'. Znak w pliku: " + ( prevPos + start),-1);
							throw new RuntimeException("AdvertResource::fromJSON");
					}
					{
					String tmp = s.substring(start,ix);
					prevPos = prevPos + start; 
					arr[j] = JSONUtil.unescape(tmp.substring(1,tmp.length()-1));
					prevPos = prevPos - start; 
					}
				}
				if(j == 3 ) {
					if( !paramName.equals("path") ) {
							CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'AdvertResource', oczekiwaliśmy 'path' a mamy '" +  paramName + "'. Znak w pliku: " + ( prevPos + start),-1);
							throw new RuntimeException("AdvertResource::fromJSON");
					}
					{
					String tmp = s.substring(start,ix);
					prevPos = prevPos + start; 
					arr[j] = JSONUtil.unescape(tmp.substring(1,tmp.length()-1));
					prevPos = prevPos - start; 
					}
				}
				// omijamy przecinek
				ix++;
				break;
			}
		}
		CodeGenLog.info("Zakończyliśmy parsowanie 'AdvertResource'",-1);		return new AdvertResource( (Integer) arr[0], (String) arr[1], (String) arr[2], (String) arr[3] );
	}

	/**
	 * Every field goes in a CDATA section, and any "]]>" in a value is split into
	 * "]]]]><![CDATA[>" so the section is not closed early. name, descr and path must not be null,
	 * since replace is called on them.
	 */
	public String toXML()
	{
		StringBuffer _xml = new StringBuffer();
		_xml.append("<AdvertResource>");
			_xml.append("<id>" + "<![CDATA[" + id + "]]>" + "</id>");
			_xml.append("<name>" + "<![CDATA[" + name.replace("]]>", "]]]]><![CDATA[>") + "]]>" + "</name>");
			_xml.append("<descr>" + "<![CDATA[" + descr.replace("]]>", "]]]]><![CDATA[>") + "]]>" + "</descr>");
			_xml.append("<path>" + "<![CDATA[" + path.replace("]]>", "]]]]><![CDATA[>") + "]]>" + "</path>");
				_xml.append("</AdvertResource>");
		return _xml.toString();
	}

	/**
	 * Writes the same data with a caller-chosen root tag, and writes id as plain text rather than
	 * CDATA.
	 */
	public String toXML(String tag)
	{
		StringBuffer _xml = new StringBuffer();
		_xml.append("<" + tag);
		_xml.append(">");
			_xml.append("<id");
			_xml.append(">");
			_xml.append(id);
			_xml.append("</id>");
			_xml.append("<name");
			_xml.append(">");
			_xml.append("<![CDATA[" + name.replace("]]>", "]]]]><![CDATA[>") + "]]>");
			_xml.append("</name>");
			_xml.append("<descr");
			_xml.append(">");
			_xml.append("<![CDATA[" + descr.replace("]]>", "]]]]><![CDATA[>") + "]]>");
			_xml.append("</descr>");
			_xml.append("<path");
			_xml.append(">");
			_xml.append("<![CDATA[" + path.replace("]]>", "]]]]><![CDATA[>") + "]]>");
			_xml.append("</path>");
		_xml.append("</" + tag + ">");
		return _xml.toString();
	}

}
