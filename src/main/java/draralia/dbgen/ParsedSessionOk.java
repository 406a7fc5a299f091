/*
 * Holds a request number paired with a DBApiToken and converts the pair to JSON and XML, and back
 * from JSON. toJSON writes requestId then token, with no whitespace, and fromJSON reads the fields
 * back in that same order. fromJSON hands the token's text to DBApiToken.fromJSON. The prevPos
 * argument carries the absolute character offset of s within the whole input, so error messages
 * from nested parses point to the right place.
 */
package draralia.dbgen;

/**
 * ParsedSessionOk
 *
 */
public class ParsedSessionOk
{
	// ------------------------------------------------------------------------

	private int requestId;
	/**
	 * Serialized by delegating to DBApiToken; toJSON and both toXML methods call methods on it, so
	 * it must be non-null when they run.
	 */
	private DBApiToken token;

	// ------------------------------------------------------------------------

	public ParsedSessionOk(int requestId, DBApiToken token)
	{
		this.requestId = requestId;
		this.token = token;
	}

	// ------------------------------------------------------------------------

	/** Pole: requestId */
	public int getRequestId() { return requestId; }
	/** Pole: requestId */
	public void setRequestId(int value) { requestId = value; }

	/** Pole: token */
	public DBApiToken getToken() { return token; }
	/** Pole: token */
	public void setToken(DBApiToken value) { token = value; }

	// ------------------------------------------------------------------------

	/** Serializacja do JSON */
	public String toJSON()
	{
		// Bufor napisowy
		StringBuffer buf = new StringBuffer();

		// albo "{": typ jest rekordem:
		buf.append("{");

		buf.append("\"requestId\":" + requestId);

		// separator pol rekordu:
		buf.append(",");

		buf.append("\"token\":" + token.toJSON());



		// albo "}": typ jest rekordem:
		buf.append("}");

		return buf.toString();
	}

	// ------------------------------------------------------------------------

