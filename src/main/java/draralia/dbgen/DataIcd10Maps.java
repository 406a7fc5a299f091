/*
 * Keeps an ordered list of DataIcd10Map records, addressed by index, and turns the whole list into
 * a JSON array or XML, or back from JSON, by calling each element's own methods. fromJSON splits
 * the array text at top-level commas and parses each element with DataIcd10Map.fromJSON.
 */
package draralia.dbgen;

import java.util.ArrayList;

public class DataIcd10Maps {
	/**
	 * Raw list; only Insert adds to it, so every entry is a DataIcd10Map, which the cast in Get
	 * relies on.
	 */
	private ArrayList _table = new ArrayList();
	public int Size() { return _table.size(); }
	public void Insert(DataIcd10Map _v) {
		_table.add(_v);
	}
	public DataIcd10Map Get(int _ix) {
		return (DataIcd10Map) _table.get(_ix);
	}
	/**
	 * The int argument selects ArrayList.remove(int), so this removes by position and shifts later
	 * elements down by one.
	 */
	public void Delete(int _ix) {
		_table.remove(_ix);
	}
	
	public String toXML() {
		StringBuffer _xml = new StringBuffer();
		_xml.append("<DataIcd10Maps>");
		for (int _i = 0; _i < Size(); _i++) _xml.append(Get(_i).toXML());
		_xml.append("</DataIcd10Maps>");
		return _xml.toString();
	}
	
	/**
	 * Uses dataIcd10Map as the inner element name.
	 */
	public String toXML(String tagOuter) { return toXML(tagOuter, "dataIcd10Map"); }
	public String toXML(String tagOuter, String tagInner) {
		StringBuffer _xml = new StringBuffer();
		_xml.append("<" + tagOuter + ">");
		for (int _i = 0; _i < Size(); _i++) _xml.append(Get(_i).toXML(tagInner));
		_xml.append("</" + tagOuter + ">");
		return _xml.toString();
	}
	
	public static DataIcd10Maps from(DataIcd10Map el) { DataIcd10Maps arr = new DataIcd10Maps(); arr.Insert(el); return arr; }
	
	public static DataIcd10Maps fromArray(DataIcd10Map[] elements) {
		DataIcd10Maps arr = new DataIcd10Maps();
		for (int i = 0; i < elements.length; i++) arr.Insert(elements[i]);
		return arr;
	}
	
	public DataIcd10Map[] toArray() {
		DataIcd10Map[] arr = new DataIcd10Map[Size()];
		for (int i = 0; i < Size(); i++) arr[i] = Get(i);
		return arr;
	}
	
	/**
	 * Commas go only between elements, so an empty list gives [].
	 */
	public String toJSON() {
		StringBuffer buf = new StringBuffer();
		
		buf.append("[");
		for (int i = 0; i < _table.size(); i++) {
			buf.append(Get(i).toJSON());
			if (i < _table.size() - 1) buf.append(",");
		}
		buf.append("]");
		
		return buf.toString();
	}
	
	public static DataIcd10Maps fromJSON(String json, int prevPos) {
		DataIcd10Maps arr = new DataIcd10Maps();
		int ix = 0;
		while (ix < json.length() && json.charAt(ix) != '[') ix++;
		// Moves past '['; throws when there is no '[' or when it is the last character.
		if (++ix >= json.length()) {
			CodeGenLog.error("Nie znaleziono znaku [ rozpoczynaj\u0105cego tablic\u0119 dla typu 'DataIcd10Maps'. Znak w pliku: " + (prevPos + ix), -1);
			throw new RuntimeException("DataIcd10Maps::fromJSON");
		}
		while (ix < json.length()) {
			// For "[]", the scan stops on ']' at once with ix equal to start, so the loop ends and
			// returns an empty list.
			int start = ix;
			boolean inString = false;
			int bracketLevel = 0;
			while (ix < json.length()) {
				if (json.charAt(ix) == '\\') { ix += 2; continue; }
				if (json.charAt(ix) == '\"') inString = !inString;
				else {
					if (!inString && json.charAt(ix) == '[') bracketLevel++;
					else if (!inString && json.charAt(ix) == '{') bracketLevel++;
					else if (!inString && json.charAt(ix) == ']') bracketLevel--;
					else if (!inString && json.charAt(ix) == '}') bracketLevel--;
				}
				if (bracketLevel <= 0 && !inString && (json.charAt(ix) == ',' || ix == json.length() - 1)) break;
				ix++;
			}
			// an element is taken only when it was terminated and is not empty
			if (ix < json.length() && ix - start >= 2) {
				String tmp = json.substring(start, ix);
				// The element's offset is added so its errors report file positions: with prevPos
				// 100 and the element starting at 1, the element receives 101.
				prevPos += start;
				arr.Insert(DataIcd10Map.fromJSON(tmp, prevPos));
				prevPos -= start;
				// Steps past the comma between elements.
				ix++;
			} else break;
		}
		return arr;
	}
}
