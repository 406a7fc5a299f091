/*
 * Keeps an ordered, index-addressed list of DBApiToken records and converts the whole list to and
 * from a JSON array and to XML. fromJSON finds the opening bracket and cuts the text into one
 * slice per element at top-level commas. It hands each slice to DBApiToken.fromJSON and appends
 * the result. toJSON writes the records back in list order.
 */
package draralia.dbgen;

import java.util.ArrayList;

public class DBApiTokens {
	/**
	 * A raw ArrayList. Insert only accepts DBApiToken, which is what lets the cast in Get succeed.
	 */
	private ArrayList _table = new ArrayList();
	
	public int Size() {
		return _table.size();
	}
	
	public void Insert(DBApiToken _v) {
		_table.add(_v);
	}
	
	public DBApiToken Get(int _ix) {
		return (DBApiToken)_table.get(_ix);
	}
	
	/**
	 * Removes by position; later elements shift down one index.
	 */
	public void Delete(int _ix) {
		_table.remove(_ix);
	}
	
	public String toXML() {
		StringBuffer _xml = new StringBuffer();
        _xml.append( "<DBApiTokens>" );
        for(int _i=0; _i<Size(); _i++) {
            _xml.append(Get(_i).toXML());
        }
        _xml.append( "</DBApiTokens>" );
        return _xml.toString();
	}

	public String toXML(String tagOuter) {
		// The inner element name defaults to dBApiToken.
		return toXML(tagOuter, "dBApiToken");
	}
	public String toXML(String tagOuter,String tagInner) {
		StringBuffer _xml = new StringBuffer();
        _xml.append( "<" + tagOuter +  ">" );
        for(int _i=0; _i<Size(); _i++) {
            _xml.append(Get(_i).toXML(tagInner));
        }
        _xml.append( "</" + tagOuter + ">" );
        return _xml.toString();
	}
	public static DBApiTokens from( DBApiToken el ) {
		DBApiTokens arr = new DBApiTokens();
		arr.Insert(el);
		return arr;
	}
	
	public static DBApiTokens fromArray( DBApiToken[] a ) {
		DBApiTokens arr = new DBApiTokens();
		for(int i=0; i<a.length; i++) arr.Insert(a[i]);
		return arr;
	}
	
	public DBApiToken[] toArray( ) {
		DBApiToken[] arr = new DBApiToken[Size()];
		for(int i=0; i<Size(); i++) arr[i] = Get(i);
		return arr;
	}
	
	public String toJSON() {
		StringBuffer  buf = new StringBuffer();
        buf.append( "[" );
        for(int i=0; i<_table.size(); i++) {
            buf.append( Get(i).toJSON() );
            // Adds a comma after every element but the last; an empty list gives [].
            if( i< _table.size() -1 ) buf.append(",");
        }
        buf.append( "]" );
        return buf.toString();
	}
	public static DBApiTokens fromJSON(String s,int prevPos) {
		DBApiTokens arr = new DBApiTokens();

		// Szukamy znaku [ oznaczajacego poczatek tablicy
		int ix = 0;
		while( ix < s.length() &&  s.charAt(ix) != '[' )  ix++;
		// If no '[' exists, ix ends at length+1 and the check throws. A '[' as the last character
		// also throws.
		ix++;

		if( ix >= s.length() ) {
			CodeGenLog.error("Nie znaleziono znaku [ rozpoczynającego tablicę dla typu 'DBApiTokens'. Znak w pliku: " + (ix+prevPos),-1);
			throw new RuntimeException("DBApiTokens::fromJSON");
		}

		while( ix < s.length() ) {

			int _start = ix;

			// Szukamy poczatku i konca rekordu
			boolean _inString = false;
			int _bracketLevel = 0;
			while( ix < s.length() ) {
				if (s.charAt(ix) == '\\') {
					ix += 2;
				} else {
					if( s.charAt(ix) == '"' )
						_inString = !_inString;
					else if( !_inString && s.charAt(ix) == '[' )
						_bracketLevel++;
					else if( !_inString && s.charAt(ix) == '{' )
						_bracketLevel++;
					else if( !_inString && s.charAt(ix) == ']' )
						_bracketLevel--;
					else if( !_inString && s.charAt(ix) == '}' )
						_bracketLevel--;

					if( _bracketLevel > 0 || _inString ||!(s.charAt(ix) == ',' || ix == s.length()-1) ) {
						ix++;
						continue;
					}

					// A slice shorter than two characters means there is no element. For "[]" the
					// scan starts at ']' as the last character, giving length 0; for "[ ]" the
					// length is 1. Either way the list is returned empty.
					if( ix -_start < 2 ) return arr;

					// For the last element the closing ']' is the last character and is left out,
					// so "[{...},{...}]" yields the slices {...} and {...}.
					String tmp = s.substring(_start, ix);
					prevPos += _start;
					arr.Insert(DBApiToken.fromJSON(tmp, prevPos));
					prevPos -= _start;

					ix++;

					break;
				}
			}

		}

		return arr;
	}
}
