/*
 * Keeps an ordered, growable list of DataDrugMap records and converts the whole list to XML, to a
 * JSON array and back. Each record's own toJSON, toXML and fromJSON do the per-object work. This
 * class only adds the brackets and commas, or splits the array text into object slices and passes
 * each one on with its file offset.
 */
package draralia.dbgen;

import java.util.ArrayList;

public class DataDrugMaps {
    /**
     * Raw list; Insert accepts only DataDrugMap, which is what lets Get cast each element back.
     */
    private ArrayList _table;

    public DataDrugMaps() {
        _table = new ArrayList();
    }

    public int Size() {
        return _table.size();
    }

    public void Insert(DataDrugMap _v) {
        _table.add(_v);
    }

    public DataDrugMap Get(int _ix) {
        return (DataDrugMap)_table.get(_ix);
    }

    /**
     * Removes by index; later elements shift down one place.
     */
    public void Delete(int _ix) {
        _table.remove(_ix);
    }
 
    public String toXML() {
        StringBuffer _xml = new StringBuffer();
        _xml.append("<DataDrugMaps>");
    for(int _i=0;_i<Size();_i++) {         _xml.append(Get(_i).toXML());    }
        _xml.append("</DataDrugMaps>");
        return _xml.toString();
    }
    
     /**
      * Uses dataDrugMap as the default element name for each record.
      */
     public String toXML(String tagOuter) {
         return this.toXML(tagOuter,"dataDrugMap");
     }
     
    public String toXML(String tagOuter,String tagInner) {
        StringBuffer _xml = new StringBuffer();
        _xml.append("<"+tagOuter+">");
    for(int _i=0;_i<Size();_i++) {         _xml.append(Get(_i).toXML(tagInner));    }
        _xml.append("</"+tagOuter+">");
        return _xml.toString();
    }    
    
    public static DataDrugMaps from(DataDrugMap el) {
        DataDrugMaps arr = new DataDrugMaps();
        arr.Insert(el);
        return arr;
    }
    
    public static DataDrugMaps fromArray(DataDrugMap[] a) {
        DataDrugMaps arr = new DataDrugMaps();
        for(int i=0;i < a.length; i++) arr.Insert(a[i]);
        return arr;
    }
    
    public DataDrugMap[] toArray() {
        DataDrugMap[] arr = new DataDrugMap[Size()];
        for(int i=0;i < Size(); i++) arr[i] = Get(i);
        return arr;
    }    
    
    /**
     * The comma follows every element except the last, so two records give [{...},{...}] and an
     * empty list gives [].
     */
    public String toJSON() {
        StringBuffer buf = new StringBuffer();
        buf.append("[");
        for(int i=0;i < _table.size(); i++) { 
            buf.append(Get(i).toJSON());
            if ( i < _table.size() - 1 ) buf.append(",");
        }
        buf.append("]");
        return buf.toString();
    }

    /**
     * Trailing whitespace is stripped so the closing bracket is the last character, which the
     * end-of-input test in the scan relies on. For "[]" the first test sees ']' at the last index
     * with ix - start equal to 0 and returns an empty list. Input with no '[' or nothing after it
     * throws.
     */
    public static DataDrugMaps fromJSON(String s,int prevPos) {
        s = s.stripTrailing();
        DataDrugMaps arr = new DataDrugMaps();
        int ix = 0;
        // Szukamy [
        for(;ix < s.length() && s.charAt(ix) != '['; ix++);
        ix ++;
        if ( ix >= s.length() ) {
            CodeGenLog.error("Nie znaleziono znaku [ rozpoczynającego tablicę dla typu 'DataDrugMaps'. Znak w pliku: " + (prevPos+ix),-1);
            throw new RuntimeException("DataDrugMaps::fromJSON");
        }
        while(ix < s.length()) {
            // Teraz spodziewmy się początku wartości
            while (ix < s.length() && Character.isWhitespace(s.charAt(ix))) ix++;
            int start = ix;
            boolean inString = false;
            int bracketLevel = 0;
            for(;ix < s.length(); ) {
                if ( s.charAt(ix) == '\\' ) { ix+=2; continue; }
                // Regulujemy gdzie jesteśmy...
                if ( s.charAt(ix) == '"' ) { inString = !inString;  }
                else if ( !inString && s.charAt(ix) == '[' ) { bracketLevel++; }
                else if ( !inString && s.charAt(ix) == '{' ) { bracketLevel++; }
                else if ( !inString && s.charAt(ix) == ']' ) { bracketLevel--; }
                else if ( !inString && s.charAt(ix) == '}' ) { bracketLevel--; }
                // Czy rozpoczął się nam koniec:
                if ( bracketLevel <= 0 && !inString && ( s.charAt(ix) == ',' || ix == s.length()-1 ) ) {
                    if(ix - start < 2) { return arr; }
                    // Each slice, such as {...} before a comma or before the final ], is trimmed
                    // and parsed with prevPos + start as its offset in the file.
                    String tmp = s.substring(start,ix).trim();
prevPos += start; 
arr.Insert(DataDrugMap.fromJSON(tmp,prevPos));
prevPos -= start;
                    ix = ix + 1;
                    break;
                }
                ix++;
            }
        }
        return arr;
    }    
}
