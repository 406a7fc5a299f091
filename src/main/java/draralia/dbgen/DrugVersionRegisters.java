/*
 * Keeps an ordered list of register records and serializes the whole list as XML or as a JSON
 * array. It parses such an array back by cutting it into one object text per element and passing
 * each text to the record's fromJSON. Conversions to and from plain arrays copy element references
 * in index order.
 */
package draralia.dbgen;

import java.util.ArrayList;

public class DrugVersionRegisters  {

    /**
     * Only Insert adds to this raw list, so every element is a DrugVersionRegister and the cast in
     * Get holds.
     */
    private java.util.ArrayList _table = new ArrayList();

    public int Size() {
        return _table.size();
    }

    public void Insert( DrugVersionRegister _v ) {
        _table.add(_v);
    }

    public DrugVersionRegister Get(int _ix) {
        return (DrugVersionRegister) _table.get(_ix);
    }

    /**
     * Later elements shift down by one, so their indexes drop after a removal.
     */
    public void Delete(int _ix) {
        _table.remove(_ix);
    }

    /**
     * Concatenates each element's fixed-tag XML in list order; an empty list yields only the root
     * open and close tags.
     */
    public String toXML() {
        StringBuffer _xml = new StringBuffer();
        _xml.append("<DrugVersionRegisters>");
        for( int _i=0; _i<Size(); _i++ ) {
            _xml.append(Get(_i).toXML());
        }
        _xml.append("</DrugVersionRegisters>");
        return _xml.toString();
    }


    public String toXML(String tagOuter) {
        return toXML(tagOuter, "drugVersionRegister");
    }

    public String toXML(String tagOuter, String tagInner) {
        StringBuffer _xml = new StringBuffer();
        _xml.append("<"+tagOuter+">");
        for( int _i=0; _i<Size(); _i++ ) {
            _xml.append(Get(_i).toXML(tagInner));
        }
        _xml.append("</"+tagOuter+">");
        return _xml.toString();
    }


    //tu z obiektu robimy tablice jednoblementowa
    public static DrugVersionRegisters from(DrugVersionRegister el) {
        DrugVersionRegisters arr = new DrugVersionRegisters();
        arr.Insert(el);
        return arr;
    }

	//tu z tablicy chcemy zrobic te klasę
    public static DrugVersionRegisters fromArray(DrugVersionRegister[] a) {
        DrugVersionRegisters arr = new DrugVersionRegisters();
        for (int i = 0; i < a.length; ++i) {
            arr.Insert(a[i]);
        }
        return arr;
    }

	//tu konwertujemy to na tablice obiektow
    public DrugVersionRegister[] toArray() {
        DrugVersionRegister arr[] = new DrugVersionRegister[Size()];
        for( int i=0; i<Size(); ++i ) {
            arr[i] = Get(i);
        }
        return arr;
    }



    /**
     * Commas go only between elements, so an empty list gives [] and a single element gives
     * [{...}].
     */
    public String toJSON() {
        StringBuffer buf = new StringBuffer();
        buf.append("[");

        for(int i=0; i < _table.size(); ++i) {
            buf.append( Get(i).toJSON() );
            if(i < _table.size()-1) buf.append(",");
        }

        buf.append("]");
        return buf.toString();
    }

    /**
     * Skips to the first '[' and steps past it. It then cuts the rest into element texts at
     * top-level commas, the same way the record parser cuts field values, and parses each piece at
     * absolute offset prevPos + start.
     */
    public static DrugVersionRegisters fromJSON(String s, int prevPos) {
        DrugVersionRegisters arr = new DrugVersionRegisters();

        int ix = 0;

        while(ix < s.length() && !(s.charAt(ix) == '[') ) ix++;
        ix++;

        if (ix >= s.length()) {
            CodeGenLog.error("Nie znaleziono znaku [ rozpoczynającego tablicę dla typu 'DrugVersionRegisters'. Znak w pliku: " + (prevPos + ix), -1);
            throw new RuntimeException("DrugVersionRegisters::fromJSON");
        }

        while(ix < s.length()) {
            int start = ix;

            boolean inString = false;           //czy jestesmy w stringu, uwzglednia znak ucieczki
            int bracketLevel = 0;               //podlecza " { " i " [ " a takze " } " i " ] " i sobie liczy
            while(ix<s.length()) {
                if( s.charAt(ix) == '\\' ) { ix += 2; continue; }
                if( s.charAt(ix) == '\"' ) inString = !inString;
                else if( !inString && s.charAt(ix) == '[' ) ++bracketLevel;
                else if( !inString && s.charAt(ix) == '{' ) ++bracketLevel;
                else if( !inString && s.charAt(ix) == ']' ) --bracketLevel;
                else if( !inString && s.charAt(ix) == '}' ) --bracketLevel;
                // The closing ']' is the last character and lowers bracketLevel to -1, so it ends
                // the final element without being included in its text.
                if ( bracketLevel <= 0 && !inString && ( s.charAt(ix) == ',' || ((ix == s.length()-1)) )) {

                    // A piece shorter than two characters ends parsing with what has been
                    // collected. For "[]" the scan stops at once on ']' with ix - start equal to
                    // 0, which gives an empty list.
                    if(ix-start < 2) return arr;

                    String tmp = s.substring(start, ix);

                    prevPos += start;
                    arr.Insert( DrugVersionRegister.fromJSON(tmp, prevPos) );
                    prevPos -= start;

                    // Moves past the comma so the next element's text starts at the following
                    // character.
                    ++ix;
                    break;
                }

                ++ix;
            }

        }
        return arr;
    }



}
