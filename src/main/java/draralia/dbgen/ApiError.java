/*
 * Describes an error as a tagged union with a single variant, needAuth, which carries no data. It
 * follows the same pattern as ApiData: a private constructor, a factory that sets the tag, a tag
 * test, and JSON writing and reading keyed by the variant name.
 */
package draralia.dbgen;

/**
 * Object ApiError:
 *  - needAuth  // Wymagana rejestracja
 */
public class ApiError {


    // Konstruktor
    private ApiError() { }

    // Dyskryminator
    private int _type;

    // typy (nazwy) dyskryminatorów
    private static final int _TypeNeedAuth = 0;

    // Obsługa typów
    public boolean isNeedAuth() { if (_type == _TypeNeedAuth) return true; return false; }

    // Kreator dla wariantu

    /**
     * Wymagana rejestracja
     */
    public static ApiError createNeedAuth() {
        // An int field already defaults to 0, which equals _TypeNeedAuth, so this assignment
        // changes nothing yet keeps the factory pattern.
        ApiError _value = new ApiError();
        _value._type = _TypeNeedAuth;
        return _value;
    }

    public String toJSON() {
        StringBuffer buf = new StringBuffer();
        buf.append("{");


        if (_type == _TypeNeedAuth) {
        buf.append("\"");
        buf.append("needAuth");
        buf.append("\":");
        // The variant has no data, so an empty JSON string is written as its value; the full
        // output is {"needAuth":""}.
        buf.append("\"\""); // wariant bez danych
                    
        buf.append("}");
        return buf.toString();
        }
                
        else
        throw new RuntimeException("ApiError::toJSON()");
        
    }
    
    public static ApiError fromJSON(String s, int prevPos) {
        int ix = 0;
        String variantName = "";
        
        // Reads the key as ApiData.fromJSON does, from index 2 to just before the first colon. The
        // value is never parsed, so any text after needAuth's colon gives createNeedAuth().
        for (ix = 0; ix < s.length(); ix++) if (s.charAt(ix) == ':') break;
        if (ix >= s.length()) {
            CodeGenLog.error(
        "Obiekt '" + "ApiError" + "' (variant)" +
        " szukam ':' przed którym powinna być\u00a0nazwa wariantu w '\"'" +
        " - nie znalazłem. " +
        "Numer znaku w pliku: " + (prevPos+ix),
                0 // Numer linii
            );
            throw new RuntimeException("ApiError::fromJSON");
        }
        // nazwa wariantu między {" a ":
        variantName = s.substring(2,ix-1);
    
        if (variantName.equals("needAuth")){

        return createNeedAuth();
        }
    
        else {
            // Any other key is logged at prevPos+2 and rejected with a RuntimeException.
            CodeGenLog.error(
        "Obiekt '" + "ApiError" + "' (variant)" +
        " rozpatruje wariant  '" + variantName + "'" +
        " ktorego nie ma w strukturze." +
        " Numer znaku w pliku: " + (prevPos+2),
                0 // Numer linii
            );
            throw new RuntimeException("ApiError::fromJSON");
        }
    
    
    }
}
