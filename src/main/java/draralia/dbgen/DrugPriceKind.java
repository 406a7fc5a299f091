/*
 * Holds one price-kind record with five fields and converts it to JSON or XML, or rebuilds it from
 * the JSON that toJSON writes. fromJSON reads the fields strictly in the order id, name, descr,
 * updated, active. For each field it locates the quoted name and the ':', scans the value while
 * tracking strings and bracket depth, then checks the name and converts the value into a slot of
 * an Object array. The constructor is called only after all five slots are filled, so a wrong or
 * missing field aborts the parse with a logged error and a RuntimeException.
 */
package draralia.dbgen;

public class DrugPriceKind {
	private int id;
	private String name;
	private String descr;
	private String updated;
	/**
	 * In JSON this is written as 1 or 0. fromJSON maps only 1 back to true.
	 */
	private boolean active;
	
	public DrugPriceKind(int _id, String _name, String _descr, String _updated, boolean _active) {
		this.id = _id;
		this.name = _name;
		this.descr = _descr;
		this.updated = _updated;
		this.active = _active;
	}
	
	public int getId() {
		return this.id;
	}
	
	public void setId(int _v) {
		this.id = _v;
	}
	
	public String getName() {
		return this.name;
	}
	
	public void setName(String _v) {
		this.name = _v;
	}
	
	public String getDescr() {
		return this.descr;
	}
	
	public void setDescr(String _v) {
		this.descr = _v;
	}
	
	public String getUpdated() {
		return this.updated;
	}
	
	public void setUpdated(String _v) {
		this.updated = _v;
	}
	
	public boolean getActive() {
		return this.active;
	}
	
	public void setActive(boolean _v) {
		this.active = _v;
	}
	
	/**
	 * JSON
	 *
	 */
	public String toJSON() {
		StringBuffer buf = new StringBuffer();

		buf.append("{");
		// id is written without quotes; fromJSON hands the raw value text to Integer.parseInt.
		buf.append("\"id\":" + this.id);
		buf.append(",");
		// Text fields are escaped and quoted; fromJSON strips the quotes again and unescapes.
		buf.append("\"name\":" + "\"" + JSONUtil.escape(this.name) + "\"");
		buf.append(",");
		buf.append("\"descr\":" + "\"" + JSONUtil.escape(this.descr) + "\"");
		buf.append(",");
		buf.append("\"updated\":" + "\"" + JSONUtil.escape(this.updated) + "\"");
		buf.append(",");
		buf.append("\"active\":" + (this.active ? "1" : "0"));
		buf.append("}");
	
		return buf.toString();
	}
	
