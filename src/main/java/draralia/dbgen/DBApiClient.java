/*
 * Holds one API client record, made of an integer id and the strings name, descr and email, and
 * converts it to JSON and XML text and back from JSON. toJSON writes the four keys in a fixed
 * order, and fromJSON reads them back in that same order. fromJSON scans the text character by
 * character and checks each key name against its position. It throws RuntimeException at the first
 * mismatch or missing delimiter. String values go through JSONUtil.escape when written and
 * JSONUtil.unescape when read. The two toXML variants differ in the outer element name and in
 * whether id is wrapped in CDATA.
 */
package draralia.dbgen;

public class DBApiClient {
	private int id;
	private String name;
	private String descr;
	private String email;
	
	public DBApiClient(int _id, String _name, String _descr, String _email) {
		id = _id;
		name = _name;
		descr = _descr;
		email = _email;
	}
	
	public int getId() {
		return id;
	}
	
	public void setId(int _v) {
		id = _v;
	}
	public String getName() {
		return name;
	}
	
	public void setName(String _v) {
		name = _v;
	}
	public String getDescr() {
		return descr;
	}
	
	public void setDescr(String _v) {
		descr = _v;
	}
	public String getEmail() {
		return email;
	}
	
	public void setEmail(String _v) {
		email = _v;
	}
	
	/**
	 * Numbers are written bare and strings quoted: id 7, name Ann, descr x, email a@b (none of
	 * which need escaping) give {"id":7,"name":"Ann","descr":"x","email":"a@b"}. The key order
	 * here must stay the one fromJSON checks.
	 */
	public String toJSON() {
		StringBuffer buf = new StringBuffer();
        buf.append( "{" );
        buf.append( "\"id\":" + id );
        buf.append( "," );
        buf.append( "\"name\":\"" + JSONUtil.escape(name) + "\"" );
        buf.append( "," );
        buf.append( "\"descr\":\"" + JSONUtil.escape(descr) + "\"" );
        buf.append( "," );
        buf.append( "\"email\":\"" + JSONUtil.escape(email) + "\"" );
        buf.append( "}" );
        return buf.toString();
	}
	
