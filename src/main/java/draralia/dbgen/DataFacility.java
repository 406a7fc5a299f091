/*
 * Holds one facility record of six fields and turns it into JSON or XML text, or back from JSON.
 * toJSON writes a flat object with the keys in a fixed order: id, userId, zip, city, ownerId,
 * stateId. fromJSON reads fields in that same order, checks each key name against its slot, and
 * parses the value with Integer.parseInt or, for quoted strings, JSONUtil.unescape. Key and
 * structure errors are logged through CodeGenLog with a position shifted by prevPos, then thrown
 * as RuntimeException. The two XML forms differ: one uses a fixed element name and puts every
 * value in CDATA, the other uses a caller-given tag and puts only the strings in CDATA.
 */
package draralia.dbgen;

public class DataFacility {
	private int id;
	private int userId;
	private String zip;
	private String city;
	private int ownerId;
	private int stateId;
	
	/**
	 * Stores the arguments as given, with no checks, so null strings are accepted here.
	 */
	public DataFacility(int _id, int _userId, String _zip, String _city, int _ownerId, int _stateId) {
		id = _id;
		userId = _userId;
		zip = _zip;
		city = _city;
		ownerId = _ownerId;
		stateId = _stateId;
	}
	
	public int getId() { return id; }
	public void setId(int _v) { id = _v; }
	public int getUserId() { return userId; }
	public void setUserId(int _v) { userId = _v; }
	public String getZip() { return zip; }
	public void setZip(String _v) { zip = _v; }
	public String getCity() { return city; }
	public void setCity(String _v) { city = _v; }
	public int getOwnerId() { return ownerId; }
	public void setOwnerId(int _v) { ownerId = _v; }
	public int getStateId() { return stateId; }
	public void setStateId(int _v) { stateId = _v; }
	
	/**
	 * Strings are quoted and passed through JSONUtil.escape, and ints are written bare, giving for
	 * example {"id":1,"userId":2,"zip":"A","city":"B","ownerId":3,"stateId":4}; the key order must
	 * match the slot order that fromJSON expects.
	 */
	public String toJSON() {
		StringBuffer buf = new StringBuffer();
		
		buf.append("{");
		buf.append("\"" + "id" + "\"" + ":" + id );
		buf.append(",");
		buf.append("\"" + "userId" + "\"" + ":" + userId );
		buf.append(",");
		buf.append("\"" + "zip" + "\"" + ":" + "\"" + JSONUtil.escape(zip) + "\"");
		buf.append(",");
		buf.append("\"" + "city" + "\"" + ":" + "\"" + JSONUtil.escape(city) + "\"");
		buf.append(",");
		buf.append("\"" + "ownerId" + "\"" + ":" + ownerId );
		buf.append(",");
		buf.append("\"" + "stateId" + "\"" + ":" + stateId );
		buf.append("}");
		return buf.toString();
	}
	
