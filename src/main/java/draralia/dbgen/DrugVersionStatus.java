/*
 * Holds one drug version status record of five fields and converts it to JSON and XML, and back
 * from JSON. toJSON writes the fields in a fixed order, with active as 1 or 0. fromJSON expects
 * exactly that order, checks each key name, collects the parsed values in an Object array and
 * builds the object from them. DrugVersionStatuses.fromJSON calls it with each object slice and
 * that slice's file offset, which is used only in logged error positions.
 */
package draralia.dbgen;

 public class DrugVersionStatus 
{
	private int id;
	private String name;
	private String descr;
	private String updated;
	private boolean active;

	/**
	 * Stores the values exactly as given, with no checks.
	 */
	public DrugVersionStatus(
		int _id,
		String _name,
		String _descr,
		String _updated,
		boolean _active)
	{
		this.id = _id;
		this.name = _name;
		this.descr = _descr;
		this.updated = _updated;
		this.active = _active;
	}

	/**
	 * pole id Id stanu wersji danego leku
	 */
	public int getId()
	{
		return id;
	}
	public void setId(int _v)
	{
		id=_v;
	}
	/**
	 * pole Nazwa Nazwa stanu wersji danego leku
	 */
	public String getName()
	{
		return name;
	}
	public void setName(String _v)
	{
		name=_v;
	}
	/**
	 * pole descr Opis zmiany stanu
	 */
	public String getDescr()
	{
		return descr;
	}
	public void setDescr(String _v)
	{
		descr=_v;
	}
	/**
	 * pole updated Data aktualizacji
	 */
	public String getUpdated()
	{
		return updated;
	}
	public void setUpdated(String _v)
	{
		updated=_v;
	}
	/**
	 * pole active Tryb aktywny
	 */
	public boolean getActive()
	{
		return active;
	}
	public void setActive(boolean _v)
	{
		active=_v;
	}
	
	public String toJSON()
	{
		StringBuffer buf = new StringBuffer();
		//poczatek obiektu
		buf.append("{");
		
		//idzemy po wszystkich polach
		buf.append("\"id\":"+ id);
		buf.append(",");
		// String values are escaped and quoted; fromJSON drops the first and last character of
		// each string value to undo the quotes.
		buf.append("\"name\":\""+ JSONUtil.escape(name) + "\"");
		buf.append(",");
		buf.append("\"descr\":\""+ JSONUtil.escape(descr) + "\"");
		buf.append(",");
		buf.append("\"updated\":\""+ JSONUtil.escape(updated) + "\"");
		buf.append(",");
		// Written as 1 or 0 rather than a JSON boolean; fromJSON reads back only 1 as true.
		buf.append("\"active\":"+ (active ? 1 : 0));
		
		//koniec
		buf.append("}");
		
		return buf.toString();
	}
	
