/*
 * Represents one of two outcomes: a message string (the bad variant) or a TokenData (the token
 * variant). The private constructor leaves createBad and createToken to build instances, each
 * setting _type to pick the variant and _ptrObj to hold its value. Callers test isBad or isToken
 * before calling asBad or asToken, which throw RuntimeException on the wrong variant. The JSON
 * form is a single-key object whose key names the variant; the XML form is an element of the same
 * name inside a wrapper tag.
 */
package draralia.dbgen;

/**
 * TokenResult
 *
 */
public class TokenResult
{
	// ------------------------------------------------------------------------

	private TokenResult()
	{
	}

	// ------------------------------------------------------------------------

	private int _type;
	/**
	 * Holds a String when _type is _TypeBad and a TokenData when _type is _TypeToken; the as*
	 * accessors and serializers cast it according to _type.
	 */
	private Object _ptrObj;
	private static final int _TypeBad = 0;
	private static final int _TypeToken = 1;

	// ------------------------------------------------------------------------

	public boolean isBad()
		{ if(_type==_TypeBad) return true; else return false; }
	public boolean isToken()
		{ if(_type==_TypeToken) return true; else return false; }

	public String asBad()
		{ if(_type!=_TypeBad) throw new RuntimeException("TokenResult::asBad"); return (String)_ptrObj; }
	public TokenData asToken()
		{ if(_type!=_TypeToken) throw new RuntimeException("TokenResult::asToken"); return (TokenData)_ptrObj; }

	// ------------------------------------------------------------------------

	public static TokenResult createBad(String value)
	{
		TokenResult _value = new TokenResult();
		_value._type = _TypeBad;
		_value._ptrObj = value;
		return _value;
	}

	// ------------------------------------------------------------------------

	public static TokenResult createToken(TokenData value)
	{
		TokenResult _value = new TokenResult();
		_value._type = _TypeToken;
		_value._ptrObj = value;
		return _value;
	}

	// ------------------------------------------------------------------------

	public String toXML(String tag)
	{
		String _xml = "";

		_xml += ("<"+tag+">");

		if(_type==_TypeBad)
		{
			_xml += ("<bad>"+"<![CDATA["+_ptrObj+"]]>"+"</bad>");
		}
		else if(_type==_TypeToken)
		{
			// The inner element comes from TokenData's no-argument toXML, so the output nests a
			// TokenData element inside token.
			_xml += ("<token>"+((TokenData)_ptrObj).toXML()+"</token>");
		}
		else
			throw new RuntimeException("TokenResult::toXML("+_type+")");

		_xml += ("</"+tag+">");
		return _xml;
	}

	// ------------------------------------------------------------------------

	public String toXML()
	{
		return toXML("TokenResult");
	}

	// ------------------------------------------------------------------------

	/** Serializacja do JSON */
	public String toJSON()
	{
		// Bufor napisowy
		StringBuffer buf = new StringBuffer();

		// albo "{": typ jest rekordem:
		buf.append("{");

		// Kiedy wariant jest napisem:
		if(_type==_TypeBad)
		{
			// wstaw nazwę pola tagu
			buf.append("\"");
			buf.append("bad");
			buf.append("\":");
			// i wartość pola tagu:
			buf.append("\"" + JSONUtil.escape((String)_ptrObj) + "\"");
		}

		// Kiedy wariant jest typu TokenData:
		else if(_type==_TypeToken)
		{
			// wstaw nazwę pola tagu
			buf.append("\"");
			buf.append("token");
			buf.append("\":");
			// i wartość pola tagu:
			buf.append(((TokenData)_ptrObj).toJSON());
		}

		else throw new RuntimeException("TokenResult::toJSON()");

		// albo "}": typ jest rekordem:
		buf.append("}");

		return buf.toString();
	}

	// ------------------------------------------------------------------------

	/** Deserializacja z JSON */
	public static TokenResult fromJSON(String s, int prevPos)
	{
		// odkoduj nazwę wariantu:
		String variantName = "";
		int ix = 0;
		// Only the first colon is located, so the variant name must not contain one.
		while( ix<s.length() && !(s.charAt(ix)==':') )
			ix++;
		if( !(ix<s.length()) )
		{
			CodeGenLog.error("Obiekt 'TokenResult' (variant) szukam ':' przed kt\u00f3rym powinna by\u0107\u00a0nazwa wariantu w '\"' - nie znalaz\u0142em. Numer znaku w pliku: "+(prevPos+ix), 0);
			throw new RuntimeException("TokenResult::fromJSON");
		}
		// Assumes the text starts with {" and that the name is followed directly by ":. For
		// {"bad":"x"} the colon is at index 6 and the name is substring(2,5), bad.
		variantName = s.substring(2, ix-1);

		if(variantName.equals("bad"))
		{
			// Drops everything through the colon, plus the final closing brace. For {"bad":"x"}
			// this leaves "x" with its quotes, which are then stripped before unescaping.
			s = s.substring(ix+1, s.length()-1);
			prevPos += ix+1;
			TokenResult lrv = createBad(JSONUtil.unescape(s.substring(1, s.length()-1)));
			prevPos -= ix+1;
			return lrv;
		}

		else if(variantName.equals("token"))
		{
			// The inner object text goes to TokenData.fromJSON with prevPos advanced by ix+1, so
			// its errors report absolute positions.
			s = s.substring(ix+1, s.length()-1);
			prevPos += ix+1;
			TokenResult lrv = createToken(TokenData.fromJSON(s, prevPos));
			prevPos -= ix+1;
			return lrv;
		}

		else
			CodeGenLog.error("Obiekt 'TokenResult' (variant) rozpatruje wariant  '"+variantName+"' ktorego nie ma w strukturze. Numer znaku w pliku: "+(prevPos+2), 0);

		// Reached only for an unknown variant name, after that name has been logged.
		throw new RuntimeException("TokenResult::fromJSON");
	}

	// ------------------------------------------------------------------------

};
