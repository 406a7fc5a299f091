/*
 * Record of an integer id and a LogDoctorFacility, which is either a reference id or a full
 * LogFacility. toJSON writes {"id":N,"facility":{...}}, delegating the second field to
 * LogDoctorFacility.toJSON. fromJSON reads the two fields in that fixed order and hands the
 * facility text to LogDoctorFacility.fromJSON. The two toXML forms differ: the no-argument one
 * wraps the id in CDATA and nests the union's default element, while the tagged one writes the id
 * bare and renders the union under a facility tag.
 */
package draralia.dbgen;

public class LogDoctor {
// pola

	private int id;
	private LogDoctorFacility facility;

// metoda konstrukcyjna

	public LogDoctor(int _id, LogDoctorFacility _facility) {
		this.id = _id;
		this.facility = _facility;
	}

// metoda dostępowa pola id

	public int getId() {
		return this.id;
	}

	public void setId(int _v) {
		this.id = _v;
	}

// metoda dostępowa pola facility

	public LogDoctorFacility getFacility() {
		return this.facility;
	}

	public void setFacility(LogDoctorFacility _v) {
		this.facility = _v;
	}

	// JSON

	public String toJSON() {
		StringBuffer buf = new StringBuffer();
		buf.append("{");
		buf.append("\"id\":" + this.id);
		buf.append(",");
		// facility must be non-null here and in both toXML methods, because its methods are called
		// on it directly.
		buf.append("\"facility\":" + this.facility.toJSON());
		buf.append("}");
		return buf.toString();
	}

	/**
	 * Fields must come as id then facility; any other name at either position is logged and throws
	 * RuntimeException. Trace for {"id":5,"facility":{"refId":7}}: the first value ends at the
	 * comma, so parseInt reads 5. In the second value, the inner braces lift the level to 1 and
	 * back to 0. The outer brace at the last index then drops it to -1 and ends the scan, leaving
	 * {"refId":7} for the nested parser.
	 */
	public static LogDoctor fromJSON(String s, int prevPos) {
		CodeGenLog.info("Rozpoczynamy parsowanie obiektu 'LogDoctor'", 1);
		Object[] arr = new Object[2];
		int ix = 0;
		for (int i = 0; i < 2; i++) {
			for (; ix < s.length() && !(Character.valueOf(s.charAt(ix))).equals('\"'); ix++) {
			}
			if (ix >= s.length()) {
				CodeGenLog.error("Obiekt 'LogDoctor' się zkończył, a oczekiwaliśmy, że będzie w nim kolejne pole - nie ma znaku \". Numer znaku w pliku:" + (ix + prevPos), 0);
				throw new RuntimeException("LogDoctor::fromJSON");
			}
			int firstQuote = ix;
			++ix;
			for (; ix < s.length() && !(Character.valueOf(s.charAt(ix))).equals('\"'); ix++) {
			}
			if (ix >= s.length()) {
				CodeGenLog.error("Obiekt 'LogDoctor' - oczekujemy nazwy pola w rekordzie, a nie ma go - nie ma drugiego znaku \". Numer znaku w pliku:" + (ix + prevPos), 0);
				throw new RuntimeException("LogDoctor::fromJSON");
			}
			int secondQuote = ix;
			String paramName = s.substring((firstQuote + 1), secondQuote);
			++ix;
			for (; ix < s.length() && ((Character.valueOf(s.charAt(ix))).equals(':') == false); ix++) {
			}
			ix++;
			if (ix >= s.length()) {
				CodeGenLog.error("Obiekt 'LogDoctor' - znaku ':' - po nazwie pola. Numer znaku w pliku:" + (ix + prevPos), 0);
				throw new RuntimeException("LogDoctor::fromJSON");
			}
			int start = ix;
			boolean inString = false;
			int level = 0;
			for (; ix < s.length(); ix++) {
				// A backslash skips itself and the character after it, so an escaped quote inside
				// a string does not toggle inString.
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
					if (paramName.equals("id") == false) {
						CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'LogDoctor', oczekiwaliśmy 'id' a mamy '" + paramName + "'. Znak w pliku: " + (start + prevPos), -1);
						throw new RuntimeException("LogDoctor::fromJSON");
					}
					String tmpv = s.substring(start, ix);
					prevPos += start;
					// Integer.parseInt throws NumberFormatException unless the text is a plain
					// integer with no surrounding spaces.
					arr[i] = Integer.parseInt(tmpv);
					prevPos -= start;
				}
				if (i == 1) {
					if (paramName.equals("facility") == false) {
						CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'LogDoctor', oczekiwaliśmy 'facility' a mamy '" + paramName + "'. Znak w pliku: " + (start + prevPos), -1);
						throw new RuntimeException("LogDoctor::fromJSON");
					}
					String tmpv = s.substring(start, ix);
					// The offset is shifted by start only for the nested call, so the facility
					// parser reports positions in the whole input; it is then restored for the
					// next field.
					prevPos += start;
					arr[i] = LogDoctorFacility.fromJSON(tmpv, prevPos);
					prevPos -= start;
				}
				++ix;
				break;
			}
		}
		CodeGenLog.info("Zakończyliśmy parsowanie 'LogDoctor'", -1);
		return new LogDoctor((Integer) arr[0], (LogDoctorFacility) arr[1]);
	}

// XML

	public String toXML() {
		StringBuffer _xml = new StringBuffer();
		_xml.append("<LogDoctor>");
		_xml.append("<id>" + "<![CDATA[" + this.id + "]]></id>");
		_xml.append("<facility" + ">" + this.facility.toXML() + "</facility>");
		_xml.append("</LogDoctor>");
		return _xml.toString();
	}

	public String toXML(String tag) {
		StringBuffer _xml = new StringBuffer();
		_xml.append("<" + tag);
		_xml.append(">");
		_xml.append("<" + "id");
		_xml.append(">");
		_xml.append("" + this.id);
		_xml.append("</id>");
		_xml.append(this.facility.toXML("facility"));
		_xml.append("</" + tag + ">");
		return _xml.toString();
	}

};
