/*
 * Holds an ordered, growable list of DrugGroup objects and converts it to and from text. toXML and
 * toJSON walk the list by index and join each element's own output inside an outer wrapper.
 * fromJSON cuts a JSON array into element slices and passes each slice to DrugGroup.fromJSON. The
 * factories and toArray copy element references between a Java array and the list.
 */
package draralia.dbgen;

import java.util.ArrayList;

public class DrugGroups{
	/* Instancja tablicy przechowującej elementy. */
	private ArrayList _table = new ArrayList();

	/**
	* Pobranie ilości elementów w tablicy.
	*
	* @return ilość elementów w tablicy.
	*/
	public int Size(){
		return _table.size();
	}
	/**
	* Dodanie nowego elementu do tablicy.
	*
	* @param _v wartość nowego elementu.
	*/
	public void Insert( DrugGroup _v ){
		_table.add(_v);
	}
	/**
	* Pobranie elementu tablicy o określonym indeksie.
	*
	* @param _ix indeks w tablicy.
	* @return wartość elementu pod wskazanym indeksem.
	*/
	public DrugGroup Get( int _ix ){
		// An index outside 0..Size()-1 makes the list throw IndexOutOfBoundsException.
		return (DrugGroup)_table.get(_ix);
	}
	/**
	* Usunięcie elementu tablicy o określonym indeksie.
	*
	* @param _ix indeks w tablicy.
	*/
	public void Delete( int _ix ){
		// Later elements shift one index down, so indexes a caller holds go stale.
		_table.remove(_ix);
	}

   public String toXML(){
        StringBuffer	_xml = new StringBuffer();

        	_xml.append("<DrugGroups>");
        	for( int _i=0; _i < Size(); _i++ ){
        		_xml.append( Get(_i).toXML() );
        	}
        	_xml.append("</DrugGroups>");
        return _xml.toString();
    }

    public String toXML( String tagOuter ){
        return toXML( tagOuter, "drugGroup" );
    }
    
    public String toXML( String tagOuter, String tagInner ){
        StringBuffer	_xml = new StringBuffer();

        	// Tag names are inserted unchecked, so they must already be valid XML names.
        	_xml.append("<" + tagOuter + ">");
        	for( int _i=0; _i < Size(); _i++ ){
        		_xml.append( Get(_i).toXML( tagInner ) );
        	}
        	_xml.append("</" + tagOuter + ">");
        return _xml.toString();
    }

    public static DrugGroups from( DrugGroup el ){
        DrugGroups arr = new DrugGroups();

        arr.Insert( el );

        return arr;
    }

    public static DrugGroups fromArray( DrugGroup a[] ){
        DrugGroups arr = new DrugGroups();

        for( int i=0 ; i < a.length; i++ )
        	arr.Insert( a[i] );
        
        return arr;
    }

    public DrugGroup[] toArray(){
        DrugGroup arr[] = new DrugGroup[Size()];
        for( int i=0 ; i < Size(); i++ )
            arr[i] = Get(i);
        return arr;
    }

    public String toJSON(){
        StringBuffer    buf = new StringBuffer();
        buf.append("[");
        for( int i=0; i < _table.size(); i++ ){
            buf.append( Get(i).toJSON() );
            // Commas go only between elements: an empty list gives "[]" and one element gives
            // "[x]".
            if( i < _table.size() - 1 ){
                buf.append(",");
            }
        }
        buf.append("]");
        return buf.toString();
    }

    public static DrugGroups fromJSON( String s, int prevPos ){
        DrugGroups  arr = new DrugGroups();
        // Removing trailing whitespace makes the closing ']' the last character, which is what
        // ends the final element.
        s = s.stripTrailing();
        int         ix;

        // Szukamy znaku początku tablicy.
        for( ix=0; ix < s.length() && s.charAt(ix) != '['; ix++ );
        ix++;

        // This also fails when '[' is the last character. The reported position is prevPos plus
        // the scan index.
        if( ix >= s.length() ){
            CodeGenLog.error( "Nie znaleziono znaku [ rozpoczynającego tablicę dla typu 'DrugGroups'. Znak w pliku: " + (prevPos+ix), -1 );
            throw new RuntimeException( "DrugGroups::fromJSON" );
        }


        // Tablica nie musi mieć żadnych elementów ...
        while( ix < s.length() ){
            while (ix < s.length() && Character.isWhitespace(s.charAt(ix))) ix++;
            int     start = ix;

            boolean inString = false;   // Jestem wewnątrz stringa
            int     bracketLevel = 0;   // Poziom klamerek i nawiasów.

            while( ix < s.length() ){

                // Gdy znaleziono znak escape, to go pomijamy.
                if( s.charAt(ix) == '\\' ){
                    // Skips the backslash and the character it escapes, so an escaped quote does
                    // not toggle inString.
                    ix += 2;
                    continue;
                }

                if( s.charAt(ix) == '"' ){
                    // Znaleziono znak cudzysłowia ...
                    inString = !inString;
                }else if( !inString && s.charAt(ix) == '[' ){
                    bracketLevel += 1;
                }else if( !inString && s.charAt(ix) == '{' ){
                    bracketLevel += 1;
                }else if( !inString && s.charAt(ix) == ']' ){
                    bracketLevel -= 1;
                }else if( !inString && s.charAt(ix) == '}' ){
                    bracketLevel -= 1;
                }

                if( bracketLevel <= 0 && !inString ){

                    // At depth 0 outside strings, a comma ends an element. The last character, the
                    // outer ']' that drops the depth to -1, ends the final element. Example
                    // "[{a},{b}]": the slices are indexes 1..3 "{a}" and 5..7 "{b}".
                    if( s.charAt(ix) == ',' || ix == s.length()-1 ){

                        // A slice under two characters stops parsing and returns what was
                        // collected. In "[]", start already sits on ']', so the slice is empty.
                        if( ix - start < 2 )
                            return arr;

                        String  tmp = s.substring( start, ix ).trim();
                        // prevPos is shifted to the slice's absolute offset for the element's
                        // error messages, then restored for the next slice.
                        prevPos += start;
                        arr.Insert( DrugGroup.fromJSON(tmp, prevPos) );
                        prevPos -= start;

                        ix += 1;
                        break;
                    }
                }

                ix += 1;
            }
        }

        return arr;
    }

}
