/*
 * Holds an ordered, growable list of DBAdvertImage records and converts it to and from text.
 * Records go in through Insert, from or fromArray and come back by index or as an array. toXML and
 * toJSON walk the list in order and leave each record's text to DBAdvertImage. fromJSON cuts a
 * JSON array into one substring per record and parses each with DBAdvertImage.fromJSON. The list
 * is the only state the class keeps.
 */
package draralia.dbgen;

import java.util.ArrayList;

public class DBAdvertImages {
	/**
	 * Raw list that only Insert adds to, so every element is a DBAdvertImage and the cast in Get
	 * holds.
	 */
	private ArrayList _table;

	public DBAdvertImages() {
		_table = new ArrayList();
	};

	public int Size() {
		return _table.size();

	}

	public void Insert(DBAdvertImage _v) {
		_table.add(_v);
	}

	public DBAdvertImage Get(int _ix) {
		return (DBAdvertImage) _table.get(_ix);
	}

	public void Delete(int _ix) {
		_table.remove(_ix);
	}

	public String toXML() {
		StringBuffer _xml = new StringBuffer();
		_xml.append("<DBAdvertImages>");
		for (int _i = 0; _i < this.Size(); _i++) {
			_xml.append(this.Get(_i).toXML());
		}
		_xml.append("</DBAdvertImages>");
		return _xml.toString();
	}

	public String toXML(String tagOuter) {
		// Each record is written under the tag dBAdvertImage. An empty list gives only the outer
		// open and close tags.
		return this.toXML(tagOuter, "dBAdvertImage");
	}

	public String toXML(String tagOuter, String tagInner) {
		StringBuffer _xml = new StringBuffer();
		_xml.append("<" + tagOuter + ">");
		for (int _i = 0; _i < this.Size(); _i++) {
			_xml.append(this.Get(_i).toXML(tagInner));
		}
		_xml.append("</" + tagOuter + ">");
		return _xml.toString();
	}

	
	public static DBAdvertImages from(DBAdvertImage el) {
		DBAdvertImages arr = new DBAdvertImages();
		arr.Insert(el);
		return arr;
	}
	
	public static DBAdvertImages fromArray(DBAdvertImage[] a) {
		DBAdvertImages arr = new DBAdvertImages();
		for (int i=0; i < a.length; i++) 
			arr.Insert(a[i]);
		return arr;
	}
	
	public DBAdvertImage[] toArray() {
		DBAdvertImage[] arr = new DBAdvertImage[this.Size()];
		for (int i=0; i < this.Size(); i++) 
			arr[i]=this.Get(i);
		return arr;
	}
	
	public String toJSON() {
		StringBuffer buf = new StringBuffer();
		buf.append ("[");
		
		for (int i = 0; i < _table.size(); i++) {
			buf.append (this.Get(i).toJSON());
			// Commas go only between elements, so two elements give [a,b] and an empty list gives
			// [].
			if (i < _table.size()-1)
				buf.append(",");
		}
		
		buf.append ("]");
		return buf.toString();
	}

	public static DBAdvertImages fromJSON(String s, int prevPos) {
		DBAdvertImages arr = new DBAdvertImages();
		int ix = 0;
		
		for (; ix < s.length() && s.charAt(ix) != '['; ix++);
		ix++;
		
		// Reached when '[' is missing or is the last character. Both cases are logged with their
		// absolute position and throw.
		if (ix >= s.length()) {
			CodeGenLog.error("Nie znaleziono znaku [ rozpoczynającego tablicę dla typu 'DBAdvertImages'. Znak w pliku: " + (prevPos + ix), -1);
			throw new RuntimeException ("DBAdvertImages::fromJSON");
		}
		
		while (ix < s.length()) {
			boolean inString = false;
			int bracketLevel = 0, start;
			start=ix;
			 
			while (ix < s.length()) {
				if (s.charAt(ix) == '\\') {
					ix += 2;
					continue;
				}
				if (s.charAt(ix) == '\"')
					inString = !inString;
				else if (inString == false && s.charAt(ix) == '[')
					bracketLevel++;
				else if (inString == false && s.charAt(ix) == '{')
					bracketLevel++;
				else if (inString == false && s.charAt(ix) == ']')
					bracketLevel--;
				else if (inString == false && s.charAt(ix) == '}')
					bracketLevel--;

				// An element ends at the first comma outside strings and open brackets, or at the
				// last character of s. For [{x},{y}], the final ']' drops the level to -1 and ends
				// the second element without being included in it.
				if (bracketLevel <= 0 && inString == false && (s.charAt(ix) == ',' || (ix == s.length()-1))) {
					// With [] the segment starts at the ']' itself, so the length is 0 and the
					// empty list is returned.
					if (ix-start < 2) 
						return arr; 
					
					String tmp = s.substring(start, ix);
					// The element parser gets the element's absolute offset so that its error
					// positions point into the whole input.
					prevPos += start;
					arr.Insert(DBAdvertImage.fromJSON(tmp, prevPos));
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
