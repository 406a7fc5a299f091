/*
 * Keeps an ordered, growable list of DrugRefundLevel records and turns the whole list into XML or
 * a JSON array by delegating each element to its own toXML or toJSON. fromJSON reverses the JSON
 * form: it splits the array text into top-level elements and passes each one, with its offset in
 * the input, to DrugRefundLevel.fromJSON.
 */
package draralia.dbgen;

import java.util.ArrayList;

public class DrugRefundLevels {

 
	/**
	 * Only Insert adds to this list, so every element is a DrugRefundLevel and the cast in Get
	 * holds. Elements stay in insertion order.
	 */
	private ArrayList _table;

	public DrugRefundLevels () {
		this._table = new ArrayList();
	}

	public int Size () {
		return this._table.size();
	}

	public void Insert (DrugRefundLevel _v) {
		this._table.add(_v);
	}

	public DrugRefundLevel Get (int _ix) {
		return (DrugRefundLevel) this._table.get(_ix);
	}

	/**
	 * Removes by position and shifts later records down one index; an index outside 0 to Size()-1
	 * throws IndexOutOfBoundsException.
	 */
	public void Delete (int _ix) {
		 this._table.remove(_ix);
	}

	public String toXML () {
		StringBuffer _xml;
		_xml = new StringBuffer();
		_xml.append("<DrugRefundLevels>");
		for (int _i=0; _i<this.Size(); _i++) {
			_xml.append(this.Get(_i).toXML());
		}
		_xml.append("</DrugRefundLevels>");
		return _xml.toString();
	}
	/**
	 * Wraps each item in an element named drugRefundLevel inside the given outer element.
	 */
	public String toXML (String tagOuter) {
		return toXML(tagOuter, "drugRefundLevel");
	}
	public String toXML (String tagOuter, String tagInner) {
		StringBuffer _xml;
		_xml = new StringBuffer();
		_xml.append("<"+tagOuter+">");
		for (int _i=0; _i<this.Size(); _i++) {
			_xml.append(this.Get(_i).toXML(tagInner));
		}
		_xml.append("</"+tagOuter+">");
		return _xml.toString();
	}

	public static DrugRefundLevels from(DrugRefundLevel el) {
		DrugRefundLevels arr = new DrugRefundLevels();
		arr.Insert(el);
		return arr;
	}

	public static DrugRefundLevels fromArray(DrugRefundLevel[] a) {
		DrugRefundLevels arr = new DrugRefundLevels();
		for (int i=0; i<a.length; i++) arr.Insert(a[i]);
		return arr;
	}

	/**
	 * Copies the element references into a new array of exactly Size() length; the records
	 * themselves are shared, not cloned.
	 */
	public DrugRefundLevel[] toArray() {
		DrugRefundLevel[] arr = new DrugRefundLevel[Size()];
		for (int i=0; i<this.Size(); i++) arr[i] = this.Get(i);
		return arr;
	}


/**
 * Puts a comma between elements and none after the last, so an empty list gives [].
 */
public String toJSON() {
    StringBuffer buf = new StringBuffer();
    buf.append("[");
    for (int i=0; i<_table.size(); i++) {
        buf.append(Get(i).toJSON());
        if (i < (_table.size() - 1))  buf.append(",");
    }
    buf.append("]");
    return buf.toString();
}

/**
 * Skips to the first '[' and then cuts the rest of s into elements at top-level commas, using the
 * same string and bracket tracking as the per-object parser. The closing ']' drops the level to -1
 * on the last character, which ends the final element without including it.
 */
public static DrugRefundLevels fromJSON(String s, int prevPos) {
    DrugRefundLevels arr = new DrugRefundLevels();
    int ix = 0;
    while ( (ix<s.length()) && (s.charAt(ix) != '[') ) ix++;
    ix++;
    if (ix >= s.length()) {
        CodeGenLog.error("Nie znaleziono znaku [ rozpoczynającego tablicę dla typu 'DrugRefundLevels'. "
                          +"Znak w pliku: "+(prevPos+ix), -1);
        throw new RuntimeException("DrugRefundLevels::fromJSON");
    }

    while (ix < s.length()) {
        int start = ix;
        boolean inString = false;
        int bracketLevel = 0;
        while (ix < s.length()) {
            if (s.charAt(ix) == '\\') { ix+=2; continue; }
            if (s.charAt(ix) == '"') inString = !inString;
            else if (!inString && (s.charAt(ix) == '[')) bracketLevel++;
            else if (!inString && (s.charAt(ix) == '{')) bracketLevel++;
            else if (!inString && (s.charAt(ix) == ']')) bracketLevel--;
            else if (!inString && (s.charAt(ix) == '}')) bracketLevel--;
            
            if ((bracketLevel <= 0) && !inString && ((s.charAt(ix)==',') || (ix == s.length()-1))) {
                // A segment shorter than two characters cannot hold an object, so parsing stops
                // and returns what has been read so far. For [] the segment after '[' is empty, so
                // the list comes back empty.
                if (ix-start < 2) return arr;
                String tmp = s.substring(start, ix);
                // Shifts prevPos by the element's start for the nested call so that its error
                // positions count from the start of the whole input, then restores it for the next
                // element.
                prevPos += start;
                arr.Insert(DrugRefundLevel.fromJSON(tmp, prevPos));
                prevPos -= start;
                ix++;
                break;
            }
            ix++;
        }
    }
    return arr;
}
}
