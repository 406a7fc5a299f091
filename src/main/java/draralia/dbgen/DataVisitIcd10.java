/*
 * Holds one record of seven fields (six ints and the icd10Code string) and converts it to JSON and
 * XML, and back from JSON. toJSON writes the keys in a fixed order, and fromJSON reads them back
 * by position, so both must keep the same field order. fromJSON receives the text of one object
 * plus prevPos, the object's offset in the larger input. That offset is added to local indices
 * only to report character positions in log messages. Parse failures are logged through CodeGenLog
 * and then raised as RuntimeException.
 */
package draralia.dbgen;

public class DataVisitIcd10 {

	private int id;
	private int kindId;
	private int icd10Id;
	private String icd10Code;
	private int visitId;
	private int ownerId;
	private int stateId;

	/**
	 * Stores the arguments as given; a null icd10Code is passed to JSONUtil.escape by toJSON and
	 * printed as the text null by both toXML variants.
	 */
	public DataVisitIcd10(int _id, int _kindId, int _icd10Id, String _icd10Code, int _visitId, int _ownerId, int _stateId) {
		id = _id;
		kindId = _kindId;
		icd10Id = _icd10Id;
		icd10Code = _icd10Code;
		visitId = _visitId;
		ownerId = _ownerId;
		stateId = _stateId;
	}

	public int getId() { return id; }
	public void setId(int _v) { id = _v; }

	public int getKindId() { return kindId; }
	public void setKindId(int _v) { kindId = _v; }

	public int getIcd10Id() { return icd10Id; }
	public void setIcd10Id(int _v) { icd10Id = _v; }

	public String getIcd10Code() { return icd10Code; }
	public void setIcd10Code(String _v) { icd10Code = _v; }

	public int getVisitId() { return visitId; }
	public void setVisitId(int _v) { visitId = _v; }

	public int getOwnerId() { return ownerId; }
	public void setOwnerId(int _v) { ownerId = _v; }

	public int getStateId() { return stateId; }
	public void setStateId(int _v) { stateId = _v; }



	// JSON
	public String toJSON() {
		StringBuffer buf = new StringBuffer();
		// Integers are written bare and only icd10Code is quoted, after JSONUtil.escape; the key
		// order here is the order fromJSON demands, e.g.
		// {"id":1,"kindId":2,"icd10Id":3,"icd10Code":"A01","visitId":4,"ownerId":5,"stateId":6}.
		buf.append("{");
		buf.append("\"" + "id" + "\":" + id + "");
		buf.append(",");
		buf.append("\"" + "kindId" + "\":" + kindId + "");
		buf.append(",");
		buf.append("\"" + "icd10Id" + "\":" + icd10Id + "");
		buf.append(",");
		buf.append("\"" + "icd10Code" + "\":\"" + JSONUtil.escape(icd10Code) + "\"");
		buf.append(",");
		buf.append("\"" + "visitId" + "\":" + visitId + "");
		buf.append(",");
		buf.append("\"" + "ownerId" + "\":" + ownerId + "");
		buf.append(",");
		buf.append("\"" + "stateId" + "\":" + stateId + "");
		buf.append("}");
		return buf.toString();
	}

