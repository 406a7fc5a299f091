/*
 * Represents a value that is either a file or a command, each carrying one string, with _type as
 * the tag and _ptrObj as the payload. Instances come only from the two create methods, since the
 * constructor is private, and asFile and asCmd throw when the tag does not match. In JSON it is an
 * object with one key, file or cmd, whose value is the quoted string.
 */
package draralia.dbgen;

public class AppCmdDetail {
	private int _type;
	private Object _ptrObj;

	private static final int _TypeFile = 0;
	private static final int _TypeCmd = 1;

	private AppCmdDetail() {
	}

	public boolean isFile() {
		if (_type == _TypeFile)
			return true;
		return false;
	}

	public boolean isCmd() {
		if (_type == _TypeCmd)
			return true;
		return false;
	}

	public String asFile() {
		if (_type != _TypeFile)
			throw new RuntimeException("AppCmdDetail::asFile");
		return (String) _ptrObj;
	}

	public String asCmd() {
		if (_type != _TypeCmd)
			throw new RuntimeException("AppCmdDetail::asCmd");
		return (String) _ptrObj;
	}

	public static AppCmdDetail createFile(String value) {
		AppCmdDetail _value = new AppCmdDetail();
		_value._type = _TypeFile;
		_value._ptrObj = value;
		return _value;
	}

	public static AppCmdDetail createCmd(String value) {
		AppCmdDetail _value = new AppCmdDetail();
		_value._type = _TypeCmd;
		_value._ptrObj = value;
		return _value;
	}

	public String toJSON() {
		StringBuffer buf = new StringBuffer();
		// begin object
		buf.append("{");
		if (_type==_TypeFile) {
			buf.append("\"");
			buf.append("file");
			buf.append("\":");
			buf.append(("\""+JSONUtil.escape((String)_ptrObj)+"\""));
		} else if (_type==_TypeCmd) {
			buf.append("\"");
			buf.append("cmd");
			buf.append("\":");
			buf.append(("\""+JSONUtil.escape((String)_ptrObj)+"\""));
		} else {
			throw new RuntimeException("AppCmdDetail::toJSON()");
		}
		// end object
		buf.append("}");
		return buf.toString();
	}

	public static AppCmdDetail fromJSON(String s,int prevPos) {
		String variantName = "";
		int ix=0;
		while(ix<s.length() && s.charAt(ix)!=':') ix++;
		if (ix>=s.length()) {
			CodeGenLog.error( "Obiekt 'AppCmdDetail' (variant) szukam ':' przed którym powinna być\u00a0nazwa wariantu w '\"' - nie znalazłem. Numer znaku w pliku: "+(prevPos+ix),0);
			throw new RuntimeException("AppCmdDetail::fromJSON");
		}
		// Takes the name between the opening {" and the quote before the colon, so s must start
		// exactly with {"; for {"file":"a.txt"} the colon is at 7 and the name is characters 2 to
		// 5.
		variantName = s.substring(2,ix-1);
		if (variantName.equals("file")) {
			// Keeps the text between the colon and the closing brace, here "a.txt", whose quotes
			// are then stripped before unescaping.
			s = s.substring(ix+1,s.length()-1);
			prevPos+=ix+1;
			AppCmdDetail lrv = AppCmdDetail.createFile(JSONUtil.unescape(s.substring(1,s.length()-1)));
			prevPos-=ix+1;
			return lrv;
		} else if (variantName.equals("cmd")) {
			s = s.substring(ix+1,s.length()-1);
			prevPos+=ix+1;
			AppCmdDetail lrv = AppCmdDetail.createCmd(JSONUtil.unescape(s.substring(1,s.length()-1)));
			prevPos-=ix+1;
			return lrv;
		} else {
			CodeGenLog.error( "Obiekt 'AppCmdDetail' (variant) rozpatruje wariant  '"+variantName+"' ktorego nie ma w strukturze. Numer znaku w pliku: "+(prevPos+2),0);
			throw new RuntimeException("AppCmdDetail::fromJSON");
		}
	}
}
