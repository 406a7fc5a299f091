/*
 * Holds one record of six fields (an integer id and five strings) and converts it to JSON, from
 * JSON and to XML. toJSON writes the fields in a fixed order, and fromJSON reads them back only in
 * that same order. fromJSON checks each key name and throws a RuntimeException at the first
 * mismatched or malformed piece. fromJSON works on a slice of a larger text and is given that
 * slice's offset in the file, so its error messages report positions in the whole file. The two
 * toXML variants differ in the root element name and in whether id sits in a CDATA section.
 */
package draralia.dbgen;

public class DataDrugMap {
    /**
     * No field is validated, either in the constructor or in the setters.
     */
    private int id;
    private String name;
    private String kind;
    private String dose;
    private String box;
    private String ean;

    public DataDrugMap(int _id, String _name, String _kind, String _dose, String _box, String _ean) {
        id = _id;
        name = _name;
        kind = _kind;
        dose = _dose;
        box = _box;
        ean = _ean;
    }

    public int getId() { return id; }
    public void setId(int _v) { id = _v; }
    public String getName() { return name; }
    public void setName(String _v) { name = _v; }
    public String getKind() { return kind; }
    public void setKind(String _v) { kind = _v; }
    public String getDose() { return dose; }
    public void setDose(String _v) { dose = _v; }
    public String getBox() { return box; }
    public void setBox(String _v) { box = _v; }
    public String getEan() { return ean; }
    public void setEan(String _v) { ean = _v; }
    
    /**
     * Builds the text by plain concatenation: id is a bare number and each string is passed
     * through JSONUtil.escape and quoted, so id 7 and name A start the output as
     * {"id":7,"name":"A",... The key order here must match the order fromJSON demands, or the
     * output cannot be read back.
     */
    public String toJSON() {
        StringBuffer buf = new StringBuffer();
        buf.append("{");
        buf.append("\"id\":" + id);
        buf.append(",");
        buf.append("\"name\":\"" + JSONUtil.escape(name) + "\"");
        buf.append(",");
        buf.append("\"kind\":\"" + JSONUtil.escape(kind) + "\"");
        buf.append(",");
        buf.append("\"dose\":\"" + JSONUtil.escape(dose) + "\"");
        buf.append(",");
        buf.append("\"box\":\"" + JSONUtil.escape(box) + "\"");
        buf.append(",");
        buf.append("\"ean\":\"" + JSONUtil.escape(ean) + "\"");
        buf.append("}");
        return buf.toString();
    }

