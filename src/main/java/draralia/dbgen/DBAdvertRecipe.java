/*
 * Stores one advert recipe: numeric id and level, nested AdvertInn and AdvertGroup values, and
 * prefix, start-date and end-date strings, each with a getter and a setter. toJSON writes the
 * seven fields as a compact JSON object in a fixed order. fromJSON reads them back in that same
 * order, checks each field name and hands the nested objects to AdvertInn.fromJSON and
 * AdvertGroup.fromJSON. toXML renders the same fields either under a fixed root tag or under a tag
 * the caller chooses.
 */
package draralia.dbgen;

public class DBAdvertRecipe {
	private int id;
	private AdvertInn inn;
	private AdvertGroup group;
	private int level;
	private String prefix;
	private String startDate;
	private String endDate;

	public DBAdvertRecipe(int _id, AdvertInn _inn, AdvertGroup _group, int _level, String _prefix, String _startDate, String _endDate) {
		id = _id;
		inn = _inn;
		group = _group;
		level = _level;
		prefix = _prefix;
		startDate = _startDate;
		endDate = _endDate;
	}

	public int getId() {
		return id;
	}

	public void setId(int _v) {
		id = _v;
	}

	public AdvertInn getInn() {
		return inn;
	}

	public void setInn(AdvertInn _v) {
		inn = _v;
	}

	public AdvertGroup getGroup() {
		return group;
	}

