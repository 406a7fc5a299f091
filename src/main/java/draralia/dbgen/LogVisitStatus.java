/*
 * Holds a three-way variant: err carries a String in _ptrObj, while insert and update carry an int
 * in _ptrInt. _type records which variant is active. The constructor is private, so instances come
 * only from the create factories, and each factory sets _type to 0, 1 or 2 and fills just the
 * matching payload. The is methods test the variant, and the as methods return the payload or
 * throw RuntimeException on a mismatch. JSON uses a single-key object {"variant":payload}, and
 * fromJSON expects exactly that compact layout.
 */
package draralia.dbgen;

public class LogVisitStatus {
	private int _type;
	private int _ptrInt;
	private Object _ptrObj;
	
	private static final int _TypeErr = 0;
	private static final int _TypeInsert = 1;
	private static final int _TypeUpdate = 2;
	
	private LogVisitStatus() {
	}
	
	public boolean isErr() {
		if (_type==_TypeErr)
			return true;
		else
			return false;
	}
	
	public boolean isInsert() {
		if (_type==_TypeInsert)
			return true;
		else
			return false;
	}
	
	public boolean isUpdate() {
		if (_type==_TypeUpdate)
			return true;
		else
			return false;
	}
	
	/**
	 * Casts the Object payload back to the String stored by createErr.
	 */
	public String asErr() {
		if (_type!=_TypeErr) {
			throw new RuntimeException("LogVisitStatus::asErr");
		} else {
			return (String) _ptrObj;
		}
	}
	
	public int asInsert() {
		if (_type!=_TypeInsert) {
			throw new RuntimeException("LogVisitStatus::asInsert");
		} else {
			return _ptrInt;
		}
	}

	public int asUpdate() {
		if (_type!=_TypeUpdate) {
			throw new RuntimeException("LogVisitStatus::asUpdate");
		} else {
			return _ptrInt;
		}
	}
	
	public static LogVisitStatus createErr(String _v) {
		LogVisitStatus _value =  new LogVisitStatus();
		_value._type=_TypeErr;
		_value._ptrObj=_v;
		return _value;
	}

	public static LogVisitStatus createInsert(int _v) {
		LogVisitStatus _value =  new LogVisitStatus();
		_value._type=_TypeInsert;
		_value._ptrInt=_v;
		return _value;
	}

	public static LogVisitStatus createUpdate(int _v) {
		LogVisitStatus _value =  new LogVisitStatus();
		_value._type=_TypeUpdate;
		_value._ptrInt=_v;
		return _value;
	}

	
	public String toXML(String tag) {
		String _xml="";
		_xml=_xml+"<"+tag+">";
		if (_type==_TypeErr) {
			// Places the error text in CDATA unescaped, while insert and update write the number
			// as plain text.
			_xml=_xml+"<err><![CDATA["+_ptrObj+"]]></err>";
		} else if (_type==_TypeInsert) {
			_xml=_xml+"<insert>"+_ptrInt+"</insert>";
		} else if (_type==_TypeUpdate) {
			_xml=_xml+"<update>"+_ptrInt+"</update>";
		} else {
			// Reached only if _type holds something other than the three factory values.
			throw new RuntimeException("LogVisitStatus::toXML("+_type+")");
		}
		_xml=_xml+"</"+tag+">";
		return _xml;
	}
	

	public String toXML() {
		return toXML("LogVisitStatus");
	}

	public String toJSON() {
		/* JSON serializer - VARIANT */
		StringBuffer buf = new StringBuffer();
		//nawias klamrowy, w nim wariant
		buf.append("{");
		//nazwanie wariantu
		if (_type==_TypeErr) {
			buf.append("\"");
			buf.append("err");
			buf.append("\":");
			// The err payload is escaped with JSONUtil.escape and quoted, so fromJSON must strip
			// the quotes and unescape.
			buf.append("\""+JSONUtil.escape((String)_ptrObj)+"\"");
		} else if (_type==_TypeInsert) {
			buf.append("\"");
			buf.append("insert");
			buf.append("\":");
			buf.append(_ptrInt);
		} else if (_type==_TypeUpdate) {
			buf.append("\"");
			buf.append("update");
			buf.append("\":");
			buf.append(_ptrInt);
		} else {
			throw new RuntimeException("LogVisitStatus::toJSON()");
		}
		buf.append("}");
		return buf.toString();		
    }
		

	
	/**
	 * Reads the variant name from the text between '{"' and '":' and takes the payload from after
	 * the colon up to the final character.
	 */
	public static LogVisitStatus fromJSON(String s, int prevPos) {
		/* JSON VARIANT parser*/
		String variantName="";
		
		/*Szukamy ':' za nazwą wariantu*/
		int ix = 0;
		for (; ix<s.length() && s.charAt(ix)!=':'; ix++)
			;
		if (ix>=s.length()) {
			CodeGenLog.error("Obiekt 'LogVisitStatus' (variant) szukam ':' przed kt\u00f3rym powinna by\u0107\u00a0nazwa wariantu w '\"' - nie znalaz\u0142em. Numer znaku w pliku: "+(prevPos+ix), 0);
			throw new RuntimeException("LogVisitStatus::fromJSON");
		}
		// nazwa wariantu leży między '{"' a '":'
		variantName=s.substring(2, ix-1);
		
		if (variantName.equals("err")) {
			// Drops the closing brace. For {"err":"a"} this keeps "\"a\"", and the quotes are then
			// stripped to give "a" before unescaping.
			s=s.substring(ix+1,s.length()-1);
			prevPos +=(ix+1);
			LogVisitStatus lrv = LogVisitStatus.createErr(JSONUtil.unescape(s.substring(1,s.length()-1)));
			prevPos -=(ix+1);
			return lrv;
		} else if (variantName.equals("insert")) {
			s=s.substring(ix+1,s.length()-1);
			 prevPos +=(ix+1);
			// The payload must be bare digits, otherwise parseInt throws NumberFormatException.
			LogVisitStatus lrv = LogVisitStatus.createInsert(Integer.parseInt(s));
			prevPos -=(ix+1);
			return lrv;
		} else if (variantName.equals("update")) {
			s=s.substring(ix+1,s.length()-1);
			prevPos +=(ix+1);
			LogVisitStatus lrv = LogVisitStatus.createUpdate(Integer.parseInt(s));
			prevPos -=(ix+1);
			return lrv;
		} else {
			// Any other variant name is logged with a position two characters into s and then
			// rejected.
			CodeGenLog.error("Obiekt 'LogVisitStatus' (variant) rozpatruje wariant  '"+(variantName)+"' ktorego nie ma w strukturze. Numer znaku w pliku: "+(prevPos+2), 0);
			throw new RuntimeException("LogVisitStatus::fromJSON");
		}
		
		
	}
	

}
