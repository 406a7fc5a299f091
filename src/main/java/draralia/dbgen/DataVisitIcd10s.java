/*
 * Keeps an ordered, index-addressed list of DataVisitIcd10 records and serialises it as a JSON
 * array or as XML, delegating each element to its own toJSON or toXML. fromJSON splits an array
 * into element texts at top-level commas. It hands each text to DataVisitIcd10.fromJSON together
 * with that element's absolute offset.
 */
package draralia.dbgen;

import java.util.ArrayList;

public class DataVisitIcd10s {

	/**
	 * Raw list that receives values only through Insert, so the cast in Get always holds.
	 */
	private ArrayList _table = new ArrayList();

	public int Size() { return _table.size(); }
	public void Insert(DataVisitIcd10 _v) { _table.add(_v); }
	public DataVisitIcd10 Get(int _ix) { return (DataVisitIcd10)_table.get(_ix); }
	/**
	 * Removes by position and shifts later elements down one index; out-of-range indices throw
	 * from ArrayList.
	 */
	public void Delete(int _ix) { _table.remove(_ix); }

	public String toXML() {
		StringBuffer _xml = new StringBuffer();
		_xml.append("<DataVisitIcd10s>");
		for(int _i = 0; _i < Size(); _i++) {
			_xml.append(Get(_i).toXML());
		}
		_xml.append("</DataVisitIcd10s>");
		return _xml.toString();
	}

	public String toXML(String tagOuter) {
		// Defaults the inner element tag to dataVisitIcd10.
		return toXML(tagOuter, "dataVisitIcd10");
	}

	public String toXML(String tagOuter, String tagInner) {
		StringBuffer _xml = new StringBuffer();
		_xml.append("<" + tagOuter + ">");
		for(int _i = 0; _i < Size(); _i++) {
			_xml.append(Get(_i).toXML(tagInner));
		}
		_xml.append("</" + tagOuter + ">");
		return _xml.toString();
	}

	public static DataVisitIcd10s from(DataVisitIcd10 el) {
		DataVisitIcd10s arr = new DataVisitIcd10s();
		arr.Insert(el);
		return arr;
	}

	public static DataVisitIcd10s fromArray(DataVisitIcd10[] a) {
		DataVisitIcd10s arr = new DataVisitIcd10s();
		// A null array throws NullPointerException at a.length; null elements are stored as given.
		for(int i = 0; i < a.length; i++) {
			arr.Insert(a[i]);
		}
		return arr;
	}
	
	public DataVisitIcd10[] toArray() {
		DataVisitIcd10[] arr = new DataVisitIcd10[Size()];
		for(int i = 0; i < Size(); i++) {
			arr[i] = Get(i);
		}
		return arr;
	}

	
	// JSON
	public String toJSON() {
		StringBuffer buf = new StringBuffer();
		buf.append("[");
		for(int i = 0; i < _table.size(); i++) {
			buf.append(Get(i).toJSON());
	 		// Adds a comma after every element but the last, so an empty list gives [].
	 		if(i < _table.size() - 1) buf.append(",");
		}
		buf.append("]");
		return buf.toString();
	}

	public static DataVisitIcd10s fromJSON(String s, int prevPos) {
		DataVisitIcd10s arr = new DataVisitIcd10s();
		int ix = 0;
		while(ix < s.length() && s.charAt(ix) != '[') ix++;
		// Skips to the first [ and past it; reaching the end means no [ was found or nothing
		// follows it.
		ix++;
		if(ix >= s.length()) {
			CodeGenLog.error("Nie znaleziono znaku [ rozpoczynającego tablicę dla typu 'DataVisitIcd10s'. Znak w pliku: " + (prevPos+ix), -1);
			throw new RuntimeException("DataVisitIcd10s::fromJSON");
		}
		while(ix < s.length()) {
			int start = ix;
			boolean inString = false;
			int bracketLevel = 0;
			// an element ends at a top-level ',' outside strings, or at the last character
			while(ix < s.length()) {
				if(s.charAt(ix) == '\\') { ix+=2; continue; }
				if(s.charAt(ix) == '\"') { inString = !inString; }
				else if(!inString && s.charAt(ix) == '[') { bracketLevel++; }
				else if(!inString && s.charAt(ix) == '{') { bracketLevel++; }
				else if(!inString && s.charAt(ix) == ']') { bracketLevel--; }
				else if(!inString && s.charAt(ix) == '}') { bracketLevel--; }
				if(bracketLevel > 0 || inString) { ix++; continue; }
				if(s.charAt(ix) == ',' || ix == s.length() - 1) {
					// A slice shorter than two characters ends parsing: for [] the scan starts at
					// ] itself, so ix-start is 0 and an empty list is returned.
					if(ix-start < 2) return arr;
					// The slice excludes the comma or the final ], so [{...},{...}] yields {...}
					// twice.
					String tmp = s.substring(start, ix);
					// prevPos is shifted by the element's start only for the child call, so the
					// child reports absolute positions, then restored for the next element.
					prevPos+=start;
					arr.Insert(DataVisitIcd10.fromJSON(tmp,prevPos));
					prevPos-=start;
					ix++;
					break;
				}
				ix++;
			}
		}
		return arr;
	}
	// JSON end

}
