/*
 * Keeps an ordered, growable list of LogPatientResult in an untyped ArrayList, casting elements
 * back on the way out. Get and Delete use ArrayList indexing, so a bad index throws
 * IndexOutOfBoundsException and Delete shifts later elements down. toJSON writes a JSON array of
 * each element's JSON, and fromJSON splits such an array back into elements and parses each with
 * LogPatientResult.fromJSON.
 */
package draralia.dbgen;

public class LogPatientResults {
	private java.util.ArrayList _table;

	public LogPatientResults() {
		_table = new java.util.ArrayList();
	}

	public int Size() {
		return _table.size();
	}

	public void Insert(LogPatientResult _v) {
		_table.add(_v);
	}

	public LogPatientResult Get(int _ix) {
		return (LogPatientResult) _table.get(_ix);
	}	

	public void Delete(int _ix) {
		_table.remove(_ix);
	}	

	/**
	 * Each element keeps its own default LogPatientResult tag; the tagged overloads rename the
	 * outer element and, by default, the inner ones too.
	 */
	public String toXML() {
	    StringBuffer _xml = new StringBuffer();
	    _xml.append("<LogPatientResults>");
		for (int _i = 0; _i < this.Size(); _i++) {
			LogPatientResult el = this.Get(_i);
		 	_xml.append(el.toXML());
		}
	    _xml.append("</LogPatientResults>");
	    return _xml.toString();
	}

	public String toXML(String tagOuter) {
		return this.toXML(tagOuter, "logPatientResult");
	}

	public String toXML(String tagOuter, String tagInner) {
	    StringBuffer _xml = new StringBuffer();
	    _xml.append("<" + tagOuter + ">");
		for (int _i = 0; _i < this.Size(); _i++) {
			LogPatientResult el = this.Get(_i);
		 	_xml.append(el.toXML(tagInner));
		}
	    _xml.append("</" + tagOuter + ">");
	    return _xml.toString();
	}

	public static LogPatientResults from(LogPatientResult el) {
		LogPatientResults arr = new LogPatientResults();
		arr.Insert(el);
		return arr;
	}

	public static LogPatientResults fromArray(LogPatientResult[] a) {
		LogPatientResults arr = new LogPatientResults();
		for(int i = 0; i < a.length; i++)
			arr.Insert(a[i]);
		return arr;
	}

	/**
	 * Returns a new array in list order; later changes to the list do not resize it.
	 */
	public LogPatientResult[] toArray() {
		LogPatientResult[] arr = new LogPatientResult[this.Size()];
		for(int i = 0; i < this.Size(); i++)
			arr[i] = this.Get(i);
		return arr;
	}

	/**
	 * Commas go only between elements, so an empty list gives [] and fromJSON can end at the
	 * closing bracket.
	 */
	public String toJSON() {
	    StringBuffer buf = new StringBuffer();
	    buf.append("[");
		for (int i = 0; i < _table.size(); i++) {
			buf.append(this.Get(i).toJSON());
			if ( i < _table.size() - 1 )
				buf.append(",");
		}
	    buf.append("]");
	    return buf.toString();
	}

	public static LogPatientResults fromJSON(String s, int prevPos) {
		LogPatientResults arr = new LogPatientResults();
		int ix;
		// Skips to just past the first [; with no [ or nothing after it, ix reaches the end and
		// the error below is raised.
		for(ix = 0; ix < s.length() && s.charAt(ix) != '['; ix++);
		ix++;
		if ( ix >= s.length() ) {
			CodeGenLog.error("Nie znaleziono znaku [ rozpoczynającego tablicę dla typu 'LogPatientResults'. Znak w pliku: " + (ix+prevPos), -1);
			throw new RuntimeException("LogPatientResults::fromJSON");
		}	
		while ( ix < s.length() ) {
	        int start = ix;
	        boolean inString = false;
	        int bracketLevel = 0;
	        while ( ix < s.length() ) {
	          if (s.charAt(ix) == '\\') {
	            ix += 2;
	            continue;
	          }
	          if (s.charAt(ix) == '"') {
	            inString = !inString;
	          } else if (!inString && s.charAt(ix) == '[') {
	            bracketLevel++;
	          } else if (!inString && s.charAt(ix) == '{') {
	            bracketLevel++;
	          } else if (!inString && s.charAt(ix) == ']') {
	            bracketLevel--;
	          } else if (!inString && s.charAt(ix) == '}') {
	            bracketLevel--;
	          }
	          // A top-level comma ends an element; the closing ] at the last index drops the depth
	          // to -1 and ends the final one.
	          if (bracketLevel <= 0 && !inString && (s.charAt(ix) == ',' || ix == s.length()-1)) {          	
	          	// Catches an empty array: for [] the scan starts and stops at index 1, so ix -
	          	// start is 0 and the empty list is returned.
	          	if ( ix - start < 2 ) return arr;
	            String tmp = s.substring(start, ix);
	            // prevPos is shifted by start so the element parser reports positions in the whole
	            // input, then restored for the next element.
	            prevPos += start;
	            arr.Insert(LogPatientResult.fromJSON(tmp, prevPos));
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
