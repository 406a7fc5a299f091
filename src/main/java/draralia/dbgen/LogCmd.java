/*
 * Tagged union over four log payload types: an int tag picks which of LogFacilities, LogDoctors,
 * LogFacilityPatients or LogVisits the single Object field holds. The constructor is private, so
 * values are built only through the create methods, which set the tag and the payload together.
 * The is methods test the tag; the as methods cast the payload and throw RuntimeException when the
 * tag differs. JSON is a one-key object named after the variant, and fromJSON dispatches on that
 * key to the payload type's own parser.
 */
package draralia.dbgen;

// typ adt

public class LogCmd {

// pola

	private int _type;
	/**
	 * Its runtime class must match _type, since the as, toXML and toJSON methods cast it on that
	 * basis alone.
	 */
	private Object _ptrObj;
	/**
	 * Tag values; each create method stores exactly one, and every dispatch chain compares _type
	 * against them.
	 */
	private static final int _TypeFacilities = 0;
	private static final int _TypeDoctors = 1;
	private static final int _TypePatients = 2;
	private static final int _TypeVisits = 3;

// konstruktor

	private LogCmd() {
	}

// gettery

	public boolean isFacilities() {
		if (_type == _TypeFacilities) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isDoctors() {
		if (_type == _TypeDoctors) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isPatients() {
		if (_type == _TypePatients) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isVisits() {
		if (_type == _TypeVisits) {
			return true;
		} else {
			return false;
		}
	}

	public LogFacilities asFacilities() {
		if (_type == _TypeFacilities) {
			return (LogFacilities) _ptrObj;
		} else {
			throw new RuntimeException("LogCmd::asFacilities");
		}
	}

	public LogDoctors asDoctors() {
		if (_type == _TypeDoctors) {
			return (LogDoctors) _ptrObj;
		} else {
			throw new RuntimeException("LogCmd::asDoctors");
		}
	}

	public LogFacilityPatients asPatients() {
		if (_type == _TypePatients) {
			return (LogFacilityPatients) _ptrObj;
		} else {
			throw new RuntimeException("LogCmd::asPatients");
		}
	}

	public LogVisits asVisits() {
		if (_type == _TypeVisits) {
			return (LogVisits) _ptrObj;
		} else {
			throw new RuntimeException("LogCmd::asVisits");
		}
	}

// tworzenie wariantów

	public static LogCmd createFacilities(LogFacilities _v) {
		LogCmd _value = new LogCmd();
		_value._type = _TypeFacilities;
		_value._ptrObj = _v;
		return _value;
	}

	public static LogCmd createDoctors(LogDoctors _v) {
		LogCmd _value = new LogCmd();
		_value._type = _TypeDoctors;
		_value._ptrObj = _v;
		return _value;
	}

	public static LogCmd createPatients(LogFacilityPatients _v) {
		LogCmd _value = new LogCmd();
		_value._type = _TypePatients;
		_value._ptrObj = _v;
		return _value;
	}

	public static LogCmd createVisits(LogVisits _v) {
		LogCmd _value = new LogCmd();
		_value._type = _TypeVisits;
		_value._ptrObj = _v;
		return _value;
	}

// XML

	public String toXML(String tag) {
		String _xml = "";
		_xml += ("<" + tag + ">");
		if (_type == _TypeFacilities) {
			_xml += ("<facilities>" + ((LogFacilities) _ptrObj).toXML() + "</facilities>");
		} else if (_type == _TypeDoctors) {
			_xml += ("<doctors>" + ((LogDoctors) _ptrObj).toXML() + "</doctors>");
		} else if (_type == _TypePatients) {
			_xml += ("<patients>" + ((LogFacilityPatients) _ptrObj).toXML() + "</patients>");
		} else if (_type == _TypeVisits) {
			_xml += ("<visits>" + ((LogVisits) _ptrObj).toXML() + "</visits>");
		} else {
			throw new RuntimeException("LogCmd::toXML(" + _type + ")");
		}
		_xml += ("</" + tag + ">");
		return _xml;
	}

	public String toXML() {
		return toXML("LogCmd");
	}

	// JSON

	public String toJSON() {
		StringBuffer buf = new StringBuffer();
		buf.append("{");
		if (_type == _TypeFacilities) {
			buf.append("\"");
			buf.append("facilities");
			buf.append("\":");
			buf.append(((LogFacilities) _ptrObj).toJSON());
		} else if (_type == _TypeDoctors) {
			buf.append("\"");
			buf.append("doctors");
			buf.append("\":");
			buf.append(((LogDoctors) _ptrObj).toJSON());
		} else if (_type == _TypePatients) {
			buf.append("\"");
			buf.append("patients");
			buf.append("\":");
			buf.append(((LogFacilityPatients) _ptrObj).toJSON());
		} else if (_type == _TypeVisits) {
			buf.append("\"");
			buf.append("visits");
			buf.append("\":");
			buf.append(((LogVisits) _ptrObj).toJSON());
		} else {
			throw new RuntimeException("LogCmd::toJSON()");
		}
		buf.append("}");
		return buf.toString();
	}

	/**
	 * Assumes s starts with {" and that the key's closing quote sits just before the first colon,
	 * as toJSON writes it. For {"doctors":{...}} the colon is at 10, so substring(2, 9) gives
	 * doctors, and substring(11, length - 1) keeps the payload but drops the outer closing brace.
	 * prevPos is raised by ix + 1 around the nested call so the payload parser reports positions
	 * from the start of the whole input. An unknown key is logged and throws RuntimeException.
	 */
	public static LogCmd fromJSON(String s, int prevPos) {
		String variantName = "";
		int ix = 0;
		for (ix = 0; ix < s.length() && ((Character.valueOf(s.charAt(ix))).equals(':') == false); ix++) {
		}
		if (ix >= s.length()) {
			CodeGenLog.error("Obiekt 'LogCmd' (variant) szukam ':' przed którym powinna być\u00a0nazwa wariantu w '\"' - nie znalazłem. Numer znaku w pliku: " + (ix + prevPos), 0);
			throw new RuntimeException("LogCmd::fromJSON");
		}
		variantName = s.substring(2, ix - 1);
		if (variantName.equals("facilities")) {
			s = s.substring(ix + 1, s.length() - 1);
			prevPos += ix + 1;
			LogCmd lrv = LogCmd.createFacilities(LogFacilities.fromJSON(s, prevPos));
			prevPos -= ix + 1;
			return lrv;
		} else if (variantName.equals("doctors")) {
			s = s.substring(ix + 1, s.length() - 1);
			prevPos += ix + 1;
			LogCmd lrv = LogCmd.createDoctors(LogDoctors.fromJSON(s, prevPos));
			prevPos -= ix + 1;
			return lrv;
		} else if (variantName.equals("patients")) {
			s = s.substring(ix + 1, s.length() - 1);
			prevPos += ix + 1;
			LogCmd lrv = LogCmd.createPatients(LogFacilityPatients.fromJSON(s, prevPos));
			prevPos -= ix + 1;
			return lrv;
		} else if (variantName.equals("visits")) {
			s = s.substring(ix + 1, s.length() - 1);
			prevPos += ix + 1;
			LogCmd lrv = LogCmd.createVisits(LogVisits.fromJSON(s, prevPos));
			prevPos -= ix + 1;
			return lrv;
		} else {
			CodeGenLog.error("Obiekt 'LogCmd' (variant) rozpatruje wariant  '" + variantName + "' ktorego nie ma w strukturze. Numer znaku w pliku: " + (2 + prevPos), 0);
			throw new RuntimeException("LogCmd::fromJSON");
		}
	}

};