    /**
     * Reads six fields from s, which should hold one object such as
     * {"id":7,"name":"A",...,"ean":"590"}. prevPos is the offset of s in the whole file and is
     * used only in error messages. Each pass of the loop finds the next quoted key, skips to the
     * colon, then scans the value up to a top-level comma or the last character of s.
     */
    public static DataDrugMap fromJSON(String s,int prevPos) {
        CodeGenLog.info("Rozpoczynamy parsowanie obiektu 'DataDrugMap'",+1);
        // Slot i receives field i in boxed form, an Integer at index 0 and Strings at 1 to 5,
        // matching the casts at the return.
        Object[] arr = new Object[6];
        int ix = 0;
        for(int i = 0; i < 6; i++) {
            // Szukamy " które rozpoczyna nazwę pola
            for(;ix < s.length() && !Character.valueOf(s.charAt(ix)).equals('"');ix++);
            // Running off the end here means s held fewer keys than the pass being read.
            if ( ix >= s.length() ) {
                CodeGenLog.error("Obiekt 'DataDrugMap' się zkończył, a oczekiwaliśmy, że będzie w nim kolejne pole - nie ma znaku \". Numer znaku w pliku:" + (ix+prevPos),0);
                throw new RuntimeException("DataDrugMap::fromJSON");
            }
            // Szukamy " które kończy nazwę pola
            int firstQuote = ix; ix++;
            // Key names are taken literally between the two quotes, with no escape handling.
            for(;ix < s.length() && !Character.valueOf(s.charAt(ix)).equals('"');ix++);
            if ( ix >= s.length() ) {
                CodeGenLog.error("Obiekt 'DataDrugMap' - oczekujemy nazwy pola w rekordzie, a nie ma go - nie ma drugiego znaku \". Numer znaku w pliku:" + (ix+prevPos),0);
                throw new RuntimeException("DataDrugMap::fromJSON");
            }
            // chyba mamy " na końcu nazwy pola
            int secondQuote = ix;
            // For "name" the quotes sit at firstQuote and secondQuote, so the text between them is
            // name.
            String paramName = s.substring(firstQuote+1,secondQuote);
            // Szukamy dwukropka
            ix = ix+1;
            // Skips any characters up to the colon and then steps past it; if there is no colon,
            // ix ends past the end and the check below throws.
            for(; ix < s.length() && s.charAt(ix) != ':'; ix++);
            ix = ix+1;
            if ( ix >= s.length() ) {
                CodeGenLog.error("Obiekt 'DataDrugMap' - znaku ':' - po nazwie pola. Numer znaku w pliku:" + (ix+prevPos),0);
                throw new RuntimeException("DataDrugMap::fromJSON");
            }
            // Teraz spodziewmy się początku wartości
            int start = ix;
            // Tracks whether the scan is inside a quoted string and how deeply it is nested in
            // brackets or braces, so commas inside strings or nested structures do not end the
            // value.
            boolean inString = false;
            int bracketLevel = 0;
            for(;ix < s.length(); ) {
                // A backslash skips itself and the following character, so an escaped quote such
                // as \" does not toggle inString.
                if ( s.charAt(ix) == '\\' ) { ix+=2; continue; }
                // Regulujemy gdzie jesteśmy...
                if ( s.charAt(ix) == '"' ) { inString = !inString;  }
                else if ( !inString && s.charAt(ix) == '[' ) { bracketLevel++; }
                else if ( !inString && s.charAt(ix) == '{' ) { bracketLevel++; }
                else if ( !inString && s.charAt(ix) == ']' ) { bracketLevel--; }
                else if ( !inString && s.charAt(ix) == '}' ) { bracketLevel--; }
                // Czy rozpoczął się nam koniec:
                if ( bracketLevel <= 0 && !inString && ( s.charAt(ix) == ',' || ix == s.length()-1 ) ) {
                    // At this point ix sits on the ending comma or on the last character of s,
                    // which for the final field is the object's closing brace; substring(start,
                    // ix) leaves that character out in both cases. Example: in s ending with
                    // "ean":"590"}, the brace drops the level to -1 at the last index and tmp
                    // becomes "590" with its quotes.
                    if ( i == 0) {
                        if ( !paramName.equals("id") ) {
                            CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DataDrugMap', oczekiwaliśmy 'id' a mamy '" + paramName +"'. Znak w pliku: " + (prevPos+start),-1);
                            throw new RuntimeException("DataDrugMap::fromJSON");
                        }
                        // The value is taken from right after the colon up to the comma, so "id":7
                        // gives tmp "7" and then Integer 7; non-numeric text makes parseInt throw
                        // NumberFormatException.
                        String tmp = s.substring(start,ix);
// prevPos is moved to the value's start and restored right after, so it again holds the object's
// file offset for the next field.
prevPos += start; 
arr[i] = Integer.parseInt(tmp);
prevPos -= start;
                    }
                    if ( i == 1) {
                        if ( !paramName.equals("name") ) {
                            CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DataDrugMap', oczekiwaliśmy 'name' a mamy '" + paramName +"'. Znak w pliku: " + (prevPos+start),-1);
                            throw new RuntimeException("DataDrugMap::fromJSON");
                        }
                        String tmp = s.substring(start,ix);
prevPos += start; 
// The first and last characters of tmp are dropped as the surrounding quotes before unescaping;
// tmp must therefore be at least two characters long, or substring throws.
arr[i] = JSONUtil.unescape(tmp.substring(1,tmp.length()-1));
prevPos -= start;
                    }
                    if ( i == 2) {
                        if ( !paramName.equals("kind") ) {
                            CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DataDrugMap', oczekiwaliśmy 'kind' a mamy '" + paramName +"'. Znak w pliku: " + (prevPos+start),-1);
                            throw new RuntimeException("DataDrugMap::fromJSON");
                        }
                        String tmp = s.substring(start,ix);
prevPos += start; 
arr[i] = JSONUtil.unescape(tmp.substring(1,tmp.length()-1));
prevPos -= start;
                    }
                    if ( i == 3) {
                        if ( !paramName.equals("dose") ) {
                            CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DataDrugMap', oczekiwaliśmy 'dose' a mamy '" + paramName +"'. Znak w pliku: " + (prevPos+start),-1);
                            throw new RuntimeException("DataDrugMap::fromJSON");
                        }
                        String tmp = s.substring(start,ix);
prevPos += start; 
arr[i] = JSONUtil.unescape(tmp.substring(1,tmp.length()-1));
prevPos -= start;
                    }
                    if ( i == 4) {
                        if ( !paramName.equals("box") ) {
                            CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DataDrugMap', oczekiwaliśmy 'box' a mamy '" + paramName +"'. Znak w pliku: " + (prevPos+start),-1);
                            throw new RuntimeException("DataDrugMap::fromJSON");
                        }
                        String tmp = s.substring(start,ix);
prevPos += start; 
arr[i] = JSONUtil.unescape(tmp.substring(1,tmp.length()-1));
prevPos -= start;
                    }
                    if ( i == 5) {
                        if ( !paramName.equals("ean") ) {
                            CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DataDrugMap', oczekiwaliśmy 'ean' a mamy '" + paramName +"'. Znak w pliku: " + (prevPos+start),-1);
                            throw new RuntimeException("DataDrugMap::fromJSON");
                        }
                        String tmp = s.substring(start,ix);
prevPos += start; 
arr[i] = JSONUtil.unescape(tmp.substring(1,tmp.length()-1));
prevPos -= start;
                    }
                    // Steps past the comma so the next key search begins after it.
                    ix = ix+1;
                    break;
                }
                ix++;
            }
        }
        CodeGenLog.info("Zakończyliśmy parsowanie 'DataDrugMap'", -1);
        // The casts follow the slot types filled above, and unboxing arr[0] needs the id slot to
        // have been set.
        return new DataDrugMap((Integer)arr[0],(String)arr[1],(String)arr[2],(String)arr[3],(String)arr[4],(String)arr[5]);
    }

