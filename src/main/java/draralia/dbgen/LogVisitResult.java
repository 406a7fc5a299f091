/*
 * Holds one visit result: an integer id, a LogVisitStatus and a LogVisitMsgs, with converters to
 * JSON and XML and a hand-written JSON parser. toJSON writes the fields in the fixed order id,
 * status, msgs and leaves the nested values to their own toJSON. fromJSON reads them back in that
 * same order and name, and passes each nested substring to LogVisitStatus.fromJSON or
 * LogVisitMsgs.fromJSON. While it does so it shifts prevPos so that logged positions count from
 * the start of the whole input.
 */
package draralia.dbgen;

public class LogVisitResult {
	private int id;
	private LogVisitStatus status;
	private LogVisitMsgs msgs;
	
	public LogVisitResult(int _id, LogVisitStatus _status, LogVisitMsgs _msgs) {
		id=_id;
		status=_status;
		msgs=_msgs;
	}
	
	public int getId() {
		return id;
	}

	public void setId(int _v) {
		id=_v;
	}
	
	public LogVisitStatus getStatus() {
		return status;
	}

	public void setStatus(LogVisitStatus _v) {
		status=_v;
	}
	
	public LogVisitMsgs getMsgs() {
		return msgs;
	}

	public void setMsgs(LogVisitMsgs _v) {
		msgs=_v;
	}
	
	
	/**
	 * Builds the object by plain concatenation with no whitespace, e.g. id 5 with an insert status
	 * of 7 gives {"id":5,"status":{"insert":7},"msgs":...}; a null status or msgs throws
	 * NullPointerException here.
	 */
	public String toJSON() {
		/* JSON serializer */
		StringBuffer buf = new StringBuffer();
		buf.append("{");
		buf.append("\"id\":"+id);
		buf.append(",");
		buf.append("\"status\":"+status.toJSON());
		buf.append(",");
		buf.append("\"msgs\":"+msgs.toJSON());
		buf.append("}");
		return buf.toString();		
	}
	