	public void setGroup(AdvertGroup _v) {
		group = _v;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int _v) {
		level = _v;
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String _v) {
		prefix = _v;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String _v) {
		startDate = _v;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String _v) {
		endDate = _v;
	}

	
	/**
	 * Writes no whitespace and uses the field order that fromJSON checks. Numbers are written
	 * bare, strings are quoted after JSONUtil.escape, and nested objects use their own toJSON.
	 * With id 5 the output begins {"id":5,"inn":.
	 */
	public String toJSON() {
		StringBuffer buf = new StringBuffer();
		
		buf.append ("{");
		buf.append ("\"id\":" + id);
		buf.append (",");
		buf.append ("\"inn\":" + inn.toJSON());
		buf.append (",");
		buf.append ("\"group\":" + group.toJSON());
		buf.append (",");
		buf.append ("\"level\":" + level);
		buf.append (",");
		buf.append ("\"prefix\":"+"\"" + JSONUtil.escape(prefix)+"\"" );
		buf.append (",");
		buf.append ("\"startDate\":"+"\"" + JSONUtil.escape(startDate)+"\"" );
		buf.append (",");
		buf.append ("\"endDate\":"+"\"" + JSONUtil.escape(endDate)+"\"" );
		buf.append ("}");
		
		return buf.toString();
	};
	
	
	/**
	 * Fields must come in exactly this order: id, inn, group, level, prefix, startDate, endDate.
	 * Any other name is logged with its position (prevPos plus the local index) and throws
	 * RuntimeException. prevPos is the offset of s within the whole input.
	 */
	public static DBAdvertRecipe fromJSON(String s, int prevPos) {

		CodeGenLog.info("Rozpoczynamy parsowanie obiektu 'DBAdvertRecipe'",1);
		// Slot i collects the i-th field's value. The object is built only after all seven slots
		// are filled.
		Object[] arr = new Object[7];
		int ix = 0;
		
		for (int i = 0; i < 7; i++) {
			int firstQuote, secondQuote;
			// wyszukujemy nazwę pola
			for (;ix<s.length() && !Character.valueOf(s.charAt(ix)).equals('\"'); ix++);
			if (ix >= s.length()) {
				CodeGenLog.error("Obiekt 'DBAdvertRecipe' się zkończył, a oczekiwaliśmy, że będzie w nim kolejne pole - nie ma znaku \". Numer znaku w pliku:" + (ix + prevPos), 0);
				throw new RuntimeException ("DBAdvertRecipe::fromJSON");
			}
			firstQuote = ix;
			ix++;
			for (;ix<s.length() && !Character.valueOf(s.charAt(ix)).equals('\"'); ix++);
			if (ix >= s.length()) {
				CodeGenLog.error("Obiekt 'DBAdvertRecipe' - oczekujemy nazwy pola w rekordzie, a nie ma go - nie ma drugiego znaku \". Numer znaku w pliku:" + (ix + prevPos), 0);
				throw new RuntimeException ("DBAdvertRecipe::fromJSON");
			}
			
			secondQuote = ix;
			// The name is the text between the next two quotes, so "level":2 yields level. This
			// search does not honour backslashes.
			String paramName = s.substring(firstQuote+1, secondQuote);
			ix++;
			
			for(;ix<s.length() && s.charAt(ix)!=':'; ix++);
			// The value starts directly after the ':'. Numbers are parsed from that raw slice, so
			// a space before them makes Integer.parseInt throw NumberFormatException.
			ix++;
			if (ix >= s.length()) {
				CodeGenLog.error("Obiekt 'DBAdvertRecipe' - znaku ':' - po nazwie pola. Numer znaku w pliku:" + (ix + prevPos), 0);
				throw new RuntimeException ("DBAdvertRecipe::fromJSON");
			}
			//teraz wartości
			boolean inString = false;
			int bracketLevel = 0, start;
			start=ix;
			 
			while (ix < s.length()) {
				
				// A backslash skips itself and the following character, so an escaped quote never
				// toggles the string state.
				if (s.charAt(ix) == '\\') {
					ix += 2;
					continue;
				}
				if (s.charAt(ix) == '\"')
					inString = !inString;
				else if (inString == false && s.charAt(ix) == '[')
					bracketLevel++;
				else if (inString == false && s.charAt(ix) == '{')
					bracketLevel++;
				else if (inString == false && s.charAt(ix) == ']')
					bracketLevel--;
				else if (inString == false && s.charAt(ix) == '}')
					bracketLevel--;

				// A nested object value raises the level at '{' and lowers it at '}', so commas
				// inside it are ignored. For the last field, the closing '}' of the object drops
				// the level to -1 and, as the last character, ends the value outside tmp.
				if (bracketLevel <= 0 && inString == false && (s.charAt(ix) == ',' || (ix == s.length()-1))) {
					
					if ((i == 0)) {
						String tmp = s.substring(start, ix);
						if (!paramName.equals("id") )
						{
							CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DBAdvertRecipe', oczekiwaliśmy 'id' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
							throw new RuntimeException("DBAdvertRecipe::fromJSON");
						} 
						
						prevPos += start;
						arr[i] = Integer.parseInt(tmp);
						prevPos -= start;
						
					}
					
					if ((i == 1)) {
						String tmp = s.substring(start, ix);
						if (!paramName.equals("inn") )
						{
							CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DBAdvertRecipe', oczekiwaliśmy 'inn' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
							throw new RuntimeException("DBAdvertRecipe::fromJSON");
						} 
						
						// The nested parser receives the value's absolute offset for its own error
						// messages, and prevPos is restored for the next field.
						prevPos += start;
						arr[i] = AdvertInn.fromJSON(tmp, prevPos);
						prevPos -= start;
						
					}
					
					if ((i == 2)) {
						String tmp = s.substring(start, ix);
						if (!paramName.equals("group") )
						{
							CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DBAdvertRecipe', oczekiwaliśmy 'group' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
							throw new RuntimeException("DBAdvertRecipe::fromJSON");
						} 
						
						prevPos += start;
						arr[i] = AdvertGroup.fromJSON(tmp, prevPos);
						prevPos -= start;
						
					}
					
					if ((i == 3)) {
						String tmp = s.substring(start, ix);
						if (!paramName.equals("level") )
						{
							CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DBAdvertRecipe', oczekiwaliśmy 'level' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
							throw new RuntimeException("DBAdvertRecipe::fromJSON");
						} 
						
						prevPos += start;
						arr[i] = Integer.parseInt(tmp);
						prevPos -= start;
						
					}
					
					if ((i == 4)) {
						String tmp = s.substring(start, ix);
						if (!paramName.equals("prefix") )
						{
							CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DBAdvertRecipe', oczekiwaliśmy 'prefix' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
							throw new RuntimeException("DBAdvertRecipe::fromJSON");
						} 
						
						prevPos += start;
						// Drops the surrounding quotes before unescaping, so "ab" becomes ab. The
						// startDate and endDate fields below are read the same way.
						arr[i] = JSONUtil.unescape((tmp.substring(1, tmp.length()-1) ));
						prevPos -= start;
						
					}
					
					if ((i == 5)) {
						String tmp = s.substring(start, ix);
						if (!paramName.equals("startDate") )
						{
							CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DBAdvertRecipe', oczekiwaliśmy 'startDate' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
							throw new RuntimeException("DBAdvertRecipe::fromJSON");
						} 
						
						prevPos += start;
						arr[i] = JSONUtil.unescape((tmp.substring(1, tmp.length()-1) ));
						prevPos -= start;
						
					}
					
					if ((i == 6)) {
						String tmp = s.substring(start, ix);
						if (!paramName.equals("endDate") )
						{
							CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DBAdvertRecipe', oczekiwaliśmy 'endDate' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
							throw new RuntimeException("DBAdvertRecipe::fromJSON");
						} 
						
						prevPos += start;
						arr[i] = JSONUtil.unescape((tmp.substring(1, tmp.length()-1) ));
						prevPos -= start;
						
					}
					
					// Steps past the terminating comma so that the next name search starts after
					// it.
					ix++;
					break;
				}
				
				ix++;
			}
		}
			
		CodeGenLog.info("Zakończyliśmy parsowanie 'DBAdvertRecipe'",-1);
		
		return new DBAdvertRecipe ((Integer)arr[0], (AdvertInn)arr[1], (AdvertGroup)arr[2], (Integer)arr[3], (String)arr[4], (String)arr[5], (String)arr[6]);
	};
	

