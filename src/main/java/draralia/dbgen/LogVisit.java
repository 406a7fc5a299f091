/*
 * Holds one logged visit and converts it to and from JSON and XML text. The eight fields are set
 * through the constructor or the setters. toJSON writes them in a fixed order, and fromJSON reads
 * them back expecting exactly that order. The four nested values are handed to their own types'
 * fromJSON together with a shifted file offset. The two toXML forms differ in tag naming: the
 * no-argument form wraps each nested object's own root element inside a field tag, while
 * toXML(tag) lets each nested object use the field name as its root.
 */
package draralia.dbgen;

public class LogVisit {
    private int id;
    private String date;
    private String state;
    private String kind;
    /**
     * The four nested values are dereferenced without null checks by toJSON and both toXML forms,
     * so a null in any of them makes those methods throw NullPointerException.
     */
    private LogVisitDoctor doctor;
    private LogVisitPatient patient;
    private LogVisitIcd10s icd10s;
    private LogVisitRecipies recipies;

    /**
     * Stores the arguments as given; fromJSON calls it with its parsed values in the same
     * positional order in which it reads the JSON fields.
     */
    public  LogVisit(int _id,
            String _date,
            String _state,
            String _kind,
            LogVisitDoctor _doctor,
            LogVisitPatient _patient,
            LogVisitIcd10s _icd10s,
            LogVisitRecipies _recipies
            ) {
        id = _id;
        date = _date;
        state = _state;
        kind = _kind;
        doctor = _doctor;
        patient = _patient;
        icd10s = _icd10s;
        recipies = _recipies;
    }

    public int getId() {
        return id;
    }

    public void setId(int _v) {
        id = _v;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String _v) {
        date = _v;
    }

    public String getState() {
        return state;
    }

    public void setState(String _v) {
        state = _v;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String _v) {
        kind = _v;
    }

    public LogVisitDoctor getDoctor() {
        return doctor;
    }

    public void setDoctor(LogVisitDoctor _v) {
        doctor = _v;
    }

    public LogVisitPatient getPatient() {
        return patient;
    }

    public void setPatient(LogVisitPatient _v) {
        patient = _v;
    }

    public LogVisitIcd10s getIcd10s() {
        return icd10s;
    }

    public void setIcd10s(LogVisitIcd10s _v) {
        icd10s = _v;
    }

    public LogVisitRecipies getRecipies() {
        return recipies;
    }

    public void setRecipies(LogVisitRecipies _v) {
        recipies = _v;
    }


    /**
     * Builds a compact JSON object with keys in the order id, date, state, kind, doctor, patient,
     * icd10s, recipies. fromJSON matches fields by position, so this order must stay in step with
     * it. No whitespace is emitted between a key and its value.
     */
    public String toJSON() {
        StringBuffer buf = new StringBuffer();
        buf.append("{");
        // id is written as a bare number; the three string fields are escaped by JSONUtil.escape
        // and quoted, and the nested values insert the objects their own toJSON produces.
        buf.append("\"id\":"+(id));
        buf.append(",");
        buf.append("\"date\":"+("\""+(JSONUtil.escape(date))+"\""));
        buf.append(",");
        buf.append("\"state\":"+("\""+(JSONUtil.escape(state))+"\""));
        buf.append(",");
        buf.append("\"kind\":"+("\""+(JSONUtil.escape(kind))+"\""));
        buf.append(",");
        buf.append("\"doctor\":"+(doctor.toJSON()));
        buf.append(",");
        buf.append("\"patient\":"+(patient.toJSON()));
        buf.append(",");
        buf.append("\"icd10s\":"+(icd10s.toJSON()));
        buf.append(",");
        buf.append("\"recipies\":"+(recipies.toJSON()));
        buf.append("}");
        return buf.toString();
    }

