/*
 * Holds one record of six values (four integers and two strings) and converts it to and from text.
 * toJSON writes the fields in a fixed key order, and fromJSON reads them back only in that same
 * order, checking each name against its position before building the object through the
 * constructor. The two toXML methods write the same fields as XML, one under a fixed root element
 * and one under a tag chosen by the caller. The only state is the record's own fields, which the
 * setters can change between calls.
 */
package draralia.dbgen;

public class DataRecipe {

	private int id;
	private int visitId;
	private String type;
	private String state;
	private int ownerId;
	private int stateId;

	/**
	 * The arguments come in the same order as the JSON keys, so fromJSON can pass its positional
	 * array straight in.
	 */
	public DataRecipe(int _id, int _visitId, String _type, String _state,
			int _ownerId, int _stateId) {

		id = _id;
		visitId = _visitId;
		type = _type;
		state = _state;
		ownerId = _ownerId;
		stateId = _stateId;
	}

	public int getId() {
		return id;
	}

	public void setId(int _v) {
		id = _v;
	}

	public int getVisitId() {
		return visitId;
	}

	public void setVisitId(int _v) {
		visitId = _v;
	}

	public String getType() {
		return type;
	}

	public void setType(String _v) {
		type = _v;
	}

	public String getState() {
		return state;
	}

	public void setState(String _v) {
		state = _v;
	}

	public int getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(int _v) {
		ownerId = _v;
	}

	public int getStateId() {
		return stateId;
	}

	public void setStateId(int _v) {
		stateId = _v;
	}

	/**
	 * Keys are written in the fixed order that fromJSON depends on; integers go out bare and the
	 * two strings are quoted after JSONUtil.escape. For id 1, visitId 2, type a, state b, ownerId
	 * 3 and stateId 4 the result is
	 * {"id":1,"visitId":2,"type":"a","state":"b","ownerId":3,"stateId":4} with no spaces.
	 */
	public String toJSON() {
		StringBuffer buf = new StringBuffer();

		buf.append("{");
		buf.append("\"id\":" + id);
		buf.append(",");
		buf.append("\"visitId\":" + visitId);
		buf.append(",");
		buf.append("\"type\":" + "\"" + JSONUtil.escape(type) + "\"");
		buf.append(",");
		buf.append("\"state\":" + "\"" + JSONUtil.escape(state) + "\"");
		buf.append(",");
		buf.append("\"ownerId\":" + ownerId);
		buf.append(",");
		buf.append("\"stateId\":" + stateId);
		buf.append("}");

		return buf.toString();
	}

