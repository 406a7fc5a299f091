/*
 * Holds one patient record of five integers and a month string, and converts it to and from JSON
 * and to XML. toJSON writes the fields in a fixed order with no whitespace, and fromJSON reads
 * them back expecting that same order and those names, so the two must change together. fromJSON
 * receives one object's text as cut out by DataPatients.fromJSON, plus that text's offset in the
 * whole input, which it adds to character numbers in error messages.
 */
package draralia.dbgen;

public class DataPatient {
	private int id;
	private int facilityId;
	private String month;
	private int sexId;
	private int ownerId;
	private int stateId;
	
	public DataPatient (int _id, int _facilityId, String _month, int _sexId, int _ownerId, int _stateId) {
		id = _id;
		facilityId = _facilityId;
		month = _month;
		sexId = _sexId;
		ownerId = _ownerId;
		stateId = _stateId;
	}
	
	public int getId(){
		return id;
	}
	
	public void setId(int _v){
		id = _v;
	}
	
	
	public int getFacilityId(){
		return facilityId;
	}
	
	public void setFacilityId(int _v){
		facilityId = _v;
	}
	
	
	public String getMonth(){
		return month;
	}
	
	public void setMonth(String _v){
		month = _v;
	}
	
	
	public int getSexId(){
		return sexId;
	}
	
	public void setSexId(int _v){
		sexId = _v;
	}
	
	
	public int getOwnerId(){
		return ownerId;
	}
	
	public void setOwnerId(int _v){
		ownerId = _v;
	}
	
	
	public int getStateId(){
		return stateId;
	}
	
	public void setStateId(int _v){
		stateId = _v;
	}
	
	

	/**
	 * Builds a flat object such as {"id":1,"facilityId":2,"month":"x",...} with no spaces; only
	 * month is quoted and escaped. The lack of spaces matters to fromJSON, which hands the raw
	 * text between colon and comma to Integer.parseInt, and parseInt rejects surrounding
	 * whitespace.
	 */
	public String toJSON() {
		StringBuffer	buf = new StringBuffer();
		 
		buf.append("{");
		
		buf.append("\"id\":" + id);
		buf.append(",");
		buf.append("\"facilityId\":" + facilityId);
		buf.append(",");
		buf.append("\"month\":\"" + JSONUtil.escape(month) + "\"");
		buf.append(",");
		buf.append("\"sexId\":" + sexId);
		buf.append(",");
		buf.append("\"ownerId\":" + ownerId);
		buf.append(",");
		buf.append("\"stateId\":" + stateId);
		buf.append("}");
		return buf.toString();
	}
	
