/*
 * Keeps an ordered, index-addressed list of DataDoctor records and converts it to XML or to a JSON
 * array and back, with each element converted by DataDoctor. The list is an untyped ArrayList
 * whose items are cast back on Get. fromJSON cuts the array text into per-element slices at
 * top-level commas, trims them, and passes each one with its absolute position to
 * DataDoctor.fromJSON.
 */
package draralia.dbgen;

import java.util.ArrayList;

public class DataDoctors {
  private ArrayList _table;

  public DataDoctors() {
    _table = new ArrayList();
  }

  public int Size() {
    return _table.size();
  }

  public void Insert(DataDoctor _v) {
    _table.add(_v);
  }

  public DataDoctor Get(int _ix) {
    return (DataDoctor )_table.get(_ix);
  }

  /**
   * Index-based removal shifts later elements down by one.
   */
  public void Delete(int _ix) {
    _table.remove(_ix);
  }

  public String toXML() {
    StringBuffer _xml = new StringBuffer();

    _xml.append("<DataDoctors>");
    for(int _i = 0; _i < Size(); _i++) {
       _xml.append(Get(_i).toXML());
    }
    _xml.append("</DataDoctors>");
    return _xml.toString();
  }

  /**
   * Supplies the default inner tag when only the outer tag is given.
   */
  public String toXML(String tagOuter) { return toXML(tagOuter, "dataDoctor"); }

  public String toXML(String tagOuter, String tagInner) {
    StringBuffer _xml = new StringBuffer();

    _xml.append("<" + tagOuter + ">");
    for(int _i = 0; _i < Size(); _i++) {
       _xml.append(Get(_i).toXML(tagInner));
    }
    _xml.append("</" + tagOuter + ">");
    return _xml.toString();
  }

  public static DataDoctors from(DataDoctor el) {
    DataDoctors arr = new DataDoctors();
    arr.Insert(el);
    return arr;
  }

  public static DataDoctors fromArray(DataDoctor[] a) {
    DataDoctors arr = new DataDoctors();
    for(int i=0; i<a.length; ++i)
      arr.Insert(a[i]);
    return arr;
  }

  public DataDoctor[] toArray() {
    DataDoctor [] arr = new DataDoctor[this.Size()];
    for(int i=0; i<this.Size(); ++i)
      arr[i] = Get(i);
    return arr;
  }

  /**
   * Commas go only between elements, so an empty list gives [].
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

  public static DataDoctors fromJSON(String s, int prevPos) {
    // Stripping trailing whitespace keeps the closing ] as the last character, which ends the
    // final element's slice.
    s = s.stripTrailing();
    DataDoctors arr = new DataDoctors();
    int ix = 0;
    while (ix < s.length() && s.charAt(ix) != '[') {
      ++ix;
    }
    ++ix;
    if (ix >= s.length()) {
      CodeGenLog.error("Nie znaleziono znaku [ rozpoczynającego tablicę dla typu 'DataDoctors'. Znak w pliku: " + (prevPos + ix), -1);
      throw new RuntimeException("DataDoctors::fromJSON");
    }

    while (ix < s.length()) {
      while (ix < s.length() && Character.isWhitespace(s.charAt(ix))) ix++;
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
          // A slice under two characters means no object remains. For [ ] the slice is empty once
          // the space is skipped, so the list built so far is returned.
          if (ix - start < 2) { return arr; }
          String tmp = s.substring(start, ix).trim();
          // Adjusts the offset so element errors give positions in the whole input, then restores
          // it for the next element.
          prevPos += start;
          arr.Insert(DataDoctor.fromJSON(tmp, prevPos));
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
