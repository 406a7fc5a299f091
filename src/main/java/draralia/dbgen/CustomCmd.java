/*
 * Represents a command in one of five variants: test with no data, getToken with an int, and api,
 * advert or log each wrapping the command object of that name. _type holds the tag, _ptrInt the
 * int payload and _ptrObj the object payload. The create methods are the only way to build one,
 * and the as methods throw on a tag mismatch. toXML, toJSON and fromJSON all branch on the same
 * tag, delegating object payloads to their own toXML, toJSON and fromJSON.
 */
package draralia.dbgen;

public class CustomCmd {
	private int _type;
	private int _ptrInt;
	private Object _ptrObj;

	private static final int _TypeTest = 0;
	private static final int _TypeGetToken = 1;
	private static final int _TypeApi = 2;
	private static final int _TypeAdvert = 3;
	private static final int _TypeLog = 4;

	private CustomCmd() {
	}

	public boolean isTest() {
		if (_type == _TypeTest)
			return true;
		return false;
	}

	public boolean isGetToken() {
		if (_type == _TypeGetToken)
			return true;
		return false;
	}

	public boolean isApi() {
		if (_type == _TypeApi)
			return true;
		return false;
	}

	public boolean isAdvert() {
		if (_type == _TypeAdvert)
			return true;
		return false;
	}

	public boolean isLog() {
		if (_type == _TypeLog)
			return true;
		return false;
	}

	/**
	 * Only getToken carries an int, kept apart from _ptrObj; other variants leave _ptrInt at zero.
	 */
	public int asGetToken() {
		if (_type != _TypeGetToken)
			throw new RuntimeException("CustomCmd::asGetToken");
		return _ptrInt;
	}

	public ApiCmd asApi() {
		if (_type != _TypeApi)
			throw new RuntimeException("CustomCmd::asApi");
		return (ApiCmd) _ptrObj;
	}

	public AdvertCmd asAdvert() {
		if (_type != _TypeAdvert)
			throw new RuntimeException("CustomCmd::asAdvert");
		return (AdvertCmd) _ptrObj;
	}

	public LogCmd asLog() {
		if (_type != _TypeLog)
			throw new RuntimeException("CustomCmd::asLog");
		return (LogCmd) _ptrObj;
	}

	/**
	 * Test carries no payload, so it has no as accessor.
	 */
	public static CustomCmd createTest() {
		CustomCmd _value = new CustomCmd();
		_value._type = _TypeTest;
		return _value;
	}

	public static CustomCmd createGetToken(int value) {
		CustomCmd _value = new CustomCmd();
		_value._type = _TypeGetToken;
		_value._ptrInt = value;
		return _value;
	}

	public static CustomCmd createApi(ApiCmd value) {
		CustomCmd _value = new CustomCmd();
		_value._type = _TypeApi;
		_value._ptrObj = value;
		return _value;
	}

	public static CustomCmd createAdvert(AdvertCmd value) {
		CustomCmd _value = new CustomCmd();
		_value._type = _TypeAdvert;
		_value._ptrObj = value;
		return _value;
	}

	public static CustomCmd createLog(LogCmd value) {
		CustomCmd _value = new CustomCmd();
		_value._type = _TypeLog;
		_value._ptrObj = value;
		return _value;
	}

	/**
	 * Wraps the variant element in the given tag; createGetToken(5).toXML() gives
	 * <CustomCmd><getToken>5</getToken></CustomCmd>.
	 */
	public String toXML(String tag) {
		String _xml = "";
		_xml += "<" + tag + ">";
		if (_type==_TypeTest)
			_xml += "<test/>";
		else if (_type==_TypeGetToken)
			_xml += "<getToken>" + _ptrInt + "</getToken>";
		else if (_type==_TypeApi)
			_xml += "<api>" + ((ApiCmd)_ptrObj).toXML() + "</api>";
		else if (_type==_TypeAdvert)
			_xml += "<advert>" + ((AdvertCmd)_ptrObj).toXML() + "</advert>";
		else if (_type==_TypeLog)
			_xml += "<log>" + ((LogCmd)_ptrObj).toXML() + "</log>";
		else { 
			throw new RuntimeException("CustomCmd::toXML("+_type+")");
		}
		_xml += "</" + tag + ">";
		return _xml;
	}

