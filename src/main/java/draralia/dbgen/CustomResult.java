/*
 * Represents a result that is exactly one of seven variants, stored as an integer code in _type
 * with an optional payload in _ptrObj. Instances come only from the static create methods, because
 * the constructor is private. Callers test the variant with the is methods before calling the
 * matching as method, which throws on a mismatch. toJSON writes an object with a single key named
 * after the variant. fromJSON reads that key to pick which payload parser to call.
 */
package draralia.dbgen;

public class CustomResult 
{
	/**
	 * Variant code, one of the _Type constants. It selects the branch in each serializer and
	 * guards each as accessor.
	 */
	private int _type;
	/**
	 * Payload for the variant: a String for test, and the matching result object for token, api,
	 * advert and log.
	 */
	private Object _ptrObj;

	/**
	 * Konstruktor klasy
	 */
	private CustomResult()
	{
	}

	/**
	 * Codes 0 to 6 exist only in memory. JSON and XML use the variant names instead of these
	 * numbers.
	 */
	private static final int _TypeWrongRevisionError = 0; 
	private static final int _TypePermissionDenied = 1; 
	private static final int _TypeTest = 2; 
	private static final int _TypeToken = 3; 
	private static final int _TypeApi = 4; 
	private static final int _TypeAdvert = 5; 
	private static final int _TypeLog = 6; 

	public boolean isWrongRevisionError() {
		if (_type == _TypeWrongRevisionError) return true;
		return false;
	}

	public boolean isPermissionDenied() {
		if (_type == _TypePermissionDenied) return true;
		return false;
	}

	public boolean isTest() {
		if (_type == _TypeTest) return true;
		return false;
	}

	public boolean isToken() {
		if (_type == _TypeToken) return true;
		return false;
	}

	public boolean isApi() {
		if (_type == _TypeApi) return true;
		return false;
	}

	public boolean isAdvert() {
		if (_type == _TypeAdvert) return true;
		return false;
	}

	public boolean isLog() {
		if (_type == _TypeLog) return true;
		return false;
	}


	public String asTest() {
		// Checking _type first means a wrong variant fails here with a RuntimeException, not with
		// a ClassCastException from the cast.
		if (_type != _TypeTest) throw new RuntimeException("CustomResult::asTest");
		return (String)_ptrObj;
	}

	public TokenResult asToken() {
		if (_type != _TypeToken) throw new RuntimeException("CustomResult::asToken");
		return (TokenResult)_ptrObj;
	}

	public ApiResult asApi() {
		if (_type != _TypeApi) throw new RuntimeException("CustomResult::asApi");
		return (ApiResult)_ptrObj;
	}

	public AdvertResult asAdvert() {
		if (_type != _TypeAdvert) throw new RuntimeException("CustomResult::asAdvert");
		return (AdvertResult)_ptrObj;
	}

	public LogResult asLog() {
		if (_type != _TypeLog) throw new RuntimeException("CustomResult::asLog");
		return (LogResult)_ptrObj;
	}


	/** Tworzy wariant obiektu klasy CustomResult */
	public static CustomResult createWrongRevisionError() {
		// No payload is set, so _ptrObj stays null for this variant and for permissionDenied.
		CustomResult _value = new CustomResult();
		_value._type = _TypeWrongRevisionError; 
		return _value;
	}

	/** Tworzy wariant obiektu klasy CustomResult */
	public static CustomResult createPermissionDenied() {
		CustomResult _value = new CustomResult();
		_value._type = _TypePermissionDenied; 
		return _value;
	}

	/** Tworzy wariant obiektu klasy CustomResult za pomocą wartości _v */
	public static CustomResult createTest(String _v) {
		CustomResult _value = new CustomResult();
		_value._type = _TypeTest; 
		_value._ptrObj = _v;
		return _value;
	}

	/** Tworzy wariant obiektu klasy CustomResult za pomocą wartości _v */
	public static CustomResult createToken(TokenResult _v) {
		CustomResult _value = new CustomResult();
		_value._type = _TypeToken; 
		_value._ptrObj = _v;
		return _value;
	}

	/** Tworzy wariant obiektu klasy CustomResult za pomocą wartości _v */
	public static CustomResult createApi(ApiResult _v) {
		CustomResult _value = new CustomResult();
		_value._type = _TypeApi; 
		_value._ptrObj = _v;
		return _value;
	}

	/** Tworzy wariant obiektu klasy CustomResult za pomocą wartości _v */
	public static CustomResult createAdvert(AdvertResult _v) {
		CustomResult _value = new CustomResult();
		_value._type = _TypeAdvert; 
		_value._ptrObj = _v;
		return _value;
	}

	/** Tworzy wariant obiektu klasy CustomResult za pomocą wartości _v */
	public static CustomResult createLog(LogResult _v) {
		CustomResult _value = new CustomResult();
		_value._type = _TypeLog; 
		_value._ptrObj = _v;
		return _value;
	}


	/** 
	 * Serializacja paczki danych do postaci xml. Parametr tag jest opcjonalny i pozwala wyspecyfikować 
	 * nazwę tagu xml, w którym dane mają zostać umieszczone.
	 */
	public String toXML(String tag) {
		// Each variant becomes one child element named after it. The two payloadless variants are
		// empty elements, test text goes unescaped into CDATA, and result objects add their own
		// XML.
		String _xml = "";
		_xml += "<" + tag + ">";
		if (_type == _TypeWrongRevisionError) _xml += "<wrongRevisionError/>"; 
		else if (_type == _TypePermissionDenied) _xml += "<permissionDenied/>"; 
		else if (_type == _TypeTest) _xml += "<test><![CDATA[" + _ptrObj + "]]></test>"; 
		else if (_type == _TypeToken) _xml += "<token>" + ((TokenResult)_ptrObj).toXML() + "</token>"; 
		else if (_type == _TypeApi) _xml += "<api>" + ((ApiResult)_ptrObj).toXML() + "</api>"; 
		else if (_type == _TypeAdvert) _xml += "<advert>" + ((AdvertResult)_ptrObj).toXML() + "</advert>"; 
		else if (_type == _TypeLog) _xml += "<log>" + ((LogResult)_ptrObj).toXML() + "</log>"; 
		else throw new RuntimeException("CustomResult::toXML(" + _type + ")");
		_xml += "</" + tag + ">";
		return _xml;
	}

