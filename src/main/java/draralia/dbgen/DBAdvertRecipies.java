/*
 * Keeps an ordered list of DBAdvertRecipe objects and moves it between memory, arrays, XML and
 * JSON. Each conversion walks the list by index and leaves the per-recipe text to DBAdvertRecipe.
 * fromJSON cuts a JSON array into one substring per recipe and parses each with
 * DBAdvertRecipe.fromJSON. The list is the only state.
 */
package draralia.dbgen;

import java.util.ArrayList;

public class DBAdvertRecipies {
	/**
	 * Filled only through Insert, so every element is a DBAdvertRecipe and the cast in Get holds.
	 */
	private ArrayList _table;

	public DBAdvertRecipies() {
		_table = new ArrayList();
	};

	public int Size() {
		return _table.size();

	}

	public void Insert(DBAdvertRecipe _v) {
		_table.add(_v);
	}

	public DBAdvertRecipe Get(int _ix) {
		return (DBAdvertRecipe) _table.get(_ix);
	}

	/**
	 * Later elements shift down one index. An index outside 0 to Size()-1 throws
	 * IndexOutOfBoundsException.
	 */
	public void Delete(int _ix) {
		_table.remove(_ix);
	}

	public String toXML() {
		StringBuffer _xml = new StringBuffer();
		_xml.append("<DBAdvertRecipies>");
		for (int _i = 0; _i < this.Size(); _i++) {
			_xml.append(this.Get(_i).toXML());
		}
		_xml.append("</DBAdvertRecipies>");
		return _xml.toString();
	}

	public String toXML(String tagOuter) {
		// Without an explicit inner tag, each recipe is written under dBAdvertRecipe.
		return this.toXML(tagOuter, "dBAdvertRecipe");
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

	
	public static DBAdvertRecipies from(DBAdvertRecipe el) {
		DBAdvertRecipies arr = new DBAdvertRecipies();
		arr.Insert(el);
		return arr;
	}
	
	public static DBAdvertRecipies fromArray(DBAdvertRecipe[] a) {
		DBAdvertRecipies arr = new DBAdvertRecipies();
		for (int i=0; i < a.length; i++) 
			arr.Insert(a[i]);
		return arr;
	}
	
	public DBAdvertRecipe[] toArray() {
		DBAdvertRecipe[] arr = new DBAdvertRecipe[this.Size()];
		for (int i=0; i < this.Size(); i++) 
			arr[i]=this.Get(i);
		return arr;
	}
	
	public String toJSON() {
		StringBuffer buf = new StringBuffer();
		buf.append ("[");
		
		for (int i = 0; i < _table.size(); i++) {
			buf.append (this.Get(i).toJSON());
			// Commas are placed only between recipes, which keeps the output splittable by
			// fromJSON.
			if (i < _table.size()-1)
				buf.append(",");
		}
		
		buf.append ("]");
		return buf.toString();
	}

	public static DBAdvertRecipies fromJSON(String s, int prevPos) {
		DBAdvertRecipies arr = new DBAdvertRecipies();
		int ix = 0;
		
		for (; ix < s.length() && s.charAt(ix) != '['; ix++);
		ix++;
		
		// Fails when '[' is absent or is the final character. Anything before the first '[' is
		// ignored.
		if (ix >= s.length()) {
			CodeGenLog.error("Nie znaleziono znaku [ rozpoczynającego tablicę dla typu 'DBAdvertRecipies'. Znak w pliku: " + (prevPos + ix), -1);
			throw new RuntimeException ("DBAdvertRecipies::fromJSON");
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

				// Each recipe ends at a comma outside strings and braces, or at the final
				// character. The closing ']' of the array therefore never becomes part of the last
				// recipe's text.
				if (bracketLevel <= 0 && inString == false && (s.charAt(ix) == ',' || (ix == s.length()-1))) {
					// An empty array reaches its ']' with a zero-length segment, so an empty list
					// is returned.
					if (ix-start < 2) 
						return arr; 
					
					String tmp = s.substring(start, ix);
					// Passes the recipe's absolute offset so that nested error positions refer to
					// the whole input.
					prevPos += start;
					arr.Insert(DBAdvertRecipe.fromJSON(tmp, prevPos));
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
