/*
 * Keeps DrugPriceKind records in a list in insertion order and serialises them as XML or as a JSON
 * array. fromJSON reverses toJSON: it scans past '[', cuts out each top-level element and passes
 * it to DrugPriceKind.fromJSON, which expects the fields in the order toJSON writes them. Parsing
 * adds the offset of each element to prevPos, so the position in any error message refers to the
 * whole file.
 */
package draralia.dbgen;

import java.util.ArrayList;

public class DrugPriceKinds {
	private ArrayList _table = new ArrayList();
	
	public int Size() {
		return this._table.size();
	}
	
	public void Insert(DrugPriceKind _v) {
		this._table.add(_v);
	}
	
	public DrugPriceKind Get(int _ix) {
		return (DrugPriceKind)(this._table.get(_ix));
	}
	
	/**
	 * Later elements move down one index; an index outside 0..Size()-1 throws
	 * IndexOutOfBoundsException.
	 */
	public void Delete(int _ix) {
		this._table.remove(_ix);
	}
	
	/**
	 * Generuje <DrugPriceKinds><DrugPriceKind>...</DrugPriceKind>...</DrugPriceKinds>
	 */
	public String toXML() {
		StringBuffer _xml = new StringBuffer();
		_xml.append("<DrugPriceKinds>");
		for (int _i = 0; _i < this.Size(); _i++) {
			_xml.append(Get(_i).toXML());
		}
		_xml.append("</DrugPriceKinds>");
		return _xml.toString();
	}
	
	/**
	 * Generuje <tagOuter><drugPriceKind>...</drugPriceKind> ... </tagOuter>
	 * @param tagOuter tag zewnętrzny, przykład alphabet, wtedy będzie <alphabet><drugPriceKind>...
	 */
	public String toXML(String tagOuter) {
		// The default inner tag "drugPriceKind" is passed to each element's toXML(String).
		return toXML(tagOuter, "drugPriceKind");
	}
	/**
	 * Generuje <tagOuter> <tagInner> ... </tagInner> ... </tagOuter>
	 */
	public String toXML(String tagOuter, String tagInner) {
		StringBuffer _xml = new StringBuffer();
		_xml.append("<" + tagOuter + ">");
		for (int _i = 0; _i < this.Size(); _i++) {
			_xml.append(Get(_i).toXML(tagInner));
		}
		_xml.append("</" + tagOuter + ">");
		return _xml.toString();
	}
	
	/**
	 * Wraps a single record in a new one-element list.
	 */
	public static DrugPriceKinds from(DrugPriceKind el) {
		DrugPriceKinds arr = new DrugPriceKinds();
		arr.Insert(el);
		return arr;
	}
	
	public static DrugPriceKinds fromArray(DrugPriceKind[] a) {
		DrugPriceKinds arr = new DrugPriceKinds();
		for (int i = 0; i < a.length; i++) {
			arr.Insert(a[i]);
		}
		return arr;
	}
	
	public DrugPriceKind[] toArray() {
		DrugPriceKind[] arr = new DrugPriceKind[this.Size()];
		for (int i = 0; i < this.Size(); i++) {
			arr[i] = this.Get(i);
		}
		return arr;
	}
	
	public String toJSON() {
		StringBuffer buf = new StringBuffer();
		buf.append("[");
	  for (int i = 0; i < this._table.size(); i++) {
	  	buf.append(this.Get(i).toJSON());
	    // Writing a comma only before another element keeps the output readable by fromJSON, which
	    // splits on top-level commas.
	    if (i < this._table.size() - 1 ) {
	    	buf.append(",");
	    }
	  }
		buf.append("]");
	  return buf.toString();
	}
	
	public static DrugPriceKinds fromJSON(String s, int prevPos) {
		DrugPriceKinds arr = new DrugPriceKinds();
  	int ix;
  	// Text before the first '[' is skipped, so leading whitespace or a field name ahead of the
  	// array is ignored.
  	for (ix = 0; ix < s.length() && s.charAt(ix) != '['; ix++) {
  	}
  	ix++; // pomiń znak [
  	if (ix >= s.length()) {
			CodeGenLog.error("Nie znaleziono znaku [ rozpoczynającego tablicę dla typu 'DrugPriceKinds'. Znak w pliku: " + (ix + prevPos), -1);
			throw new RuntimeException("DrugPriceKinds::fromJSON");  		
  	}
  	// Parsowanie elementów tablicy
  	while (ix < s.length()) {
  		int start = ix;
  		boolean inString = false;
  		int bracketLevel = 0;
	  	while (ix < s.length()) {
	  		if (s.charAt(ix) == '\\') {
	  			// The jump of two also skips the escaped character. A backslash before a quote
	  			// therefore leaves inString unchanged.
	  			ix+=2;
	  			continue;
	  		}
	  		if (s.charAt(ix) == '"') {
	  			inString = !inString;
	  		} else if (!inString && s.charAt(ix) == '[') {
	  			bracketLevel++;
	  		} else if (!inString && s.charAt(ix) == '{') {
	  			bracketLevel++;
	  		} else  if (!inString && s.charAt(ix) == ']') { // ]
	  			bracketLevel--;
	  		} else  if (!inString && s.charAt(ix) == '}') { // }
	  			bracketLevel--;
	  		}
	  		// For "[{...},{...}]" the first element ends at the comma and the second at the final
	  		// ']', and the slice excludes that ']'.
	  		if ((bracketLevel <= 0) && !inString && (s.charAt(ix) == ',' || ix == s.length() - 1)) { // koniec elementu: przecinek lub ostatni znak ]
	  		  if (ix - start < 2) { // tylko puste miejsce w tablicy, nie ma sensu analizować
	  		  		return arr;
	  		  	}
	  				String tmp = s.substring(start, ix);
						prevPos += start;
						arr.Insert(DrugPriceKind.fromJSON(tmp, prevPos));
						// After the element parser returns, prevPos is put back to the array's
						// base offset and ix moves past the comma to the next element's first
						// character.
						prevPos -= start;
						ix++; // pomiń przecinek
	  				break;
	  		}
	  		ix++;
	  	}
  	}
	  return arr;
	}
}
