/*
 * Keeps an ordered list of LogVisitIcd10 records and writes it as a JSON array or as an XML
 * element with one child per record, handing each record to its own toJSON or toXML. fromJSON
 * splits the array text at top-level commas and passes each piece, with its absolute offset, to
 * LogVisitIcd10.fromJSON.
 */
package draralia.dbgen;

import java.util.ArrayList;

public class LogVisitIcd10s {
    
    /**
     * Untyped list that only Insert adds to, and Insert takes only LogVisitIcd10; the cast in Get
     * relies on this.
     */
    private ArrayList _table;
    
    public LogVisitIcd10s() {
        _table = new ArrayList();
    }
    public int Size() {
        return _table.size();
    }
    public void Insert(LogVisitIcd10 _v) 
    {
        _table.add(_v);
    }
    /**
     * An index outside 0..Size()-1 makes ArrayList throw IndexOutOfBoundsException.
     */
    public LogVisitIcd10 Get(int _ix) 
    {return (LogVisitIcd10)_table.get(_ix);
    }
    /**
     * Later records shift down by one index.
     */
    public void Delete(int _ix) {
        _table.remove(_ix);
    }

    /**
     * Fixed root tag; each child uses the record's no-argument form with its own fixed tag.
     */
    public String toXML() {
        StringBuffer _xml = new StringBuffer();
        _xml.append("<LogVisitIcd10s>");
        for (int _i = 0; _i < Size(); _i++) 
        { _xml.append(Get(_i).toXML());
        }
        _xml.append("</LogVisitIcd10s>");
        return _xml.toString();
    }

    /**
     * Children default to the tag logVisitIcd10 and use the record's plain-text XML form.
     */
    public String toXML(String tagOuter) {
        return toXML(tagOuter, "logVisitIcd10");
    }

    public String toXML(String tagOuter, String tagInner) {
        StringBuffer _xml = new StringBuffer();
        _xml.append("<" + tagOuter + ">");
        for (int _i = 0; _i < Size(); _i++) 
        { _xml.append(Get(_i).toXML(tagInner));
        }
        _xml.append("</" + tagOuter + ">");
        return _xml.toString();
    }

    public static LogVisitIcd10s from(LogVisitIcd10 el) {
        LogVisitIcd10s arr = new LogVisitIcd10s();
        arr.Insert(el);
        return arr;
    }

    public static LogVisitIcd10s fromArray(LogVisitIcd10[] a) {
        LogVisitIcd10s arr = new LogVisitIcd10s();
        for (int i = 0; i < a.length; i++) {
            arr.Insert(a[i]);
        }
        return arr;
    }

    public LogVisitIcd10[] toArray() {
        LogVisitIcd10[] arr = new LogVisitIcd10[Size()];
        for (int i = 0; i < Size(); i++) {
            arr[i] = Get(i);
        }
        return arr;
    }

    public String toJSON() {
        StringBuffer buf = new StringBuffer();
        buf.append("[");
        for (int i = 0; i < _table.size(); i++) 
        { buf.append(Get(i).toJSON());
            // Commas go only between elements, so an empty list gives [].
            if (i < _table.size()-1) buf.append(",");
        }
        buf.append("]");
        return buf.toString();
    }

    /**
     * Text before the first [ is skipped. A missing [, or a [ as the last character, logs an error
     * and throws RuntimeException.
     */
    public static LogVisitIcd10s fromJSON(String s, int prevPos) {
        LogVisitIcd10s arr = new LogVisitIcd10s();
        int ix = 0;
        while (ix < s.length() && s.charAt(ix) != '[') ix = ix + 1; ix = ix + 1; if (ix >= s.length()) {
            CodeGenLog.error("Nie znaleziono znaku [ rozpoczynającego tablicę dla typu 'LogVisitIcd10s'. Znak w pliku: " + (prevPos + ix) + "", -1);
            throw new RuntimeException("LogVisitIcd10s::fromJSON");
        }
        while (ix < s.length()) {
            boolean _insideString = false;
            int _nestingLevel = 0;
            int start = ix;
            while (ix < s.length()) {
                if (s.charAt(ix) == '\\') 
                { ix += 2;
                } 
                else {
                    if (s.charAt(ix) == '"') 
                    { _insideString = !_insideString;
                    } 
                    else if (!_insideString && s.charAt(ix) == '[')
                    { _nestingLevel += 1;
                    } 
                    else if (!_insideString && s.charAt(ix) == '{')
                    { _nestingLevel += 1;
                    } 
                    else if (!_insideString && s.charAt(ix) == ']') 
                    { _nestingLevel -= 1;
                    } 
                    else if (!_insideString && s.charAt(ix) == '}') 
                    { _nestingLevel -= 1;
                    } 
                    // Nothing inside an element or a string ends a piece. The array's closing ]
                    // brings the level to -1, so it ends the last piece the way a top-level comma
                    // does.
                    if (_nestingLevel > 0) ix++; 
                    else if (_insideString) ix++; 
                    else if (s.charAt(ix) == ',' || ix == s.length()-1) {
                        // A piece shorter than two characters means no element is left. For [] the
                        // gap is 0 and for [ ] it is 1, so both return the records gathered so
                        // far.
                        if (ix - start < 2) {
                            return arr;
                        }
                        // The piece excludes its terminator, so the last element loses the array's
                        // ]. prevPos is shifted by start so that positions logged by the record
                        // parser stay absolute.
                        String tmp = s.substring(start, ix);
                        prevPos += start; 
                        arr.Insert(LogVisitIcd10.fromJSON(tmp, prevPos));
                        prevPos -= start;
                        ix++;
                        break;
                    } 
                    else ix++;
                }
            }
        }
        return arr;
    }
}
