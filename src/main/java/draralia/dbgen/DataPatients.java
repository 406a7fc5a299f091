/*
 * Keeps an ordered list of DataPatient records and serializes the whole list, passing each element
 * to DataPatient's own toXML or toJSON. fromJSON reverses toJSON by cutting the array text into
 * one object per element and handing each to DataPatient.fromJSON.
 */
package draralia.dbgen;

import java.util.ArrayList;

public class DataPatients {
	/**
	 * Raw list; Insert is the only way in, so every element is a DataPatient and the cast in Get
	 * holds.
	 */
	private ArrayList	_table = new ArrayList();
	
	public int Size() {
		return _table.size();
	}
	
	public void Insert(DataPatient _v) {
		_table.add(_v);
	}
	
	public DataPatient Get(int _ix) {
		return (DataPatient) _table.get(_ix);
	}
	
	/**
	 * Later records shift down one place, so indices held by callers change.
	 */
	public void Delete(int _ix) {
		_table.remove(_ix);
	}
	
	public String toXML () {
		StringBuffer _xml = new StringBuffer();
		
		_xml.append("<DataPatients>");
		for (int _i = 0; _i < Size(); _i++){
			_xml.append(Get(_i).toXML());
		}
		_xml.append("</DataPatients>");
		
		return _xml.toString();
	}
	
	/**
	 * Uses the tag-taking DataPatient.toXML, so integers come out without CDATA, unlike the
	 * no-argument overload.
	 */
	public String toXML(String tagOuter) {
		return toXML(tagOuter, "dataPatient");
	}
	
	public String toXML(String tagOuter, String tagInner) {
		StringBuffer _xml = new StringBuffer();
		
		_xml.append("<" + tagOuter + ">");
		for (int _i = 0; _i < Size(); _i++){
			_xml.append(Get(_i).toXML(tagInner));
		}
		_xml.append("</" + tagOuter + ">");
		
		return _xml.toString();
	}
	
	public static DataPatients from(DataPatient el) {
		DataPatients arr = new DataPatients();
		arr.Insert(el);
		
		return arr;
	}
	
	public static DataPatients fromArray(DataPatient[] a) {
		DataPatients arr = new DataPatients();
		
		for (int i = 0; i < a.length; i++) {
			arr.Insert(a[i]);
		}
		
		return arr;
	}
	
	public DataPatient[] toArray() {
		DataPatient	arr[] = new DataPatient[Size()];
		
		for (int i = 0; i < Size(); i++) {
			arr[i] = Get(i);
		}
		
		return arr;
	}
	
	/**
	 * Commas go only between elements: two records give [{...},{...}], an empty list gives [].
	 */
	public String toJSON() {
		StringBuffer	buf = new StringBuffer();
		 
		buf.append("["); 
		
		for (int i = 0; i < _table.size(); i++) {
			buf.append(Get(i).toJSON());
			
			if (i < _table.size() - 1) {
				buf.append(",");
			}
		}
		 
		buf.append("]");
		return buf.toString();
	}
	
	/**
	 * Splits the array on commas at bracket depth zero. Each slice runs from just after the [ or
	 * comma up to but not including the next separator, so it is one object ending in its closing
	 * brace, as DataPatient.fromJSON needs. prevPos plus start is the slice's offset for error
	 * messages.
	 */
	public static DataPatients fromJSON(String s, int prevPos) {
		DataPatients arr = new DataPatients();
		
		int ix = 0;
		
		while (ix < s.length() && s.charAt(ix) != '[') {
			ix++;
		}
		// If [ is missing or is the last character, ix reaches the end here and the call throws.
		ix++;
		
		if (ix >= s.length()) {
			CodeGenLog.error("Nie znaleziono znaku [ rozpoczynającego tablicę dla typu 'DataPatients'. Znak w pliku: " + (prevPos + ix), -1);
			throw new RuntimeException("DataPatients::fromJSON");
		}
		
		while (ix < s.length()) {
			int start = ix;
			boolean inString = false;
			int bracketLevel = 0;
			while (ix < s.length()) {
				if (s.charAt(ix) == '\\') {
					ix += 2;
					continue;
				}
				
				if (s.charAt(ix) == '"') {
					inString = !inString;
				}
				else if (inString == false && s.charAt(ix) == '[') {
					bracketLevel++;
				}
				else if (inString == false && s.charAt(ix) == '{') {
					bracketLevel++;
				}
				else if (inString == false && s.charAt(ix) == ']') {
					bracketLevel--;
				}
				else if (inString == false && s.charAt(ix) == '}') {
					bracketLevel--;
				}
				
				if (bracketLevel <= 0 && inString == false && (s.charAt(ix) == ',' || ix == s.length() - 1)) {
					
					// A slice shorter than two characters cannot hold an object, so [] or a
					// trailing comma ends parsing and returns the records read so far.
					if (ix - start < 2) {
						return arr;
					}
					
					String tmp = s.substring(start, ix);
					
					prevPos += start;
					arr.Insert(DataPatient.fromJSON(tmp, prevPos));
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
