/*
 * Holds one result record that pairs an integer id with a LogDoctorStatus, and converts it to and
 * from JSON and to XML. toJSON writes {"id":N,"status":...}, with the status written by its own
 * toJSON. fromJSON reads that exact shape back with a hand-written character scanner and passes
 * the status text to LogDoctorStatus.fromJSON. The no-argument toXML wraps the id in CDATA and
 * lets the status use its default tag, while the tagged form writes the id bare and nests the
 * status under a status tag.
 */
package draralia.dbgen;

public class LogDoctorResult {
    private int id;
    private LogDoctorStatus status;
    
    public LogDoctorResult(int _id, LogDoctorStatus _status) {
        id = _id;
        status = _status;
    }
    
    public int getId() {
        return id;
    }
    public void setId(int _v) {
        id = _v;
    }
    
    public LogDoctorStatus getStatus() {
        return status;
    }
    public void setStatus(LogDoctorStatus _v) {
        status = _v;
    }
    
    /**
     * Fields are written in the fixed order id then status, which is the order fromJSON requires.
     * A null status makes status.toJSON() throw a NullPointerException.
     */
    public String toJSON() {
        StringBuffer buf = new StringBuffer();
    
        buf.append("{");
        
        buf.append("\"id\":" + id);
        buf.append(",");
        buf.append("\"status\":" + status.toJSON());
        
        buf.append("}");
        
        return buf.toString();
    }
    /**
     * Parses text produced by toJSON. prevPos is the offset of s within the whole input and only
     * turns local positions into absolute ones for log messages. Exactly two fields are read, in
     * order: find the quoted name, skip past ':', then scan the value.
     */
    public static LogDoctorResult fromJSON(String s, int prevPos) {
        CodeGenLog.info("Rozpoczynamy parsowanie obiektu 'LogDoctorResult'",1);
        // Slot 0 receives the Integer id and slot 1 the LogDoctorStatus; both are cast back when
        // the object is built.
        Object[] arr = new Object[2];
        int ix, firstQuote, secondQuote, bracketLevel, start;
        String tmp, parName;
        boolean inString;
        ix = 0;
        int i = 0;
        for (i = 0; i < 2; i++) {
            while (ix < s.length() && !Character.valueOf(s.charAt(ix)).equals('\"'))
                ix ++;
            if (ix >= s.length()) {
                CodeGenLog.error("Obiekt 'LogDoctorResult' si\u0119 zko\u0144czy\u0142, a oczekiwali\u015bmy, \u017ce b\u0119dzie w nim kolejne pole - nie ma znaku \". Numer znaku w pliku:" + (prevPos+ix), 0);
                throw new RuntimeException("LogDoctorResult::fromJSON");
            }
            
            firstQuote = ix;
            
            ix ++;
            
            while (ix < s.length() && !Character.valueOf(s.charAt(ix)).equals('\"'))
                ix ++;
            if (ix >= s.length()) {
                CodeGenLog.error("Obiekt 'LogDoctorResult' - oczekujemy nazwy pola w rekordzie, a nie ma go - nie ma drugiego znaku \". Numer znaku w pliku:" + (prevPos+ix), 0);
                throw new RuntimeException("LogDoctorResult::fromJSON");
            }
            
            secondQuote = ix;
            // The name is not checked here but after its value has been scanned, against the field
            // expected at position i.
            parName = s.substring(firstQuote + 1, secondQuote);
                
            ix ++;
            // Characters between the closing quote and ':' are skipped. If no ':' follows, ix ends
            // one past the end and the check below throws.
            while (ix < s.length() && s.charAt(ix) != ':')
                ix ++;
            
            ix ++;
            
            if (ix >= s.length()) {
                CodeGenLog.error("Obiekt 'LogDoctorResult' - znaku ':' - po nazwie pola. Numer znaku w pliku:" + (prevPos+ix), 0);
                throw new RuntimeException("LogDoctorResult::fromJSON");
            }
            
            
            start = ix;
            
            inString = false;
            bracketLevel = 0;
            
            // Depth rises on '[' or '{' and falls on ']' or '}' outside strings, and a backslash
            // skips the next character so an escaped quote does not toggle inString. The value
            // ends at a ',' at depth 0 or at the last character.
            for (; ix < s.length(); ix ++) {
                if (s.charAt(ix) == '\\') {
                    ix += 1;
                    continue;
                }
                if (s.charAt(ix) == '"')
                    inString = !inString;
                else if (!inString && s.charAt(ix) == '[')
                    bracketLevel += 1;
                else if (!inString && s.charAt(ix) == '{')
                    bracketLevel += 1;
                else if (!inString && s.charAt(ix) == ']')
                    bracketLevel -= 1;
                else if (!inString && s.charAt(ix) == '}')
                    bracketLevel -= 1;
                
                
                // Example: for {"id":5,"status":{"insert":3}} the id value stops at the ',' and
                // gives "5". The status value stops at the final '}', where depth drops to -1, so
                // substring(start, ix) yields {"insert":3} without the outer brace.
                if (bracketLevel <= 0 && !inString && (s.charAt(ix) == ',' || ix == s.length()-1)) {
                    if (i == 0) {
                        if (!parName.equals("id")) {
                            CodeGenLog.error("Nie zgadza si\u0119 nazwa pola dla typu 'LogDoctorResult', oczekiwali\u015bmy 'id' a mamy '" + parName + "'. Znak w pliku: " + (prevPos+start), -1);
                            throw new RuntimeException("LogDoctorResult::fromJSON");
                        } else {
                            // The text goes to Integer.parseInt unchanged, so a surrounding space
                            // or a non-integer throws NumberFormatException.
                            tmp = s.substring(start, ix);
                            prevPos += start;
                            arr[i] = Integer.parseInt(tmp);
                            prevPos -= start;
                        }
                    }
                    if (i == 1) {
                        if (!parName.equals("status")) {
                            CodeGenLog.error("Nie zgadza si\u0119 nazwa pola dla typu 'LogDoctorResult', oczekiwali\u015bmy 'status' a mamy '" + parName + "'. Znak w pliku: " + (prevPos+start), -1);
                            throw new RuntimeException("LogDoctorResult::fromJSON");
                        } else {
                            tmp = s.substring(start, ix);
                            // prevPos is shifted to the value's start so the nested parser reports
                            // absolute offsets, then restored for this object's later messages.
                            prevPos += start;
                            arr[i] = LogDoctorStatus.fromJSON(tmp, prevPos);
                            prevPos -= start;
                        }
                    }
                    
                    // Steps past the ',' so the next field's search begins after it.
                    ix ++;
                    break;
                }
            }
        }
        
        CodeGenLog.info("Zako\u0144czyli\u015bmy parsowanie 'LogDoctorResult'", -1);
        return new LogDoctorResult((Integer)arr[0], (LogDoctorStatus)arr[1]);
    }
    
    public String toXML() {
        StringBuffer _xml = new StringBuffer();
        
        _xml.append("<LogDoctorResult>");
        _xml.append("<id><![CDATA[" + id + "]]></id>");
        _xml.append("<status>" + status.toXML() + "</status>");
        _xml.append("</LogDoctorResult>");
        
        return _xml.toString();
    }
    
    public String toXML(String tag) {
        StringBuffer _xml = new StringBuffer();
        
        _xml.append("<" + tag);
        _xml.append(">");
        
        _xml.append("<id");
        _xml.append(">");
        _xml.append(id);
        _xml.append("</id>");
        
        // The status writes its own status wrapper element, so no extra tag is added here.
        _xml.append(status.toXML("status"));
        
        _xml.append("</"+tag+">");
        
        return _xml.toString();
    }
}