    /**
     * Puts each field's text, id included, in a CDATA section under a fixed DataDrugMap root
     * element.
     */
    public String toXML() {
     StringBuffer _xml = new StringBuffer();
        _xml.append("<DataDrugMap>");
 _xml.append("<id><![CDATA[" + id + "]]></id>");
              _xml.append("<name><![CDATA[" + name + "]]></name>");
              _xml.append("<kind><![CDATA[" + kind + "]]></kind>");
              _xml.append("<dose><![CDATA[" + dose + "]]></dose>");
              _xml.append("<box><![CDATA[" + box + "]]></box>");
              _xml.append("<ean><![CDATA[" + ean + "]]></ean>");
         _xml.append("</DataDrugMap>");
     return _xml.toString();     }
    
    /**
     * Uses the same field layout as toXML(), but the root element name comes from tag and id is
     * written as plain text; DataDrugMaps uses this to wrap each record in its inner tag.
     */
    public String toXML(String tag) {
     StringBuffer _xml = new StringBuffer();
 _xml.append("<" + tag);
          _xml.append(">");
         _xml.append("<id");
     _xml.append(">");
              _xml.append(id+"");
         _xml.append("</id>");
       _xml.append("<name");
     _xml.append(">");
              _xml.append("<![CDATA[" + name + "]]>");
         _xml.append("</name>");
       _xml.append("<kind");
     _xml.append(">");
              _xml.append("<![CDATA[" + kind + "]]>");
         _xml.append("</kind>");
       _xml.append("<dose");
     _xml.append(">");
              _xml.append("<![CDATA[" + dose + "]]>");
         _xml.append("</dose>");
       _xml.append("<box");
     _xml.append(">");
              _xml.append("<![CDATA[" + box + "]]>");
         _xml.append("</box>");
       _xml.append("<ean");
     _xml.append(">");
              _xml.append("<![CDATA[" + ean + "]]>");
         _xml.append("</ean>");
      _xml.append("</"+tag+">");
     return _xml.toString();     }     
            
}
