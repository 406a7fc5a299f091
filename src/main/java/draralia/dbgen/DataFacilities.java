/*
 * Keeps an ordered list of DataFacility records and converts it to XML, to a JSON array and back.
 * Each element is handed to DataFacility's own toJSON, toXML and fromJSON, while this class adds
 * the brackets and commas or splits the array text into slices.
 */
package draralia.dbgen;

import java.util.ArrayList;

public class DataFacilities {
    /**
     * Raw list; Insert accepts only DataFacility, which lets Get cast elements back.
     */
    private ArrayList _table;

    public DataFacilities() {
        _table = new ArrayList();
    }

    public int Size() {
        return _table.size();
    }

    public void Insert(DataFacility _v) {
        _table.add(_v);
    }

    public DataFacility Get(int _ix) {
        return (DataFacility)_table.get(_ix);
    }

    /**
     * Removes by index, shifting later elements down one place.
     */
    public void Delete(int _ix) {
        _table.remove(_ix);
    }
 
    public String toXML() {
        StringBuffer _xml = new StringBuffer();
        _xml.append("<DataFacilities>");
    for(int _i=0;_i<Size();_i++) {         _xml.append(Get(_i).toXML());    }
        _xml.append("</DataFacilities>");
        return _xml.toString();
    }
    
     /**
      * Uses dataFacility as the default element name for each record.
      */
     public String toXML(String tagOuter) {
         return this.toXML(tagOuter,"dataFacility");
     }
     
    public String toXML(String tagOuter,String tagInner) {
        StringBuffer _xml = new StringBuffer();
        _xml.append("<"+tagOuter+">");
    for(int _i=0;_i<Size();_i++) {         _xml.append(Get(_i).toXML(tagInner));    }
        _xml.append("</"+tagOuter+">");
        return _xml.toString();
    }    
    
    public static DataFacilities from(DataFacility el) {
        DataFacilities arr = new DataFacilities();
        arr.Insert(el);
        return arr;
    }
    
    public static DataFacilities fromArray(DataFacility[] a) {
        DataFacilities arr = new DataFacilities();
        for(int i=0;i < a.length; i++) arr.Insert(a[i]);
        return arr;
    }
    
    public DataFacility[] toArray() {
        DataFacility[] arr = new DataFacility[Size()];
        for(int i=0;i < Size(); i++) arr[i] = Get(i);
        return arr;
    }    
    
    /**
     * Commas go between elements, so one record gives [{...}] and none gives [].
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
     * Scans from the first '[' and cuts the text into top-level slices, each ending at a comma or
     * at the last character. Each slice goes to DataFacility.fromJSON with its file offset prevPos
     * + start. s is used as given, with no trimming, so the closing bracket must be the final
     * character for the last element to be cut off, and any characters between elements stay in
     * the slice.
     */
    public static DataFacilities fromJSON(String s,int prevPos) {
        DataFacilities arr = new DataFacilities();
        int ix = 0;
        // Szukamy [
        for(;ix < s.length() && s.charAt(ix) != '['; ix++);
        ix ++;
        if ( ix >= s.length() ) {
            CodeGenLog.error("Nie znaleziono znaku [ rozpoczynającego tablicę dla typu 'DataFacilities'. Znak w pliku: " + (prevPos+ix),-1);
            throw new RuntimeException("DataFacilities::fromJSON");
        }
        while(ix < s.length()) {
            // Teraz spodziewmy się początku wartości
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
                    // A slice shorter than two characters ends parsing with the list built so far;
                    // for "[]" the ']' is both at start and at the last index, so this returns an
                    // empty list.
                    if(ix - start < 2) { return arr; }
                    String tmp = s.substring(start,ix);
prevPos += start; 
arr.Insert(DataFacility.fromJSON(tmp,prevPos));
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
