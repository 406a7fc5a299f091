/*
 * Holds a numeric id together with two text values, token and created, and converts them to JSON
 * and XML, and back from JSON. toJSON emits id as a bare number and both strings quoted and
 * escaped through JSONUtil, in the fixed order id, token, created. fromJSON expects exactly that
 * order, stripping the quotes from each string and unescaping it. TokenResult.fromJSON builds one
 * of these from the inner object of its token variant and passes prevPos so that errors point into
 * the whole input.
 */
package draralia.dbgen;

/**
 * TokenData
 *
 */
public class TokenData
{
	// ------------------------------------------------------------------------

	private int id;
	/**
	 * Stored raw; JSON output escapes it through JSONUtil, while XML output places it unchanged
	 * inside CDATA.
	 */
	private String token;
	private String created;

	// ------------------------------------------------------------------------

	public TokenData(int id, String token, String created)
	{
		this.id = id;
		this.token = token;
		this.created = created;
	}

	// ------------------------------------------------------------------------

	/** Pole: id */
	public int getId() { return id; }
	/** Pole: id */
	public void setId(int value) { id = value; }

	/** Pole: token */
	public String getToken() { return token; }
	/** Pole: token */
	public void setToken(String value) { token = value; }

	/** Pole: created */
	public String getCreated() { return created; }
	/** Pole: created */
	public void setCreated(String value) { created = value; }

	// ------------------------------------------------------------------------

	/** Serializacja do JSON */
	public String toJSON()
	{
		// Bufor napisowy
		StringBuffer buf = new StringBuffer();

		// albo "{": typ jest rekordem:
		buf.append("{");

		buf.append("\"id\":" + id);

		// separator pol rekordu:
		buf.append(",");

		// The escaped text is wrapped in quotes, so the parser's inString tracking steps over any
		// commas or braces inside the value.
		buf.append("\"token\":\"" + JSONUtil.escape(token) + "\"");

		// separator pol rekordu:
		buf.append(",");

		buf.append("\"created\":\"" + JSONUtil.escape(created) + "\"");



		// albo "}": typ jest rekordem:
		buf.append("}");

		return buf.toString();
	}

	// ------------------------------------------------------------------------