	/**
	 * Reads exactly seven fields in the order id, kindId, icd10Id, icd10Code, visitId, ownerId,
	 * stateId. Each pass of the loop finds the next quoted key, skips to the colon, then scans the
	 * value. Keys in any other order fail the name check, and any text after the seventh value is
	 * ignored.
	 */
	public static DataVisitIcd10 fromJSON(String s, int prevPos) {
		CodeGenLog.info("Rozpoczynamy parsowanie obiektu 'DataVisitIcd10'", 1);
		int ix = 0;
		// Holds the parsed values by field index until the constructor call at the end unboxes
		// them.
		Object arr[] = new Object[7];
		for(int i = 0; i < 7; i++) {
			// get param name
			while(ix < s.length() && !((Character)s.charAt(ix)).equals('\"')) ix++;
			// Running out of text before a quote means fewer than seven keys were present.
			if(ix >= s.length()) {
				CodeGenLog.error("Obiekt 'DataVisitIcd10' się skończył, a oczekiwaliśmy, że będzie w nim kolejne pole - nie ma znaku \"" + ". Numer znaku w pliku:" + (ix+prevPos), 0);
				throw new RuntimeException("DataVisitIcd10::fromJSON");
			}
			int firstQuote = ix;
			ix++;
			while(ix < s.length() && !((Character)s.charAt(ix)).equals('\"')) ix++;
			if(ix >= s.length()) {
				CodeGenLog.error("Obiekt 'DataVisitIcd10' - oczekujemy nazwy pola w rekordzie, a nie ma go - nie ma drugiego znaku \"" + ". Numer znaku w pliku:" + (ix+prevPos), 0);
				throw new RuntimeException("DataVisitIcd10::fromJSON");
			}
			int secondQuote = ix;
			// The key is the raw text between the two quotes, with no unescaping, so "kindId"
			// yields kindId.
			String paramName = s.substring(firstQuote + 1, secondQuote);
			ix++;
			// get value
			while(ix < s.length() && s.charAt(ix) != ':') ix++;
			// Steps past the colon; the value text begins at the very next character.
			ix++;
			if(ix >= s.length()) {
				CodeGenLog.error("Obiekt 'DataVisitIcd10' - znaku \':\'" + " - po nazwie pola" + ". Numer znaku w pliku:" + (ix+prevPos), 0);
				throw new RuntimeException("DataVisitIcd10::fromJSON");
			}
			int start = ix;
			boolean inString = false;
			// inString and bracketLevel let commas inside quoted text or nested brackets pass
			// without ending the value.
			int bracketLevel = 0;
			// the value ends at a top-level ',' outside strings, or at the last character
			while(ix < s.length()) {
				// A backslash skips itself and the following character, so an escaped quote does
				// not toggle inString.
				if(s.charAt(ix) == '\\') { ix+=2; continue; }
				if(s.charAt(ix) == '\"') { inString = !inString; }
				else if(!inString && s.charAt(ix) == '[') { bracketLevel++; }
				else if(!inString && s.charAt(ix) == '{') { bracketLevel++; }
				else if(!inString && s.charAt(ix) == ']') { bracketLevel--; }
				else if(!inString && s.charAt(ix) == '}') { bracketLevel--; }
				if(bracketLevel > 0 || inString) { ix++; continue; }
				// The object's closing brace drives bracketLevel to -1 at the last index, so the
				// final value ends there and excludes it: for ...,"stateId":6} the value text is
				// 6.
				if(s.charAt(ix) == ',' || ix == s.length() - 1) {
					int end = ix;
					// Each index accepts only its expected key; a mismatch is logged with the
					// absolute position of the value and raised.
					if(i == 0) {
						if(!paramName.equals("id")) {
							CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DataVisitIcd10', oczekiwaliśmy \'id\'" + " a mamy \'" + paramName + "\'" + ". Znak w pliku: " + (prevPos+start), -1);
							throw new RuntimeException("DataVisitIcd10::fromJSON");
						}
						String tmp = s.substring(start, end);
						prevPos+=start;
						// Integer.parseInt throws NumberFormatException on text that is not a
						// plain integer, such as a quoted number.
						arr[0] = Integer.parseInt(tmp);
						prevPos-=start;
					}
					if(i == 1) {
						if(!paramName.equals("kindId")) {
							CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DataVisitIcd10', oczekiwaliśmy \'kindId\'" + " a mamy \'" + paramName + "\'" + ". Znak w pliku: " + (prevPos+start), -1);
							throw new RuntimeException("DataVisitIcd10::fromJSON");
						}
						String tmp = s.substring(start, end);
						prevPos+=start;
						arr[1] = Integer.parseInt(tmp);
						prevPos-=start;
					}
					if(i == 2) {
						if(!paramName.equals("icd10Id")) {
							CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DataVisitIcd10', oczekiwaliśmy \'icd10Id\'" + " a mamy \'" + paramName + "\'" + ". Znak w pliku: " + (prevPos+start), -1);
							throw new RuntimeException("DataVisitIcd10::fromJSON");
						}
						String tmp = s.substring(start, end);
						prevPos+=start;
						arr[2] = Integer.parseInt(tmp);
						prevPos-=start;
					}
					if(i == 3) {
						if(!paramName.equals("icd10Code")) {
							CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DataVisitIcd10', oczekiwaliśmy \'icd10Code\'" + " a mamy \'" + paramName + "\'" + ". Znak w pliku: " + (prevPos+start), -1);
							throw new RuntimeException("DataVisitIcd10::fromJSON");
						}
						String tmp = s.substring(start, end);
						prevPos+=start;
						// Drops the first and last characters, the surrounding quotes, before
						// JSONUtil.unescape, so "A01" becomes A01; the value must be a quoted
						// string of at least two characters.
						arr[3] = JSONUtil.unescape(tmp.substring(1, tmp.length()-1));
						prevPos-=start;
					}
					if(i == 4) {
						if(!paramName.equals("visitId")) {
							CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DataVisitIcd10', oczekiwaliśmy \'visitId\'" + " a mamy \'" + paramName + "\'" + ". Znak w pliku: " + (prevPos+start), -1);
							throw new RuntimeException("DataVisitIcd10::fromJSON");
						}
						String tmp = s.substring(start, end);
						prevPos+=start;
						arr[4] = Integer.parseInt(tmp);
						prevPos-=start;
					}
					if(i == 5) {
						if(!paramName.equals("ownerId")) {
							CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DataVisitIcd10', oczekiwaliśmy \'ownerId\'" + " a mamy \'" + paramName + "\'" + ". Znak w pliku: " + (prevPos+start), -1);
							throw new RuntimeException("DataVisitIcd10::fromJSON");
						}
						String tmp = s.substring(start, end);
						prevPos+=start;
						arr[5] = Integer.parseInt(tmp);
						prevPos-=start;
					}
					if(i == 6) {
						if(!paramName.equals("stateId")) {
							CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DataVisitIcd10', oczekiwaliśmy \'stateId\'" + " a mamy \'" + paramName + "\'" + ". Znak w pliku: " + (prevPos+start), -1);
							throw new RuntimeException("DataVisitIcd10::fromJSON");
						}
						String tmp = s.substring(start, end);
						prevPos+=start;
						arr[6] = Integer.parseInt(tmp);
						prevPos-=start;
					}
					// Moves past the comma so the next iteration searches for the next key.
					ix++;
					break;
				}
				ix++;
			}
		}
		CodeGenLog.info("Zakończyliśmy parsowanie 'DataVisitIcd10'", -1);
		return new DataVisitIcd10((Integer)arr[0],(Integer)arr[1],(Integer)arr[2],(String)arr[3],(Integer)arr[4],(Integer)arr[5],(Integer)arr[6]);
	}
	// JSON end