	/**
	 * Parses exactly six fields by position, so keys that are out of order, missing or renamed end
	 * in an error log and a RuntimeException, and any field after the sixth is ignored. prevPos is
	 * the offset of s within the larger input and is used only to report absolute character
	 * positions in the logs. A malformed integer throws NumberFormatException from
	 * Integer.parseInt.
	 */
	public static DataRecipe fromJSON(String s, int prevPos) {
		CodeGenLog.info("Rozpoczynamy parsowanie obiektu 'DataRecipe'", 1);
		Object[] arr = new Object[6];

		// ix is one cursor through s that carries over from each field to the next.
		int ix = 0;
		for (int i = 0; i < 6; i++) {
			// przesuń indeks do cudzysłowu
			while (ix < s.length()
					&& !Character.valueOf(s.charAt(ix)).equals('"')) {
				ix++;
			}
			if (ix >= s.length()) {
				CodeGenLog
						.error("Obiekt 'DataRecipe' się zkończył, a oczekiwaliśmy, że będzie w nim kolejne pole - nie ma znaku \". Numer znaku w pliku:"
								+ (ix + prevPos), 0);
				throw new RuntimeException("DataRecipe::fromJSON");
			}

			int firstQuote = ix;

			// przesuń indeks do znaku '"' kończącego nazwę pola - zakładamy,
			// że nie będzie w nazwie pola znaków '\"'
			for (ix = ix + 1; ix < s.length()
					&& !Character.valueOf(s.charAt(ix)).equals('"'); ix++) {
				// nic nie rób tylko się przesuwaj
			}
			if (ix >= s.length()) {
				CodeGenLog
						.error("Obiekt 'DataRecipe' - oczekujemy nazwy pola w rekordzie, a nie ma go - nie ma drugiego znaku \". Numer znaku w pliku:"
								+ (ix + prevPos), 0);
				throw new RuntimeException("DataRecipe::fromJSON");
			}

			int secondQuote = ix;

			// The field name is the raw text between the two quotes, with no unescaping.
			String paramName = s.substring(firstQuote + 1, secondQuote);

			// przesun indeks do znaku ':' po nazwie pola
			for (ix = ix + 1; ix < s.length() && s.charAt(ix) != ':'; ix++) {

			}
			// przejdź za znak ':'
			ix++;
			// When no ':' follows the name, the scan runs to the end of s, so ix passes the length
			// and this check fails.
			if (ix >= s.length()) {
				CodeGenLog
						.error("Obiekt 'DataRecipe' - znaku ':' - po nazwie pola. Numer znaku w pliku:"
								+ (ix + prevPos), 0);
				throw new RuntimeException("DataRecipe::fromJSON");
			}

			// wyznacz zawartość pola - przesuwaj odpowiedni indeks dopóki nie
			// napotkasz końca znaków

			int start = ix;

			// zaczynamy sie przesuwać do znaku ',' - jeżeli jesteśmy w
			// podobiekcie lub w tablicy, to pomijamy przecinki, ale
			// wyliczamy głębokość zagnieżdżenia
			boolean inString = false; // flaga - jesteśmy w stringu
			// bracketLevel counts each [ and { seen outside strings, so commas inside a nested
			// value do not end the field.
			int bracketLevel = 0;
			while (ix < s.length()) {
				// znak ucieczki - następny znak nas nie interesuje,
				// więc go pomijamy
				if (s.charAt(ix) == '\\') {
					// Skipping two characters stops an escaped quote from toggling inString.
					ix += 2;
					continue;
				}
				// sprawdzamy czy jesteśmy w stringu - jak tak to nie liczmy
				// nawiasów i przecinków
				if (s.charAt(ix) == '"') {
					inString = !inString;
					// o ile nie jesteśmy w stringu, to podliczmy nawiasy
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
					// For the last field, the object's own closing brace lands here and takes the
					// level to -1, which the <= 0 test below still accepts. For ..."stateId":7}
					// the scan stops on the final '}', and substring(start, ix) yields 7 without
					// the brace.
					bracketLevel--;
				}
				// mamy przecinek/koniec napisu i nie jesteśmy w żadnych
				// nawiasach ani w stringu, a zatem doszliśmy do końca
				// wartości pola
				if (bracketLevel <= 0 && inString == false
						&& (s.charAt(ix) == ',' || ix == s.length() - 1)) {
					//Tworzenie kolejnych argumentów konstruktora
					// sprawdź czy nazwa pola się zgadza
					if (i == 0) {
						if (!paramName.equals("id")) {

							CodeGenLog
									.error("Nie zgadza się nazwa pola dla typu 'DataRecipe', oczekiwaliśmy 'id' a mamy '"
											+ paramName
											+ "'. Znak w pliku: "
											+ (prevPos + start), -1);
							throw new RuntimeException(
									"DataRecipe::fromJSON");
						}

						// The value runs from the character right after ':' up to, but not
						// including, the comma or last character. A space after ':' would
						// therefore reach parseInt.
						String tmp = s.substring(start, ix);
						// prevPos is shifted by start and then restored around the parse, so its
						// value is unchanged afterwards.
						prevPos = prevPos + start;
						arr[i] = Integer.parseInt(tmp);
						prevPos = prevPos - start;

					}
					if (i == 1) {
						if (!paramName.equals("visitId")) {

							CodeGenLog
									.error("Nie zgadza się nazwa pola dla typu 'DataRecipe', oczekiwaliśmy 'visitId' a mamy '"
											+ paramName
											+ "'. Znak w pliku: "
											+ (prevPos + start), -1);
							throw new RuntimeException(
									"DataRecipe::fromJSON");
						}

						String tmp = s.substring(start, ix);
						prevPos = prevPos + start;
						arr[i] = Integer.parseInt(tmp);
						prevPos = prevPos - start;

					}
					if (i == 2) {
						if (!paramName.equals("type")) {

							CodeGenLog
									.error("Nie zgadza się nazwa pola dla typu 'DataRecipe', oczekiwaliśmy 'type' a mamy '"
											+ paramName
											+ "'. Znak w pliku: "
											+ (prevPos + start), -1);
							throw new RuntimeException(
									"DataRecipe::fromJSON");
						}

						String tmp = s.substring(start, ix);
						prevPos = prevPos + start;
						// Dropping the first and last characters removes the enclosing quotes
						// before unescaping. For the value "ab" this passes ab to
						// JSONUtil.unescape.
						arr[i] = JSONUtil.unescape(tmp.substring(1, tmp.length() - 1));
						prevPos = prevPos - start;

					}
					if (i == 3) {
						if (!paramName.equals("state")) {

							CodeGenLog
									.error("Nie zgadza się nazwa pola dla typu 'DataRecipe', oczekiwaliśmy 'state' a mamy '"
											+ paramName
											+ "'. Znak w pliku: "
											+ (prevPos + start), -1);
							throw new RuntimeException(
									"DataRecipe::fromJSON");
						}

						String tmp = s.substring(start, ix);
						prevPos = prevPos + start;
						arr[i] = JSONUtil.unescape(tmp.substring(1, tmp.length() - 1));
						prevPos = prevPos - start;

					}
					if (i == 4) {
						if (!paramName.equals("ownerId")) {

							CodeGenLog
									.error("Nie zgadza się nazwa pola dla typu 'DataRecipe', oczekiwaliśmy 'ownerId' a mamy '"
											+ paramName
											+ "'. Znak w pliku: "
											+ (prevPos + start), -1);
							throw new RuntimeException(
									"DataRecipe::fromJSON");
						}

						String tmp = s.substring(start, ix);
						prevPos = prevPos + start;
						arr[i] = Integer.parseInt(tmp);
						prevPos = prevPos - start;

					}
					if (i == 5) {
						if (!paramName.equals("stateId")) {

							CodeGenLog
									.error("Nie zgadza się nazwa pola dla typu 'DataRecipe', oczekiwaliśmy 'stateId' a mamy '"
											+ paramName
											+ "'. Znak w pliku: "
											+ (prevPos + start), -1);
							throw new RuntimeException(
									"DataRecipe::fromJSON");
						}

						String tmp = s.substring(start, ix);
						prevPos = prevPos + start;
						arr[i] = Integer.parseInt(tmp);
						prevPos = prevPos - start;

					}
					//Kończenie tworzenia kolejnych argumentów konstruktora
					// zacznij parsować kolejne pole
					ix++;
					// ix now sits just past the comma, so the next iteration searches from there
					// for the next field's opening quote.
					break;
				}
				ix++;
			}
		}

		CodeGenLog.info("Zakończyliśmy parsowanie 'DataRecipe'", -1);
		// If a field's scan reached the end of s without finding its delimiter, its slot stays
		// null, and unboxing it here throws NullPointerException.
		return new DataRecipe((Integer) arr[0], (Integer) arr[1],
				(String) arr[2], (String) arr[3], (Integer) arr[4],
				(Integer) arr[5]);
	}

