/*
 * Pairs a revision string with a CustomCmd and converts the pair to and from JSON and to XML.
 * toJSON writes the keys in a fixed order, rev then customCmd, and fromJSON reads them back in
 * exactly that order. Both directions hand the nested object to CustomCmd's own serializers. While
 * parsing, prevPos holds the offset of the text within the whole input file, so error messages
 * report file positions.
 */
package draralia.dbgen;

public class CustomCmdRev 
{
	private String rev;
	/**
	 * Nested command. Serialization calls its methods directly, so it must be non-null when toJSON
	 * or toXML runs.
	 */
	private CustomCmd customCmd;

	/**
	 * Konstruktor klasy
	 */
	public CustomCmdRev(String _rev, CustomCmd _customCmd)
	{
		this.rev = _rev;
		this.customCmd = _customCmd;
	}

	public String getRev()																	{ return this.rev; }
	public void setRev(String _v)															{ this.rev = _v; }
	public CustomCmd getCustomCmd()															{ return this.customCmd; }
	public void setCustomCmd(CustomCmd _v)													{ this.customCmd = _v; }

	/** Serializacja paczki danych do postaci JSON */
	public String toJSON() {
		StringBuffer buf = new StringBuffer();
		buf.append("{");
		// The comma goes after rev because customCmd is always the second and last key.
		buf.append("\"" + "rev" + "\":\"" + JSONUtil.escape(this.rev) + "\""); buf.append(","); // :: String
		buf.append("\"" + "customCmd" + "\":" + this.customCmd.toJSON()); // :: CustomCmd
		buf.append("}");
		return buf.toString();
	}

	/** Inicjalizacja obiektu danymi z paczki w formacie JSON */
	public static CustomCmdRev fromJSON(String s, int prevPos) {
		// Reads exactly two fields and expects the names rev and customCmd in that order. Any
		// other name or order is logged and then throws. The values are collected in arr, and the
		// object is built only after both are read.
		CodeGenLog.info("Rozpoczynamy parsowanie obiektu 'CustomCmdRev'", 1);
		Object[] arr = new Object[2];
		int ix = 0;
		for (int i=0; i<2; i++) {
			while (ix < s.length() && Character.valueOf(s.charAt(ix)).equals('"') == false) ix++;
			if (ix >= s.length()) {
				CodeGenLog.error("Obiekt 'CustomCmdRev' się zkończył, a oczekiwaliśmy, że będzie w nim kolejne pole - nie ma znaku \". Numer znaku w pliku:" + (ix+prevPos), 0);
				throw new RuntimeException("CustomCmdRev::fromJSON");
			}
			int firstQuote = ix;
			ix++;
			while (ix < s.length() && Character.valueOf(s.charAt(ix)).equals('"') == false) ix++;
			if (ix >= s.length()) {
				CodeGenLog.error("Obiekt 'CustomCmdRev' - oczekujemy nazwy pola w rekordzie, a nie ma go - nie ma drugiego znaku \". Numer znaku w pliku:" + (ix+prevPos), 0);
				throw new RuntimeException("CustomCmdRev::fromJSON");
			}
			int secondQuote = ix;
			String paramName = s.substring(firstQuote+1, secondQuote);
			ix++;
			while (ix < s.length() && s.charAt(ix) != ':') ix++;
			// Steps past the colon. If no colon was found, ix is already at the end, and the check
			// below fails.
			ix++;
			if (ix >= s.length()) {
				CodeGenLog.error("Obiekt 'CustomCmdRev' - znaku ':' - po nazwie pola. Numer znaku w pliku:" + (ix+prevPos), 0);
				throw new RuntimeException("CustomCmdRev::fromJSON");
			}
			int start = ix;
			// A value ends at a comma that is outside any string and at bracket depth zero, or at
			// the last character of s.
			boolean inString = false;
			int bracketLevel = 0;
			while (ix < s.length()) {
				// A backslash also skips the character after it, so an escaped quote does not
				// toggle inString.
				if (s.charAt(ix) == '\\') {
					ix = ix + 2; // Escapowany znak więc go przeskakujemy
					continue;
				}
				if (s.charAt(ix) == '"') inString = !inString;
				else if (inString == false && s.charAt(ix) == '[') bracketLevel++;
				else if (inString == false && s.charAt(ix) == '{') bracketLevel++;
				else if (inString == false && s.charAt(ix) == ']') bracketLevel--;
				else if (inString == false && s.charAt(ix) == '}') bracketLevel--;
				if (bracketLevel > 0 || inString);
				else {
					// For the last field, the object's own closing brace drops bracketLevel to -1
					// at s.length()-1, so substring(start, ix) leaves that brace out.
					if (s.charAt(ix) == ',' || ix == s.length()-1) {
						if (i == 0) {
							if (paramName.equals("rev") == false) {
								CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'CustomCmdRev', oczekiwaliśmy 'rev' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
								throw new RuntimeException("CustomCmdRev::fromJSON");
							}
							// Example: for {"rev":"a1",...} start is 7 and the comma is at 11.
							// That gives tmp = "a1" with its quotes, and the quotes are stripped
							// before unescaping.
							String tmp = s.substring(start, ix);
							prevPos = prevPos + start;
							arr[i] = JSONUtil.unescape(tmp.substring(1, tmp.length()-1));
							prevPos = prevPos - start;
						}
						if (i == 1) {
							if (paramName.equals("customCmd") == false) {
								CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'CustomCmdRev', oczekiwaliśmy 'customCmd' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
								throw new RuntimeException("CustomCmdRev::fromJSON");
							}
							String tmp = s.substring(start, ix);
							// The nested parser gets the value's absolute offset so its errors
							// point into the file. prevPos is restored afterwards.
							prevPos = prevPos + start;
							arr[i] = CustomCmd.fromJSON(tmp, prevPos);
							prevPos = prevPos - start;
						}
						// Moves past the comma that ended the value before the search for the next
						// key.
						ix++;
						break;
					}
				}
				ix++;
			}
		}
		CodeGenLog.info("Zakończyliśmy parsowanie 'CustomCmdRev'", -1);
		return new CustomCmdRev((String)arr[0], (CustomCmd)arr[1]);
	}

	/** Serializacja paczki danych do postaci xml */
	public String toXML() {
		StringBuffer _xml = new StringBuffer();
		_xml.append("<CustomCmdRev>");
		// rev is written unescaped inside CDATA. customCmd supplies its own XML.
		_xml.append("<rev><![CDATA[" + this.rev + "]]></rev>");
		_xml.append("<customCmd>" + this.customCmd.toXML() + "</customCmd>");
		_xml.append("</CustomCmdRev>");
		return _xml.toString();
	}

	/**
	 * Serializacja paczki danych do postaci xml. Parametr tag jest opcjonalny i pozwala wyspecyfikować 
	 * nazwę tagu xml, w którym dane mają zostać umieszczone.
	 */
	public String toXML(String tag) {
		// Gives the same content as toXML(), but the outer element is named by tag, and customCmd
		// wraps itself in a customCmd element.
		StringBuffer _xml = new StringBuffer();
		_xml.append("<" + tag);
		_xml.append(">");
		_xml.append("<" + "rev");
		_xml.append(">");
		_xml.append("<![CDATA[" + this.rev + "]]>");
		_xml.append("</" + "rev" + ">");
		_xml.append(this.customCmd.toXML("customCmd"));
		_xml.append("</" + tag + ">");
		return _xml.toString();
	}
}