	/**
	 * Parses one object held in s. prevPos is the offset of s within the whole input and only
	 * feeds the positions printed in error messages. Exactly four fields are read, in order; any
	 * text after the fourth value is not read.
	 */
	public static DBApiClient fromJSON(String s, int prevPos) {
		CodeGenLog.info("Rozpoczynamy parsowanie obiektu 'DBApiClient'", +1);
		// Trailing whitespace is removed so that the closing brace is the last character. The
		// value scanner treats the last character as the end of the final field and leaves that
		// character out of the value.
		s = s.stripTrailing();
		Object[] arr = new Object[4];
		int _ix = 0;
		// One pass per field, with _i as the field's position: 0 id, 1 name, 2 descr, 3 email.
		for (int _i = 0; _i < 4; _i++) {
		
			// 1) pominac biale znaki (tabulatory, spacja, koniec linii)
			// 2) gdy znak '"' wejdz do kodu odpowiedzialnego za przypisanie wartosci
			// 3) gdy kolejny znak '"' to pomin pole 
			while( _ix < s.length() && !Character.valueOf( s.charAt(_ix) ).equals('"') )  _ix++;

			// Reaching the end without another quote means the object holds fewer than four
			// fields.
			if( _ix >= s.length() ) {
				CodeGenLog.error("Obiekt 'DBApiClient' się zkończył, a oczekiwaliśmy, że będzie w nim kolejne pole - nie ma znaku \". Numer znaku w pliku:" + (_ix+prevPos), 0);
				throw new RuntimeException("DBApiClient::fromJSON");
			}

			// zapamietaj polozenie poczatku nazwy pola
			int _firstQuote = _ix;
			_ix++;

			// szukaj konca nazwy pola
			while( _ix < s.length() && !Character.valueOf( s.charAt(_ix) ).equals('"') )  _ix++;

			if( _ix >= s.length() ) {
				CodeGenLog.error("Obiekt 'DBApiClient' - oczekujemy nazwy pola w rekordzie, a nie ma go - nie ma drugiego znaku \". Numer znaku w pliku:" + (_ix+prevPos), 0);
				throw new RuntimeException("DBApiClient::fromJSON");
			}

			// zapamietaj polozenie konca nazwy pola
			int _secondQuote = _ix;

			String paramName = s.substring(_firstQuote +1, _secondQuote);
			_ix++;

			// szukaj znaku ':'
			while( _ix < s.length() && s.charAt(_ix) != ':' )  _ix++;
			// Steps past the colon. If none was found, _ix is now length+1, so the check below
			// fires both when the colon is missing and when it is the last character.
			_ix++;

			if( _ix >= s.length() ) {
				CodeGenLog.error("Obiekt 'DBApiClient' - znaku ':' - po nazwie pola. Numer znaku w pliku:" + (_ix+prevPos), 0);
				throw new RuntimeException("DBApiClient::fromJSON");
			}

			while( _ix < s.length() && Character.isWhitespace( s.charAt(_ix) ) )  _ix++;
			// zapamietaj polozenie poczatku wartosci pola
			int _start = _ix;

			boolean _inString = false;	// True, jezeli jestesmy w srodku stringa 
			int _bracketLevel = 0;		// [ ma stopien jeden wyzszy, ] stopien o jeden nizszy

			// Scans the value until a comma at nesting level 0 outside quotes, or until the last
			// character of s. A backslash skips itself and the next character, so an escaped quote
			// does not toggle _inString. For ,"email":"a,b"} the comma inside quotes is passed
			// over, and the scan stops at the closing brace, giving "a,b" with its quotes.
			while( _ix < s.length() ) {
				if (s.charAt(_ix) == '\\') {
					_ix += 2;
				} else {
					if( s.charAt(_ix) == '"' ) {
						_inString = !_inString;
					} else if( !_inString && s.charAt(_ix) == '[' ) {
						_bracketLevel++;
					} else if( !_inString && s.charAt(_ix) == '{' ) {
						_bracketLevel++;
					} else if( !_inString && s.charAt(_ix) == ']' ) {
						_bracketLevel--;
					} else if( !_inString && s.charAt(_ix) == '}' ) {
						_bracketLevel--;
					}

					// szukaj znaku ',' lub ostatniego znaku napisu
					if( _bracketLevel > 0 || _inString || !(s.charAt(_ix) == ',' || _ix == s.length() -1) ) {
						_ix++;
						continue;
					}

					// The key must match its position: a valid key appearing out of order still
					// throws.
					if(_i == 0) {
						if(!paramName.equals("id")) {
							CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DBApiClient', oczekiwaliśmy 'id' a mamy '" + paramName + "'. Znak w pliku: " + (_start+prevPos),-1);
							throw new RuntimeException("DBApiClient::fromJSON");
						}

						// Whitespace around the number is trimmed first. Integer.parseInt throws
						// NumberFormatException for text that is not an integer.
						String tmp = s.substring(_start, _ix).trim();
						// prevPos is shifted to the value's start while the value is parsed, then
						// restored, so the next field's messages count from the object's start
						// again.
						prevPos += _start;
						arr[_i] = Integer.parseInt(tmp);
						prevPos -= _start;
					}
					if(_i == 1) {
						if(!paramName.equals("name")) {
							CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DBApiClient', oczekiwaliśmy 'name' a mamy '" + paramName + "'. Znak w pliku: " + (_start+prevPos),-1);
							throw new RuntimeException("DBApiClient::fromJSON");
						}

						String tmp = s.substring(_start, _ix).trim();
						prevPos += _start;
						// Drops the first and last character, the surrounding quotes, before
						// unescaping, so "Ann" becomes Ann.
						arr[_i] = JSONUtil.unescape(tmp.substring(1, tmp.length() - 1));
						prevPos -= _start;
					}
					if(_i == 2) {
						if(!paramName.equals("descr")) {
							CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DBApiClient', oczekiwaliśmy 'descr' a mamy '" + paramName + "'. Znak w pliku: " + (_start+prevPos),-1);
							throw new RuntimeException("DBApiClient::fromJSON");
						}

						String tmp = s.substring(_start, _ix).trim();
						prevPos += _start;
						arr[_i] = JSONUtil.unescape(tmp.substring(1, tmp.length() - 1));
						prevPos -= _start;
					}
					if(_i == 3) {
						if(!paramName.equals("email")) {
							CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DBApiClient', oczekiwaliśmy 'email' a mamy '" + paramName + "'. Znak w pliku: " + (_start+prevPos),-1);
							throw new RuntimeException("DBApiClient::fromJSON");
						}

						String tmp = s.substring(_start, _ix).trim();
						prevPos += _start;
						arr[_i] = JSONUtil.unescape(tmp.substring(1, tmp.length() - 1));
						prevPos -= _start;
					}
					// Steps past the comma and leaves the scan; the outer loop then looks for the
					// next key's opening quote.
					_ix++;

					break;
				}
			}
		}
		
		CodeGenLog.info("Zakończyliśmy parsowanie 'DBApiClient'", -1);
		return new DBApiClient((Integer)arr[0], (String)arr[1], (String)arr[2], (String)arr[3]);
	}
	
	/**
	 * Wraps every field, id included, in a CDATA section inside a fixed <DBApiClient> element.
	 */
	public String toXML() {
		StringBuffer _xml = new StringBuffer();
        _xml.append( "<DBApiClient>" );
        _xml.append( "<id><![CDATA[" +  id +  "]]></id>" );
        _xml.append( "<name><![CDATA[" +  name +  "]]></name>" );
        _xml.append( "<descr><![CDATA[" +  descr +  "]]></descr>" );
        _xml.append( "<email><![CDATA[" +  email +  "]]></email>" );
        _xml.append( "</DBApiClient>" );
        return _xml.toString();
	}

	/**
	 * The outer tag uses the caller's element name. id is written as plain text and only the three
	 * strings are in CDATA.
	 */
	public String toXML(String tag) {
		StringBuffer _xml = new StringBuffer();
		_xml.append("<" + tag);
		_xml.append(">");
		_xml.append("<" + "id");
		_xml.append(">");
		_xml.append(id + "");
		_xml.append("</id>");
		_xml.append("<" + "name");
		_xml.append(">");
		_xml.append("<![CDATA[" +  name +  "]]>");
		_xml.append("</name>");
		_xml.append("<" + "descr");
		_xml.append(">");
		_xml.append("<![CDATA[" +  descr +  "]]>");
		_xml.append("</descr>");
		_xml.append("<" + "email");
		_xml.append(">");
		_xml.append("<![CDATA[" +  email +  "]]>");
		_xml.append("</email>");
		_xml.append("</" + tag + ">");
		return _xml.toString();
	}
}