    /**
     * s is the text of one object including its outer braces, and prevPos is the offset of s
     * within the whole input, used for the character positions in log messages and passed on to
     * nested parsers. Each of the eight outer passes reads one "name":value pair, and the i-th
     * pair must carry the i-th field name or a RuntimeException is thrown.
     */
    public static LogVisit fromJSON(String s, int prevPos) {
        CodeGenLog.info("Rozpoczynamy parsowanie obiektu 'LogVisit'", 1);
        // Slot i holds the parsed value of the i-th field until the constructor call at the end.
        Object arr[] = new Object[8];
        // The cursor is shared across passes, so each pass resumes just after the comma that ended
        // the previous value.
        int ix =0;
        for (int i=0; i<arr.length; i++) {
            // Skips to the quote that opens the field name, passing over the leading brace on the
            // first pass or the separator on later ones.
            while (ix<s.length() && ! new Character('"').equals(s.charAt(ix)))
                 ix+=1;
            if (ix>=s.length()) {
                CodeGenLog.error("Obiekt 'LogVisit' się zkończył, a oczekiwaliśmy, że będzie w nim kolejne pole - nie ma znaku \". Numer znaku w pliku:"+(prevPos+ix), 0);
                throw new RuntimeException("LogVisit::fromJSON");
            }
            int firstQuote = ix; //znak "
            ix+=1;
            while (ix<s.length() && ! new Character('"').equals(s.charAt(ix)))
                 ix+=1;
            if (ix>=s.length()) {
                CodeGenLog.error("Obiekt 'LogVisit' - oczekujemy nazwy pola w rekordzie, a nie ma go - nie ma drugiego znaku \". Numer znaku w pliku:"+(prevPos+ix), 0);
                throw new RuntimeException("LogVisit::fromJSON");
            }
            int secondQuote = ix;
            // The name is the raw text between the two quotes; this scan does not honour
            // backslashes, so a name cannot contain an escaped quote.
            String paramName = s.substring(firstQuote+1, secondQuote);
            ix+=1;
            while (ix<s.length() && s.charAt(ix)!=':')
                 ix+=1;
            // Steps past the colon; the check that follows catches both a missing colon and a
            // colon at the very end of s.
            ix+=1;
            if (ix>=s.length()) {
                CodeGenLog.error("Obiekt 'LogVisit' - znaku ':' - po nazwie pola. Numer znaku w pliku:"+(prevPos+ix), 0);
                throw new RuntimeException("LogVisit::fromJSON");
            }
            // The value is scanned from here; inString and bracketLevel keep commas inside strings
            // or nested objects and arrays from ending it early.
            int start = ix;
            boolean inString = false;
            int bracketLevel = 0;
            while (ix<s.length()) {
                    // Skipping the character after a backslash keeps an escaped quote from
                    // toggling inString.
                    if(s.charAt(ix)=='\\') { //jesli escape character, to pomijam te znaki oraz nastepny
                        ix+=2;
                        continue;
                    }
                    if (s.charAt(ix) == '"') {
                        inString = ! inString;
                    } else if(!inString && (s.charAt(ix) == '[')) {
                        bracketLevel+=1;
                    } else if(!inString && (s.charAt(ix) == '{')) {
                        bracketLevel+=1;
                    } else if(!inString && (s.charAt(ix) == ']')) {
                        bracketLevel-=1;
                    } else if(!inString && (s.charAt(ix) == '}')) {
                        bracketLevel-=1;
                    }
                    // The value ends at a comma at nesting level zero, or at the last character of
                    // s. For the last field that character is the object's closing brace, which
                    // drives bracketLevel to -1 because the opening brace was passed over before
                    // scanning began; tmp then stops just before it. Example: for s =
                    // {"id":5,"date":...}, start is 6 and the comma at index 7 ends the value, so
                    // tmp is "5".
                    if (bracketLevel > 0 || inString || ((s.charAt(ix)!=',') && (ix != s.length()-1))) {
                        ix+=1;
                        continue;
                    }
                      if (i==0) {
                        if (paramName.equals("id")==false) {
                            CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'LogVisit', oczekiwaliśmy 'id' a mamy '"+ paramName +"'. Znak w pliku: "+(prevPos+start), -1);
                            throw new RuntimeException("LogVisit::fromJSON");
                        }
                        String tmp = s.substring(start, ix);
                        // prevPos is shifted by start so it points at the value's first character,
                        // then shifted back, so that later fields compute their offsets from the
                        // start of s again.
                        prevPos+=start;
                        // Integer.parseInt needs tmp to be exactly an integer literal; any
                        // surrounding spaces make it throw NumberFormatException.
                        arr[i] = Integer.parseInt(tmp);
                        prevPos-=start;
                      }
                      if (i==1) {
                        if (paramName.equals("date")==false) {
                            CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'LogVisit', oczekiwaliśmy 'date' a mamy '"+ paramName +"'. Znak w pliku: "+(prevPos+start), -1);
                            throw new RuntimeException("LogVisit::fromJSON");
                        }
                        String tmp = s.substring(start, ix);
                        prevPos+=start;
                        // Drops the surrounding quotes before unescaping, so tmp must be a quoted
                        // string at least two characters long.
                        arr[i] = JSONUtil.unescape(tmp.substring(1, tmp.length()-1));
                        prevPos-=start;
                      }
                      if (i==2) {
                        if (paramName.equals("state")==false) {
                            CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'LogVisit', oczekiwaliśmy 'state' a mamy '"+ paramName +"'. Znak w pliku: "+(prevPos+start), -1);
                            throw new RuntimeException("LogVisit::fromJSON");
                        }
                        String tmp = s.substring(start, ix);
                        prevPos+=start;
                        arr[i] = JSONUtil.unescape(tmp.substring(1, tmp.length()-1));
                        prevPos-=start;
                      }
                      if (i==3) {
                        if (paramName.equals("kind")==false) {
                            CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'LogVisit', oczekiwaliśmy 'kind' a mamy '"+ paramName +"'. Znak w pliku: "+(prevPos+start), -1);
                            throw new RuntimeException("LogVisit::fromJSON");
                        }
                        String tmp = s.substring(start, ix);
                        prevPos+=start;
                        arr[i] = JSONUtil.unescape(tmp.substring(1, tmp.length()-1));
                        prevPos-=start;
                      }
                      if (i==4) {
                        if (paramName.equals("doctor")==false) {
                            CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'LogVisit', oczekiwaliśmy 'doctor' a mamy '"+ paramName +"'. Znak w pliku: "+(prevPos+start), -1);
                            throw new RuntimeException("LogVisit::fromJSON");
                        }
                        String tmp = s.substring(start, ix);
                        prevPos+=start;
                        // The nested parser receives only its own text slice and the absolute
                        // offset of that slice.
                        arr[i] = LogVisitDoctor.fromJSON(tmp, prevPos);
                        prevPos-=start;
                      }
                      if (i==5) {
                        if (paramName.equals("patient")==false) {
                            CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'LogVisit', oczekiwaliśmy 'patient' a mamy '"+ paramName +"'. Znak w pliku: "+(prevPos+start), -1);
                            throw new RuntimeException("LogVisit::fromJSON");
                        }
                        String tmp = s.substring(start, ix);
                        prevPos+=start;
                        arr[i] = LogVisitPatient.fromJSON(tmp, prevPos);
                        prevPos-=start;
                      }
                      if (i==6) {
                        if (paramName.equals("icd10s")==false) {
                            CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'LogVisit', oczekiwaliśmy 'icd10s' a mamy '"+ paramName +"'. Znak w pliku: "+(prevPos+start), -1);
                            throw new RuntimeException("LogVisit::fromJSON");
                        }
                        String tmp = s.substring(start, ix);
                        prevPos+=start;
                        arr[i] = LogVisitIcd10s.fromJSON(tmp, prevPos);
                        prevPos-=start;
                      }
                      if (i==7) {
                        if (paramName.equals("recipies")==false) {
                            CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'LogVisit', oczekiwaliśmy 'recipies' a mamy '"+ paramName +"'. Znak w pliku: "+(prevPos+start), -1);
                            throw new RuntimeException("LogVisit::fromJSON");
                        }
                        String tmp = s.substring(start, ix);
                        prevPos+=start;
                        arr[i] = LogVisitRecipies.fromJSON(tmp, prevPos);
                        prevPos-=start;
                      }

                    // Moves past the terminating comma so the next pass starts after it, and
                    // leaves the value scan.
                    ix+=1;
                    break;
            }
        }
        CodeGenLog.info("Zakończyliśmy parsowanie 'LogVisit'", -1);
        // Each slot is cast back to its field type; arr[0] is unboxed from Integer to int.
        return new LogVisit(
                (Integer)arr[0],
                (String)arr[1],
                (String)arr[2],
                (String)arr[3],
                (LogVisitDoctor)arr[4],
                (LogVisitPatient)arr[5],
                (LogVisitIcd10s)arr[6],
                (LogVisitRecipies)arr[7]
                );
    }


