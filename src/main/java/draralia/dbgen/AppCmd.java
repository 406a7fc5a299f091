/*
 * Holds one AppCmdDetail and reads and writes it as a JSON object with a single field named
 * detail. fromJSON finds the field name between the first two quotes, skips to the colon, then
 * scans the value while tracking strings and bracket nesting. It checks the name and hands the
 * value text, with its offset in the file, to AppCmdDetail.fromJSON.
 */
package draralia.dbgen;

public class AppCmd {
	private AppCmdDetail detail;

	public AppCmd(AppCmdDetail value) {
		detail = value;
	}

	public AppCmdDetail getDetail() {
		return detail;
	}

	public void setDetail(AppCmdDetail value) {
		detail = value;
	}

	public String toJSON() {
		StringBuffer buf = new StringBuffer();
		// begin object
		buf.append("{");
		buf.append("\"detail\":" + detail.toJSON());
		// end object
		buf.append("}");
		return buf.toString();
	}	
	
	public static AppCmd fromJSON(String s,int prevPos) {
		CodeGenLog.info("Rozpoczynamy parsowanie obiektu 'AppCmd'",1);
		Object[] arr = new Object[1];
		int ix=0;
		// The loop runs once per declared field, here one, and arr holds each parsed field by
		// position.
		for (int i=0;i<1;i++) { //fields			
			while(ix<s.length() && !(s.charAt(ix)+"").equals("\"")) ix++;
			if (ix>=s.length()) {
				CodeGenLog.error( "Obiekt 'AppCmd' się zkończył, a oczekiwaliśmy, że będzie w nim kolejne pole - nie ma znaku \". Numer znaku w pliku:"+(ix+prevPos),0); 
				throw new RuntimeException("AppCmd::fromJSON");
			}				
			int firstQuote = ix;
			ix++;
			while(ix<s.length() && !(s.charAt(ix)+"").equals("\"")) ix++;
			if (ix>=s.length()) {
				CodeGenLog.error( "Obiekt 'AppCmd' - oczekujemy nazwy pola w rekordzie, a nie ma go - nie ma drugiego znaku \". Numer znaku w pliku:"+(ix+prevPos),0);
				throw new RuntimeException("AppCmd::fromJSON");
			}				
			int secondQuote = ix;
			
			String paramName = s.substring(firstQuote+1,secondQuote);
				
			ix++;
			while(ix<s.length() && s.charAt(ix)!=':') ix++;
			ix++;
			if (ix>=s.length()) { 
				CodeGenLog.error( "Obiekt 'AppCmd' - znaku ':' - po nazwie pola. Numer znaku w pliku:"+(ix+prevPos),0);
				throw new RuntimeException("AppCmd::fromJSON");
			}
			int start = ix;
			
			boolean inString =false;
			int bracketLevel = 0;
			while (ix<s.length()) {
				if (s.charAt(ix)=='\\') { ix+=2; continue; }
				if (s.charAt(ix)=='"') inString=!inString;
				else if ((!inString) && s.charAt(ix)=='[') bracketLevel++;
				else if ((!inString) && s.charAt(ix)=='{') bracketLevel++;
				else if ((!inString) && s.charAt(ix)==']') bracketLevel--;
				else if ((!inString) && s.charAt(ix)=='}') bracketLevel--;
				// Inside a string or nested brackets nothing ends the value; at depth zero a comma
				// or the final character ends it. For {"detail":{"file":"x"}} the inner closing
				// brace brings depth back to zero, and the outer one, being last, ends the value,
				// so the text from after the colon up to it is passed on.
				if (bracketLevel>0 || inString) ix++;
				else if ((s.charAt(ix)==',' || ix==(s.length()-1))) {
					if (i==0) {
						if (!paramName.equals("detail")) { 
							CodeGenLog.error( "Nie zgadza się nazwa pola dla typu 'AppCmd', oczekiwaliśmy 'detail' a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start),-1);
							throw new RuntimeException("AppCmd::fromJSON"); 
						}
						String tmp = s.substring(start,ix);
						// prevPos is raised by start so that positions logged by the nested parser
						// refer to the whole file, then restored.
						prevPos+=start;
						arr[i]= AppCmdDetail.fromJSON(tmp,prevPos);
						prevPos-=start;
					}
					ix++;
					break;					
				} else ix++;
				
			}
		}
		CodeGenLog.info("Zakończyliśmy parsowanie 'AppCmd'",-1);
		return new AppCmd((AppCmdDetail) arr[0]);
	}
}
