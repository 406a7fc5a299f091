/*
 * Keeps an ordered list of records and produces a JSON array or XML by calling each element's own
 * toJSON or toXML in list order. fromJSON splits an array at top-level commas and passes each
 * piece, together with its absolute offset, to the record parser.
 */
package draralia.dbgen;

import java.util.ArrayList;

public class DrugDiseases {
    /**
     * This is a raw list, and Get casts each entry back to a record, so only records may be
     * inserted.
     */
    private ArrayList _table;

    public DrugDiseases() {
        _table = new ArrayList();
    }

    public int Size() { return _table.size(); }

    public void Insert(DrugDisease _v) { _table.add(_v); }

    public DrugDisease Get(int _ix) {
        return (DrugDisease)_table.get(_ix);
    }

    public void Delete(int _ix) { _table.remove(_ix); }

    public String toXML() {
        StringBuffer _xml = new StringBuffer();
        _xml.append("<DrugDiseases>");
        for (int _i = 0; _i < Size(); _i++)
            _xml.append(Get(_i).toXML());
        _xml.append("</DrugDiseases>");
        return _xml.toString();
    }
    
    public String toXML(String tagOuter) {
        // Inner elements default to the tag drugDisease.
        return toXML(tagOuter, "drugDisease");
    }
    
    public String toXML(String tagOuter, String tagInner) {
        StringBuffer _xml = new StringBuffer();
        _xml.append("<" + tagOuter + ">");
        for (int _i = 0; _i < Size(); _i++)
            _xml.append(Get(_i).toXML(tagInner));
        _xml.append("</" + tagOuter + ">");
        return _xml.toString();
    }
    
    public static DrugDiseases from(DrugDisease el) {
        DrugDiseases arr = new DrugDiseases();
        arr.Insert(el);
        return arr;
    }
    
    public static DrugDiseases fromArray(DrugDisease[] items) {
        DrugDiseases arr = new DrugDiseases();
        for (int i=0; i < items.length; i++) {
            arr.Insert(items[i]);
        }
        return arr;
    }
    
    /**
     * The array is new but holds the same record objects as the list, so changes to them show in
     * both.
     */
    public DrugDisease[] toArray() {
        DrugDisease[] arr = new DrugDisease[Size()];
        for (int i=0; i < Size(); i++) {
            arr[i] = Get(i);
        }
        return arr;
    }
    
    public String toJSON() {
        StringBuffer buf = new StringBuffer();
        buf.append("[");
        for (int i=0; i < _table.size(); i++) {
            buf.append(Get(i).toJSON());
            // A comma goes between elements only, and an empty list gives [].
            if (i < _table.size()-1) buf.append(",");
        }
        buf.append("]");
        return buf.toString();
    }
    
    public static DrugDiseases fromJSON(String s, int prevPos) {
        DrugDiseases arr;
        boolean inString; String tmp;
        int bracketLevel; int ix, start;

        arr = new DrugDiseases();
        ix = 0;
        // Skips to the opening bracket. If there is none, ix passes the end and the check below
        // fails.
        while (ix < s.length() && s.charAt(ix) != '[')
            ix++;
        ix++;
        if (ix >= s.length()) {
            CodeGenLog.error("Nie znaleziono znaku [ rozpoczynającego tablicę dla typu 'DrugDiseases'. Znak w pliku: " + (prevPos+ix), -1);
            throw new RuntimeException("DrugDiseases::fromJSON");
        }
        
        while (ix < s.length()) {
            start = ix; inString = false; bracketLevel = 0;
            while (ix < s.length()) {
                if (s.charAt(ix) == '\\') { ix += 2; continue; }
                if (s.charAt(ix) == '\"') inString = !inString;
                else if (!inString && s.charAt(ix) == '[')  bracketLevel++;
                else if (!inString && s.charAt(ix) == '{')  bracketLevel++;
                else if (!inString && s.charAt(ix) == ']')  bracketLevel--;
                else if (!inString && s.charAt(ix) == '}')  bracketLevel--;
                // The last character of s is taken as the closing bracket and excluded from the
                // final element.
                if (bracketLevel <= 0 && !inString && (s.charAt(ix) == ',' || ix == (s.length()-1))) {
                    // Any piece shorter than two characters ends parsing with what has been
                    // collected. For [], start and ix both sit on ']', so the result is empty.
                    if ((ix-start) < 2) return arr;
                        tmp = s.substring(start, ix);
                        // prevPos is shifted to the element's start for the call so that its error
                        // offsets point into the whole input, then it is restored.
                        prevPos += start;
                        arr.Insert(DrugDisease.fromJSON(tmp, prevPos));
                        prevPos -= start;
                    ix++; break;
                }
                ix++;
            }
        }
        return arr;
    }
}