    /**
     * Values are placed in CDATA sections without escaping, and each nested object's own root
     * element sits inside a field element, e.g.
     * <doctor><LogVisitDoctor>...</LogVisitDoctor></doctor>.
     */
    public String toXML() {
        StringBuffer _xml=new StringBuffer();
        _xml.append("<LogVisit>");
        _xml.append("<id"+"><![CDATA["+(id)+"]]></id>");
        _xml.append("<date"+"><![CDATA["+(date)+"]]></date>");
        _xml.append("<state"+"><![CDATA["+(state)+"]]></state>");
        _xml.append("<kind"+"><![CDATA["+(kind)+"]]></kind>");
        _xml.append("<doctor"+">"+(doctor.toXML())+"</doctor>");
        _xml.append("<patient"+">"+(patient.toXML())+"</patient>");
        _xml.append("<icd10s"+">"+(icd10s.toXML())+"</icd10s>");
        _xml.append("<recipies"+">"+(recipies.toXML())+"</recipies>");
        _xml.append("</LogVisit>");
        return _xml.toString();
    }
    /**
     * The root element takes the given tag, and id is written as plain text rather than CDATA.
     * Nested objects are called with the field name as their tag, so no extra wrapping element
     * appears.
     */
    public String toXML(String tag) {
        StringBuffer _xml=new StringBuffer();
        _xml.append("<"+tag);
        _xml.append(">");
        _xml.append("<id"+">");
        _xml.append(""+id);
        _xml.append("</id>");
        _xml.append("<date"+">");
        _xml.append("<![CDATA["+(date)+"]]>");
        _xml.append("</date>");
        _xml.append("<state"+">");
        _xml.append("<![CDATA["+(state)+"]]>");
        _xml.append("</state>");
        _xml.append("<kind"+">");
        _xml.append("<![CDATA["+(kind)+"]]>");
        _xml.append("</kind>");
        _xml.append(doctor.toXML("doctor"));
        _xml.append(patient.toXML("patient"));
        _xml.append(icd10s.toXML("icd10s"));
        _xml.append(recipies.toXML("recipies"));
        _xml.append("</"+tag+">");
        return _xml.toString();
    }
}