	/** Serializacja paczki danych do postaci xml. */
	public String toXML() {
		return toXML("CustomResult");
	}


	/** Serializacja obiektu do postaci JSON */
	public String toJSON() {
		StringBuffer buf = new StringBuffer();
		buf.append("{");
		// Payloadless variants are written with an empty-string value, e.g.
		// {"permissionDenied":""}. fromJSON ignores that value and decides from the key alone.
		if (_type == _TypeWrongRevisionError) { buf.append("\""); buf.append("wrongRevisionError"); buf.append("\":\"\""); } 
		else if (_type == _TypePermissionDenied) { buf.append("\""); buf.append("permissionDenied"); buf.append("\":\"\""); } 
		else if (_type == _TypeTest) { buf.append("\""); buf.append("test"); buf.append("\":"); buf.append("\"" + JSONUtil.escape((String)_ptrObj) + "\""); } // typ: String 
		else if (_type == _TypeToken) { buf.append("\""); buf.append("token"); buf.append("\":"); buf.append(((TokenResult)_ptrObj).toJSON()); } // typ: TokenResult 
		else if (_type == _TypeApi) { buf.append("\""); buf.append("api"); buf.append("\":"); buf.append(((ApiResult)_ptrObj).toJSON()); } // typ: ApiResult 
		else if (_type == _TypeAdvert) { buf.append("\""); buf.append("advert"); buf.append("\":"); buf.append(((AdvertResult)_ptrObj).toJSON()); } // typ: AdvertResult 
		else if (_type == _TypeLog) { buf.append("\""); buf.append("log"); buf.append("\":"); buf.append(((LogResult)_ptrObj).toJSON()); } // typ: LogResult 
		else throw new RuntimeException("CustomResult::toJSON()");
		buf.append("}");
		return buf.toString();
	}

	/** Inicjalizacja obiektu danymi z paczki w formacie JSON */
	public static CustomResult fromJSON(String s, int prevPos) {
		// Expects s to be a single-key object that starts exactly with {" and has no whitespace,
		// because the name is read from index 2 up to the character before the first colon.
		String variantName = "";
		int ix = 0;
		while (ix < s.length() && s.charAt(ix) != ':') ix++;
		if (ix >= s.length()) {
			CodeGenLog.error("Obiekt 'CustomResult' (variant) szukam ':' przed którym powinna być\u00a0nazwa wariantu w '\"' - nie znalazłem. Numer znaku w pliku: "+(prevPos + ix), 0);
			throw new RuntimeException("CustomResult::fromJSON");
		}
		// Example: for {"test":"x"} the colon is at 7, so substring(2, 6) gives test with both
		// quotes dropped.
		variantName = s.substring(2, ix-1);
		CustomResult lrv;

		if (variantName.equals("wrongRevisionError")) return CustomResult.createWrongRevisionError();
			else if (variantName.equals("permissionDenied")) return CustomResult.createPermissionDenied();
			else if (variantName.equals("test")) 
			{
				// Keeps the value after the colon and drops the object's closing brace. For
				// {"test":"x"} this leaves the quoted x, and its quotes are stripped before
				// unescaping.
				s = s.substring(ix+1, s.length()-1);
				prevPos += ix+1; lrv = CustomResult.createTest(JSONUtil.unescape(s.substring(1, s.length()-1))); prevPos -= ix+1;
				return lrv;
			}
			else if (variantName.equals("token")) 
			{
				s = s.substring(ix+1, s.length()-1);
				// prevPos moves forward by ix+1, the value's offset within s, only for the nested
				// parse so its errors show file positions. It is then restored.
				prevPos += ix+1; lrv = CustomResult.createToken(TokenResult.fromJSON(s, prevPos)); prevPos -= ix+1;
				return lrv;
			}
			else if (variantName.equals("api")) 
			{
				s = s.substring(ix+1, s.length()-1);
				prevPos += ix+1; lrv = CustomResult.createApi(ApiResult.fromJSON(s, prevPos)); prevPos -= ix+1;
				return lrv;
			}
			else if (variantName.equals("advert")) 
			{
				s = s.substring(ix+1, s.length()-1);
				prevPos += ix+1; lrv = CustomResult.createAdvert(AdvertResult.fromJSON(s, prevPos)); prevPos -= ix+1;
				return lrv;
			}
			else if (variantName.equals("log")) 
			{
				s = s.substring(ix+1, s.length()-1);
				prevPos += ix+1; lrv = CustomResult.createLog(LogResult.fromJSON(s, prevPos)); prevPos -= ix+1;
				return lrv;
			}
			else {
				// The reported position, prevPos + 2, points at the start of the unknown variant
				// name.
				CodeGenLog.error("Obiekt 'CustomResult' (variant) rozpatruje wariant  '" + variantName + "' ktorego nie ma w strukturze. Numer znaku w pliku: "+(prevPos + 2), 0);
				throw new RuntimeException("CustomResult::fromJSON");
			}
	}
}