	/** Deserializacja z JSON */
	public static ParsedSessionOk fromJSON(String s, int prevPos)
	{
		CodeGenLog.info("Rozpoczynamy parsowanie obiektu 'ParsedSessionOk'", 1);
		// Parsed values are collected by field index (0 requestId, 1 token) and cast to their real
		// types only when the object is built at the end.
		Object arr[] = new Object[2];

		// Each pass of the loop consumes one name/value pair. Fields after the second are never
		// read, and if fewer than two are present the quote search below runs off the end and
		// throws.
		int recCount = 2;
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
				CodeGenLog.error("Obiekt 'ParsedSessionOk' si\u0119 zko\u0144czy\u0142, a oczekiwali\u015bmy, \u017ce b\u0119dzie w nim kolejne pole - nie ma znaku \". Numer znaku w pliku:"+(ix+prevPos), 0);
				throw new RuntimeException("ParsedSessionOk::fromJSON");
			}
			// pobieramy nazwę pola:
			int expectedParamNameStartPos = ix;
			// Steps over the opening quote so the next search finds the closing one; the name is
			// the raw text between them.
			ix++;
			while( ix<s.length() && !(new Character(s.charAt(ix))).equals('"') )
				ix++;
			// warunek bez powodzenia:
			if( ! (ix<s.length()) )
			{
				CodeGenLog.error("Obiekt 'ParsedSessionOk' - oczekujemy nazwy pola w rekordzie, a nie ma go - nie ma drugiego znaku \". Numer znaku w pliku:"+(ix+prevPos), 0);
				throw new RuntimeException("ParsedSessionOk::fromJSON");
			}
			int expectedParamNameEndPos = ix;
			String gotParamName = s.substring(expectedParamNameStartPos+1, expectedParamNameEndPos);
			ix++;
			// przesuwamy ix do znaku dwukropka - po nazwie pola:
			while( ix<s.length() && s.charAt(ix)!=':' )
				ix++;
			// Steps past the colon; if no colon was found, ix is already at the end, so this moves
			// it past the end and the check below throws.
			ix++;
			// warunek bez powodzenia:
			if( ! (ix<s.length()) )
			{
				CodeGenLog.error("Obiekt 'ParsedSessionOk' - znaku ':' - po nazwie pola. Numer znaku w pliku:"+(ix+prevPos), 0);
				throw new RuntimeException("ParsedSessionOk::fromJSON");
			}
			int tokenStartPos = ix;
			// szukamy końca pola (przecinek albo koniec rekordu):
			boolean inString = false;
			// subFrameLevel counts open [ and { seen outside strings, and inString flips on each
			// unescaped quote, so commas inside nested values or strings do not end the field.
			int subFrameLevel = 0;
			while( ix<s.length() )
			{
				// A backslash skips itself and the following character, so an escaped quote inside
				// a string does not toggle inString.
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

				// The value ends at a comma at depth 0 outside a string, or at the last character
				// of s. For {"requestId":5,"token":{...}} the first value starts at index 13 and
				// index 14 is the comma, so tmp is "5". For token, the nested braces return to
				// depth 0, and the outer } at the last index ends the scan and is left out of the
				// substring.
				if( subFrameLevel>0 || inString || (s.charAt(ix)!=',' && ix!=(s.length()-1)) )
				{
					ix += 1;
					continue;
				}
				// trafiliśmy końcowy przecinek, albo "}" (s.length()-1)
				if( i==0 )
				{
					// Names must appear exactly in this order; a different or reordered name is
					// logged and raises RuntimeException.
					if(!gotParamName.equals("requestId"))
					{
						CodeGenLog.error("Nie zgadza si\u0119 nazwa pola dla typu 'ParsedSessionOk', oczekiwali\u015bmy 'requestId' a mamy '"+gotParamName+"'. Znak w pliku: "+(tokenStartPos+prevPos), -1);
						throw new RuntimeException("ParsedSessionOk::fromJSON");
					}
					String tmp = s.substring(tokenStartPos, ix);
					prevPos += tokenStartPos;
					// Integer.parseInt throws NumberFormatException for non-numeric text or a
					// value outside the int range, such as 2147483648.
					arr[i] = Integer.parseInt(tmp);
					prevPos -= tokenStartPos;
				}
				if( i==1 )
				{
					if(!gotParamName.equals("token"))
					{
						CodeGenLog.error("Nie zgadza si\u0119 nazwa pola dla typu 'ParsedSessionOk', oczekiwali\u015bmy 'token' a mamy '"+gotParamName+"'. Znak w pliku: "+(tokenStartPos+prevPos), -1);
						throw new RuntimeException("ParsedSessionOk::fromJSON");
					}
					String tmp = s.substring(tokenStartPos, ix);
					// prevPos is raised by the value's start so the nested parser reports absolute
					// positions, then lowered again so later messages in this record use this
					// record's base.
					prevPos += tokenStartPos;
					arr[i] = DBApiToken.fromJSON(tmp, prevPos);
					prevPos -= tokenStartPos;
				}



				// Moves past the terminating comma so the next field's quote search begins after
				// it.
				ix += 1;
				break;
			}
		}
		CodeGenLog.info("Zako\u0144czyli\u015bmy parsowanie 'ParsedSessionOk'", -1);
		return new ParsedSessionOk((Integer)arr[0], (DBApiToken)arr[1]);
	}

	// ------------------------------------------------------------------------

	public String toXML()
	{
		StringBuffer _xml = new StringBuffer();
		// This form names the root ParsedSessionOk and wraps requestId in CDATA, while toXML(tag)
		// takes the element name from the caller, writes requestId bare and asks DBApiToken to
		// name its own element token.
		_xml.append("<ParsedSessionOk>");



		_xml.append("<requestId>"+"<![CDATA["+requestId+"]]>"+"</requestId>");
		_xml.append("<token>"+(token.toXML())+"</token>");
		_xml.append("</ParsedSessionOk>");
		return _xml.toString();
	}
	
	// ------------------------------------------------------------------------

	public String toXML(String tag)
	{
		StringBuffer _xml = new StringBuffer();
		_xml.append("<"+tag);
		_xml.append(">");



		_xml.append("<requestId>");
		_xml.append(requestId);
		_xml.append("</requestId>");

		_xml.append(token.toXML("token"));

		_xml.append("</"+tag+">");
		return _xml.toString();
	}

	// ------------------------------------------------------------------------

};
