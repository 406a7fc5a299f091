/*
 * Pairs an AdvertData result with an AdvertFormat and serializes the pair, delegating each half to
 * that type's own toJSON, fromJSON and toXML. fromJSON uses the same fixed-order field scan as the
 * other generated records. It cuts out the raw text of each nested object and hands it, with its
 * absolute file offset, to the nested parser.
 */
package draralia.dbgen;

public class AdvertResult
{
	private AdvertData result;
	private AdvertFormat format;

	public AdvertResult(AdvertData _result, AdvertFormat _format)
    {
		result = _result;
		format = _format;
	}

	public AdvertData getResult() {return result;}
	public void setResult(AdvertData _v) {result = _v;}

	public AdvertFormat getFormat() {return format;}
	public void setFormat(AdvertFormat _v) {format = _v;}

	public String toJSON() {
		StringBuffer buf = new StringBuffer();
		buf.append("{");
		// Nested objects are written inline without quotes, so the parse side sees their values as
		// brace-delimited text.
		buf.append("\"result\":" + result.toJSON());
		buf.append(",");
		buf.append("\"format\":" + format.toJSON());
		buf.append("}");
		return buf.toString();
	}

	/**
	 * Expects exactly {"result":{...},"format":{...}} in that order; a field with another name, or
	 * the fields in another order, is logged and throws RuntimeException.
	 */
	public static AdvertResult fromJSON(String s, int prevPos )
	{
		CodeGenLog.info("Rozpoczynamy parsowanie obiektu 'AdvertResult'",+1);
		Object[] arr = new Object[2];
		int ix,j;
		ix = 0;
		for( j = 0; j < 2; j++ ) {
			int start;
			// potrzebujemy by tekst byl od znaki '"'
			while( ix < s.length() && !(new Character(s.charAt(ix)).equals('\"'))) ix++;
			if( ix >= s.length() ) {
				CodeGenLog.error("Obiekt 'AdvertResult' się zkończył, a oczekiwaliśmy, że będzie w nim kolejne pole - nie ma znaku \". Numer znaku w pliku:" + (ix + prevPos),0);
				throw new RuntimeException("AdvertResult::fromJSON");
			}
			start = ix;
			ix++;
			// potrzebujemy by tekst byl znaki '"'
			while( ix < s.length() && !(new Character(s.charAt(ix)).equals('\"'))) ix++;
			if( ix >= s.length() ) {
				CodeGenLog.error("Obiekt 'AdvertResult' - oczekujemy nazwy pola w rekordzie, a nie ma go - nie ma drugiego znaku \". Numer znaku w pliku:" + (ix + prevPos),0);
				throw new RuntimeException("AdvertResult::fromJSON");
			}
			String paramName = s.substring(start+1,ix);
			ix++;
			// teraz szukamy znaku ':' po ktorym rozpoczyna sie interesujace nas pole
			while( ix < s.length() && !(s.charAt(ix) == ':')) ix++;
			ix++;
			// bedzie rzeczywistyh tekst 
			if( ix >= s.length() ) {
				CodeGenLog.error("Obiekt 'AdvertResult' - znaku ':' - po nazwie pola. Numer znaku w pliku:" + (ix + prevPos),0);
				throw new RuntimeException("AdvertResult::fromJSON");
			}
			start = ix;
			boolean inString = false;
			int bracketLevel = 0;
			while( ix < s.length() )
			{
				// obsluga escape'a
				if( s.charAt(ix) == '\\' ) { ix += 2; continue; }
				
				if( s.charAt(ix) == '\"' ) inString = !inString;
				
				if( !inString && s.charAt(ix) == '[' ) bracketLevel++;
				if( !inString && s.charAt(ix) == '{' ) bracketLevel++;
				if( !inString && s.charAt(ix) == ']' ) bracketLevel--;
				if( !inString && s.charAt(ix) == '}' ) bracketLevel--;
				
				// While the scan is inside the nested object, bracketLevel stays positive, so the
				// object's own commas are skipped. For example, for "result" the inner closing
				// brace brings the level back to 0, and the scan stops at the comma after it.
				if( bracketLevel > 0 ) { ix++; continue; }
				if( inString ) {ix++; continue; }

				if( s.charAt(ix) != ',' )
				{
					// ale moze to byc ostatni element i wtedy nie ma przecinka
					if( ix != s.length() - 1 ) {
						ix++;
						continue;
					}
				}

				// znalezlismy fragment
				if(j == 0 ) {
					if( !paramName.equals("result") ) {
							CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'AdvertResult', oczekiwaliśmy 'result' a mamy '" +  paramName + "'. Znak w pliku: " + ( prevPos + start),-1);
							throw new RuntimeException("AdvertResult::fromJSON");
					}
					{
					String tmp = s.substring(start,ix);
					// Adding start turns prevPos into the file offset of tmp for the nested
					// parser's error messages. It is subtracted again so that errors for the next
					// field use the outer offset.
					prevPos = prevPos + start; 
					arr[j] = AdvertData.fromJSON(tmp, prevPos);
					prevPos = prevPos - start; 
					}
				}
				if(j == 1 ) {
					if( !paramName.equals("format") ) {
							CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'AdvertResult', oczekiwaliśmy 'format' a mamy '" +  paramName + "'. Znak w pliku: " + ( prevPos + start),-1);
							throw new RuntimeException("AdvertResult::fromJSON");
					}
					{
					String tmp = s.substring(start,ix);
					prevPos = prevPos + start; 
					arr[j] = AdvertFormat.fromJSON(tmp, prevPos);
					prevPos = prevPos - start; 
					}
				}
				// omijamy przecinek
				ix++;
				break;
			}
		}
		CodeGenLog.info("Zakończyliśmy parsowanie 'AdvertResult'",-1);		return new AdvertResult( (AdvertData) arr[0], (AdvertFormat) arr[1] );
	}

	public String toXML()
	{
		StringBuffer _xml = new StringBuffer();
		_xml.append("<AdvertResult>");
			// Wraps whatever the no-argument toXML of each part returns inside <result> and
			// <format> elements.
			_xml.append("<result>" + result.toXML() + "</result>");
			_xml.append("<format>" + format.toXML() + "</format>");
				_xml.append("</AdvertResult>");
		return _xml.toString();
	}

	public String toXML(String tag)
	{
		StringBuffer _xml = new StringBuffer();
		_xml.append("<" + tag);
		_xml.append(">");
			// Passes "result" and "format" as the tag argument to each part rather than adding
			// wrapper elements here.
			_xml.append(result.toXML("result"));
			_xml.append(format.toXML("format"));
		_xml.append("</" + tag + ">");
		return _xml.toString();
	}

}