	public String toXML() {
		return toXML("CustomCmd");
	}	
	
	public String toJSON() {
		StringBuffer buf = new StringBuffer();
		// begin object
		buf.append("{");
		// Test has no payload but still writes an empty string value, so the output keeps the key,
		// colon and value shape that fromJSON scans for.
		if (_type==_TypeTest) {
			buf.append("\"");
			buf.append("test");
			buf.append("\":\"\"");
		} else if (_type==_TypeGetToken) {
			buf.append("\"");
			buf.append("getToken");
			buf.append("\":");
			buf.append(_ptrInt);
		} else if (_type==_TypeApi) {
			buf.append("\"");
			buf.append("api");
			buf.append("\":");
			buf.append((((ApiCmd)_ptrObj).toJSON()));
		} else if (_type==_TypeAdvert) {
			buf.append("\"");
			buf.append("advert");
			buf.append("\":");
			buf.append((((AdvertCmd)_ptrObj).toJSON()));
		} else if (_type==_TypeLog) {
			buf.append("\"");
			buf.append("log");
			buf.append("\":");
			buf.append((((LogCmd)_ptrObj).toJSON()));
		} else {
			throw new RuntimeException("CustomCmd::toJSON()");
		}
		// end object
		buf.append("}");
		return buf.toString();
	}

	/**
	 * s must start with {" and the variant name ends one character before the first colon, the
	 * same layout toJSON writes.
	 */
	public static CustomCmd fromJSON(String s,int prevPos) {
		String variantName = "";
		int ix=0;
		while(ix<s.length() && s.charAt(ix)!=':') ix++;
		if (ix>=s.length()) {
			CodeGenLog.error( "Obiekt 'CustomCmd' (variant) szukam ':' przed którym powinna być\u00a0nazwa wariantu w '\"' - nie znalazłem. Numer znaku w pliku: "+(prevPos+ix),0);
			throw new RuntimeException("CustomCmd::fromJSON");
		}
		variantName = s.substring(2,ix-1);
		if (variantName.equals("test")) {
			// The value after the colon is ignored for test.
			return CustomCmd.createTest();
		} else if (variantName.equals("getToken")) {
			s = s.substring(ix+1,s.length()-1);
			prevPos+=ix+1;
			// For {"getToken":5} the colon is at 11 and the value text is 5; parseInt throws
			// NumberFormatException on anything but a plain integer, including surrounding spaces.
			CustomCmd lrv = CustomCmd.createGetToken(Integer.parseInt(s));
			prevPos-=ix+1;
			return lrv;
		} else if (variantName.equals("api")) {
			s = s.substring(ix+1,s.length()-1);
			prevPos+=ix+1;
			// Object payloads receive the value text without the outer closing brace, together
			// with that text's offset in the file.
			CustomCmd lrv = CustomCmd.createApi(ApiCmd.fromJSON(s,prevPos));
			prevPos-=ix+1;
			return lrv;
		} else if (variantName.equals("advert")) {
			s = s.substring(ix+1,s.length()-1);
			prevPos+=ix+1;
			CustomCmd lrv = CustomCmd.createAdvert(AdvertCmd.fromJSON(s,prevPos));
			prevPos-=ix+1;
			return lrv;
		} else if (variantName.equals("log")) {
			s = s.substring(ix+1,s.length()-1);
			prevPos+=ix+1;
			CustomCmd lrv = CustomCmd.createLog(LogCmd.fromJSON(s,prevPos));
			prevPos-=ix+1;
			return lrv;
		} else {
			// The position reported is that of the variant name, two characters past the start of
			// s.
			CodeGenLog.error( "Obiekt 'CustomCmd' (variant) rozpatruje wariant  '"+variantName+"' ktorego nie ma w strukturze. Numer znaku w pliku: "+(prevPos+2),0);
			throw new RuntimeException("CustomCmd::fromJSON");
		}
	}	
}
