package draralia.dbgen;

import java.util.ArrayList;

/**
 * Growable list of LogVisitRecipeDrug. Only Insert adds to the raw list, so the cast in Get always
 * holds.
 */
public class LogVisitRecipeDrugs  {
        // Tablica wygenerowana pod daną klasę...
        private ArrayList _table;
        // Stwórz pusty zestaw (pustą listę)
        public LogVisitRecipeDrugs() {
            _table = new ArrayList();
        };
        // Size, Insert, Get i Delete...
        public int Size() {
            return _table.size();
        };
        public void Insert(LogVisitRecipeDrug _v) {
            _table.add(_v);
        };
        /**
         * An index outside 0..Size()-1 throws IndexOutOfBoundsException.
         */
        public LogVisitRecipeDrug Get(int _ix) {
            return (LogVisitRecipeDrug)_table.get(_ix);
        };
        /**
         * Later elements move down one index, so indexes taken before a Delete may point at a
         * different element afterwards.
         */
        public void Delete(int _ix) {
            _table.remove(_ix);
        };
        public String toXML() {
            StringBuffer _xml = new StringBuffer();
            _xml.append("<LogVisitRecipeDrugs>");
            for(int _i=0; _i<Size(); _i++) {
                _xml.append(Get(_i).toXML());
            }
            _xml.append("</LogVisitRecipeDrugs>");
            return _xml.toString();
        };
        public String toXML(String tagOuter) {
            return toXML(tagOuter, "logVisitRecipeDrug");
        };
        public String toXML(String tagOuter, String tagInner) {
            StringBuffer _xml = new StringBuffer();
            _xml.append("<" + tagOuter + ">");
            for(int _i=0; _i<Size(); _i++) {
                _xml.append(Get(_i).toXML(tagInner));
            }
            _xml.append("</" + tagOuter + ">");
            return _xml.toString();
        };
        // Zwórć tablicę gdzie jest tylko jeden element
        public static LogVisitRecipeDrugs from(LogVisitRecipeDrug el) {
            LogVisitRecipeDrugs arr = new LogVisitRecipeDrugs();
            arr.Insert(el);
            return arr;
        }
        // Zwórć tablicę wielu elementów
        public static LogVisitRecipeDrugs fromArray(LogVisitRecipeDrug elements[])
        {
            LogVisitRecipeDrugs arr = new LogVisitRecipeDrugs();
            for(int i = 0; i < elements.length; i++)
                arr.Insert(elements[i]);
            return arr;
        }
        // Zwórć natywną java-owa tablicę obiektów
        public LogVisitRecipeDrug[] toArray() {
            LogVisitRecipeDrug arr[] = new LogVisitRecipeDrug[Size()];
            for(int i = 0; i < Size(); i++) {
                arr[i] = Get(i);
            }
            return arr;
        }
        // konwersje JSON
        public String toJSON() {
            StringBuffer buf = new StringBuffer();
            buf.append("[");
            for(int i = 0; i < _table.size(); i++) {
                buf.append(Get(i).toJSON());
                if(i < _table.size() - 1) buf.append(",");
            }
            buf.append("]");
            return buf.toString();
        }
        /**
         * Reads an array as written by toJSON. Any text before the first '[' is skipped. prevPos
         * is the offset of s in the file and is used only in error messages.
         */
        public static LogVisitRecipeDrugs fromJSON(String s, int prevPos) { // Z tego źródła odtworzyć tablicę i zwrócić
            LogVisitRecipeDrugs arr = new LogVisitRecipeDrugs();
            int ix = 0;
            // Znajdz że jest zawartość w tablicy...
            for(; ix < s.length() && s.charAt(ix) != '['; ix++) ;
            ix++;
            // Also reached when '[' is the last character, since no element or closing bracket can
            // follow it.
            if(ix >= s.length()) {
            	CodeGenLog.error("Nie znaleziono znaku [ rozpoczynającego tablicę dla typu 'LogVisitRecipeDrugs'. Znak w pliku: " + (prevPos+ix), -1);
            	throw new RuntimeException("LogVisitRecipeDrugs::fromJSON");
            }
             
            while(ix < s.length()) {
                int start = ix;
                boolean inString = false; // Czy przeszukując info jesteśmy w stringu - czy dane znaki oznaczają stringa
                int bracketLevel = 0;
                // Pętla przeszukująca
                while(ix < s.length()) {
                    if(s.charAt(ix) == '\\') { ix += 2; continue; }
                    if(s.charAt(ix) == '\"')
                        inString = !inString; // Zmań tryb na przeciwny - czy jesteśmy w stringu
                    else
                        if(inString == false && s.charAt(ix) == '[')
                            bracketLevel++;
                        else
                            if(inString == false && s.charAt(ix) == '{')
                                bracketLevel++;
                            else
                                if(inString == false && s.charAt(ix) == ']')
                                    bracketLevel--;
                                else
                                    if(inString == false && s.charAt(ix) == '}')
                                        bracketLevel--;
                    // An element ends at a top-level comma or at the final ']', and that character
                    // is not part of the element text.
                    if(bracketLevel <= 0 && inString == false && (s.charAt(ix) == ',' || ix == s.length() - 1)) {// Jeśli nie byliśmy w stringu i wykryto znak przecinka oznaczający przejście do następnego pola.
                        // Sprawdź co to co ma 2 znaki to zerowa tablica
                        if(ix - start < 2) return arr;
                        String tmp = s.substring(start, ix);
                        prevPos += start;
                        arr.Insert(LogVisitRecipeDrug.fromJSON(tmp, prevPos));
                        prevPos -= start;
                        // Steps past the comma. After the last element this moves past the end of
                        // s, which ends the outer loop.
                        ix++;
                        break;
                    }
                    // jeśli nic szczególnego to przejdź o jeden znak w prawo i szukaj dalej end-markera
                    ix++;
                }
            }
            return arr;
        }
};
