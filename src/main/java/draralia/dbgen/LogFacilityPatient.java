/*
 * Holds one patient paired with a facility number and converts the pair to and from JSON and XML.
 * toJSON writes the patient's own JSON under "patient" and then the number. fromJSON reads that
 * same layout back, handing the patient's text to LogPatient.fromJSON together with its offset in
 * the file, so errors in nested values report absolute positions. Both XML forms nest the
 * patient's XML inside the pair's element.
 */
package draralia.dbgen;

public class LogFacilityPatient {

	private LogPatient patient;
	private int facilityId;
	
	public LogFacilityPatient(LogPatient _patient, int _facilityId) {
		this.patient=_patient;
		this.facilityId=_facilityId;
	}
	
	
	public LogPatient getPatient() { return this.patient; }
	public void setPatient(LogPatient _v) { this.patient=_v; }
	public int getFacilityId() { return this.facilityId; }
	public void setFacilityId(int _v) { this.facilityId=_v; }
	
	public String toJSON() {
		StringBuffer buf=new StringBuffer();
		buf.append("{");
		buf.append("\"patient\":"+this.patient.toJSON());
		buf.append(",");
		buf.append("\"facilityId\":"+this.facilityId);
		buf.append("}");
		return buf.toString();
	}


	/**
	 * Reads exactly two fields in a fixed order, patient then facilityId. A missing quote, a
	 * missing colon or a wrong field name is logged with its file position (ix or start plus
	 * prevPos) and then ends in a RuntimeException.
	 */
	public static LogFacilityPatient fromJSON(String json,int prevPos) {
		CodeGenLog.info("Rozpoczynamy parsowanie obiektu 'LogFacilityPatient'", +1);
		// Removing trailing whitespace makes the object's closing brace the last character, which
		// the value scan below relies on to end the final field.
		json = json.stripTrailing();
		
		Object[] arr=new Object[2];
		int ix=0;
		for (int i=0;i<2;i++) {
			for (; ix<json.length()&&!Character.valueOf(json.charAt(ix)).equals('"');ix++); 
			if (ix>=json.length()) {
				CodeGenLog.error("Obiekt 'LogFacilityPatient' się zkończył, a oczekiwaliśmy, że będzie w nim kolejne pole - nie ma znaku \". Numer znaku w pliku:"+(ix+prevPos),0);
				throw new RuntimeException("LogFacilityPatient::fromJSON");
			}
			int firstQuote=ix;
			for (ix++; ix<json.length()&&!Character.valueOf(json.charAt(ix)).equals('"');ix++);
			if (ix>=json.length()) {
				CodeGenLog.error("Obiekt 'LogFacilityPatient' - oczekujemy nazwy pola w rekordzie, a nie ma go - nie ma drugiego znaku \". Numer znaku w pliku:"+(ix+prevPos),0);
				throw new RuntimeException("LogFacilityPatient::fromJSON");
			}
			int secondQuote=ix;
			String paramName=json.substring(firstQuote+1,secondQuote);
			for (ix++; ix<json.length()&&!Character.valueOf(json.charAt(ix)).equals(':');ix++);
			// Steps past the colon; if that runs off the end, the check below throws.
			ix++;
			if (ix>=json.length()) {
				CodeGenLog.error("Obiekt 'LogFacilityPatient' - znaku ':' - po nazwie pola. Numer znaku w pliku:"+(ix+prevPos),0);
				throw new RuntimeException("LogFacilityPatient::fromJSON");
			}
			// Whitespace after the colon is skipped so that start points at the value itself.
			for (; ix<json.length()&&Character.isWhitespace(json.charAt(ix));ix++);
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
				
				// A comma inside nested brackets or inside a string cannot end the value.
				if (bracketLevel>0) { ix++; continue; }
				if (inString) { ix++; continue; }
				// The value ends at a top-level comma or at the last character, and that character
				// is left out of the slice. For {"patient":{...},"facilityId":7} the patient value
				// ends at the comma after its own closing brace, and facilityId ends at the final
				// }, giving the slice "7".
				if (json.charAt(ix)==','||ix==json.length()-1) {
					if (i==0) {
						if (!paramName.equals("patient")) {
							CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'LogFacilityPatient', oczekiwaliśmy 'patient' a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start),-1);
							throw new RuntimeException("LogFacilityPatient::fromJSON");
						}
						String tmp=json.substring(start, ix).trim();
						// prevPos is shifted by start only for the nested call, so that its errors
						// report file positions, and is restored before the next field.
						prevPos=prevPos+start;
						arr[i]=LogPatient.fromJSON(tmp,prevPos);
						prevPos=prevPos-start;
					}
					if (i==1) {
						if (!paramName.equals("facilityId")) {
							CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'LogFacilityPatient', oczekiwaliśmy 'facilityId' a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start),-1);
							throw new RuntimeException("LogFacilityPatient::fromJSON");
						}
						String tmp=json.substring(start, ix).trim();
						prevPos=prevPos+start;
						// Integer.parseInt throws NumberFormatException if the trimmed slice is
						// not a plain integer.
						arr[i]=Integer.parseInt(tmp);
						prevPos=prevPos-start;
					}
					ix++;
					break;
				}
				
				ix++;
			}
		}
				
		CodeGenLog.info("Zakończyliśmy parsowanie 'LogFacilityPatient'", -1);
		// arr[1] holds a boxed Integer, which unboxes into the int parameter.
		return new LogFacilityPatient((LogPatient)arr[0],(Integer)arr[1]);
	}
	
	
	
	
	/**
	 * The number is wrapped in CDATA, and the patient's default XML sits inside a patient element.
	 */
	public String toXML() {
		StringBuffer _xml=new StringBuffer();
		_xml.append("<LogFacilityPatient>");
		_xml.append("<patient>"+this.patient.toXML()+"</patient>");
		_xml.append("<facilityId><![CDATA["+this.facilityId+"]]></facilityId>");
		_xml.append("</LogFacilityPatient>");
		return _xml.toString();
	}
	
	/**
	 * Unlike toXML(), this form writes the number bare and asks the patient to render itself under
	 * the tag patient.
	 */
	public String toXML(String tag) {
		StringBuffer _xml=new StringBuffer();
		_xml.append("<"+tag);
		_xml.append(">");
		_xml.append(this.patient.toXML("patient"));
		_xml.append("<");
		_xml.append("facilityId");
		_xml.append(">");
		_xml.append(this.facilityId);
		_xml.append("</");
		_xml.append("facilityId");
		_xml.append(">");
		_xml.append("</"+tag+">");
		return _xml.toString();
	}
	

	
	
		
}
