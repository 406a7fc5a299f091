/*
 * Holds one drug entry of a visit recipe and converts it to and from JSON and XML. toJSON writes
 * six keys in a fixed order with no whitespace, and fromJSON reads that same order back. fromJSON
 * walks the text by hand, cutting out each value at the first top-level comma or at the last
 * character. It hands the nested dosation_number and drug values to their own fromJSON methods,
 * passing on a file offset used only in error messages. The two toXML methods nest the same two
 * sub-objects by calling their toXML.
 */
package draralia.dbgen;

public class LogVisitRecipeDrug {
    private int id;
    private String dosation;
    /**
     * The two nested fields are dereferenced directly by toJSON and both toXML methods, so a null
     * dosation_number or drug makes them throw NullPointerException.
     */
    private LogDosationNumber dosation_number;
    private String source;
    private String searchPhase;
    private LogVisitRecipeDrugRef drug;

    // Konstruktor...
    public LogVisitRecipeDrug(int _id, String _dosation, LogDosationNumber _dosation_number, String _source, String _searchPhase, LogVisitRecipeDrugRef _drug) {
        id = _id;
        dosation = _dosation;
        dosation_number = _dosation_number;
        source = _source;
        searchPhase = _searchPhase;
        drug = _drug;
    }

    // Dostęp do pól...
    public int getId() { return id; }
    public void setId(int _v) { id = _v; }

    public String getDosation() { return dosation; }
    public void setDosation(String _v) { dosation = _v; }

    public LogDosationNumber getDosation_number() { return dosation_number; }
    public void setDosation_number(LogDosationNumber _v) { dosation_number = _v; }

    public String getSource() { return source; }
    public void setSource(String _v) { source = _v; }

    public String getSearchPhase() { return searchPhase; }
    public void setSearchPhase(String _v) { searchPhase = _v; }

    public LogVisitRecipeDrugRef getDrug() { return drug; }
    public void setDrug(LogVisitRecipeDrugRef _v) { drug = _v; }

    /**
     * Key order here must stay id, dosation, dosation_number, source, searchPhase, drug, because
     * fromJSON checks the names in exactly this sequence and rejects any other order.
     */
    public String toJSON() {
        StringBuffer buf = new StringBuffer();
        buf.append("{");
        buf.append("\"" + "id" + "\":" + id);
        buf.append(",");
        buf.append("\"" + "dosation" + "\":" + "\"" + JSONUtil.escape(dosation) + "\"");
        buf.append(",");
        buf.append("\"" + "dosation_number" + "\":" + dosation_number.toJSON());
        buf.append(",");
        buf.append("\"" + "source" + "\":" + "\"" + JSONUtil.escape(source) + "\"");
        buf.append(",");
        buf.append("\"" + "searchPhase" + "\":" + "\"" + JSONUtil.escape(searchPhase) + "\"");
        buf.append(",");
        buf.append("\"" + "drug" + "\":" + drug.toJSON());
        buf.append("}");
        return buf.toString();
    }