	/**
	 * prevPos is the offset of json's first character in the whole file and is used only to make
	 * error positions absolute; exactly six fields are read, and any text after the sixth is
	 * ignored.
	 */
	public static DataFacility fromJSON(String json, int prevPos) {
		CodeGenLog.info("Rozpoczynamy parsowanie obiektu 'DataFacility'", 1);
		// The last value ends when the scan reaches the final character, which is then cut off;
		// for "...\"stateId\":5} " without stripping, the space would be last, the value would
		// become "5}" and parseInt would throw, so the closing brace must be the final character.
		json = json.stripTrailing();
		// Slots 0 to 5 hold the boxed values in constructor argument order.
		Object arr[] = new Object[6];
		// ix carries over between fields, so each field's search starts just after the previous
		// value's comma.
		for (int i = 0, ix = 0; i< arr.length; i++) {
			while (ix < json.length() && !Character.valueOf(json.charAt(ix)).equals('\"')) ix++;
			if (ix >= json.length()) {
				CodeGenLog.error("Obiekt 'DataFacility' si\u0119 zko\u0144czy\u0142, a oczekiwali\u015bmy, \u017ce b\u0119dzie w nim kolejne pole - nie ma znaku \". " +
				"Numer znaku w pliku:" + (ix + prevPos), 0);
				throw new RuntimeException("DataFacility::fromJSON");
			}
			// The key is the text between the next two double quotes found from ix; for the first
			// field, this search steps over the opening brace.
			int firstQuote = ix;
			ix++;
			while (ix < json.length() && !Character.valueOf(json.charAt(ix)).equals('\"')) ix++;
			if (ix >= json.length()) {
				CodeGenLog.error("Obiekt 'DataFacility' - oczekujemy nazwy pola w rekordzie, a nie ma go - nie ma drugiego znaku \". Numer znaku w pliku:" + (ix + prevPos), 0);
				throw new RuntimeException("DataFacility::fromJSON");
			}
			int secondQuote = ix;
			String paramName = json.substring(firstQuote + 1, secondQuote);
			ix++;
			while (ix < json.length() && json.charAt(ix) != ':') ix++;
			// The pre-increment moves past the colon, so a missing colon, or a colon as the last
			// character, leaves no value and throws.
			if (++ix >= json.length()) {
				CodeGenLog.error("Obiekt 'DataFacility' - znaku ':' - po nazwie pola. Numer znaku w pliku:" + (ix + prevPos), 0);
				throw new RuntimeException("DataFacility::fromJSON");
			}
			while (ix < json.length() && Character.isWhitespace(json.charAt(ix))) ix++;
			// start is set after leading whitespace so that error positions point at the value
			// itself.
			int start = ix;
			boolean inString = false;
			int bracketLevel = 0;
			// A quote toggles inString, and brackets outside strings change the depth; a backslash
			// skips two characters, so an escaped quote inside a string does not end it.
			while (ix < json.length()) {
				if (json.charAt(ix) == '\\') { ix += 2; continue; }
				if (json.charAt(ix) == '\"') inString = !inString;
				else {
					if (!inString && json.charAt(ix) == '[') bracketLevel++;
					else if (!inString && json.charAt(ix) == '{') bracketLevel++;
					else if (!inString && json.charAt(ix) == ']') bracketLevel--;
					else if (!inString && json.charAt(ix) == '}') bracketLevel--;
				}
				// ix stops on a top-level comma or on the last character, and neither is part of
				// substring(start, ix); the object's own closing brace drops the depth to -1,
				// which still satisfies the depth test.
				if (bracketLevel <= 0 && !inString && (json.charAt(ix) == ',' || ix == json.length() - 1)) break;
				ix++;
			}
			// the value ran to the end of the input without a terminator: the field stays unset
			if (ix >= json.length()) continue;
			// Each slot accepts only its own key name, so an object with all six keys in a
			// different order throws at the first mismatch.
			if (i == 0) {
				if (!paramName.equals( "id" )) {
					CodeGenLog.error("Nie zgadza si\u0119 nazwa pola dla typu 'DataFacility', oczekiwali\u015bmy 'id' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
					throw new RuntimeException("DataFacility::fromJSON");
				}
				
				// trim removes whitespace between the value and its comma, as in "1 ,".
				String tmp = json.substring(start, ix).trim();
				// The offset is added and then removed again, so prevPos is back at the object
				// start for the next field's messages.
				prevPos += start;
				arr[i] = Integer.parseInt(tmp);
				prevPos -= start;
			}
			if (i == 1) {
				if (!paramName.equals( "userId" )) {
					CodeGenLog.error("Nie zgadza si\u0119 nazwa pola dla typu 'DataFacility', oczekiwali\u015bmy 'userId' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
					throw new RuntimeException("DataFacility::fromJSON");
				}
				
				String tmp = json.substring(start, ix).trim();
				prevPos += start;
				arr[i] = Integer.parseInt(tmp);
				prevPos -= start;
			}
			if (i == 2) {
				if (!paramName.equals( "zip" )) {
					CodeGenLog.error("Nie zgadza si\u0119 nazwa pola dla typu 'DataFacility', oczekiwali\u015bmy 'zip' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
					throw new RuntimeException("DataFacility::fromJSON");
				}
				
				String tmp = json.substring(start, ix).trim();
				prevPos += start;
				// Cuts the first and last characters, which are the surrounding quotes, before
				// unescaping; for "\"AB\"" the result is AB.
				arr[i] = JSONUtil.unescape(tmp.substring(1, tmp.length() - 1));
				prevPos -= start;
			}
			if (i == 3) {
				if (!paramName.equals( "city" )) {
					CodeGenLog.error("Nie zgadza si\u0119 nazwa pola dla typu 'DataFacility', oczekiwali\u015bmy 'city' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
					throw new RuntimeException("DataFacility::fromJSON");
				}
				
				String tmp = json.substring(start, ix).trim();
				prevPos += start;
				arr[i] = JSONUtil.unescape(tmp.substring(1, tmp.length() - 1));
				prevPos -= start;
			}
			if (i == 4) {
				if (!paramName.equals( "ownerId" )) {
					CodeGenLog.error("Nie zgadza si\u0119 nazwa pola dla typu 'DataFacility', oczekiwali\u015bmy 'ownerId' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
					throw new RuntimeException("DataFacility::fromJSON");
				}
				
				String tmp = json.substring(start, ix).trim();
				prevPos += start;
				arr[i] = Integer.parseInt(tmp);
				prevPos -= start;
			}
			if (i == 5) {
				if (!paramName.equals( "stateId" )) {
					CodeGenLog.error("Nie zgadza si\u0119 nazwa pola dla typu 'DataFacility', oczekiwali\u015bmy 'stateId' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
					throw new RuntimeException("DataFacility::fromJSON");
				}
				
				String tmp = json.substring(start, ix).trim();
				prevPos += start;
				arr[i] = Integer.parseInt(tmp);
				prevPos -= start;
			}
			// Steps past the comma that ended this value.
			ix++;
		}
		CodeGenLog.info("Zako\u0144czyli\u015bmy parsowanie 'DataFacility'", -1);
		return new DataFacility((int)arr[0], (int)arr[1], (String)arr[2], (String)arr[3], (int)arr[4], (int)arr[5]);
	}
	
	/**
	 * Every value, ints included, goes into CDATA inside a fixed DataFacility element; string
	 * values are inserted as they are.
	 */
	public String toXML() {
		StringBuffer _xml = new StringBuffer();
		_xml.append("<DataFacility>");
		_xml.append("<id><![CDATA[" + id + "]]></id>");
		_xml.append("<userId><![CDATA[" + userId + "]]></userId>");
		_xml.append("<zip><![CDATA[" + zip + "]]></zip>");
		_xml.append("<city><![CDATA[" + city + "]]></city>");
		_xml.append("<ownerId><![CDATA[" + ownerId + "]]></ownerId>");
		_xml.append("<stateId><![CDATA[" + stateId + "]]></stateId>");
		_xml.append("</DataFacility>");
		return _xml.toString();
	}
	
	/**
	 * tag names the outer element, and ints are written as plain text while zip and city go into
	 * CDATA.
	 */
	public String toXML(String tag) {
		StringBuffer _xml = new StringBuffer();
		_xml.append("<" + tag);
		_xml.append(">");
			_xml.append( "<id" );
			_xml.append(">");
			_xml.append( "" + id);
			_xml.append("</id>");
			_xml.append( "<userId" );
			_xml.append(">");
			_xml.append( "" + userId);
			_xml.append("</userId>");
			_xml.append( "<zip" );
			_xml.append(">");
			_xml.append( "<![CDATA[" + zip + "]]>");
			_xml.append("</zip>");
			_xml.append( "<city" );
			_xml.append(">");
			_xml.append( "<![CDATA[" + city + "]]>");
			_xml.append("</city>");
			_xml.append( "<ownerId" );
			_xml.append(">");
			_xml.append( "" + ownerId);
			_xml.append("</ownerId>");
			_xml.append( "<stateId" );
			_xml.append(">");
			_xml.append( "" + stateId);
			_xml.append("</stateId>");
		_xml.append("</" + tag + ">");
		return _xml.toString();
	}
}
