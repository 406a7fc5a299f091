/*
 * Keeps an ordered, index-addressed list of LogVisitResult in an untyped ArrayList, with helpers
 * to build it from an array or a single element and to copy it back to an array. toJSON writes a
 * JSON array of each element's toJSON. fromJSON splits a JSON array into its top-level elements
 * and passes each one to LogVisitResult.fromJSON.
 */
package draralia.dbgen;

import java.util.ArrayList;

public class LogVisitResults {
	private ArrayList /*<LogVisitResult>*/ _table = new ArrayList();
	
	
	public LogVisitResults() {
		
	}
	
	public int Size() {
		return _table.size();
	}
	
	/**
	 * Appends at the end; null and duplicates are accepted as they are.
	 */
	public void Insert(LogVisitResult _v) {
		_table.add(_v);
	}
	
	
	public LogVisitResult Get(int _ix) {
		return (LogVisitResult)_table.get(_ix);
	}
	
	/**
	 * Shifts later elements down by one; an index out of range throws IndexOutOfBoundsException.
	 */
	public void Delete(int _ix) {
		_table.remove(_ix);
	}
	
	public String toXML() {
		StringBuffer _xml = new StringBuffer();
		_xml.append("<LogVisitResults>");
		for (int _i=0; _i<Size(); _i++) {
			_xml.append(Get(_i).toXML());
		}
		_xml.append("</LogVisitResults>");
		return _xml.toString();
	}

	public String toXML(String tagOuter) {
		// The default inner tag is logVisitResult, so each element is written with
		// LogVisitResult.toXML(String).
		return toXML(tagOuter, "logVisitResult");
	}

	public String toXML(String tagOuter, String tagInner) {
		StringBuffer _xml = new StringBuffer();
		_xml.append("<"+tagOuter+">");
		for (int _i=0; _i<Size(); _i++) {
			_xml.append(Get(_i).toXML(tagInner));
		}
		_xml.append("</"+tagOuter+">");
		return _xml.toString();
	}

	public static LogVisitResults from(LogVisitResult el) {
		/*JUST FOR CONVENIENCE*/
		LogVisitResults arr = new LogVisitResults();
		arr.Insert(el);
		return arr;
	}
	
	public static LogVisitResults fromArray(LogVisitResult[] items) {
		/*JUST FOR CONVENIENCE*/
		LogVisitResults arr = new LogVisitResults();
		for (int i = 0 ; i<items.length; i++)
		{
			arr.Insert(items[i]);
		}
		return arr;
	}
	
	public LogVisitResult[] toArray() {
		/*JUST FOR CONVENIENCE*/
		LogVisitResult[] arr = new LogVisitResult[Size()];
		for (int i = 0 ; i<Size(); i++)
		{
			arr[i] = Get(i);
		}
		return arr;
	}

	public String toJSON() {
		/*JSON Serializer*/
		StringBuffer buf = new StringBuffer();
		buf.append("[");
		for (int i = 0 ; i<_table.size(); i++)
		{
			buf.append(Get(i).toJSON());
			// Adds a comma only between elements, so an empty list gives [] and a single element
			// has no trailing comma.
			if (i<_table.size()-1)
				buf.append(",");
		}	
		buf.append("]");
		return buf.toString();
	}
	
	/**
	 * Skips everything before the first '[', then cuts elements at top-level commas. For "[]" the
	 * closing bracket sets the level to -1 at the last character with ix-start 0, so an empty list
	 * is returned.
	 */
	public static LogVisitResults fromJSON(String s, int prevPos) {
		/* JSON parser*/
		LogVisitResults arr = new LogVisitResults();

		
		/*Szukamy znaku [, który rozpoczyna tablicę */
		int ix = 0;
		for (; ix<s.length() && s.charAt(ix)!='['; ix++)
			;
		// Steps past the '['; if none was found, or the '[' is the last character, ix reaches
		// s.length() or more and the call throws.
		ix++;
		if (ix>=s.length()) {
			CodeGenLog.error("Nie znaleziono znaku [ rozpoczynaj\u0105cego tablic\u0119 dla typu 'LogVisitResults'. Znak w pliku: "+(prevPos+ix), -1);
			throw new RuntimeException("LogVisitResults::fromJSON");
		}
		
		/*Szukamy do znaku , który oddziela poszczególne wystąpienia */
		while (ix<s.length()) {
			int start=ix;
			boolean inString=false;
			int bracketLevel=0;
			for (; ix<s.length(); ) {

				// znak po ukośniku jest pomijany
				if (s.charAt(ix)=='\\') {
					ix+=2;
					continue;
				} else {
				if (s.charAt(ix)=='\"')
					inString=!inString;
				else if (!inString && s.charAt(ix)=='[')
					bracketLevel++;
				else if (!inString && s.charAt(ix)=='{')
					bracketLevel++;
				else if (!inString && s.charAt(ix)==']')
					bracketLevel--;
				else if (!inString && s.charAt(ix)=='}')
					bracketLevel--;
				}

				// On the last element the closing ']' lowers the level to -1 at the final
				// character, so the substring below excludes it.
				if (bracketLevel<=0 && inString==false && (s.charAt(ix)==',' || ix==s.length()-1)) {
					// kończymy przeglądanie łańcucha, ktory wyroznilismy
					if (ix-start<2) {
						// A piece shorter than two characters ends parsing and returns the
						// elements collected so far, which covers the empty array.
						return arr;
					} else { /*jeśli coś jest pomiędzy separatorami*/
						String tmp = s.substring(start, ix);
						prevPos +=start;
						arr.Insert(LogVisitResult.fromJSON(tmp, prevPos));
						prevPos-=start;
						// Skips the separator so the next element starts right after it.
						ix++;
						break;
					}
					
				} else {
					ix++;
				}
			}
		}
		
		
		return arr;
	}
	
	
}
