/*
 * Keeps an ordered, index-addressed list of LogFacilityResult entries and converts the whole list
 * to XML and to a JSON array, and back from one. fromJSON cuts the array text into one slice per
 * element and hands each slice to LogFacilityResult.fromJSON, with prevPos shifted so that errors
 * report positions in the file.
 */
package draralia.dbgen;

import java.util.ArrayList;

public class LogFacilityResults {

	/**
	 * The list is raw. Entries are added only through Insert, which accepts a LogFacilityResult,
	 * so the cast in Get holds.
	 */
	@SuppressWarnings("rawtypes")
	private ArrayList _table;
	
	@SuppressWarnings("rawtypes")
	public LogFacilityResults() {
		this._table=new ArrayList();
	}
	
	
	public int Size() { return this._table.size(); }
	
	public void Insert(LogFacilityResult _v) {
		this._table.add(_v);
	}
	
	public LogFacilityResult Get(int _ix) {
		return (LogFacilityResult) this._table.get(_ix);
	}
	
	public void Delete(int _ix) {
		// An int argument selects ArrayList.remove(int), which removes by position and shifts
		// later entries down; an index out of range throws IndexOutOfBoundsException.
		this._table.remove(_ix);
	}
	
	public String toXML() {
		StringBuffer _xml=new StringBuffer();
		_xml.append("<LogFacilityResults>");
		for (int _i=0;_i<this.Size();_i++) _xml.append(this.Get(_i).toXML());
		_xml.append("</LogFacilityResults>");
		return _xml.toString();
	}
	
	/**
	 * Every entry is written under the inner tag logFacilityResult.
	 */
	public String toXML(String tagOuter) {
		return this.toXML(tagOuter,"logFacilityResult");
	}
	
	public String toXML(String tagOuter,String tagInner) {
		StringBuffer _xml=new StringBuffer();
		_xml.append("<"+tagOuter+">");
		for (int _i=0;_i<this.Size();_i++) _xml.append(this.Get(_i).toXML(tagInner));
		_xml.append("</"+tagOuter+">");
		return _xml.toString();
	}

	public static LogFacilityResults from(LogFacilityResult el) {
		LogFacilityResults arr=new LogFacilityResults();
		arr.Insert(el);
		return arr;
	}
	
	public static LogFacilityResults fromArray(LogFacilityResult[] elements) {
		LogFacilityResults arr=new LogFacilityResults();
		for (int i=0;i<elements.length;i++) arr.Insert(elements[i]);
		return arr;
	}
	
	public LogFacilityResult[] toArray() {
		LogFacilityResult[] arr=new LogFacilityResult[this.Size()];
		for (int i=0;i<this.Size();i++) arr[i]=this.Get(i);
		return arr;
	}
	
	/**
	 * Commas go only between elements, and an empty list gives [].
	 */
	public String toJSON() {
		StringBuffer buf=new StringBuffer();
		buf.append("[");
		for (int i=0;i<this._table.size();i++) {
			buf.append(this.Get(i).toJSON());
			if (i<(this._table.size()-1)) buf.append(",");
		}
		buf.append("]");
		return buf.toString();
	}


	public static LogFacilityResults fromJSON(String json,int prevPos) {
		LogFacilityResults arr=new LogFacilityResults();
		
		
		int ix=0;
		// Moves to just past the first [. If nothing follows it, the text is treated as malformed.
		for (ix=0; ix<json.length()&&!(json.charAt(ix)=='['); ix++);
		ix++;
		if (ix>=json.length()) {
			CodeGenLog.error("Nie znaleziono znaku [ rozpoczynającego tablicę dla typu 'LogFacilityResults'. Znak w pliku: "+(prevPos+ix),-1);
			throw new RuntimeException("LogFacilityResults::fromJSON");
		}
		while (ix<json.length()) {
			int start=ix;
			boolean inString=false;
			int bracketLevel=0;
			// scan to the end of the element, skipping nested structures and strings
			while (ix<json.length()) {
				if (json.charAt(ix)=='\\') { ix=ix+2; continue; }
				if (json.charAt(ix)=='"') inString=!inString;
				else if (!inString&&json.charAt(ix)=='[') bracketLevel++;
				else if (!inString&&json.charAt(ix)=='{') bracketLevel++;
				else if (!inString&&json.charAt(ix)==']') bracketLevel--;
				else if (!inString&&json.charAt(ix)=='}') bracketLevel--;
				
				if (bracketLevel>0) { ix++; continue; }
				if (inString) { ix++; continue; }
				// An element ends at a top-level comma or at the last character. For [{...},{...}]
				// the final ] drops bracketLevel to -1 and, being last, ends the second element
				// without being included.
				if (json.charAt(ix)==','||ix==json.length()-1) {
					// A slice shorter than two characters ends parsing, so [] yields an empty
					// list.
					if ((ix-start)<2) return arr;
					String tmp=json.substring(start, ix);
					prevPos=prevPos+start;
					arr.Insert(LogFacilityResult.fromJSON(tmp,prevPos));
					prevPos=prevPos-start;
					// Steps past the comma so that the next element starts after it.
					ix++;
					break;
				}
		
				ix++;
			}
		}
		
		
	
		return arr;
	}

		
}
