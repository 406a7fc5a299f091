/*
 * Holds one of three variants: an error carrying a String, or an insert or update carrying an int.
 * The private constructor leaves construction to the three create methods, which set _type and the
 * matching payload field. The is methods test the variant, and the as methods return the payload
 * or throw when the variant differs. toJSON writes a one-key object named after the variant, and
 * fromJSON reads that same compact form back, so the two must change together.
 */
package draralia.dbgen;

public class LogFacilityStatus {
	/**
	 * Variant selector, always one of the three _Type constants; it decides which of the two
	 * payload fields is meaningful.
	 */
	private int _type;
	/**
	 * _ptrInt carries the insert and update payloads, while _ptrObj carries only the err message,
	 * stored as Object and cast back to String when read.
	 */
	private int _ptrInt;
	private Object _ptrObj;

	private static final int _TypeErr = 0;
	private static final int _TypeInsert = 1;
	private static final int _TypeUpdate = 2;

	private LogFacilityStatus() {
	}

	public boolean isErr() {
		if (_type == _TypeErr) {
			return true; 
		}
		return false;
		
	}

	public boolean isInsert() {
		if (_type == _TypeInsert) {
			return true; 
		}
		return false;
		
	}

	public boolean isUpdate() {
		if (_type == _TypeUpdate) {
			return true; 
		}
		return false;
		
	}

	/**
	 * Call isErr first: asking for the wrong variant throws rather than returning whatever the
	 * other field holds.
	 */
	public String asErr() {
		if (_type != _TypeErr) {
			throw new RuntimeException ("LogFacilityStatus::asErr"); 
		}
		return (String) _ptrObj;
	}

	public int asInsert() {
		if (_type != _TypeInsert) {
			throw new RuntimeException ("LogFacilityStatus::asInsert"); 
		}
		return _ptrInt;
	}

	public int asUpdate() {
		if (_type != _TypeUpdate) {
			throw new RuntimeException ("LogFacilityStatus::asUpdate"); 
		}
		return _ptrInt;
	}

	public static LogFacilityStatus createErr(String _v) {
		LogFacilityStatus _value = new LogFacilityStatus(); 
		_value._type = _TypeErr;
		_value._ptrObj = _v;
		return _value;
	}

	public static LogFacilityStatus createInsert(int _v) {
		LogFacilityStatus _value = new LogFacilityStatus(); 
		_value._type = _TypeInsert;
		_value._ptrInt = _v;
		return _value;
	}

	public static LogFacilityStatus createUpdate(int _v) {
		LogFacilityStatus _value = new LogFacilityStatus(); 
		_value._type = _TypeUpdate;
		_value._ptrInt = _v;
		return _value;
	}

	/**
	 * Wraps the payload in the given tag, inside an inner element named for the variant; only the
	 * err text goes into CDATA. For example, insert 5 under tag s gives <s><insert>5</insert></s>.
	 */
	public String toXML(String tag) {
		String _xml = "";
		_xml += "<" + tag + ">";
		if (_type == _TypeErr) {
			_xml += "<err><![CDATA[" + _ptrObj + "]]></err>";
		} else if (_type == _TypeInsert) {
			_xml += "<insert>" + _ptrInt + "</insert>";
		} else if (_type == _TypeUpdate) {
			_xml += "<update>" + _ptrInt + "</update>";
		} else {
			throw new RuntimeException ("LogFacilityStatus::toXML(" + _type + ")");
		} 
		_xml += "</" + tag + ">";
		return _xml;
	}
	public String toXML() {
		return this.toXML("LogFacilityStatus");
	}

	/**
	 * Writes a one-key object such as {"insert":5}, or {"err":"..."} with the message escaped by
	 * JSONUtil; fromJSON depends on this exact shape with no spaces.
	 */
	public String toJSON() {
		StringBuffer buf = new StringBuffer();
		buf.append("{");
		if (_type == _TypeErr) {
			buf.append("\"");
			buf.append("err");
			buf.append("\":");
			buf.append("\"" + JSONUtil.escape((String) _ptrObj) + "\"");
		} else if (_type == _TypeInsert) {
			buf.append("\"");
			buf.append("insert");
			buf.append("\":");
			buf.append(_ptrInt);
		} else 	if (_type == _TypeUpdate) {
			buf.append("\"");
			buf.append("update");
			buf.append("\":");
			buf.append(_ptrInt);
		} else {
			throw new RuntimeException("LogFacilityStatus::toJSON()");
		}
		buf.append("}");
		return buf.toString();		
	}

	/**
	 * Expects s to start with {" and end with }, as toJSON writes it; prevPos is the offset of s
	 * in the whole input and feeds only the reported error positions.
	 */
	public static LogFacilityStatus fromJSON(String s, int prevPos) {
		String variantName = "";
		int ix = 0;
		// Stops at the first colon, which ends the quoted variant name.
		for ( ix = 0; ix < s.length() && s.charAt(ix) != ':'; ix++ );
		if ( ix >= s.length() ) {
			CodeGenLog.error("Obiekt 'LogFacilityStatus' (variant) szukam ':' przed którym powinna być\u00a0nazwa wariantu w '\"' - nie znalazłem. Numer znaku w pliku: " + (prevPos + ix), 0);
			throw new RuntimeException("LogFacilityStatus::fromJSON");
		}
		// Skips the leading {" and drops the quote before the colon; for {"insert":5} the colon is
		// at 9, so the name is substring(2, 8), which is insert.
		variantName = s.substring(2, ix-1);
		if ( variantName.equals("err") ) {
			// Keeps the text between the colon and the closing brace, then strips the quotes
			// around the message before unescaping.
			s = s.substring(ix+1, s.length()-1);
			prevPos += (ix + 1);
			LogFacilityStatus lrv = createErr(JSONUtil.unescape(s.substring(1, s.length()-1)));
			prevPos -= (ix + 1);
			return lrv;
		}
		if ( variantName.equals("insert") ) {
			// For {"insert":5} this leaves substring(10, 11), which is 5; a space or non-digit
			// makes parseInt throw NumberFormatException.
			s = s.substring(ix+1, s.length()-1);
			prevPos += (ix + 1);
			LogFacilityStatus lrv = createInsert(Integer.parseInt(s));
			prevPos -= (ix + 1);
			return lrv;
		}
		if ( variantName.equals("update") ) {
			s = s.substring(ix+1, s.length()-1);
			prevPos += (ix + 1);
			LogFacilityStatus lrv = createUpdate(Integer.parseInt(s));
			prevPos -= (ix + 1);
			return lrv;
		}
		// A name that matches no variant is logged with the position just after the opening {" and
		// rejected.
		CodeGenLog.error("Obiekt 'LogFacilityStatus' (variant) rozpatruje wariant  '" + variantName + "' ktorego nie ma w strukturze. Numer znaku w pliku: " + (prevPos + 2), 0);
		throw new RuntimeException("LogFacilityStatus::fromJSON");
	}

}
