/*
 * Keeps an ordered list of strings and converts it to and from plain String arrays and a JSON
 * array text. toJSON writes each element quoted and comma-separated with no spaces, which is the
 * compact shape fromJSON expects when reading it back.
 */
package draralia.dbgen;

import java.util.ArrayList;

public class ApiStringArray {
	private ArrayList _table;

	public ApiStringArray() {
		_table = new ArrayList();
	}

	public int Size() {
		return _table.size();
	}

	public void Insert(String value) {
		_table.add(value);
	}

	public String Get(int index) {
		// The list is untyped, so this cast relies on Insert being the only way elements are
		// added.
		return (String) _table.get(index);
	}

	public void Delete(int index) {
		_table.remove(index);
	}

	public static ApiStringArray from(String el) {
		ApiStringArray arr = new ApiStringArray();
		arr.Insert(el);
		return arr;
	}

	public static ApiStringArray fromArray(String[] array) {
		ApiStringArray arr = new ApiStringArray();
		for (int i = 0; i < array.length; i++)
			arr.Insert(array[i]);
		return arr;
	}
	public String[] toArray() {
		String[] arr = new String[Size()];
		for (int i = 0; i < Size(); i++)
			arr[i] = Get(i);
		return arr;
	}
	
	public String toJSON() {
		StringBuffer buf = new StringBuffer();
		buf.append("[");
		for (int i = 0; i < _table.size();i++) {
			buf.append("\""+JSONUtil.escape(Get(i))+"\"");
			if (i<(_table.size()-1)) buf.append(",");
		}
		buf.append("]");
		return buf.toString();
	}	
	
	public static ApiStringArray fromJSON(String s,int prevPos) {
		ApiStringArray arr = new ApiStringArray();
		int ix=0;
		while(ix<s.length() && s.charAt(ix)!='[') ix++;
		ix++;
		// A missing [ and a [ that is the last character both end here, because ix has already
		// moved one past it.
		if (ix>=s.length()) {
			CodeGenLog.error("Nie znaleziono znaku [ rozpoczynającego tablicę dla typu 'ApiStringArray'. Znak w pliku: "+(prevPos+ix),-1); 
			throw new RuntimeException("ApiStringArray::fromJSON"); 
		}
		while (ix<s.length()) {
			int start=ix;
			boolean inString =false;
			int bracketLevel = 0;
			while (ix<s.length()) {
				// A backslash and the character after it are skipped together, so an escaped quote
				// does not toggle inString.
				if (s.charAt(ix)=='\\') { ix+=2; continue; }
				if (s.charAt(ix)=='"') inString=!inString;
				else if ((!inString) && s.charAt(ix)=='[') bracketLevel++;
				else if ((!inString) && s.charAt(ix)=='{') bracketLevel++;
				else if ((!inString) && s.charAt(ix)==']') bracketLevel--;
				else if ((!inString) && s.charAt(ix)=='}') bracketLevel--;
				if (bracketLevel>0 || inString) ix++;
				else if ((s.charAt(ix)==',' || ix==(s.length()-1))) {
					// For [] the element starts on the closing bracket, so the span is empty and
					// the empty list returns; for ["a","b"] the spans are "a" and "b".
					if ((ix-start)<2) return arr;
					String tmp = s.substring(start,ix);
					prevPos+=start;
					// Drops the first and last character of the span, which must be the
					// surrounding quotes, so elements cannot have spaces around them.
					arr.Insert(JSONUtil.unescape((tmp.substring(1,tmp.length()-1))));
					prevPos-=start;
					ix++;
					break;					
				} else ix++;
				
			}
		}
		return arr;
	}	
}