	// XML
	public String toXML() {
		// Wraps every value, numbers included, in CDATA under the fixed root tag DataVisitIcd10;
		// icd10Code is inserted as is.
		StringBuffer _xml = new StringBuffer();
		_xml.append("<DataVisitIcd10>");
		_xml.append("<id><![CDATA[" + id + "]]></id>");
		_xml.append("<kindId><![CDATA[" + kindId + "]]></kindId>");
		_xml.append("<icd10Id><![CDATA[" + icd10Id + "]]></icd10Id>");
		_xml.append("<icd10Code><![CDATA[" + icd10Code + "]]></icd10Code>");
		_xml.append("<visitId><![CDATA[" + visitId + "]]></visitId>");
		_xml.append("<ownerId><![CDATA[" + ownerId + "]]></ownerId>");
		_xml.append("<stateId><![CDATA[" + stateId + "]]></stateId>");
		_xml.append("</DataVisitIcd10>");
		return _xml.toString();
	}

	/**
	 * Uses the caller's tag as the root and writes numbers as bare text, putting only icd10Code in
	 * CDATA, so its form differs from the no-argument toXML.
	 */
	public String toXML(String tag) {
		StringBuffer _xml = new StringBuffer();
		_xml.append("<" + tag);
		_xml.append(">");
		_xml.append("<" + "id");
		_xml.append(">");
		_xml.append(id + "");
		_xml.append("</" + "id" + ">");
		_xml.append("<" + "kindId");
		_xml.append(">");
		_xml.append(kindId + "");
		_xml.append("</" + "kindId" + ">");
		_xml.append("<" + "icd10Id");
		_xml.append(">");
		_xml.append(icd10Id + "");
		_xml.append("</" + "icd10Id" + ">");
		_xml.append("<" + "icd10Code");
		_xml.append(">");
		_xml.append("<![CDATA[" + icd10Code + "]]>");
		_xml.append("</" + "icd10Code" + ">");
		_xml.append("<" + "visitId");
		_xml.append(">");
		_xml.append(visitId + "");
		_xml.append("</" + "visitId" + ">");
		_xml.append("<" + "ownerId");
		_xml.append(">");
		_xml.append(ownerId + "");
		_xml.append("</" + "ownerId" + ">");
		_xml.append("<" + "stateId");
		_xml.append(">");
		_xml.append(stateId + "");
		_xml.append("</" + "stateId" + ">");
		_xml.append("</" + tag + ">");
		return _xml.toString();
	}
	// XML end

}