	/**
	 * Every value, integers included, is wrapped in CDATA inside a fixed DataRecipe root. The
	 * string fields are inserted as they are, with no escaping.
	 */
	public String toXML() {
		StringBuffer _xml = new StringBuffer();

		_xml.append("<DataRecipe>");
		_xml.append("<id><![CDATA[" + id + "]]></id>");
		_xml.append("<visitId><![CDATA[" + visitId + "]]></visitId>");
		_xml.append("<type><![CDATA[" + type + "]]></type>");
		_xml.append("<state><![CDATA[" + state + "]]></state>");
		_xml.append("<ownerId><![CDATA[" + ownerId + "]]></ownerId>");
		_xml.append("<stateId><![CDATA[" + stateId + "]]></stateId>");
		_xml.append("</DataRecipe>");

		return _xml.toString();
	}

	/**
	 * Unlike toXML(), the root element name comes from tag, and only the two string fields use
	 * CDATA while the integers are written as plain text.
	 */
	public String toXML(String tag) {

		StringBuffer _xml = new StringBuffer();
		_xml.append("<" + tag);

		_xml.append(">");

		_xml.append("<id");

		_xml.append(">");
		_xml.append(id + "");
		_xml.append("</id>");

		_xml.append("<visitId");

		_xml.append(">");
		_xml.append(visitId + "");
		_xml.append("</visitId>");

		_xml.append("<type");

		_xml.append(">");
		_xml.append("<![CDATA[" + type + "]]>");
		_xml.append("</type>");

		_xml.append("<state");

		_xml.append(">");
		_xml.append("<![CDATA[" + state + "]]>");
		_xml.append("</state>");

		_xml.append("<ownerId");

		_xml.append(">");
		_xml.append(ownerId + "");
		_xml.append("</ownerId>");

		_xml.append("<stateId");

		_xml.append(">");
		_xml.append(stateId + "");
		_xml.append("</stateId>");

		_xml.append("</" + tag + ">");

		return _xml.toString();

	}

}
