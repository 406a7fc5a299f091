/*
 * Holds an ordered, index-addressed list of LogVisit in an untyped ArrayList, with array
 * conversion helpers and XML and JSON writers. toJSON joins each element's toJSON inside brackets.
 * fromJSON does the reverse: it splits a JSON array at top-level commas and gives each piece to
 * LogVisit.fromJSON, together with its offset in the input.
 */
package draralia.dbgen;

import java.util.ArrayList;

public class LogVisits {
	private ArrayList /*<LogVisit>*/ _table = new ArrayList();
	
	
	public LogVisits() {
		
	}
	
	public int Size() {
		return _table.size();
	}
	
	public void Insert(LogVisit _v) {
		_table.add(_v);
	}
	
	
	public LogVisit Get(int _ix) {
		return (LogVisit)_table.get(_ix);
	}
	
	/**
	 * Removes by position and shifts later elements down; an out-of-range index throws
	 * IndexOutOfBoundsException.
	 */
	public void Delete(int _ix) {
		_table.remove(_ix);
	}
	
	public String toXML() {
		StringBuffer _xml = new StringBuffer();
		_xml.append("<LogVisits>");
		for (int _i=0; _i<Size(); _i++) {
			_xml.append(Get(_i).toXML());
		}
		_xml.append("</LogVisits>");
		return _xml.toString();
	}

	public String toXML(String tagOuter) {
		// Defaults the inner tag to logVisit for every element.
		return toXML(tagOuter, "logVisit");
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

	public static LogVisits from(LogVisit el) {
		/*JUST FOR CONVENIENCE*/
		LogVisits arr = new LogVisits();
		arr.Insert(el);
		return arr;
	}
	
	public static LogVisits fromArray(LogVisit[] items) {
		/*JUST FOR CONVENIENCE*/
		LogVisits arr = new LogVisits();
		for (int i = 0 ; i<items.length; i++)
		{
			arr.Insert(items[i]);
		}
		return arr;
	}
	
	public LogVisit[] toArray() {
		/*JUST FOR CONVENIENCE*/
		LogVisit[] arr = new LogVisit[Size()];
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
			// A comma goes only between elements, so no trailing comma is written.
			if (i<_table.size()-1)
				buf.append(",");
		}	
		buf.append("]");
		return buf.toString();
	}
	
	/**
	 * Text before the first '[' is ignored. Bracket depth and string state decide where each
	 * element ends, so nested commas stay inside their element.
	 */
	public static LogVisits fromJSON(String s, int prevPos) {
		/* JSON parser*/
		LogVisits arr = new LogVisits();

		
		/*Szukamy znaku [, który rozpoczyna tablicę */
		int ix = 0;
		for (; ix<s.length() && s.charAt(ix)!='['; ix++)
			;
		// A missing '[' or a '[' at the very end leaves ix at or past the length, and the call
		// throws.
		ix++;
		if (ix>=s.length()) {
			CodeGenLog.error("Nie znaleziono znaku [ rozpoczynaj\u0105cego tablic\u0119 dla typu 'LogVisits'. Znak w pliku: "+(prevPos+ix), -1);
			throw new RuntimeException("LogVisits::fromJSON");
		}
		
		/*Szukamy do znaku , który oddziela poszczególne wystąpienia */
		while (ix<s.length()) {
			int start=ix;
			boolean inString=false;
			int bracketLevel=0;
			for (; ix<s.length(); ) {

				// znak po ukośniku jest pomijany
				if (s.charAt(ix)=='\\') {
					// The backslash and the character after it are skipped together, so an escaped
					// quote keeps the string state unchanged.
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

				// The array's closing ']' drives the level to -1 on the last character, which ends
				// the final element and leaves that bracket out of the substring.
				if (bracketLevel<=0 && inString==false && (s.charAt(ix)==',' || ix==s.length()-1)) {
					// kończymy przeglądanie łańcucha, ktory wyroznilismy
					if (ix-start<2) {
						// A gap of fewer than two characters, as in "[]", stops parsing and
						// returns what has been read so far.
						return arr;
					} else { /*jeśli coś jest pomiędzy separatorami*/
						String tmp = s.substring(start, ix);
						// The offset is raised only for the nested call, so LogVisit.fromJSON can
						// report positions in the whole input.
						prevPos +=start;
						arr.Insert(LogVisit.fromJSON(tmp, prevPos));
						prevPos-=start;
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
