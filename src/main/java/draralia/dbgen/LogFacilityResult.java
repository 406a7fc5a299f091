/*
 * Pairs an integer id with a LogFacilityStatus and converts the pair to and from JSON and XML.
 * toJSON writes id and then status. fromJSON reads the two fields back in that order and hands the
 * status text to LogFacilityStatus.fromJSON together with its file offset. In XML the id is
 * written either inside CDATA or bare, and the status renders its own XML.
 */
package draralia.dbgen;

public class LogFacilityResult {

	private int id;
	private LogFacilityStatus status;
	
	public LogFacilityResult(int _id, LogFacilityStatus _status) {
		this.id=_id;
		this.status=_status;
	}
	 
	public int getId() { return this.id; }
	public void setId(int _v) { this.id=_v; }
	public LogFacilityStatus getStatus() { return this.status; }
	public void setStatus(LogFacilityStatus _v) { this.status=_v; }
	
	public String toJSON() {
		StringBuffer buf=new StringBuffer();
		buf.append("{");
		buf.append("\"id\":"+this.id);
		buf.append(",");
		buf.append("\"status\":"+this.status.toJSON());
		buf.append("}");
		return buf.toString();
	}


	/**
	 * Reads exactly two fields in a fixed order, id then status. A missing quote, a missing colon
	 * or a wrong field name is logged with its file position and then ends in a RuntimeException.
	 */
	public static LogFacilityResult fromJSON(String json,int prevPos) {
		// Nothing strips trailing whitespace here, so the final field's slice leaves out the
		// closing brace only when that brace is the last character.
		CodeGenLog.info("Rozpoczynamy parsowanie obiektu 'LogFacilityResult'", +1);
		
		Object[] arr=new Object[2];
		int ix=0;
		for (int i=0;i<2;i++) {
			for (; ix<json.length()&&!Character.valueOf(json.charAt(ix)).equals('"');ix++); 
			if (ix>=json.length()) {
				CodeGenLog.error("Obiekt 'LogFacilityResult' się zkończył, a oczekiwaliśmy, że będzie w nim kolejne pole - nie ma znaku \". Numer znaku w pliku:"+(ix+prevPos),0);
				throw new RuntimeException("LogFacilityResult::fromJSON");
			}
			int firstQuote=ix;
			for (ix++; ix<json.length()&&!Character.valueOf(json.charAt(ix)).equals('"');ix++);
			if (ix>=json.length()) {
				CodeGenLog.error("Obiekt 'LogFacilityResult' - oczekujemy nazwy pola w rekordzie, a nie ma go - nie ma drugiego znaku \". Numer znaku w pliku:"+(ix+prevPos),0);
				throw new RuntimeException("LogFacilityResult::fromJSON");
			}
			int secondQuote=ix;
			String paramName=json.substring(firstQuote+1,secondQuote);
			for (ix++; ix<json.length()&&!Character.valueOf(json.charAt(ix)).equals(':');ix++);
			ix++;
			if (ix>=json.length()) {
				CodeGenLog.error("Obiekt 'LogFacilityResult' - znaku ':' - po nazwie pola. Numer znaku w pliku:"+(ix+prevPos),0);
				throw new RuntimeException("LogFacilityResult::fromJSON");
			}
			// The value starts right after the colon, and no whitespace is skipped.
			int start=ix;
			boolean inString=false;
			int bracketLevel=0;
			// scan to the end of the field value, skipping nested structures and strings
			while (ix<json.length()) {
				// A backslash skips itself and the escaped character, so an escaped quote does not
				// toggle inString.
				if (json.charAt(ix)=='\\') { ix=ix+2; continue; }
				if (json.charAt(ix)=='"') inString=!inString;
				else if (!inString&&json.charAt(ix)=='[') bracketLevel++;
				else if (!inString&&json.charAt(ix)=='{') bracketLevel++;
				else if (!inString&&json.charAt(ix)==']') bracketLevel--;
				else if (!inString&&json.charAt(ix)=='}') bracketLevel--;
				
				if (bracketLevel>0) { ix++; continue; }
				if (inString) { ix++; continue; }
				// For {"id":4,"status":{...}} the id slice ends at the comma, giving "4". The
				// status braces bring bracketLevel back to 0 at the inner }, and the outer } is
				// the last character, so the slice is {...}.
				if (json.charAt(ix)==','||ix==json.length()-1) {
					if (i==0) {
						if (!paramName.equals("id")) {
							CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'LogFacilityResult', oczekiwaliśmy 'id' a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start),-1);
							throw new RuntimeException("LogFacilityResult::fromJSON");
						}
						String tmp=json.substring(start, ix);
						prevPos=prevPos+start;
						// Integer.parseInt receives the untrimmed slice and throws
						// NumberFormatException on anything but a plain integer such as 4.
						arr[i]=Integer.parseInt(tmp);
						prevPos=prevPos-start;
					}
					if (i==1) {
						if (!paramName.equals("status")) {
							CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'LogFacilityResult', oczekiwaliśmy 'status' a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start),-1);
							throw new RuntimeException("LogFacilityResult::fromJSON");
						}
						String tmp=json.substring(start, ix);
						// The nested parser sees prevPos plus start so that its error positions
						// match the file; prevPos is restored afterwards.
						prevPos=prevPos+start;
						arr[i]=LogFacilityStatus.fromJSON(tmp,prevPos);
						prevPos=prevPos-start;
					}
					ix++;
					break;
				}
				
				ix++;
			}
		}
				
		CodeGenLog.info("Zakończyliśmy parsowanie 'LogFacilityResult'", -1);
		// arr[0] holds a boxed Integer, which unboxes into the int parameter.
		return new LogFacilityResult((Integer)arr[0],(LogFacilityStatus)arr[1]);
	}
	
	
	
	
	public String toXML() {
		StringBuffer _xml=new StringBuffer();
		_xml.append("<LogFacilityResult>");
		// The id is wrapped in CDATA, and the status's default XML sits inside a status element.
		_xml.append("<id><![CDATA["+this.id+"]]></id>");
		_xml.append("<status>"+this.status.toXML()+"</status>");
		_xml.append("</LogFacilityResult>");
		return _xml.toString();
	}
	
	public String toXML(String tag) {
		StringBuffer _xml=new StringBuffer();
		_xml.append("<"+tag);
		_xml.append(">");
		_xml.append("<");
		_xml.append("id");
		_xml.append(">");
		_xml.append(this.id);
		_xml.append("</");
		_xml.append("id");
		_xml.append(">");
		// The tagged form writes the id bare and asks the status to render itself under the tag
		// status.
		_xml.append(this.status.toXML("status"));
		_xml.append("</"+tag+">");
		return _xml.toString();
	}
	

	
	
		
}
