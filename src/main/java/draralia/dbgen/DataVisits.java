/*
 * Keeps an ordered, index-addressed list of DataVisit values and serialises it as a JSON array or
 * as XML. Each element is delegated to DataVisit's own toJSON, toXML and fromJSON. The parser
 * splits the array at top-level commas, skipping commas inside strings or nested brackets, in the
 * same way as DataVisitIcd10s.
 */
package draralia.dbgen;

import java.util.ArrayList;

public class DataVisits {

	/**
	 * Raw list filled only through Insert, which is why the cast in Get holds.
	 */
	private ArrayList _table = new ArrayList();

	public int Size() { return _table.size(); }
	public void Insert(DataVisit _v) { _table.add(_v); }
	public DataVisit Get(int _ix) { return (DataVisit)_table.get(_ix); }
	public void Delete(int _ix) { _table.remove(_ix); }

	public String toXML() {
		StringBuffer _xml = new StringBuffer();
		_xml.append("<DataVisits>");
		for(int _i = 0; _i < Size(); _i++) {
			_xml.append(Get(_i).toXML());
		}
		_xml.append("</DataVisits>");
		return _xml.toString();
	}

	public String toXML(String tagOuter) {
		// Defaults the inner element tag to dataVisit.
		return toXML(tagOuter, "dataVisit");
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

	public static DataVisits from(DataVisit el) {
		DataVisits arr = new DataVisits();
		arr.Insert(el);
		return arr;
	}

	public static DataVisits fromArray(DataVisit[] a) {
		DataVisits arr = new DataVisits();
		for(int i = 0; i < a.length; i++) {
			arr.Insert(a[i]);
		}
		return arr;
	}
	
	/**
	 * Copies element references into a new array in list order; a later Insert or Delete on the
	 * list does not change the array.
	 */
	public DataVisit[] toArray() {
		DataVisit[] arr = new DataVisit[Size()];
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

	public static DataVisits fromJSON(String s, int prevPos) {
		DataVisits arr = new DataVisits();
		int ix = 0;
		while(ix < s.length() && s.charAt(ix) != '[') ix++;
		// Steps past the [; reaching the end means no [ was found or nothing follows it.
		ix++;
		if(ix >= s.length()) {
			CodeGenLog.error("Nie znaleziono znaku [ rozpoczynającego tablicę dla typu 'DataVisits'. Znak w pliku: " + (prevPos+ix), -1);
			throw new RuntimeException("DataVisits::fromJSON");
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
					// For [] the scan starts at ] itself, so ix-start is 0 and an empty list is
					// returned.
					if(ix-start < 2) return arr;
					String tmp = s.substring(start, ix);
					// The child parser gets the element's absolute offset for its error positions;
					// prevPos is restored afterwards for the next element.
					prevPos+=start;
					arr.Insert(DataVisit.fromJSON(tmp,prevPos));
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
