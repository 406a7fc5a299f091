/*
 * Holds one API token record: an integer id, a nested DBApiUser, and the strings token, ip,
 * userAgent, created and updated. toJSON and fromJSON use the same seven keys in the same order.
 * The user is written and read as a nested object by DBApiUser's own toJSON and fromJSON, so the
 * parser here only has to find where that object ends. fromJSON scans characters, checks each key
 * against its position, and throws RuntimeException at the first mismatch. Both toXML variants
 * embed the user through DBApiUser.toXML.
 */
package draralia.dbgen;

public class DBApiToken {
	private int id;
	private DBApiUser user;
	private String token;
	private String ip;
	private String userAgent;
	private String created;
	private String updated;
	
	public DBApiToken(int _id, DBApiUser _user, String _token, String _ip, String _userAgent, String _created, String _updated) {
		id = _id;
		user = _user;
		token = _token;
		ip = _ip;
		userAgent = _userAgent;
		created = _created;
		updated = _updated;
	}
	
	public int getId() {
		return id;
	}
	
	public void setId(int _v) {
		id = _v;
	}
	public DBApiUser getUser() {
		return user;
	}
	
	public void setUser(DBApiUser _v) {
		user = _v;
	}
	public String getToken() {
		return token;
	}
	
	public void setToken(String _v) {
		token = _v;
	}
	public String getIp() {
		return ip;
	}
	
	public void setIp(String _v) {
		ip = _v;
	}
	public String getUserAgent() {
		return userAgent;
	}
	
	public void setUserAgent(String _v) {
		userAgent = _v;
	}
	public String getCreated() {
		return created;
	}
	
	public void setCreated(String _v) {
		created = _v;
	}
	public String getUpdated() {
		return updated;
	}
	
	public void setUpdated(String _v) {
		updated = _v;
	}
	
	/**
	 * user must be set, since user.toJSON() is called on it; a null user throws
	 * NullPointerException. Its output is inserted unquoted as a nested object.
	 */
	public String toJSON() {
		StringBuffer buf = new StringBuffer();
        buf.append( "{" );
        buf.append( "\"id\":" + id );
        buf.append( "," );
        buf.append( "\"user\":" + user.toJSON() );
        buf.append( "," );
        buf.append( "\"token\":\"" + JSONUtil.escape(token) + "\"" );
        buf.append( "," );
        buf.append( "\"ip\":\"" + JSONUtil.escape(ip) + "\"" );
        buf.append( "," );
        buf.append( "\"userAgent\":\"" + JSONUtil.escape(userAgent) + "\"" );
        buf.append( "," );
        buf.append( "\"created\":\"" + JSONUtil.escape(created) + "\"" );
        buf.append( "," );
        buf.append( "\"updated\":\"" + JSONUtil.escape(updated) + "\"" );
        buf.append( "}" );
        return buf.toString();
	}
	