	public static DrugPriceKind fromJSON(String s, int prevPos) {
		CodeGenLog.info("Rozpoczynamy parsowanie obiektu 'DrugPriceKind'", 1);
		// Slot i holds field i of the fixed order, boxed as Integer, String or Boolean to match
		// the constructor casts below.
		Object[] arr = new Object[5];
		int ix = 0;
		
		for (int i=0; i < 5; i++) {
			// Szukaj pierwszego cudzysłowa
			for (; ix < s.length() && !Character.valueOf(s.charAt(ix)).equals('"'); ix++) {
			}
			// Reached when the object text runs out before all five fields are read, for example
			// when a field is left out.
			if (ix >= s.length()) {
				CodeGenLog.error("Obiekt 'DrugPriceKind' się zkończył, a oczekiwaliśmy, że będzie w nim kolejne pole - nie ma znaku \". Numer znaku w pliku:" + (ix + prevPos), 0);
				throw new RuntimeException("DrugPriceKind::fromJSON");
			}
			int firstQuote = ix;
			// Szukaj drugiego cudzysłowa
			ix++;
			for (; ix < s.length() && !Character.valueOf(s.charAt(ix)).equals('"'); ix++) {
			}
			if (ix >= s.length()) {
				CodeGenLog.error("Obiekt 'DrugPriceKind' - oczekujemy nazwy pola w rekordzie, a nie ma go - nie ma drugiego znaku \". Numer znaku w pliku:" + (ix + prevPos), 0);
				throw new RuntimeException("DrugPriceKind::fromJSON");
			}
			int secondQuote = ix;
			String paramName = s.substring(firstQuote + 1, secondQuote); // pomijaj cudzysłowy na obu krańcach
			ix++; // pomijamy drugi cudzysłów
			
			// Szukaj znaku :
			for (; ix < s.length() && !Character.valueOf(s.charAt(ix)).equals(':'); ix++) {
			}
			// If no ':' was found, ix is already at the end and this step moves it past it, so the
			// check below reports the error.
			ix++; // pomijamy znak :
			
			// Teraz ix wskazuje na początek wartości pola - może być pusta
			if (ix >= s.length()) {
				CodeGenLog.error("Obiekt 'DrugPriceKind' - znaku ':' - po nazwie pola. Numer znaku w pliku:" + (ix + prevPos), 0);
				throw new RuntimeException("DrugPriceKind::fromJSON");				
			}
			// Parsowanie wartości pola
	  	int start = ix; // ix wskazuje na pierwszy znak tekstu pola
	  	boolean inString = false;
	  	int bracketLevel = 0;
		  // The object's own '{' comes before the first field name, so it is never counted. Its
		  // closing '}' drops the depth to -1, which the <= 0 test below still accepts as the end.
		  while (ix < s.length()) {
		  	if (s.charAt(ix) == '\\') {
		  		ix+=2;
		  		continue;
		  	}
		  	if (s.charAt(ix) == '"') {
		  		inString = !inString;
		  	} else if (!inString && s.charAt(ix) == '[') {
		  		bracketLevel++;
		  	} else if (!inString && s.charAt(ix) == '{') {
		  		bracketLevel++;
		  	} else  if (!inString && s.charAt(ix) == ']') { // ]
		  		bracketLevel--;
		  	} else  if (!inString && s.charAt(ix) == '}') { // }
		  		bracketLevel--;
		  	}
		  	// The value ends at a top-level comma or at the last character. For ...,"active":1}
		  	// the scan stops on the closing '}' and the value slice is "1".
		  	if ((bracketLevel <= 0) && !inString && (s.charAt(ix) == ',' || ix == s.length() - 1)) { // koniec pola: przecinek lub ostatni znak
		  			if (i == 0) {
		  				// The name is checked only after its value has been scanned. The logged
		  				// position is the value's start within the file.
		  				if (!paramName.equals("id"))  {
		  					CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugPriceKind', oczekiwaliśmy 'id' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
		  					throw new RuntimeException("DrugPriceKind::fromJSON");
		  				}
		  				String tmp = s.substring(start, ix);
		  				prevPos += start;
		  				// The slice is parsed as it is, so it must be bare digits; surrounding
		  				// spaces or quotes make Integer.parseInt throw NumberFormatException.
		  				arr[0] = Integer.parseInt(tmp);
		  				prevPos -= start;
		  			} 
		  			if (i == 1) { // cudzysłowy kasujemy
		  				if (!paramName.equals("name"))  {
		  					CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugPriceKind', oczekiwaliśmy 'name' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
		  					throw new RuntimeException("DrugPriceKind::fromJSON");
		  				}
		  				String tmp = s.substring(start, ix);
		  				prevPos += start;
		  				// The first and last characters of the slice are dropped as quotes. For
		  				// "a\"b" the text a\"b goes to JSONUtil.unescape.
		  				arr[1] = JSONUtil.unescape(tmp.substring(1, tmp.length() - 1));
		  				prevPos -= start;
		  			} 
		  			if (i == 2) { // cudzysłowy kasujemy
		  				if (!paramName.equals("descr"))  {
		  					CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugPriceKind', oczekiwaliśmy 'descr' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
		  					throw new RuntimeException("DrugPriceKind::fromJSON");
		  				}
		  				String tmp = s.substring(start, ix);
		  				prevPos += start;
		  				arr[2] = JSONUtil.unescape(tmp.substring(1, tmp.length() - 1));
		  				prevPos -= start;
		  			} 
		  			if (i == 3) { // cudzysłowy kasujemy
		  				if (!paramName.equals("updated"))  {
		  					CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugPriceKind', oczekiwaliśmy 'updated' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
		  					throw new RuntimeException("DrugPriceKind::fromJSON");
		  				}
		  				String tmp = s.substring(start, ix);
		  				prevPos += start;
		  				arr[3] = JSONUtil.unescape(tmp.substring(1, tmp.length() - 1));
		  				prevPos -= start;
		  			} 
		  			if (i == 4) {
		  				if (!paramName.equals("active"))  {
		  					CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugPriceKind', oczekiwaliśmy 'active' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
		  					throw new RuntimeException("DrugPriceKind::fromJSON");
		  				}
		  				String tmp = s.substring(start, ix);
		  				prevPos += start;
		  				// Any integer other than 1 gives false; text that is not an integer throws
		  				// NumberFormatException.
		  				arr[4] = Integer.parseInt(tmp) == 1;
		  				prevPos -= start;
		  			} 
		  			// Steps past the comma so the next field's search for its opening quote starts
		  			// after it.
		  			ix++; // pomiń znak końca pola
		  			break;
		  	}
		  	ix++; // przesuń się kolejny znak
		  } // weź następne pole
		}
		CodeGenLog.info("Zakończyliśmy parsowanie 'DrugPriceKind'", -1);
		// The casts unbox slots 0 and 4 into the int and boolean parameters.
		return new DrugPriceKind((Integer)arr[0], (String)arr[1], (String)arr[2], (String)arr[3], (Boolean)arr[4]);
	}
	
	
	/**
	 * XML
	 *
	 */
	public String toXML() {
		StringBuffer _xml = new StringBuffer();
		_xml.append("<DrugPriceKind>");

		// String concatenation writes a null text field as the word null inside the CDATA section.
		_xml.append("<id><![CDATA[" + this.id + "]]></id>");
		_xml.append("<name><![CDATA[" + this.name + "]]></name>");
		_xml.append("<descr><![CDATA[" + this.descr + "]]></descr>");
		_xml.append("<updated><![CDATA[" + this.updated + "]]></updated>");
		// Here active becomes an empty element named true or false, while toXML(tag) writes plain
		// text.
		_xml.append("<active><" + this.active + "/></active>");
		_xml.append("</DrugPriceKind>");
		return _xml.toString();
	}
	
	public String toXML(String tag) {
		StringBuffer _xml = new StringBuffer();
		_xml.append("<" + tag);
		_xml.append(">");
		_xml.append("<" + "id");
		_xml.append(">");
		// Unlike toXML(), this form writes id and active without CDATA; only the three text fields
		// are wrapped.
		_xml.append(new Integer(this.id).toString());
		_xml.append("</" + "id");
		_xml.append(">");

		_xml.append("<" + "name");
		_xml.append(">");
		_xml.append("<![CDATA[" + this.name + "]]>");
		_xml.append("</" + "name");
		_xml.append(">");

		_xml.append("<" + "descr");
		_xml.append(">");
		_xml.append("<![CDATA[" + this.descr + "]]>");
		_xml.append("</" + "descr");
		_xml.append(">");

		_xml.append("<" + "updated");
		_xml.append(">");
		_xml.append("<![CDATA[" + this.updated + "]]>");
		_xml.append("</" + "updated");
		_xml.append(">");

		_xml.append("<" + "active");
		_xml.append(">");
		_xml.append(new Boolean(this.active).toString());
		_xml.append("</" + "active");
		_xml.append(">");
		_xml.append("</" +  tag + ">");
		
		return _xml.toString();
	}
	
}
