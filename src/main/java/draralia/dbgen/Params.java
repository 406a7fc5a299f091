/*
 * Keeps an ordered, growable list of Param values backed by a raw ArrayList, with index-based
 * access and conversion to and from Java arrays. It encodes to JSON as a bracketed,
 * comma-separated list of each element's own JSON. fromJSON splits the array text into top-level
 * elements by tracking strings and bracket depth, hands each piece to Param.fromJSON, and appends
 * the results in input order.
 */
package draralia.dbgen;

import java.util.ArrayList;

public class Params {
  private ArrayList _table = new ArrayList();

  public int Size() {
    return _table.size();
  }

  public void Insert(Param _v) {
    _table.add(_v);
  }

  /**
   * Get and Delete pass the index straight to ArrayList, which throws IndexOutOfBoundsException
   * outside 0 to Size()-1.
   */
  public Param Get(int _ix) {
    return (Param) _table.get(_ix);
  }
  public void Delete(int _ix) {
    _table.remove(_ix);
  }

  public static Params from(Param el) {
    Params arr = new Params();
    arr.Insert(el);
    return arr;
  }

  public static Params fromArray(Param[] a) {
    Params arr = new Params();
    for (int i = 0; i < a.length; i++) {
      arr.Insert(a[i]);
    }
    return arr;
  }

  public Param[] toArray() {
    Param[] arr = new Param[this.Size()];
    for (int i = 0; i < this.Size(); i++) {
      arr[i] = this.Get(i);
    }
    return arr;
  }
  public String toJSON() {
    StringBuffer buf = new StringBuffer();
    buf.append("[");
    for (int i = 0; i < _table.size(); i++) {
      buf.append(this.Get(i).toJSON());
      if (i < _table.size() - 1) {
        buf.append(",");
      }
    } 
    buf.append("]");
    return buf.toString();
  } 

  /**
   * A comma or the final character ends an element only when it is outside any string and not
   * nested inside the element. For [] the first span is empty, so the ix - start < 2 test returns
   * an empty Params. For [{"intParam":5}] the closing ] at index 15 ends the element, giving
   * substring(1, 15).
   */
  public static Params fromJSON(String s, int prevPos) {
	  int ix;
	  Params arr = new Params();
	  for (ix=0; (ix < s.length()) && (s.charAt(ix) != '['); ix++);
	  ix++;
	  if (ix >= s.length()) {
	    CodeGenLog.error("Nie znaleziono znaku [ rozpoczynającego tablicę dla typu 'Params'. Znak w pliku: " + (prevPos + (ix)), -1);
	    throw new RuntimeException("Params::fromJSON");
	  } 
	  while (ix<s.length()) {
	    int start = ix;
	    boolean inString = false;
	    int bracketLevel = 0;
	    while (ix<s.length()) {
	      // A backslash skips itself and the escaped character, so an escaped quote does not
	      // toggle inString.
	      if (s.charAt(ix) == '\\') {
	        ix++;
	        ix++;
	        continue;
	      } 
	      if (s.charAt(ix) == '\"') {
	        inString = !inString;
	      } else if ((!inString) && (s.charAt(ix) == '[')) {
	        bracketLevel++;
	      } else if ((!inString) && (s.charAt(ix) == '{')) {
	        bracketLevel++;
	      } else if ((!inString) && (s.charAt(ix) == ']')) {
	        bracketLevel--;
	      } else if ((!inString) && (s.charAt(ix) == '}'))  {
	        bracketLevel--;
	      } 
	      if ((bracketLevel <= 0) && (!inString) && ((s.charAt(ix) == ',') || (ix == s.length()-1))) {
	        if ((ix - start) < 2) {
	          return arr;
	        } 
	        // The substring stops before the comma, or for the last element before the array's
	        // closing bracket.
	        String tmp = s.substring(start, ix);
	        prevPos += (start);
	        arr.Insert(Param.fromJSON(tmp, prevPos));
	        prevPos -= (start);
	        break;
	      }
	      ix++;
	    } 
	    ix++;
	  } 
	  return arr;
	} 
}