	/**
	 * s is not stripped of trailing whitespace here. The closing brace must therefore already be
	 * the last character, so that the final field, updated, ends just before it.
	 * DBApiTokens.fromJSON passes text cut off right after that brace.
	 */
	public static DBApiToken fromJSON(String s, int prevPos) {
		CodeGenLog.info("Rozpoczynamy parsowanie obiektu 'DBApiToken'", +1);
		Object[] arr = new Object[7];
		int _ix = 0;
		// _i walks the seven fields in order: id, user, token, ip, userAgent, created, updated.
		for (int _i = 0; _i < 7; _i++) {
		
			// 1) pominac biale znaki (tabulatory, spacja, koniec linii)
			// 2) gdy znak '"' wejdz do kodu odpowiedzialnego za przypisanie wartosci
			// 3) gdy kolejny znak '"' to pomin pole 
			while( _ix < s.length() && !Character.valueOf( s.charAt(_ix) ).equals('"') )  _ix++;

			if( _ix >= s.length() ) {
				CodeGenLog.error("Obiekt 'DBApiToken' się zkończył, a oczekiwaliśmy, że będzie w nim kolejne pole - nie ma znaku \". Numer znaku w pliku:" + (_ix+prevPos), 0);
				throw new RuntimeException("DBApiToken::fromJSON");
			}

			// zapamietaj polozenie poczatku nazwy pola
			int _firstQuote = _ix;
			_ix++;

			// szukaj konca nazwy pola
			while( _ix < s.length() && !Character.valueOf( s.charAt(_ix) ).equals('"') )  _ix++;

			if( _ix >= s.length() ) {
				CodeGenLog.error("Obiekt 'DBApiToken' - oczekujemy nazwy pola w rekordzie, a nie ma go - nie ma drugiego znaku \". Numer znaku w pliku:" + (_ix+prevPos), 0);
				throw new RuntimeException("DBApiToken::fromJSON");
			}

			// zapamietaj polozenie konca nazwy pola
			int _secondQuote = _ix;

			String paramName = s.substring(_firstQuote +1, _secondQuote);
			_ix++;

			// szukaj znaku ':'
			while( _ix < s.length() && s.charAt(_ix) != ':' )  _ix++;
			// If no colon exists, _ix ends at length+1 and the following check throws.
			_ix++;

			if( _ix >= s.length() ) {
				CodeGenLog.error("Obiekt 'DBApiToken' - znaku ':' - po nazwie pola. Numer znaku w pliku:" + (_ix+prevPos), 0);
				throw new RuntimeException("DBApiToken::fromJSON");
			}

			// zapamietaj polozenie poczatku wartosci pola
			int _start = _ix;

			boolean _inString = false;	// True, jezeli jestesmy w srodku stringa 
			int _bracketLevel = 0;		// [ ma stopien jeden wyzszy, ] stopien o jeden nizszy

			// For the user field the value is a whole object. Its '{' raises _bracketLevel to 1,
			// so commas inside it are passed over, and the matching '}' brings the level back to
			// 0, so the next comma ends the value. For "user":{"id":3,"x":"y"},"token":... the
			// value is {"id":3,"x":"y"}.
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

					if(_i == 0) {
						if(!paramName.equals("id")) {
							CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DBApiToken', oczekiwaliśmy 'id' a mamy '" + paramName + "'. Znak w pliku: " + (_start+prevPos),-1);
							throw new RuntimeException("DBApiToken::fromJSON");
						}

						// The text goes to Integer.parseInt exactly as cut, without trimming.
						String tmp = s.substring(_start, _ix);
						prevPos += _start;
						arr[_i] = Integer.parseInt(tmp);
						prevPos -= _start;
					}
					if(_i == 1) {
						if(!paramName.equals("user")) {
							CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DBApiToken', oczekiwaliśmy 'user' a mamy '" + paramName + "'. Znak w pliku: " + (_start+prevPos),-1);
							throw new RuntimeException("DBApiToken::fromJSON");
						}

						String tmp = s.substring(_start, _ix);
						// prevPos becomes the absolute position of the user object, so
						// DBApiUser.fromJSON reports positions within the whole input. It is
						// restored afterwards for the remaining fields.
						prevPos += _start;
						arr[_i] = DBApiUser.fromJSON(tmp, prevPos);
						prevPos -= _start;
					}
					if(_i == 2) {
						if(!paramName.equals("token")) {
							CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DBApiToken', oczekiwaliśmy 'token' a mamy '" + paramName + "'. Znak w pliku: " + (_start+prevPos),-1);
							throw new RuntimeException("DBApiToken::fromJSON");
						}

						String tmp = s.substring(_start, _ix);
						prevPos += _start;
						// Strips the quote on each side, then unescapes.
						arr[_i] = JSONUtil.unescape(tmp.substring(1, tmp.length() - 1));
						prevPos -= _start;
					}
					if(_i == 3) {
						if(!paramName.equals("ip")) {
							CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DBApiToken', oczekiwaliśmy 'ip' a mamy '" + paramName + "'. Znak w pliku: " + (_start+prevPos),-1);
							throw new RuntimeException("DBApiToken::fromJSON");
						}

						String tmp = s.substring(_start, _ix);
						prevPos += _start;
						arr[_i] = JSONUtil.unescape(tmp.substring(1, tmp.length() - 1));
						prevPos -= _start;
					}
					if(_i == 4) {
						if(!paramName.equals("userAgent")) {
							CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DBApiToken', oczekiwaliśmy 'userAgent' a mamy '" + paramName + "'. Znak w pliku: " + (_start+prevPos),-1);
							throw new RuntimeException("DBApiToken::fromJSON");
						}

						String tmp = s.substring(_start, _ix);
						prevPos += _start;
						arr[_i] = JSONUtil.unescape(tmp.substring(1, tmp.length() - 1));
						prevPos -= _start;
					}
					if(_i == 5) {
						if(!paramName.equals("created")) {
							CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DBApiToken', oczekiwaliśmy 'created' a mamy '" + paramName + "'. Znak w pliku: " + (_start+prevPos),-1);
							throw new RuntimeException("DBApiToken::fromJSON");
						}

						String tmp = s.substring(_start, _ix);
						prevPos += _start;
						arr[_i] = JSONUtil.unescape(tmp.substring(1, tmp.length() - 1));
						prevPos -= _start;
					}
					// updated is the last key. Its value ends at the last character of s, the
					// closing brace, which is left out of tmp.
					if(_i == 6) {
						if(!paramName.equals("updated")) {
							CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DBApiToken', oczekiwaliśmy 'updated' a mamy '" + paramName + "'. Znak w pliku: " + (_start+prevPos),-1);
							throw new RuntimeException("DBApiToken::fromJSON");
						}

						String tmp = s.substring(_start, _ix);
						prevPos += _start;
						arr[_i] = JSONUtil.unescape(tmp.substring(1, tmp.length() - 1));
						prevPos -= _start;
					}
					_ix++;

					break;
				}
			}
		}
		
		CodeGenLog.info("Zakończyliśmy parsowanie 'DBApiToken'", -1);
		return new DBApiToken((Integer)arr[0], (DBApiUser)arr[1], (String)arr[2], (String)arr[3], (String)arr[4], (String)arr[5], (String)arr[6]);
	}
	
	/**
	 * Uses a fixed <DBApiToken> element. user is nested as its own toXML() output inside a <user>
	 * element, so the user's root element appears within <user>.
	 */
	public String toXML() {
		StringBuffer _xml = new StringBuffer();
        _xml.append( "<DBApiToken>" );
        _xml.append( "<id><![CDATA[" +  id +  "]]></id>" );
        _xml.append( "<user>" + user.toXML() + "</user>" );
        _xml.append( "<token><![CDATA[" +  token +  "]]></token>" );
        _xml.append( "<ip><![CDATA[" +  ip +  "]]></ip>" );
        // Every "]]>" in userAgent becomes "]]]]><![CDATA[>". This ends the CDATA section after
        // "]]" and opens a new one for ">", so the text reads back unchanged. userAgent must be
        // non-null for replace to be called.
        _xml.append( "<userAgent><![CDATA[" +  userAgent.replace("]]>", "]]]]><![CDATA[>") +  "]]></userAgent>" );
        _xml.append( "<created><![CDATA[" +  created +  "]]></created>" );
        _xml.append( "<updated><![CDATA[" +  updated +  "]]></updated>" );
        _xml.append( "</DBApiToken>" );
        return _xml.toString();
	}

	public String toXML(String tag) {
		StringBuffer _xml = new StringBuffer();
		_xml.append("<" + tag);
		_xml.append(">");
		_xml.append("<" + "id");
		_xml.append(">");
		_xml.append(id + "");
		_xml.append("</id>");
		// Passes "user" as the tag name to the user's own toXML instead of adding a wrapping
		// element.
		_xml.append(user.toXML("user"));
		_xml.append("<" + "token");
		_xml.append(">");
		_xml.append("<![CDATA[" +  token +  "]]>");
		_xml.append("</token>");
		_xml.append("<" + "ip");
		_xml.append(">");
		_xml.append("<![CDATA[" +  ip +  "]]>");
		_xml.append("</ip>");
		_xml.append("<" + "userAgent");
		_xml.append(">");
		_xml.append("<![CDATA[" +  userAgent.replace("]]>", "]]]]><![CDATA[>") +  "]]>");
		_xml.append("</userAgent>");
		_xml.append("<" + "created");
		_xml.append(">");
		_xml.append("<![CDATA[" +  created +  "]]>");
		_xml.append("</created>");
		_xml.append("<" + "updated");
		_xml.append(">");
		_xml.append("<![CDATA[" +  updated +  "]]>");
		_xml.append("</updated>");
		_xml.append("</" + tag + ">");
		return _xml.toString();
	}
}
