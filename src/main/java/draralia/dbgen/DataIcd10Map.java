/*
 * Holds an id and a code and turns them into JSON or XML text, or back from JSON, in the same
 * scheme as DataFacility. toJSON writes {"id":…,"code":"…"}, and fromJSON reads the two keys back
 * in that order. DataIcd10Maps.fromJSON calls fromJSON once per array element and passes a prevPos
 * that makes its error positions file offsets.
 */
package draralia.dbgen;

public class DataIcd10Map {
	private int id;
	private String code;
	
	public DataIcd10Map(int _id, String _code) {
		id = _id;
		code = _code;
	}
	
	public int getId() { return id; }
	public void setId(int _v) { id = _v; }
	public String getCode() { return code; }
	public void setCode(String _v) { code = _v; }
	
	/**
	 * The code is escaped and quoted and the id is written bare, for example
	 * {"id":7,"code":"A00"}.
	 */
	public String toJSON() {
		StringBuffer buf = new StringBuffer();
		
		buf.append("{");
		buf.append("\"" + "id" + "\"" + ":" + id );
		buf.append(",");
		buf.append("\"" + "code" + "\"" + ":" + "\"" + JSONUtil.escape(code) + "\"");
		buf.append("}");
		return buf.toString();
	}
	
	/**
	 * Unlike DataFacility, this skips no whitespace and trims nothing, so the input must be
	 * compact like toJSON output: with {"id": 1,...} the value text is " 1" and Integer.parseInt
	 * throws NumberFormatException.
	 */
	public static DataIcd10Map fromJSON(String json, int prevPos) {
		CodeGenLog.info("Rozpoczynamy parsowanie obiektu 'DataIcd10Map'", 1);
		Object arr[] = new Object[2];
		for (int i = 0, ix = 0; i< arr.length; i++) {
			while (ix < json.length() && !Character.valueOf(json.charAt(ix)).equals('\"')) ix++;
			if (ix >= json.length()) {
				CodeGenLog.error("Obiekt 'DataIcd10Map' si\u0119 zko\u0144czy\u0142, a oczekiwali\u015bmy, \u017ce b\u0119dzie w nim kolejne pole - nie ma znaku \". " +
				"Numer znaku w pliku:" + (ix + prevPos), 0);
				throw new RuntimeException("DataIcd10Map::fromJSON");
			}
			int firstQuote = ix;
			ix++;
			while (ix < json.length() && !Character.valueOf(json.charAt(ix)).equals('\"')) ix++;
			if (ix >= json.length()) {
				CodeGenLog.error("Obiekt 'DataIcd10Map' - oczekujemy nazwy pola w rekordzie, a nie ma go - nie ma drugiego znaku \". Numer znaku w pliku:" + (ix + prevPos), 0);
				throw new RuntimeException("DataIcd10Map::fromJSON");
			}
			int secondQuote = ix;
			String paramName = json.substring(firstQuote + 1, secondQuote);
			ix++;
			while (ix < json.length() && json.charAt(ix) != ':') ix++;
			// Moves past the colon; start is set right after it, with no whitespace skip.
			if (++ix >= json.length()) {
				CodeGenLog.error("Obiekt 'DataIcd10Map' - znaku ':' - po nazwie pola. Numer znaku w pliku:" + (ix + prevPos), 0);
				throw new RuntimeException("DataIcd10Map::fromJSON");
			}
			int start = ix;
			boolean inString = false;
			int bracketLevel = 0;
			while (ix < json.length()) {
				if (json.charAt(ix) == '\\') { ix += 2; continue; }
				if (json.charAt(ix) == '\"') inString = !inString;
				else {
					if (!inString && json.charAt(ix) == '[') bracketLevel++;
					else if (!inString && json.charAt(ix) == '{') bracketLevel++;
					else if (!inString && json.charAt(ix) == ']') bracketLevel--;
					else if (!inString && json.charAt(ix) == '}') bracketLevel--;
				}
				// The object's closing brace must be the last character, since it is excluded from
				// the last value only when the scan stops on it as the final character.
				if (bracketLevel <= 0 && !inString && (json.charAt(ix) == ',' || ix == json.length() - 1)) break;
				ix++;
			}
			// the value ran to the end of the input without a terminator: the field stays unset
			if (ix >= json.length()) continue;
			if (i == 0) {
				if (!paramName.equals( "id" )) {
					CodeGenLog.error("Nie zgadza si\u0119 nazwa pola dla typu 'DataIcd10Map', oczekiwali\u015bmy 'id' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
					throw new RuntimeException("DataIcd10Map::fromJSON");
				}
				
				// The raw text between the colon and the comma; for "{\"id\":1,..." this is "1".
				String tmp = json.substring(start, ix);
				prevPos += start;
				arr[i] = Integer.parseInt(tmp);
				prevPos -= start;
			}
			if (i == 1) {
				if (!paramName.equals( "code" )) {
					CodeGenLog.error("Nie zgadza si\u0119 nazwa pola dla typu 'DataIcd10Map', oczekiwali\u015bmy 'code' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
					throw new RuntimeException("DataIcd10Map::fromJSON");
				}
				
				String tmp = json.substring(start, ix);
				prevPos += start;
				// Drops the surrounding quotes before unescaping, so "\"A00\"" gives A00.
				arr[i] = JSONUtil.unescape(tmp.substring(1, tmp.length() - 1));
				prevPos -= start;
			}
			// Steps past the comma so the next key search starts after it.
			ix++;
		}
		CodeGenLog.info("Zako\u0144czyli\u015bmy parsowanie 'DataIcd10Map'", -1);
		return new DataIcd10Map((int)arr[0], (String)arr[1]);
	}
	
	/**
	 * Both values go into CDATA inside a fixed DataIcd10Map element.
	 */
	public String toXML() {
		StringBuffer _xml = new StringBuffer();
		_xml.append("<DataIcd10Map>");
		_xml.append("<id><![CDATA[" + id + "]]></id>");
		_xml.append("<code><![CDATA[" + code + "]]></code>");
		_xml.append("</DataIcd10Map>");
		return _xml.toString();
	}
	
	/**
	 * The caller chooses the outer element; the id is plain text and the code is in CDATA.
	 */
	public String toXML(String tag) {
		StringBuffer _xml = new StringBuffer();
		_xml.append("<" + tag);
		_xml.append(">");
			_xml.append( "<id" );
			_xml.append(">");
			_xml.append( "" + id);
			_xml.append("</id>");
			_xml.append( "<code" );
			_xml.append(">");
			_xml.append( "<![CDATA[" + code + "]]>");
			_xml.append("</code>");
		_xml.append("</" + tag + ">");
		return _xml.toString();
	}
}