    /**
     * s must be the text of one object, braces included, and prevPos is where s starts in the
     * whole input. Only the first six fields are read, and any text after the sixth value is never
     * examined.
     */
    public static LogVisitRecipeDrug fromJSON(String s, int prevPos) {
        CodeGenLog.info("Rozpoczynamy parsowanie obiektu 'LogVisitRecipeDrug'", +1);
        // Parsed values are stored by field position and cast to their real types only when the
        // object is built at the end.
        Object arr[] = new Object[6];
        int ix = 0;
        int i;
        for(i=0; i<6; i++) {
            // Przejdź do najbliższej " bo tam jest nazwa pola
            for(; ix<s.length() && Character.valueOf(s.charAt(ix)).equals('\"') == false; ix++);
            // Reaching the end here means the object has fewer than six fields.
            if(ix >= s.length()) {
                    CodeGenLog.error("Obiekt 'LogVisitRecipeDrug' się zkończył, a oczekiwaliśmy, że będzie w nim kolejne pole - nie ma znaku \". Numer znaku w pliku:"+(ix+prevPos), 0);
                    throw new RuntimeException("LogVisitRecipeDrug::fromJSON");

            }
            int firstQuote = ix;
            // Szukaj drugiego ogranicznika "
            for(ix++; ix<s.length() && Character.valueOf(s.charAt(ix)).equals('\"') == false; ix++);
            if(ix >= s.length()) {
                CodeGenLog.error("Obiekt 'LogVisitRecipeDrug' - oczekujemy nazwy pola w rekordzie, a nie ma go - nie ma drugiego znaku \". Numer znaku w pliku:"+(ix+prevPos), 0);
                throw new RuntimeException("LogVisitRecipeDrug::fromJSON");
            }
            int secondQuote = ix;
            // The name is taken raw between the two quotes, with no unescaping, and compared
            // exactly.
            String paramName = s.substring(firstQuote + 1, secondQuote);
            // W tym miejscu mamy nazwę pola
            // Zostaje nam:  "nazwaPola" : wartosc  lub (wartosc to tablica: np { "fcol": { } , "col" : "abc" }
            // Ominąć zawartość "nazwa" : poszukując dwukropka
            for(ix++; ix < s.length() && s.charAt(ix) != ':'; ix++);
            // Przejdź o jeden znak w prawo
            ix++;
            // The increment above steps past the colon, so the check only fails when the colon is
            // the last character or is missing.
            if(ix >= s.length()) {
                CodeGenLog.error("Obiekt 'LogVisitRecipeDrug' - znaku ':' - po nazwie pola. Numer znaku w pliku:"+(ix + prevPos), 0);
                throw new RuntimeException("LogVisitRecipeDrug::fromJSON");
            }
            // Any whitespace after the colon stays part of the value text.
            int start = ix;
            boolean inString = false; // Czy przeszukując info jesteśmy w stringu - czy dane znaki oznaczają stringa
            int bracketLevel = 0;
            // Pętla przeszukująca
            while(ix < s.length()) {
                // A backslash skips itself and the next character, so an escaped quote inside a
                // string never toggles inString.
                if(s.charAt(ix) == '\\') { ix += 2; continue; }
                if(s.charAt(ix) == '\"')
                    inString = !inString; // Zmań tryb na przeciwny - czy jesteśmy w stringu
                else
                if(inString == false && s.charAt(ix) == '[')
                    bracketLevel++;
                else
                if(inString == false && s.charAt(ix) == '{')
                    bracketLevel++;
                else
                if(inString == false && s.charAt(ix) == ']')
                    bracketLevel--;
                else
                if(inString == false && s.charAt(ix) == '}')
                    bracketLevel--;
                // The value ends at a comma outside strings and brackets, or at the last character
                // of s. For the final field in {"id":1,...,"drug":{"refId":5}}, the inner braces
                // take the level to 1 and back to 0, and the outer closing brace drops it to -1 at
                // the last index. The cut is therefore {"refId":5}, without that brace.
                if(bracketLevel <= 0 && inString == false && (s.charAt(ix) == ',' || ix == s.length() - 1)) {// Jeśli nie byliśmy w stringu i wykryto znak przecinka oznaczający przejście do następnego pola.
                    // The field name is only checked once its value has been delimited, and a
                    // wrong name at a position throws.
                    if(i == 0) {
                        if(paramName.equals("id"))
                        {
                            String tmp = s.substring(start, ix);
                            prevPos += start;
                            // The raw slice goes straight to Integer.parseInt, so "1" works but "
                            // 1" throws NumberFormatException.
                            arr[i] = (Integer.parseInt(tmp));
                            prevPos -= start;
                        } else {
                        CodeGenLog.error("Nie zgadza się nazwa pola dla typu '" + "LogVisitRecipeDrug" + "', oczekiwaliśmy '" + "id" + "' a mamy '" + paramName+"'. Znak w pliku: "+(prevPos + start), -1);
                        throw new RuntimeException("LogVisitRecipeDrug::fromJSON");
                    }
                    }
                    if(i == 1) {
                        if(paramName.equals("dosation"))
                        {
                            String tmp = s.substring(start, ix);
                            prevPos += start;
                            // The first and last characters are dropped as the surrounding quotes,
                            // so the value must begin and end with a quote and nothing else.
                            arr[i] = JSONUtil.unescape(tmp.substring(1, tmp.length() - 1));
                            prevPos -= start;
                        } else {
                        CodeGenLog.error("Nie zgadza się nazwa pola dla typu '" + "LogVisitRecipeDrug" + "', oczekiwaliśmy '" + "dosation" + "' a mamy '" + paramName+"'. Znak w pliku: "+(prevPos + start), -1);
                        throw new RuntimeException("LogVisitRecipeDrug::fromJSON");
                    }
                    }
                    if(i == 2) {
                        if(paramName.equals("dosation_number"))
                        {
                            String tmp = s.substring(start, ix);
                            // prevPos is shifted by start so the nested parser reports absolute
                            // positions, and it is restored afterwards for the next field's
                            // messages.
                            prevPos += start;
                            arr[i] = (LogDosationNumber.fromJSON(tmp,prevPos));
                            prevPos -= start;
                        } else {
                        CodeGenLog.error("Nie zgadza się nazwa pola dla typu '" + "LogVisitRecipeDrug" + "', oczekiwaliśmy '" + "dosation_number" + "' a mamy '" + paramName+"'. Znak w pliku: "+(prevPos + start), -1);
                        throw new RuntimeException("LogVisitRecipeDrug::fromJSON");
                    }
                    }
                    if(i == 3) {
                        if(paramName.equals("source"))
                        {
                            String tmp = s.substring(start, ix);
                            prevPos += start;
                            arr[i] = JSONUtil.unescape(tmp.substring(1, tmp.length() - 1));
                            prevPos -= start;
                        } else {
                        CodeGenLog.error("Nie zgadza się nazwa pola dla typu '" + "LogVisitRecipeDrug" + "', oczekiwaliśmy '" + "source" + "' a mamy '" + paramName+"'. Znak w pliku: "+(prevPos + start), -1);
                        throw new RuntimeException("LogVisitRecipeDrug::fromJSON");
                    }
                    }
                    if(i == 4) {
                        if(paramName.equals("searchPhase"))
                        {
                            String tmp = s.substring(start, ix);
                            prevPos += start;
                            arr[i] = JSONUtil.unescape(tmp.substring(1, tmp.length() - 1));
                            prevPos -= start;
                        } else {
                        CodeGenLog.error("Nie zgadza się nazwa pola dla typu '" + "LogVisitRecipeDrug" + "', oczekiwaliśmy '" + "searchPhase" + "' a mamy '" + paramName+"'. Znak w pliku: "+(prevPos + start), -1);
                        throw new RuntimeException("LogVisitRecipeDrug::fromJSON");
                    }
                    }
                    if(i == 5) {
                        if(paramName.equals("drug"))
                        {
                            String tmp = s.substring(start, ix);
                            prevPos += start;
                            arr[i] = (LogVisitRecipeDrugRef.fromJSON(tmp,prevPos));
                            prevPos -= start;
                        } else {
                        CodeGenLog.error("Nie zgadza się nazwa pola dla typu '" + "LogVisitRecipeDrug" + "', oczekiwaliśmy '" + "drug" + "' a mamy '" + paramName+"'. Znak w pliku: "+(prevPos + start), -1);
                        throw new RuntimeException("LogVisitRecipeDrug::fromJSON");
                    }
                    }
                    // Moving past the delimiter makes the next field's quote search start after
                    // this value.
                    ix++;
                    break;
                }
                // jeśli nic szczególnego to przejdź o jeden znak w prawo i szukaj dalej end-markera
                ix++;
            }
        }
        CodeGenLog.info("Zakończyliśmy parsowanie 'LogVisitRecipeDrug'", -1);
        // A missing id slot would make the Integer unboxing fail, but reaching this line means all
        // six slots were filled.
        return new LogVisitRecipeDrug((Integer) arr[0], (String) arr[1], (LogDosationNumber) arr[2], (String) arr[3], (String) arr[4], (LogVisitRecipeDrugRef) arr[5]);
    }