	/** Deserializacja z JSON */
	public static TokenData fromJSON(String s, int prevPos)
	{
		CodeGenLog.info("Rozpoczynamy parsowanie obiektu 'TokenData'", 1);
		// Slots 0, 1 and 2 receive id, token and created in the order the loop visits them.
		Object arr[] = new Object[3];

		int recCount = 3;
		// ix is shared across iterations: each field's search starts just after the previous
		// field's terminating comma.
		int ix = 0;
		// w pętli przeglądamy pola rekordu:
		for(int i=0; i<recCount; ++i)
		{
			// szukamy " przed nazwą pola:
			while( ix<s.length() && !(new Character(s.charAt(ix))).equals('"') )
				ix++;
			// warunek bez powodzenia:
			if( ! (ix<s.length()) )
			{
				CodeGenLog.error("Obiekt 'TokenData' si\u0119 zko\u0144czy\u0142, a oczekiwali\u015bmy, \u017ce b\u0119dzie w nim kolejne pole - nie ma znaku \". Numer znaku w pliku:"+(ix+prevPos), 0);
				throw new RuntimeException("TokenData::fromJSON");
			}
			// pobieramy nazwę pola:
			int expectedParamNameStartPos = ix;
			ix++;
			while( ix<s.length() && !(new Character(s.charAt(ix))).equals('"') )
				ix++;
			// warunek bez powodzenia:
			if( ! (ix<s.length()) )
			{
				CodeGenLog.error("Obiekt 'TokenData' - oczekujemy nazwy pola w rekordzie, a nie ma go - nie ma drugiego znaku \". Numer znaku w pliku:"+(ix+prevPos), 0);
				throw new RuntimeException("TokenData::fromJSON");
			}
			int expectedParamNameEndPos = ix;
			// The name is taken verbatim between the two quotes; for {"id":7,... the quotes sit at
			// indexes 1 and 4, giving substring(2,4), id.
			String gotParamName = s.substring(expectedParamNameStartPos+1, expectedParamNameEndPos);
			ix++;
			// przesuwamy ix do znaku dwukropka - po nazwie pola:
			while( ix<s.length() && s.charAt(ix)!=':' )
				ix++;
			ix++;
			// warunek bez powodzenia:
			if( ! (ix<s.length()) )
			{
				CodeGenLog.error("Obiekt 'TokenData' - znaku ':' - po nazwie pola. Numer znaku w pliku:"+(ix+prevPos), 0);
				throw new RuntimeException("TokenData::fromJSON");
			}
			int tokenStartPos = ix;
			// szukamy końca pola (przecinek albo koniec rekordu):
			boolean inString = false;
			int subFrameLevel = 0;
			while( ix<s.length() )
			{
				// A backslash jumps two characters, so in a value such as "a\"b" the escaped quote
				// does not end the string.
				if(s.charAt(ix)=='\\')
				{
					ix += 2;
					continue;
				}

				if(s.charAt(ix)=='"')
					inString = !inString;
				else if(!inString && s.charAt(ix)=='[')
					subFrameLevel++;
				else if(!inString && s.charAt(ix)=='{')
					subFrameLevel++;
				else if(!inString && s.charAt(ix)==']')
					subFrameLevel--;
				else if(!inString && s.charAt(ix)=='}')
					subFrameLevel--;

				// Scanning continues while inside a nested value or string, or until a comma or
				// the last character. For the final created field the stop index is s.length()-1,
				// the closing brace, which the substring excludes.
				if( subFrameLevel>0 || inString || (s.charAt(ix)!=',' && ix!=(s.length()-1)) )
				{
					ix += 1;
					continue;
				}
				// trafiliśmy końcowy przecinek, albo "}" (s.length()-1)
				if( i==0 )
				{
					// Each index accepts only its own name, so a reordered or renamed field is
					// logged and raises RuntimeException.
					if(!gotParamName.equals("id"))
					{
						CodeGenLog.error("Nie zgadza si\u0119 nazwa pola dla typu 'TokenData', oczekiwali\u015bmy 'id' a mamy '"+gotParamName+"'. Znak w pliku: "+(tokenStartPos+prevPos), -1);
						throw new RuntimeException("TokenData::fromJSON");
					}
					String tmp = s.substring(tokenStartPos, ix);
					prevPos += tokenStartPos;
					// Integer.parseInt rejects non-numeric text or values beyond the int range
					// with NumberFormatException.
					arr[i] = Integer.parseInt(tmp);
					prevPos -= tokenStartPos;
				}
				if( i==1 )
				{
					if(!gotParamName.equals("token"))
					{
						CodeGenLog.error("Nie zgadza si\u0119 nazwa pola dla typu 'TokenData', oczekiwali\u015bmy 'token' a mamy '"+gotParamName+"'. Znak w pliku: "+(tokenStartPos+prevPos), -1);
						throw new RuntimeException("TokenData::fromJSON");
					}
					String tmp = s.substring(tokenStartPos, ix);
					prevPos += tokenStartPos;
					// Strips the first and last character, the surrounding quotes, before
					// unescaping, so "abc" with its quotes yields abc. A value shorter than two
					// characters makes substring throw.
					arr[i] = JSONUtil.unescape(tmp.substring(1, tmp.length()-1));
					prevPos -= tokenStartPos;
				}
				if( i==2 )
				{
					if(!gotParamName.equals("created"))
					{
						CodeGenLog.error("Nie zgadza si\u0119 nazwa pola dla typu 'TokenData', oczekiwali\u015bmy 'created' a mamy '"+gotParamName+"'. Znak w pliku: "+(tokenStartPos+prevPos), -1);
						throw new RuntimeException("TokenData::fromJSON");
					}
					String tmp = s.substring(tokenStartPos, ix);
					prevPos += tokenStartPos;
					// Same quote stripping as for token; created is kept as text and not
					// interpreted.
					arr[i] = JSONUtil.unescape(tmp.substring(1, tmp.length()-1));
					prevPos -= tokenStartPos;
				}



				// Moves past the comma so the next field's search starts after it.
				ix += 1;
				break;
			}
		}
		CodeGenLog.info("Zako\u0144czyli\u015bmy parsowanie 'TokenData'", -1);
		return new TokenData((Integer)arr[0], (String)arr[1], (String)arr[2]);
	}

	// ------------------------------------------------------------------------

	public String toXML()
	{
		StringBuffer _xml = new StringBuffer();
		_xml.append("<TokenData>");



		// toXML() names the root TokenData and wraps all three values in CDATA; toXML(tag) uses
		// the given element name and writes id without CDATA.
		_xml.append("<id>"+"<![CDATA["+id+"]]>"+"</id>");
		_xml.append("<token>"+"<![CDATA["+token+"]]>"+"</token>");
		_xml.append("<created>"+"<![CDATA["+created+"]]>"+"</created>");
		_xml.append("</TokenData>");
		return _xml.toString();
	}
	
	// ------------------------------------------------------------------------

	public String toXML(String tag)
	{
		StringBuffer _xml = new StringBuffer();
		_xml.append("<"+tag);
		_xml.append(">");



		_xml.append("<id>");
		_xml.append(id);
		_xml.append("</id>");

		_xml.append("<token>");
		_xml.append("<![CDATA["+token+"]]>");
		_xml.append("</token>");

		_xml.append("<created>");
		_xml.append("<![CDATA["+created+"]]>");
		_xml.append("</created>");

		_xml.append("</"+tag+">");
		return _xml.toString();
	}

	// ------------------------------------------------------------------------

};