	public static DrugVersionStatus fromJSON(String s,int prevPos)
	{
		CodeGenLog.info("Rozpoczynamy parsowanie obiektu 'DrugVersionStatus'",1);
		// One slot per field in declaration order, filled as values are parsed and cast back in
		// the constructor call at the end.
		Object[] arr = new Object[5];
		int ix;
		int start, bracketLevel;
		boolean inString;
		ix=0;
		
		//pola obiektu
		for(int i = 0; i < 5; i++)
		{
			//szukamy pierwszego cudzyslowu
			for(; ix < s.length() && ! Character.valueOf(s.charAt(ix)).equals('\"') ; ix++); 
			
			// An object with fewer than five keys ends here with a logged error and an exception.
			if(ix >= s.length())
			{
				CodeGenLog.error("Obiekt 'DrugVersionStatus' się zkończył, a oczekiwaliśmy, że będzie w nim kolejne pole - nie ma znaku \". Numer znaku w pliku:" + (ix+prevPos),0);
				throw new RuntimeException("DrugVersionStatus::fromJSON");
			}
			
			int firstQuote = ix;
			//szukamy drugiego cudzyslowu
			ix++;
			for(; ix < s.length() && ! Character.valueOf(s.charAt(ix)).equals('\"') ; ix++); 

			if(ix >= s.length())
			{
				CodeGenLog.error("Obiekt 'DrugVersionStatus' - oczekujemy nazwy pola w rekordzie, a nie ma go - nie ma drugiego znaku \". Numer znaku w pliku:" + (ix+prevPos),0);
				throw new RuntimeException("DrugVersionStatus::fromJSON");
			}
			
			int secondQuote = ix;
			//bierzemy nazwe pola
			String paramName = s.substring(firstQuote+1,secondQuote);
			
			//szukamy znaku : -- to rozpcznie wartosc od pola obiektu
			ix++;
			for(; ix < s.length() && s.charAt(ix) != ':'; ix++); 
			// ix now points just past the colon, and that character starts the value slice, so no
			// whitespace is skipped.
			ix++;

			if(ix >= s.length())
			{
				CodeGenLog.error("Obiekt 'DrugVersionStatus' - znaku ':' - po nazwie pola. Numer znaku w pliku:" + (ix+prevPos),0);
				throw new RuntimeException("DrugVersionStatus::fromJSON");
			}


			//ix to poczatek pola
			start=ix;
			// String and depth state are reset for each value, so a comma inside a quoted value
			// does not end it.
			inString = false;
			bracketLevel = 0;
			
			while(ix < s.length())
			{
				//pomijamy escape'y
				if(s.charAt(ix) == '\\')
				{
					// Jumps over the backslash and the escaped character, so an escaped quote does
					// not toggle inString.
					ix += 2; //przeskakujemy do znaku za '\\'
					continue;
				}
				else if(s.charAt(ix) == '\"')
					inString = !inString;
				else if(!inString && s.charAt(ix) == '[')
				    bracketLevel++;
				else if(!inString && s.charAt(ix) == '{')
				    bracketLevel++;
				else if(!inString && s.charAt(ix) == ']')
				    bracketLevel--;
				else if(!inString && s.charAt(ix) == '}')
				    bracketLevel--;
				
				// For {"id":7,…,"active":1} each earlier value ends at its comma. The last one
				// ends at the closing '}', which drops depth to -1 and is left out, leaving the
				// slice "1".
				if(bracketLevel <= 0 && !inString && (s.charAt(ix) == ',' || ix == s.length() - 1))
				{
					String tmp;
					// Keys must come in exactly the order toJSON writes them; for index i, the
					// branch checks the expected name and logs and throws on a mismatch.
					if(i == 0)
					{
						if(!paramName.equals("id"))
						{
							CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugVersionStatus', oczekiwaliśmy 'id' a mamy '" + paramName +"'. Znak w pliku: " + (prevPos+start),-1);
							throw new RuntimeException("DrugVersionStatus::fromJSON");
						}
						tmp = s.substring(start,ix);
						prevPos += start;
						// Integer.parseInt throws NumberFormatException unless the slice is a
						// plain signed integer, so surrounding spaces also fail.
						arr[i] = Integer.parseInt(tmp);
						prevPos -= start;
					}
					if(i == 1)
					{
						if(!paramName.equals("name"))
						{
							CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugVersionStatus', oczekiwaliśmy 'name' a mamy '" + paramName +"'. Znak w pliku: " + (prevPos+start),-1);
							throw new RuntimeException("DrugVersionStatus::fromJSON");
						}
						tmp = s.substring(start,ix);
						prevPos += start;
						// Removes the enclosing quotes before unescaping: a slice of six
						// characters, quote-abcd-quote, becomes abcd.
						arr[i] = JSONUtil.unescape(tmp.substring(1,tmp.length()-1));
						prevPos -= start;
					}
					if(i == 2)
					{
						if(!paramName.equals("descr"))
						{
							CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugVersionStatus', oczekiwaliśmy 'descr' a mamy '" + paramName +"'. Znak w pliku: " + (prevPos+start),-1);
							throw new RuntimeException("DrugVersionStatus::fromJSON");
						}
						tmp = s.substring(start,ix);
						prevPos += start;
						arr[i] = JSONUtil.unescape(tmp.substring(1,tmp.length()-1));
						prevPos -= start;
					}
					if(i == 3)
					{
						if(!paramName.equals("updated"))
						{
							CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugVersionStatus', oczekiwaliśmy 'updated' a mamy '" + paramName +"'. Znak w pliku: " + (prevPos+start),-1);
							throw new RuntimeException("DrugVersionStatus::fromJSON");
						}
						tmp = s.substring(start,ix);
						prevPos += start;
						arr[i] = JSONUtil.unescape(tmp.substring(1,tmp.length()-1));
						prevPos -= start;
					}
					if(i == 4)
					{
						if(!paramName.equals("active"))
						{
							CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugVersionStatus', oczekiwaliśmy 'active' a mamy '" + paramName +"'. Znak w pliku: " + (prevPos+start),-1);
							throw new RuntimeException("DrugVersionStatus::fromJSON");
						}
						tmp = s.substring(start,ix);
						prevPos += start;
						// Any integer other than 1 gives false.
						arr[i] = Integer.parseInt(tmp) == 1;
						prevPos -= start;
					}
					// Moves past the comma so that the next key search starts after this value.
					ix++;
					break;
				}
				
				ix++;
			}
			
		}
		CodeGenLog.info("Zakończyliśmy parsowanie 'DrugVersionStatus'",-1);
		// The casts unbox the Integer and Boolean slots into the int and boolean constructor
		// parameters.
		return new DrugVersionStatus((Integer)arr[0],(String)arr[1],(String)arr[2],(String)arr[3],(Boolean)arr[4]);
	}

	
	 /**
	  * Each value goes into a CDATA section except active, which is written as an empty element
	  * named by the boolean, for example <active><true/></active>.
	  */
	 public String toXML()
	{
		StringBuffer _xml = new StringBuffer();
		_xml.append("<DrugVersionStatus>");
		_xml.append("<id><![CDATA[" + id + "]]></id>");
_xml.append("<name><![CDATA[" + name + "]]></name>");
_xml.append("<descr><![CDATA[" + descr + "]]></descr>");
_xml.append("<updated><![CDATA[" + updated + "]]></updated>");
_xml.append("<active><" + active + "/></active>");
		
		
		_xml.append("</DrugVersionStatus>");
		return _xml.toString();
	}
	
	 /**
	  * Wraps the fields in the caller's tag. Unlike toXML(), id and active are plain text here,
	  * for example <active>true</active>, and only the three strings use CDATA.
	  */
	 public String toXML(String tag)
	{
		StringBuffer _xml = new StringBuffer();
		_xml.append("<" + tag);		
		
		_xml.append(">");
			_xml.append("<id");
			_xml.append(">");
				_xml.append(""+id);
			_xml.append("</id>");
			
			_xml.append("<name");
			_xml.append(">");
				_xml.append("<![CDATA[" + name + "]]>");
			_xml.append("</name>");
			
			_xml.append("<descr");
			_xml.append(">");
				_xml.append("<![CDATA[" + descr + "]]>");
			_xml.append("</descr>");
			
			_xml.append("<updated");
			_xml.append(">");
				_xml.append("<![CDATA[" + updated + "]]>");
			_xml.append("</updated>");
			
			_xml.append("<active");
			_xml.append(">");
				_xml.append(""+active);
			_xml.append("</active>");
			
		_xml.append("</" + tag + ">");
		return _xml.toString();	
	}
	
	
	
	
	
}