	/**
	 * Reads the six fields in six rounds. Each round finds the quoted field name, skips to the
	 * colon, then scans the value up to a comma outside strings and brackets, or up to the last
	 * character of s. That last character is excluded, so s must end with the object's closing
	 * brace: for ...,"stateId":7} the scan stops at the final } and takes 7. A missing quote or
	 * colon, or a name out of order, logs an error and throws RuntimeException. Fields after the
	 * sixth are ignored.
	 */
	public static DataPatient fromJSON(String s, int prevPos) {
		 
		
		CodeGenLog.info("Rozpoczynamy parsowanie obiektu 'DataPatient'", 1);
		// Filled by round index i and cast back when the record is built, so arr[2] holds month
		// and the rest hold Integer.
		Object arr[] = new Object[6];
		
		int ix = 0;
		
		for (int i = 0; i < 6; i++) {
			// Also skips the opening brace and whatever remains of the previous field after its
			// comma.
			while (ix < s.length() && Character.valueOf(s.charAt(ix)).equals('"') == false) {
				ix++;
			}
			
			if (ix >= s.length()) {
				CodeGenLog.error(
					 "Obiekt 'DataPatient' się zkończył, a oczekiwaliśmy, że będzie w nim kolejne pole - nie ma znaku \". Numer znaku w pliku:" + 
					 (ix + prevPos),
					 0
				);
				
				throw new RuntimeException("DataPatient::fromJSON");
			}
			int firstQuote = ix;
			ix++;
		
			while (ix < s.length() && Character.valueOf(s.charAt(ix)).equals('"') == false) {
				ix++;
			}
			
			if (ix >= s.length()) {
				CodeGenLog.error(
					 "Obiekt 'DataPatient' - oczekujemy nazwy pola w rekordzie, a nie ma go - nie ma drugiego znaku \". Numer znaku w pliku:" + 
					 (ix + prevPos),
					 0
				);
				
				throw new RuntimeException("DataPatient::fromJSON");
			}
			String paramName = s.substring(firstQuote + 1, ix);
			
			ix++;
			// Whitespace between the name and the colon is tolerated, but a space right after the
			// colon ends up in a numeric value and makes parseInt fail.
			while (ix < s.length() && s.charAt(ix) != ':') {
				ix++;
			}
			
			ix++;
			if (ix >= s.length()) {
				CodeGenLog.error(
					 "Obiekt 'DataPatient' - znaku ':' - po nazwie pola. Numer znaku w pliku:" + 
					 (ix + prevPos),
					 0
				);
				
				throw new RuntimeException("DataPatient::fromJSON");
			}
			
			int start = ix;
			boolean inString = false;
			int bracketLevel = 0;
			// A backslash skips itself and the next character, so an escaped quote inside month
			// does not toggle inString.
			while (ix < s.length()) {
				if (s.charAt(ix) == '\\') {
					ix += 2;
					continue;
				}
				
				if (s.charAt(ix) == '"') {
					inString = !inString;
				}
				else if (inString == false && s.charAt(ix) == '[') {
					bracketLevel++;
				}
				else if (inString == false && s.charAt(ix) == '{') {
					bracketLevel++;
				}
				else if (inString == false && s.charAt(ix) == ']') {
					bracketLevel--;
				}
				else if (inString == false && s.charAt(ix) == '}') {
					bracketLevel--;
				}
				
				// The object's own closing brace drops bracketLevel to -1, which is why the test
				// is <= 0 rather than == 0.
				if (bracketLevel <= 0 && inString == false && (s.charAt(ix) == ',' || ix == s.length() - 1)) {
					if (i == 0) {
						if (paramName.equals("id") == false) {
							CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DataPatient', oczekiwaliśmy 'id' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
							throw new RuntimeException("DataPatient::fromJSON");
						}
						
						String tmp = s.substring(start, ix);
						
						prevPos += start;
						arr[i] = Integer.parseInt(tmp);
						prevPos -= start;
					}
					if (i == 1) {
						if (paramName.equals("facilityId") == false) {
							CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DataPatient', oczekiwaliśmy 'facilityId' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
							throw new RuntimeException("DataPatient::fromJSON");
						}
						
						String tmp = s.substring(start, ix);
						
						prevPos += start;
						arr[i] = Integer.parseInt(tmp);
						prevPos -= start;
					}
					if (i == 2) {
						if (paramName.equals("month") == false) {
							CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DataPatient', oczekiwaliśmy 'month' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
							throw new RuntimeException("DataPatient::fromJSON");
						}
						
						String tmp = s.substring(start, ix);
						
						prevPos += start;
						// Strips the surrounding quotes by position before unescaping, e.g. "Jan"
						// in quotes becomes Jan.
						arr[i] = JSONUtil.unescape(tmp.substring(1, tmp.length() - 1));
						prevPos -= start;
					}
					if (i == 3) {
						if (paramName.equals("sexId") == false) {
							CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DataPatient', oczekiwaliśmy 'sexId' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
							throw new RuntimeException("DataPatient::fromJSON");
						}
						
						String tmp = s.substring(start, ix);
						
						prevPos += start;
						arr[i] = Integer.parseInt(tmp);
						prevPos -= start;
					}
					if (i == 4) {
						if (paramName.equals("ownerId") == false) {
							CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DataPatient', oczekiwaliśmy 'ownerId' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
							throw new RuntimeException("DataPatient::fromJSON");
						}
						
						String tmp = s.substring(start, ix);
						
						prevPos += start;
						arr[i] = Integer.parseInt(tmp);
						prevPos -= start;
					}
					if (i == 5) {
						if (paramName.equals("stateId") == false) {
							CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DataPatient', oczekiwaliśmy 'stateId' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
							throw new RuntimeException("DataPatient::fromJSON");
						}
						
						String tmp = s.substring(start, ix);
						
						prevPos += start;
						arr[i] = Integer.parseInt(tmp);
						prevPos -= start;
					}
					
					ix++;
					break;
				}
				
				ix++;
			}
		}
		
		CodeGenLog.info("Zakończyliśmy parsowanie 'DataPatient'", -1);
		
		return new DataPatient(
			(Integer) arr[0],
			(Integer) arr[1],
			(String) arr[2],
			(Integer) arr[3],
			(Integer) arr[4],
			(Integer) arr[5]
		);
	}

	
	/**
	 * Wraps every value, integers included, in CDATA under a fixed DataPatient root; a null month
	 * is written as the text null by string concatenation.
	 */
	public String toXML () {
		StringBuffer _xml = new StringBuffer();
		
		_xml.append("<DataPatient>");
		_xml.append("<id><![CDATA[" + id  +"]]></id>");
		_xml.append("<facilityId><![CDATA[" + facilityId  +"]]></facilityId>");
		_xml.append("<month><![CDATA[" + month  +"]]></month>");
		_xml.append("<sexId><![CDATA[" + sexId  +"]]></sexId>");
		_xml.append("<ownerId><![CDATA[" + ownerId  +"]]></ownerId>");
		_xml.append("<stateId><![CDATA[" + stateId  +"]]></stateId>");
		_xml.append("</DataPatient>");
		

		return _xml.toString();	
	}
	
	/**
	 * Same fields under a caller-chosen root tag, but only month is wrapped in CDATA and the
	 * integers are plain text; DataPatients.toXML(String) calls this with dataPatient.
	 */
	public String toXML(String tag) {
		StringBuffer _xml = new StringBuffer();
		
		_xml.append("<" + tag);
		_xml.append(">");
		_xml.append("<id");
		_xml.append(">");
		_xml.append(id );
		_xml.append("</id>");
		_xml.append("<facilityId");
		_xml.append(">");
		_xml.append(facilityId );
		_xml.append("</facilityId>");
		_xml.append("<month");
		_xml.append(">");
		_xml.append("<![CDATA[" + month + "]]>");
		_xml.append("</month>");
		_xml.append("<sexId");
		_xml.append(">");
		_xml.append(sexId );
		_xml.append("</sexId>");
		_xml.append("<ownerId");
		_xml.append(">");
		_xml.append(ownerId );
		_xml.append("</ownerId>");
		_xml.append("<stateId");
		_xml.append(">");
		_xml.append(stateId );
		_xml.append("</stateId>");
		_xml.append("</" + tag + ">");
		

		return _xml.toString();		
	}
	
	
}