	/**
	 * s must be exactly one object whose fields are named id, status and msgs and appear in that
	 * order. prevPos is the offset of s in the whole file and is used only in logged positions.
	 * Each of the three passes finds the name between two quotes, skips the colon, then scans the
	 * value up to its ending separator.
	 */
	public static LogVisitResult fromJSON(String s, int prevPos) {
		/* JSON parser*/
		CodeGenLog.info("Rozpoczynamy parsowanie obiektu 'LogVisitResult'", 1);
		Object[] arr = new Object[3];
		
		int ix = 0;
		for (int i=0; i<3; i++) {

		/* Szukamy nazwy pola - szukamy cudzysłowów */
		for (; ix<s.length() && !Character.valueOf(s.charAt(ix)).equals('\"'); ix++)
			;
		if (ix>=s.length()) {
			CodeGenLog.error("Obiekt 'LogVisitResult' si\u0119 zko\u0144czy\u0142, a oczekiwali\u015bmy, \u017ce b\u0119dzie w nim kolejne pole - nie ma znaku \". Numer znaku w pliku:"+(ix+prevPos), 0);
			throw new RuntimeException("LogVisitResult::fromJSON");
		}
		int firstQuote = ix;
		ix++;
		for (; ix<s.length() && !Character.valueOf(s.charAt(ix)).equals('\"'); ix++)
			;
		if (ix>=s.length()) {
			CodeGenLog.error("Obiekt 'LogVisitResult' - oczekujemy nazwy pola w rekordzie, a nie ma go - nie ma drugiego znaku \". Numer znaku w pliku:"+(ix+prevPos), 0);
			throw new RuntimeException("LogVisitResult::fromJSON");
		}
		int secondQuote = ix;
		String paramName=s.substring(firstQuote+1, secondQuote);
		
		/* Szukamy dwukropka */
		ix++;
		for (; ix<s.length() && s.charAt(ix)!=':'; ix++)
			;
		// Steps past the colon so the value starts on the next character; if no colon was found,
		// ix is now s.length()+1 and the check below throws.
		ix++;
		if (ix>=s.length()) {
			CodeGenLog.error("Obiekt 'LogVisitResult' - znaku ':' - po nazwie pola. Numer znaku w pliku:"+(ix+prevPos), 0);
			throw new RuntimeException("LogVisitResult::fromJSON");
		}
		int start = ix;

		boolean inString=false;
		int bracketLevel = 0;
		// Scans the value while tracking string and bracket state, so that commas inside nested
		// arrays, objects or strings do not end the field.
		for (; ix<s.length(); ) {
			
			// Licznik nawiasów []{} - żeby znaleźć ',' separator zawsze w zerowym - anie jego kopii w struktrze
			// Znak po ukośniku jest pomijany, '"' przełącza inString
			
			if (s.charAt(ix)=='\\') {
				// Skips the backslash and the character it escapes, so an escaped quote never
				// toggles inString.
				ix+=2;
				continue;
			} else {
				if (s.charAt(ix)=='\"') 
					inString=!inString;
				else if (!inString && s.charAt(ix)=='[')
					bracketLevel++;
				else if (!inString && s.charAt(ix)=='{')
					bracketLevel++;
				else if (!inString && s.charAt(ix)==']')
					bracketLevel--;
				else if (!inString && s.charAt(ix)=='}')
					bracketLevel--;
			}

			// Uses <=0 rather than ==0 because on the last field the object's own closing brace
			// drops the level to -1 at the final character. For {"id":5,...} the value starts at
			// index 6 and the comma at 7 ends it, so tmp is "5".
			if (bracketLevel<=0 && inString==false && (s.charAt(ix)==',' || ix==s.length()-1)) {
				
				if (i==0) {
					if (!paramName.equals("id")) {
						CodeGenLog.error("Nie zgadza si\u0119 nazwa pola dla typu 'LogVisitResult', oczekiwali\u015bmy '"+("id")+"' a mamy '"+(paramName)+"'. Znak w pliku: "+(start+prevPos), -1);
						throw new RuntimeException("LogVisitResult::fromJSON");
					} else {
						String tmp = s.substring(start, ix);
			
						prevPos +=start;
						// The value must be bare digits with no surrounding spaces, otherwise
						// parseInt throws NumberFormatException.
						arr[i] = Integer.parseInt(tmp);
						prevPos-=start;					
					}
				}
				
				if (i==1) {
					if (!paramName.equals("status")) {
						CodeGenLog.error("Nie zgadza si\u0119 nazwa pola dla typu 'LogVisitResult', oczekiwali\u015bmy '"+("status")+"' a mamy '"+(paramName)+"'. Znak w pliku: "+(start+prevPos), -1);
						throw new RuntimeException("LogVisitResult::fromJSON");
					} else {
						String tmp = s.substring(start, ix);
			
						prevPos +=start;
						arr[i] = LogVisitStatus.fromJSON(tmp, prevPos);
						prevPos-=start;					
					}
				}
				
				if (i==2) {
					if (!paramName.equals("msgs")) {
						CodeGenLog.error("Nie zgadza si\u0119 nazwa pola dla typu 'LogVisitResult', oczekiwali\u015bmy '"+("msgs")+"' a mamy '"+(paramName)+"'. Znak w pliku: "+(start+prevPos), -1);
						throw new RuntimeException("LogVisitResult::fromJSON");
					} else {
						String tmp = s.substring(start, ix);
			
						prevPos +=start;
						arr[i] = LogVisitMsgs.fromJSON(tmp, prevPos);
						prevPos-=start;					
					}
				}
				
				
				
				// Moves past the comma so the next pass searches for the following field name
				// after it.
				ix++;
				break;
			} else {
				ix++;
			}
			
		}
	
		}
		
		CodeGenLog.info("Zako\u0144czyli\u015bmy parsowanie 'LogVisitResult'", -1);
		// The casts unbox the Integer and narrow the nested values; every slot is filled, because
		// each pass either stores a value or throws.
		return new LogVisitResult((Integer ) arr[0],(LogVisitStatus)arr[1],(LogVisitMsgs)arr[2] );
	}
	
	/**
	 * Wraps the id in CDATA and each nested value in a field tag around that value's own
	 * default-tagged XML; no characters are escaped.
	 */
	public String toXML() {
		StringBuffer _xml = new StringBuffer();
		_xml.append("<LogVisitResult>");
		_xml.append("<id><![CDATA["+id+"]]></id>");
		_xml.append("<status>"+status.toXML()+"</status>");
		_xml.append("<msgs>"+msgs.toXML()+"</msgs>");
		_xml.append("</LogVisitResult>");
		return _xml.toString();
	}

	/**
	 * Uses the caller's tag as the outer element, writes the id without CDATA and lets the nested
	 * values write their own status and msgs tags.
	 */
	public String toXML(String tag) {
		StringBuffer _xml = new StringBuffer();
		_xml.append("<"+tag);
		_xml.append(">");
		_xml.append("<"+"id");
		_xml.append(">");
		_xml.append(""+id);
		_xml.append("</"+"id"+">");
		_xml.append(status.toXML("status"));
		_xml.append(msgs.toXML("msgs"));
		_xml.append("</"+tag+">");
		return _xml.toString();
	}

}
