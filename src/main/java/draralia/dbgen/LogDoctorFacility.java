/*
 * Two-variant union: either an integer reference kept in _ptrInt or a LogFacility kept in _ptrObj,
 * with _type telling which one is valid. Values come only from the two create methods. The is
 * methods test the tag, and the as methods return the matching field or throw RuntimeException.
 * JSON is {"refId":N} or {"facility":{...}}, and fromJSON dispatches on that key.
 */
package draralia.dbgen;

// typ adt

public class LogDoctorFacility {

// pola

	private int _type;
	/**
	 * Meaningful only for refId; the facility variant leaves it at 0, and refId leaves _ptrObj
	 * null.
	 */
	private int _ptrInt;
	private Object _ptrObj;
	private static final int _TypeRefId = 0;
	private static final int _TypeFacility = 1;

// konstruktor

	private LogDoctorFacility() {
	}

// gettery

	public boolean isRefId() {
		if (_type == _TypeRefId) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isFacility() {
		if (_type == _TypeFacility) {
			return true;
		} else {
			return false;
		}
	}

	public int asRefId() {
		if (_type == _TypeRefId) {
			return _ptrInt;
		} else {
			throw new RuntimeException("LogDoctorFacility::asRefId");
		}
	}

	public LogFacility asFacility() {
		if (_type == _TypeFacility) {
			return (LogFacility) _ptrObj;
		} else {
			throw new RuntimeException("LogDoctorFacility::asFacility");
		}
	}

// tworzenie wariantów

	public static LogDoctorFacility createRefId(int _v) {
		LogDoctorFacility _value = new LogDoctorFacility();
		_value._type = _TypeRefId;
		_value._ptrInt = _v;
		return _value;
	}

	public static LogDoctorFacility createFacility(LogFacility _v) {
		LogDoctorFacility _value = new LogDoctorFacility();
		_value._type = _TypeFacility;
		_value._ptrObj = _v;
		return _value;
	}

// XML

	public String toXML(String tag) {
		String _xml = "";
		_xml += ("<" + tag + ">");
		if (_type == _TypeRefId) {
			_xml += ("<refId>" + _ptrInt + "</refId>");
		} else if (_type == _TypeFacility) {
			_xml += ("<facility>" + ((LogFacility) _ptrObj).toXML() + "</facility>");
		} else {
			throw new RuntimeException("LogDoctorFacility::toXML(" + _type + ")");
		}
		_xml += ("</" + tag + ">");
		return _xml;
	}

	public String toXML() {
		return toXML("LogDoctorFacility");
	}

	// JSON

	public String toJSON() {
		StringBuffer buf = new StringBuffer();
		buf.append("{");
		if (_type == _TypeRefId) {
			buf.append("\"");
			buf.append("refId");
			buf.append("\":");
			buf.append(_ptrInt);
		} else if (_type == _TypeFacility) {
			buf.append("\"");
			buf.append("facility");
			buf.append("\":");
			buf.append(((LogFacility) _ptrObj).toJSON());
		} else {
			throw new RuntimeException("LogDoctorFacility::toJSON()");
		}
		buf.append("}");
		return buf.toString();
	}

	/**
	 * Expects s to begin with {" and the key's closing quote to sit just before the first colon.
	 * For {"refId":7} the colon is at 8, the key is substring(2, 7), and substring(9, 10) leaves 7
	 * for Integer.parseInt, which throws NumberFormatException on non-numeric text. A facility
	 * payload goes to LogFacility.fromJSON with prevPos moved by ix + 1, so its error positions
	 * stay relative to the whole input.
	 */
	public static LogDoctorFacility fromJSON(String s, int prevPos) {
		String variantName = "";
		int ix = 0;
		for (ix = 0; ix < s.length() && ((Character.valueOf(s.charAt(ix))).equals(':') == false); ix++) {
		}
		if (ix >= s.length()) {
			CodeGenLog.error("Obiekt 'LogDoctorFacility' (variant) szukam ':' przed którym powinna być\u00a0nazwa wariantu w '\"' - nie znalazłem. Numer znaku w pliku: " + (ix + prevPos), 0);
			throw new RuntimeException("LogDoctorFacility::fromJSON");
		}
		variantName = s.substring(2, ix - 1);
		if (variantName.equals("refId")) {
			s = s.substring(ix + 1, s.length() - 1);
			prevPos += ix + 1;
			LogDoctorFacility lrv = LogDoctorFacility.createRefId(Integer.parseInt(s));
			prevPos -= ix + 1;
			return lrv;
		} else if (variantName.equals("facility")) {
			s = s.substring(ix + 1, s.length() - 1);
			prevPos += ix + 1;
			LogDoctorFacility lrv = LogDoctorFacility.createFacility(LogFacility.fromJSON(s, prevPos));
			prevPos -= ix + 1;
			return lrv;
		} else {
			CodeGenLog.error("Obiekt 'LogDoctorFacility' (variant) rozpatruje wariant  '" + variantName + "' ktorego nie ma w strukturze. Numer znaku w pliku: " + (2 + prevPos), 0);
			throw new RuntimeException("LogDoctorFacility::fromJSON");
		}
	}

};
