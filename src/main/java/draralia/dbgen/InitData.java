/*
 * Holds one string field and converts it to JSON, back from JSON, and to XML. toJSON writes
 * {"time":"..."} with the value passed through JSONUtil.escape. fromJSON reads that same layout
 * back character by character and undoes the escaping with JSONUtil.unescape. The prevPos argument
 * is an offset added to local indices, so that errors logged through CodeGenLog give positions in
 * the whole input rather than in the substring passed here.
 */
package draralia.dbgen;

public class InitData {
// pola

	private String time;

// metoda konstrukcyjna

	public InitData(String _time) {
		this.time = _time;
	}

// metoda dostępowa pola time

	public String getTime() {
		return this.time;
	}

	public void setTime(String _v) {
		this.time = _v;
	}

	// JSON

	public String toJSON() {
		StringBuffer buf = new StringBuffer();
		buf.append("{");
		buf.append("\"time\":" + "\"" + JSONUtil.escape(this.time) + "\"");
		buf.append("}");
		return buf.toString();
	}

	/**
	 * Parses an object whose single field must be named time, and s must include its outer braces.
	 * Trace for {"time":"abc"}: the quotes at 1 and 6 give the name time, and the colon at 7 puts
	 * the value start at 8. The scan stops at 13, the last character, where the closing brace
	 * drops the level to -1. substring(8, 13) is then "abc" with its quotes. Any failure logs an
	 * error and throws RuntimeException.
	 */
	public static InitData fromJSON(String s, int prevPos) {
		CodeGenLog.info("Rozpoczynamy parsowanie obiektu 'InitData'", 1);
		Object[] arr = new Object[1];
		int ix = 0;
		for (int i = 0; i < 1; i++) {
			for (; ix < s.length() && !(Character.valueOf(s.charAt(ix))).equals('\"'); ix++) {
			}
			if (ix >= s.length()) {
				CodeGenLog.error("Obiekt 'InitData' się zkończył, a oczekiwaliśmy, że będzie w nim kolejne pole - nie ma znaku \". Numer znaku w pliku:" + (ix + prevPos), 0);
				throw new RuntimeException("InitData::fromJSON");
			}
			int firstQuote = ix;
			++ix;
			for (; ix < s.length() && !(Character.valueOf(s.charAt(ix))).equals('\"'); ix++) {
			}
			if (ix >= s.length()) {
				CodeGenLog.error("Obiekt 'InitData' - oczekujemy nazwy pola w rekordzie, a nie ma go - nie ma drugiego znaku \". Numer znaku w pliku:" + (ix + prevPos), 0);
				throw new RuntimeException("InitData::fromJSON");
			}
			int secondQuote = ix;
			String paramName = s.substring((firstQuote + 1), secondQuote);
			++ix;
			for (; ix < s.length() && ((Character.valueOf(s.charAt(ix))).equals(':') == false); ix++) {
			}
			ix++;
			if (ix >= s.length()) {
				CodeGenLog.error("Obiekt 'InitData' - znaku ':' - po nazwie pola. Numer znaku w pliku:" + (ix + prevPos), 0);
				throw new RuntimeException("InitData::fromJSON");
			}
			int start = ix;
			boolean inString = false;
			int level = 0;
			// A comma or the last character ends the value, but only outside quotes and at nesting
			// level zero or below, so commas inside strings or nested objects do not split it.
			for (; ix < s.length(); ix++) {
				if ((Character.valueOf(s.charAt(ix))).equals('\\')) {
					// pomijamy znak ucieczki i następny znak (drugi krok robi ix++ pętli)
					ix += 1;
					continue;
				}
				if ((Character.valueOf(s.charAt(ix))).equals('\"')) {
					inString = !inString;
				} else if (inString == false && (Character.valueOf(s.charAt(ix))).equals('[')) {
					level++;
				} else if (inString == false && (Character.valueOf(s.charAt(ix))).equals('{')) {
					level++;
				} else if (inString == false && (Character.valueOf(s.charAt(ix))).equals(']')) {
					level--;
				} else if (inString == false && (Character.valueOf(s.charAt(ix))).equals('}')) {
					level--;
				}
				if (level > 0) continue;
				if (inString == true) continue;
				if (!((Character.valueOf(s.charAt(ix))).equals(',') == true || (ix == s.length() - 1))) continue;
				if (i == 0) {
					if (paramName.equals("time") == false) {
						CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'InitData', oczekiwaliśmy 'time' a mamy '" + paramName + "'. Znak w pliku: " + (start + prevPos), -1);
						throw new RuntimeException("InitData::fromJSON");
					}
					String tmpv = s.substring(start, ix);
					prevPos += start;
					// The first and last characters are the enclosing quotes, so they are cut off
					// before unescaping.
					arr[i] = JSONUtil.unescape(tmpv.substring(1, (tmpv.length() - 1)));
					prevPos -= start;
				}
				++ix;
				break;
			}
		}
		CodeGenLog.info("Zakończyliśmy parsowanie 'InitData'", -1);
		return new InitData((String) arr[0]);
	}

// XML

	public String toXML() {
		StringBuffer _xml = new StringBuffer();
		_xml.append("<InitData>");
		_xml.append("<time>" + "<![CDATA[" + this.time + "]]></time>");
		_xml.append("</InitData>");
		return _xml.toString();
	}

	/**
	 * Same content as toXML(), but the caller's element name replaces InitData.
	 */
	public String toXML(String tag) {
		StringBuffer _xml = new StringBuffer();
		_xml.append("<" + tag);
		_xml.append(">");
		_xml.append("<" + "time");
		_xml.append(">");
		_xml.append("<" + "![CDATA[" + this.time + "]]>");
		_xml.append("</time>");
		_xml.append("</" + tag + ">");
		return _xml.toString();
	}

};