    // Eksport do formatu XML
    public String toXML() {
        StringBuffer _xml = new StringBuffer();
        _xml.append("<LogVisitRecipeDrug>");
        // In this form the id and strings go inside CDATA. The drug becomes
        // <drug><LogVisitRecipeDrugRef><refId>5</refId></LogVisitRecipeDrugRef></drug>, because
        // the no-argument LogVisitRecipeDrugRef.toXML adds its own class-named tag.
        _xml.append("<id><![CDATA["+id+"]]></id>");
        _xml.append("<dosation><![CDATA["+dosation+"]]></dosation>");
        _xml.append("<dosation_number>"+dosation_number.toXML()+"</dosation_number>");
        _xml.append("<source><![CDATA["+source+"]]></source>");
        _xml.append("<searchPhase><![CDATA["+searchPhase+"]]></searchPhase>");
        _xml.append("<drug>"+drug.toXML()+"</drug>");
        _xml.append("</LogVisitRecipeDrug>");
        return _xml.toString();
    }

    // Eksport do formatu XML
    public String toXML(String tag) {
        StringBuffer _xml = new StringBuffer();
        _xml.append("<" + tag + ">");
        // Unlike toXML(), the id is written here without CDATA.
        _xml.append("<id" + ">");
        _xml.append(""+id);
        _xml.append("</id>");
        _xml.append("<dosation" + ">");
        _xml.append("<![CDATA["+dosation+"]]>");
        _xml.append("</dosation>");
        _xml.append(dosation_number.toXML("dosation_number"));
        _xml.append("<source" + ">");
        _xml.append("<![CDATA["+source+"]]>");
        _xml.append("</source>");
        _xml.append("<searchPhase" + ">");
        _xml.append("<![CDATA["+searchPhase+"]]>");
        _xml.append("</searchPhase>");
        // Passing "drug" as the tag gives <drug><refId>5</refId></drug> for a reference, one level
        // shallower than toXML().
        _xml.append(drug.toXML("drug"));
        _xml.append("</" + tag + ">");
        return _xml.toString();
    }
}