	/**
	 * Scalar fields sit in CDATA sections, and inn and group wrap the parameterless toXML of the
	 * nested objects.
	 */
	public String toXML() {
		StringBuffer _xml = new StringBuffer();
		_xml.append("<DBAdvertRecipe>");
		_xml.append("<id><![CDATA[" + id + "]]></id>");
		_xml.append("<inn>" + inn.toXML() + "</inn>");
		_xml.append("<group>" + group.toXML() + "</group>");
		_xml.append("<level><![CDATA[" + level + "]]></level>");
		_xml.append("<prefix><![CDATA[" + prefix + "]]></prefix>");
		_xml.append("<startDate><![CDATA[" + startDate + "]]></startDate>");
		_xml.append("<endDate><![CDATA[" + endDate + "]]></endDate>");
		_xml.append("</DBAdvertRecipe>");
		return _xml.toString();
	}
	
	/**
	 * Unlike toXML(), this writes id and level as plain text and lets inn and group produce their
	 * own tags through toXML(tag). Collections call it with their inner tag name.
	 */
	public String toXML(String tag) {
		StringBuffer _xml = new StringBuffer();
		_xml.append("<" + tag);
		_xml.append(">");
		_xml.append("<id");
		_xml.append(">");
		_xml.append(""+id);
		_xml.append("</id>");		
		_xml.append(inn.toXML("inn"));
		_xml.append(group.toXML("group"));		
		_xml.append("<level");
		_xml.append(">");
		_xml.append(""+level);
		_xml.append("</level>");		
		_xml.append("<prefix");
		_xml.append(">");
		_xml.append("<![CDATA[" + prefix + "]]>");
		_xml.append("</prefix>");		
		_xml.append("<startDate");
		_xml.append(">");
		_xml.append("<![CDATA[" + startDate + "]]>");
		_xml.append("</startDate>");
		
		_xml.append("<endDate");
		_xml.append(">");
		_xml.append("<![CDATA[" + endDate + "]]>");
		_xml.append("</endDate>");
		
		_xml.append("</" + tag +">");
		return _xml.toString();
	}

	
}
