/*
 * Keeps an ordered, index-addressed list of DBApiUser records and converts it to XML or to a JSON
 * array and back, handing each element to DBApiUser's own converters. Elements sit in an untyped
 * ArrayList and are cast back on Get, so only Insert should add to it. fromJSON splits the array
 * text into element slices at top-level commas and passes each slice, with its absolute position,
 * to DBApiUser.fromJSON.
 */
package draralia.dbgen;

import java.util.ArrayList;

public class DBApiUsers {
  /**
   * Insertion order is kept and defines the index used by Get and Delete.
   */
  private ArrayList _table;

  public DBApiUsers() {
    _table = new ArrayList();
  }

  public int Size() {
    return _table.size();
  }

  public void Insert(DBApiUser _v) {
    _table.add(_v);
  }

  public DBApiUser Get(int _ix) {
    return (DBApiUser )_table.get(_ix);
  }

  /**
   * Removes by position. Later elements shift down one index, so any index a caller holds for them
   * becomes stale.
   */
  public void Delete(int _ix) {
    _table.remove(_ix);
  }

  public String toXML() {
    StringBuffer _xml = new StringBuffer();

    _xml.append("<DBApiUsers>");
    for(int _i = 0; _i < Size(); _i++) {
       _xml.append(Get(_i).toXML());
    }
    _xml.append("</DBApiUsers>");
    return _xml.toString();
  }

  /**
   * Supplies the default inner tag for each element when only the outer tag is given.
   */
  public String toXML(String tagOuter) { return toXML(tagOuter, "dBApiUser"); }

  public String toXML(String tagOuter, String tagInner) {
    StringBuffer _xml = new StringBuffer();

    _xml.append("<" + tagOuter + ">");
    for(int _i = 0; _i < Size(); _i++) {
       _xml.append(Get(_i).toXML(tagInner));
    }
    _xml.append("</" + tagOuter + ">");
    return _xml.toString();
  }

  public static DBApiUsers from(DBApiUser el) {
    DBApiUsers arr = new DBApiUsers();
    arr.Insert(el);
    return arr;
  }

  public static DBApiUsers fromArray(DBApiUser[] a) {
    DBApiUsers arr = new DBApiUsers();
    for(int i=0; i<a.length; ++i)
      arr.Insert(a[i]);
    return arr;
  }

  public DBApiUser[] toArray() {
    DBApiUser [] arr = new DBApiUser[this.Size()];
    for(int i=0; i<this.Size(); ++i)
      arr[i] = Get(i);
    return arr;
  }

  /**
   * Commas go only between elements, so an empty list gives [] and a single element gives [{...}].
   */
  public String toJSON() {
    StringBuffer buf = new StringBuffer();
    buf.append("[");
    for (int i=0;i<_table.size();++i) {
      buf.append(Get(i).toJSON());
      if (i<_table.size()-1)
        buf.append(",");
    }
    buf.append("]");
    return buf.toString();
  }

  /**
   * Everything before the first [ is skipped. Input with no [, or with nothing after it, is logged
   * and thrown.
   */
  public static DBApiUsers fromJSON(String s, int prevPos) {
    DBApiUsers arr = new DBApiUsers();
    int ix = 0;
    while (ix < s.length() && s.charAt(ix) != '[') {
      ++ix;
    }
    ++ix;
    if (ix >= s.length()) {
      CodeGenLog.error("Nie znaleziono znaku [ rozpoczynającego tablicę dla typu 'DBApiUsers'. Znak w pliku: " + (prevPos + ix), -1);
      throw new RuntimeException("DBApiUsers::fromJSON");
    }

    // Each outer pass cuts one element, from start up to the comma that ends it at depth zero or
    // up to the final ].
    while (ix < s.length()) {
      int start = ix;
      boolean inString = false;
      int bracketLevel = 0;
      while (ix < s.length()) {
        if (s.charAt(ix) == '\\') {
          ix+=2;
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
        if ((bracketLevel <= 0) && !inString && (s.charAt(ix) == ',' || ix == s.length() - 1)) {
          // A slice shorter than two characters cannot hold an object, so it is taken as the end
          // of the array. For [] the slice is empty and an empty list is returned.
          if (ix - start < 2) { return arr; }
          String tmp = s.substring(start, ix);
          // Uses the same offset adjustment as DBApiUser.fromJSON, so element errors report
          // positions within the whole input.
          prevPos += start;
          arr.Insert(DBApiUser.fromJSON(tmp, prevPos));
          prevPos -= start;
          ++ix;
          break;
        }
	++ix;
      }
    }
    return arr;
  }

}
