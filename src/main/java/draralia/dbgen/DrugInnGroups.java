/*
 * Keeps an ordered, index-addressed list of DrugInnGroup objects and turns it into XML or a JSON
 * array, or rebuilds it from JSON text. Serialising passes each element to its own toXML or toJSON
 * and adds only the enclosing tags, brackets and commas. fromJSON works the other way by hand: it
 * finds the opening '[', cuts the text into one slice per element by tracking strings and bracket
 * depth, and passes each slice with its file offset to DrugInnGroup.fromJSON.
 */
package draralia.dbgen;

import java.util.ArrayList;

public class DrugInnGroups {
	/**
	 * The list is raw, so Get casts each entry; indices run from 0 to Size() - 1 in insertion
	 * order.
	 */
	private ArrayList _table = new ArrayList();
	
	public int Size() {
		return this._table.size();
	}
	
	public void Insert(DrugInnGroup _v) {
		this._table.add(_v);
	}
	
	public DrugInnGroup Get(int _ix) {
		return (DrugInnGroup)(this._table.get(_ix));
	}
	
	public void Delete(int _ix) {
		this._table.remove(_ix);
	}
	
	/**
	 * Generuje <DrugInnGroups><DrugInnGroup>...</DrugInnGroup>...</DrugInnGroups>
	 */
	public String toXML() {
		StringBuffer _xml = new StringBuffer();
		_xml.append("<DrugInnGroups>");
		for (int _i = 0; _i < this.Size(); _i++) {
			_xml.append(Get(_i).toXML());
		}
		_xml.append("</DrugInnGroups>");
		return _xml.toString();
	}
	
	/**
	 * Generuje <tagOuter><drugInnGroup>...</drugInnGroup> ... </tagOuter>
	 * @param tagOuter tag zewnętrzny, przykład alphabet, wtedy będzie <alphabet><drugInnGroup>...
	 */
	public String toXML(String tagOuter) {
		return toXML(tagOuter, "drugInnGroup");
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
	
	public static DrugInnGroups from(DrugInnGroup el) {
		DrugInnGroups arr = new DrugInnGroups();
		arr.Insert(el);
		return arr;
	}
	
	public static DrugInnGroups fromArray(DrugInnGroup[] a) {
		DrugInnGroups arr = new DrugInnGroups();
		for (int i = 0; i < a.length; i++) {
			arr.Insert(a[i]);
		}
		return arr;
	}
	
	public DrugInnGroup[] toArray() {
		DrugInnGroup[] arr = new DrugInnGroup[this.Size()];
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
	    // The comma goes only between elements, so an empty list gives "[]" and one element gives
	    // "[x]".
	    if (i < this._table.size() - 1 ) {
	    	buf.append(",");
	    }
	  }
		buf.append("]");
	  return buf.toString();
	}
	
	public static DrugInnGroups fromJSON(String s, int prevPos) {
		DrugInnGroups arr = new DrugInnGroups();
  	int ix;
  	for (ix = 0; ix < s.length() && s.charAt(ix) != '['; ix++) {
  	}
  	ix++; // pomiń znak [
  	if (ix >= s.length()) {
			CodeGenLog.error("Nie znaleziono znaku [ rozpoczynającego tablicę dla typu 'DrugInnGroups'. Znak w pliku: " + (ix + prevPos), -1);
			throw new RuntimeException("DrugInnGroups::fromJSON");  		
  	}
  	// Parsowanie elementów tablicy
  	while (ix < s.length()) {
  		int start = ix;
  		boolean inString = false;
  		int bracketLevel = 0;
	  	while (ix < s.length()) {
	  		// A backslash and the character after it are skipped together, so an escaped quote
	  		// does not flip inString.
	  		if (s.charAt(ix) == '\\') {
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
	  		// An element ends at a top-level comma or at the last character, the closing ']'. For
	  		// "[{a},{b}]" the slices are "{a}" and "{b}", because substring(start, ix) leaves out
	  		// that ']'.
	  		if ((bracketLevel <= 0) && !inString && (s.charAt(ix) == ',' || ix == s.length() - 1)) { // koniec elementu: przecinek lub ostatni znak ]
	  		  // Fewer than two characters means an empty slot, as in "[]", where start and ix both
	  		  // point at ']'. Parsing stops there and returns the elements collected so far.
	  		  if (ix - start < 2) { // tylko puste miejsce w tablicy, nie ma sensu analizować
	  		  		return arr;
	  		  	}
	  				String tmp = s.substring(start, ix);
						// The element parser gets its offset within the whole file, so its error
						// positions stay absolute. Subtracting afterwards restores the base for
						// the next element.
						prevPos += start;
						arr.Insert(DrugInnGroup.fromJSON(tmp, prevPos));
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
