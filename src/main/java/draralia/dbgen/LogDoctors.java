/*
 * Keeps an ordered, growable list of LogDoctor items, with index access, deletion and conversion
 * to and from plain arrays. It also writes XML and a JSON array and parses such an array back.
 * Each element is converted by LogDoctor's own toXML, toJSON and fromJSON. This class only adds
 * the surrounding tags or brackets and splits elements at top-level commas.
 */
package draralia.dbgen;

import java.util.ArrayList;

public class LogDoctors {
    /**
     * The list is raw but filled only by Insert, so the LogDoctor cast in Get holds for anything
     * added here.
     */
    private ArrayList _table = new ArrayList();
    
    public int Size() { return _table.size(); }
    
    public void Insert(LogDoctor _v) { _table.add(_v); }
    
    public LogDoctor Get(int _ix) {  return (LogDoctor)_table.get(_ix); }
    
    /**
     * Removes by position and shifts later items down. An index outside 0..Size()-1 throws
     * IndexOutOfBoundsException.
     */
    public void Delete(int _ix) {
        _table.remove(_ix);
    }
    
    public String toXML() {
        StringBuffer _xml = new StringBuffer();
        
        _xml.append("<LogDoctors>");
        
        for (int _i = 0; _i < Size(); _i ++) {
            
            _xml.append(Get(_i).toXML());
        }
        
        _xml.append("</LogDoctors>");
        
        return _xml.toString();
    }
    /**
     * Each element gets the logDoctor tag when only the outer tag is supplied.
     */
    public String toXML(String tagOuter) { return toXML(tagOuter, "logDoctor");}
    public String toXML(String tagOuter, String tagInner) {
        StringBuffer _xml = new StringBuffer();
        
        _xml.append("<" + tagOuter + ">");
        
        for (int _i = 0; _i < Size(); _i ++) {
            
            _xml.append(Get(_i).toXML(tagInner));
        }
        
        _xml.append("</" +tagOuter+">");
        
        return _xml.toString();
    }
    
    public static LogDoctors from(LogDoctor el) {
        LogDoctors arr = new LogDoctors();
        arr.Insert(el);
        return arr;
    }
    
    
    public static LogDoctors fromArray(LogDoctor[] a) {
        
        LogDoctors arr = new LogDoctors();
        for (int i = 0; i < a.length; i ++) arr.Insert(a[i]);
        return arr;
    }
    
    /**
     * Copies the element references into a new array of the current size and leaves the list
     * itself unchanged.
     */
    public LogDoctor[] toArray() {
        LogDoctor[] arr = new LogDoctor[Size()];
        
        for (int i = 0; i < Size(); i ++)
            arr[i] = Get(i);
        
        return arr;
    }
    
    public String toJSON() {
        StringBuffer buf = new StringBuffer();
    
        buf.append("[");
        
        for (int i = 0; i < _table.size(); i ++) {
            buf.append(Get(i).toJSON());
            if (i < _table.size() - 1)
                buf.append(",");
        }
        buf.append("]");
        return buf.toString();
    }
    /**
     * Scans from the first '[' and cuts the text into top-level elements. Depth rises on '[' or
     * '{' and falls on ']' or '}' outside quoted strings, and a backslash skips the next
     * character. An element ends at a ',' at depth 0 or at the last character.
     */
    public static LogDoctors fromJSON(String s, int prevPos) {
        LogDoctors arr = new LogDoctors();
        
        int ix = 0;
        while (ix < s.length() && s.charAt(ix) != '[') ix ++;
        ix += 1;
        if (ix >= s.length()) {
            CodeGenLog.error("Nie znaleziono znaku [ rozpoczynaj\u0105cego tablic\u0119 dla typu 'LogDoctors'. Znak w pliku: " + (prevPos+ix), -1);
            throw new RuntimeException("LogDoctors::fromJSON");
        }
        
        
        boolean inString;
        int bracketLevel, start;
        String tmp;
        while (ix < s.length()) {
            start = ix;
            
            inString = false;
            bracketLevel = 0;
            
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
                
                if (bracketLevel <= 0 && !inString && (s.charAt(ix) == ',' || ix == s.length()-1)) {
                    
                    // Example: in [] the ']' directly after '[' is reached with ix - start equal
                    // to 0, so an empty list is returned. The final ']' after the last element is
                    // likewise left out of that element's text.
                    if (ix - start < 2)
                        return arr;
                    
                    tmp = s.substring(start, ix);
                    // The offset is shifted for the nested parse so its error positions are
                    // absolute, then restored.
                    prevPos += start;
                    arr.Insert(LogDoctor.fromJSON(tmp, prevPos));
                    prevPos -= start;
                    ix ++;
                    break;
                }
            }
                    
        }
        
        return arr;
    }
}
