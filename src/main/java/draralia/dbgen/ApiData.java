/*
 * Holds one of sixteen kinds of drug data as a tagged union: an int tag says which kind, and an
 * untyped reference holds the payload. The private constructor forces creation through the createX
 * factories, which set both fields together. isX tests the tag, and asX returns the payload cast
 * to its class or throws when the tag differs. toXML and toJSON wrap the payload's own output in
 * an element or key named after the variant. fromJSON reads that JSON shape back: it takes the
 * key, picks the matching payload parser and wraps the result with the matching factory.
 */
package draralia.dbgen;

/**
 * Object ApiData:
 *  - all: Dla wszystkich
 *  - versions: Dla wersji
 *  - priceKinds: Rodzaje cen
 *  - refundPrices: Ceny bieżące
 *  - diseases: Wskazania złożone
 *  - refundDiseases: Wskazania złożone prosta lista
 *  - levels: Poziomy refundacji
 *  - psychotropics: Wykaz kształtów i kategorii substancji psychotropowych
 *  - statuses: Statusy wersji
 *  - registers: Rejestry wersji
 *  - routes: Drogi podania wersji
 *  - companies: Podmioty odpowiedzialne
 *  - groups: Grupy leków
 *  - inns: Nazwy międzynarodowe
 *  - innGroups: Grupy międzynarodowe
 *  - icd10s: ICD-10
 */
public class ApiData {


    // Konstruktor
    private ApiData() { }

    // Dyskryminator
    private int _type;

    // typy (nazwy) dyskryminatorów
    private static final int _TypeAll = 0;
    /**
     * Codes run from 0 for all to 15 for icd10s, one distinct value per variant, and only the
     * factories assign _type. A new code needs a factory, isX, asX and a branch in toXML, toJSON
     * and fromJSON; without those branches, serialization of such an object reaches the throwing
     * else.
     */
    private static final int _TypeVersions = 1;
    private static final int _TypePriceKinds = 2;
    private static final int _TypeRefundPrices = 3;
    private static final int _TypeDiseases = 4;
    private static final int _TypeRefundDiseases = 5;
    private static final int _TypeLevels = 6;
    private static final int _TypePsychotropics = 7;
    private static final int _TypeStatuses = 8;
    private static final int _TypeRegisters = 9;
    private static final int _TypeRoutes = 10;
    private static final int _TypeCompanies = 11;
    private static final int _TypeGroups = 12;
    private static final int _TypeInns = 13;
    private static final int _TypeInnGroups = 14;
    private static final int _TypeIcd10s = 15;

    // Obiekt dla poszczególnego typu
    private Object _ptrObj;

    // Obsługa typów
    public boolean isAll() { if (_type == _TypeAll) return true; return false; }
    /**
     * Each test compares the tag with one code, so for any object built by a factory exactly one
     * of these sixteen returns true.
     */
    public boolean isVersions() { if (_type == _TypeVersions) return true; return false; }
    public boolean isPriceKinds() { if (_type == _TypePriceKinds) return true; return false; }
    public boolean isRefundPrices() { if (_type == _TypeRefundPrices) return true; return false; }
    public boolean isDiseases() { if (_type == _TypeDiseases) return true; return false; }
    public boolean isRefundDiseases() { if (_type == _TypeRefundDiseases) return true; return false; }
    public boolean isLevels() { if (_type == _TypeLevels) return true; return false; }
    public boolean isPsychotropics() { if (_type == _TypePsychotropics) return true; return false; }
    public boolean isStatuses() { if (_type == _TypeStatuses) return true; return false; }
    public boolean isRegisters() { if (_type == _TypeRegisters) return true; return false; }
    public boolean isRoutes() { if (_type == _TypeRoutes) return true; return false; }
    public boolean isCompanies() { if (_type == _TypeCompanies) return true; return false; }
    public boolean isGroups() { if (_type == _TypeGroups) return true; return false; }
    public boolean isInns() { if (_type == _TypeInns) return true; return false; }
    public boolean isInnGroups() { if (_type == _TypeInnGroups) return true; return false; }
    public boolean isIcd10s() { if (_type == _TypeIcd10s) return true; return false; }

    // właściwy typ obiektu
    public DrugAll asAll() { if (_type != _TypeAll) throw new RuntimeException("ApiData::asAll"); return (DrugAll)_ptrObj; }
    /**
     * Each accessor checks the tag before casting. Asking for the wrong variant therefore raises a
     * RuntimeException carrying the accessor's name rather than a ClassCastException. The result
     * is the same reference that was given to the factory, so it is null if null was passed.
     */
    public DrugVersions asVersions() { if (_type != _TypeVersions) throw new RuntimeException("ApiData::asVersions"); return (DrugVersions)_ptrObj; }
    public DrugPriceKinds asPriceKinds() { if (_type != _TypePriceKinds) throw new RuntimeException("ApiData::asPriceKinds"); return (DrugPriceKinds)_ptrObj; }
    public DrugRefundPrices asRefundPrices() { if (_type != _TypeRefundPrices) throw new RuntimeException("ApiData::asRefundPrices"); return (DrugRefundPrices)_ptrObj; }
    public DrugDiseases asDiseases() { if (_type != _TypeDiseases) throw new RuntimeException("ApiData::asDiseases"); return (DrugDiseases)_ptrObj; }
    public DrugRefundDiseases asRefundDiseases() { if (_type != _TypeRefundDiseases) throw new RuntimeException("ApiData::asRefundDiseases"); return (DrugRefundDiseases)_ptrObj; }
    public DrugRefundLevels asLevels() { if (_type != _TypeLevels) throw new RuntimeException("ApiData::asLevels"); return (DrugRefundLevels)_ptrObj; }
    public DrugPsychotropics asPsychotropics() { if (_type != _TypePsychotropics) throw new RuntimeException("ApiData::asPsychotropics"); return (DrugPsychotropics)_ptrObj; }
    public DrugVersionStatuses asStatuses() { if (_type != _TypeStatuses) throw new RuntimeException("ApiData::asStatuses"); return (DrugVersionStatuses)_ptrObj; }
    public DrugVersionRegisters asRegisters() { if (_type != _TypeRegisters) throw new RuntimeException("ApiData::asRegisters"); return (DrugVersionRegisters)_ptrObj; }
    public DrugVersionRoutes asRoutes() { if (_type != _TypeRoutes) throw new RuntimeException("ApiData::asRoutes"); return (DrugVersionRoutes)_ptrObj; }
    public DrugCompanies asCompanies() { if (_type != _TypeCompanies) throw new RuntimeException("ApiData::asCompanies"); return (DrugCompanies)_ptrObj; }
    public DrugGroups asGroups() { if (_type != _TypeGroups) throw new RuntimeException("ApiData::asGroups"); return (DrugGroups)_ptrObj; }
    public DrugInns asInns() { if (_type != _TypeInns) throw new RuntimeException("ApiData::asInns"); return (DrugInns)_ptrObj; }
    public DrugInnGroups asInnGroups() { if (_type != _TypeInnGroups) throw new RuntimeException("ApiData::asInnGroups"); return (DrugInnGroups)_ptrObj; }
    public DrugIcd10s asIcd10s() { if (_type != _TypeIcd10s) throw new RuntimeException("ApiData::asIcd10s"); return (DrugIcd10s)_ptrObj; }

    // Kreator dla wariantu

    /**
     * Dla wszystkich
     */
    public static ApiData createAll( DrugAll _v ) {
        // Every factory follows this pattern: it makes a fresh object, sets the tag for its
        // variant and stores the argument as is, with no null check. For example, createLevels(x)
        // yields an object whose isLevels() is true and whose asLevels() returns x.
        ApiData _value = new ApiData();
        _value._type = _TypeAll;
        _value._ptrObj = _v;
        return _value;
    }

    /**
     * Dla wersji
     */
    public static ApiData createVersions( DrugVersions _v ) {
        ApiData _value = new ApiData();
        _value._type = _TypeVersions;
        _value._ptrObj = _v;
        return _value;
    }

    /**
     * Rodzaje cen
     */
    public static ApiData createPriceKinds( DrugPriceKinds _v ) {
        ApiData _value = new ApiData();
        _value._type = _TypePriceKinds;
        _value._ptrObj = _v;
        return _value;
    }

    /**
     * Ceny bieżące
     */
    public static ApiData createRefundPrices( DrugRefundPrices _v ) {
        ApiData _value = new ApiData();
        _value._type = _TypeRefundPrices;
        _value._ptrObj = _v;
        return _value;
    }

    /**
     * Wskazania
     */
    public static ApiData createDiseases( DrugDiseases _v ) {
        ApiData _value = new ApiData();
        _value._type = _TypeDiseases;
        _value._ptrObj = _v;
        return _value;
    }

    /**
     * Wskazania prosta lista
     */
    public static ApiData createRefundDiseases( DrugRefundDiseases _v ) {
        ApiData _value = new ApiData();
        _value._type = _TypeRefundDiseases;
        _value._ptrObj = _v;
        return _value;
    }

    /**
     * Poziomy refundacji
     */
    public static ApiData createLevels( DrugRefundLevels _v ) {
        // The levels variant carries a DrugRefundLevels payload, but its JSON and XML key is
        // levels, not the class name.
        ApiData _value = new ApiData();
        _value._type = _TypeLevels;
        _value._ptrObj = _v;
        return _value;
    }

    /**
     * Wykaz kształtów i kategorii substancji psychotropowych
     */
    public static ApiData createPsychotropics( DrugPsychotropics _v ) {
        ApiData _value = new ApiData();
        _value._type = _TypePsychotropics;
        _value._ptrObj = _v;
        return _value;
    }

    /**
     * Statusy
     */
    public static ApiData createStatuses( DrugVersionStatuses _v ) {
        // Statuses, registers and routes take the DrugVersion-prefixed classes, while their keys
        // stay statuses, registers and routes.
        ApiData _value = new ApiData();
        _value._type = _TypeStatuses;
        _value._ptrObj = _v;
        return _value;
    }

    /**
     * Rejestry
     */
    public static ApiData createRegisters( DrugVersionRegisters _v ) {
        ApiData _value = new ApiData();
        _value._type = _TypeRegisters;
        _value._ptrObj = _v;
        return _value;
    }

    /**
     * Drogi podania
     */
    public static ApiData createRoutes( DrugVersionRoutes _v ) {
        ApiData _value = new ApiData();
        _value._type = _TypeRoutes;
        _value._ptrObj = _v;
        return _value;
    }

    /**
     * Podmioty odpowiedzialne
     */
    public static ApiData createCompanies( DrugCompanies _v ) {
        ApiData _value = new ApiData();
        _value._type = _TypeCompanies;
        _value._ptrObj = _v;
        return _value;
    }

    /**
     * Grupy
     */
    public static ApiData createGroups( DrugGroups _v ) {
        ApiData _value = new ApiData();
        _value._type = _TypeGroups;
        _value._ptrObj = _v;
        return _value;
    }

    /**
     * Nazwy międzynarodowe
     */
    public static ApiData createInns( DrugInns _v ) {
        ApiData _value = new ApiData();
        _value._type = _TypeInns;
        _value._ptrObj = _v;
        return _value;
    }

    /**
     * Grupy międzynarodowe
     */
    public static ApiData createInnGroups( DrugInnGroups _v ) {
        ApiData _value = new ApiData();
        _value._type = _TypeInnGroups;
        _value._ptrObj = _v;
        return _value;
    }

    /**
     * ICD-10
     */
    public static ApiData createIcd10s( DrugIcd10s _v ) {
        ApiData _value = new ApiData();
        _value._type = _TypeIcd10s;
        _value._ptrObj = _v;
        return _value;
    }

    public String toXML(String tag)
    {
        // Builds the XML by string concatenation. The caller's tag wraps an inner element named
        // after the variant, and that element encloses the payload's own XML. For a levels object
        // and tag Reply the result is <Reply><levels>...</levels></Reply>. The tag is inserted
        // unescaped.
        String _xml = "";
        _xml += "<"+tag+">";


        // Only one branch runs, chosen by the tag. A null payload makes its toXML call throw
        // NullPointerException. A tag outside 0 to 15 reaches the final else, which throws a
        // RuntimeException naming the code.
        if (_type == _TypeAll)
        _xml += "<all>" + ((DrugAll)_ptrObj).toXML() + "</all>";

        else
        if (_type == _TypeVersions)
        _xml += "<versions>" + ((DrugVersions)_ptrObj).toXML() + "</versions>";

        else
        if (_type == _TypePriceKinds)
        _xml += "<priceKinds>" + ((DrugPriceKinds)_ptrObj).toXML() + "</priceKinds>";

        else
        if (_type == _TypeRefundPrices)
        _xml += "<refundPrices>" + ((DrugRefundPrices)_ptrObj).toXML() + "</refundPrices>";

        else
        if (_type == _TypeDiseases)
        _xml += "<diseases>" + ((DrugDiseases)_ptrObj).toXML() + "</diseases>";

        else
        if (_type == _TypeRefundDiseases)
        _xml += "<refundDiseases>" + ((DrugRefundDiseases)_ptrObj).toXML() + "</refundDiseases>";

        else
        if (_type == _TypeLevels)
        _xml += "<levels>" + ((DrugRefundLevels)_ptrObj).toXML() + "</levels>";

        else
        if (_type == _TypePsychotropics)
        _xml += "<psychotropics>" + ((DrugPsychotropics)_ptrObj).toXML() + "</psychotropics>";

        else
        if (_type == _TypeStatuses)
        _xml += "<statuses>" + ((DrugVersionStatuses)_ptrObj).toXML() + "</statuses>";

        else
        if (_type == _TypeRegisters)
        _xml += "<registers>" + ((DrugVersionRegisters)_ptrObj).toXML() + "</registers>";

        else
        if (_type == _TypeRoutes)
        _xml += "<routes>" + ((DrugVersionRoutes)_ptrObj).toXML() + "</routes>";

        else
        if (_type == _TypeCompanies)
        _xml += "<companies>" + ((DrugCompanies)_ptrObj).toXML() + "</companies>";

        else
        if (_type == _TypeGroups)
        _xml += "<groups>" + ((DrugGroups)_ptrObj).toXML() + "</groups>";

        else
        if (_type == _TypeInns)
        _xml += "<inns>" + ((DrugInns)_ptrObj).toXML() + "</inns>";

        else
        if (_type == _TypeInnGroups)
        _xml += "<innGroups>" + ((DrugInnGroups)_ptrObj).toXML() + "</innGroups>";

        else
        if (_type == _TypeIcd10s)
        _xml += "<icd10s>" + ((DrugIcd10s)_ptrObj).toXML() + "</icd10s>";

        else
        throw new RuntimeException("ApiData::toXML(" + _type + ")");
        
        // Reached only when a branch matched, because the final else throws first.
        _xml += "</"+tag+">";
        return _xml;
    }

    public String toXML()
    {
        // Uses ApiData as the outer element name.
        return toXML("ApiData");
    }

    public String toJSON() {
        // Writes a one-key JSON object: the key is the variant name and the value is the payload's
        // toJSON text, inserted unchanged. For an icd10s object this gives {"icd10s":...} with no
        // spaces, which is the exact form fromJSON expects.
        StringBuffer buf = new StringBuffer();
        buf.append("{");


        // The branches mirror toXML, one per code; each writes the quoted key and a colon, then
        // the payload.
        if (_type == _TypeAll){
        buf.append("\"");
        buf.append("all");
        buf.append("\":");
        buf.append(((DrugAll)_ptrObj).toJSON());
        }

        else
        if (_type == _TypeVersions){
        buf.append("\"");
        buf.append("versions");
        buf.append("\":");
        buf.append(((DrugVersions)_ptrObj).toJSON());
        }

        else
        if (_type == _TypePriceKinds){
        buf.append("\"");
        buf.append("priceKinds");
        buf.append("\":");
        buf.append(((DrugPriceKinds)_ptrObj).toJSON());
        }

        else
        if (_type == _TypeRefundPrices){
        buf.append("\"");
        buf.append("refundPrices");
        buf.append("\":");
        buf.append(((DrugRefundPrices)_ptrObj).toJSON());
        }

        else
        if (_type == _TypeDiseases){
        buf.append("\"");
        buf.append("diseases");
        buf.append("\":");
        buf.append(((DrugDiseases)_ptrObj).toJSON());
        }

        else
        if (_type == _TypeRefundDiseases){
        buf.append("\"");
        buf.append("refundDiseases");
        buf.append("\":");
        buf.append(((DrugRefundDiseases)_ptrObj).toJSON());
        }

        else
        if (_type == _TypeLevels){
        buf.append("\"");
        buf.append("levels");
        buf.append("\":");
        buf.append(((DrugRefundLevels)_ptrObj).toJSON());
        }

        else
        if (_type == _TypePsychotropics){
        buf.append("\"");
        buf.append("psychotropics");
        buf.append("\":");
        buf.append(((DrugPsychotropics)_ptrObj).toJSON());
        }

        else
        if (_type == _TypeStatuses){
        buf.append("\"");
        buf.append("statuses");
        buf.append("\":");
        buf.append(((DrugVersionStatuses)_ptrObj).toJSON());
        }

        else
        if (_type == _TypeRegisters){
        buf.append("\"");
        buf.append("registers");
        buf.append("\":");
        buf.append(((DrugVersionRegisters)_ptrObj).toJSON());
        }

        else
        if (_type == _TypeRoutes){
        buf.append("\"");
        buf.append("routes");
        buf.append("\":");
        buf.append(((DrugVersionRoutes)_ptrObj).toJSON());
        }

        else
        if (_type == _TypeCompanies){
        buf.append("\"");
        buf.append("companies");
        buf.append("\":");
        buf.append(((DrugCompanies)_ptrObj).toJSON());
        }

        else
        if (_type == _TypeGroups){
        buf.append("\"");
        buf.append("groups");
        buf.append("\":");
        buf.append(((DrugGroups)_ptrObj).toJSON());
        }

        else
        if (_type == _TypeInns){
        buf.append("\"");
        buf.append("inns");
        buf.append("\":");
        buf.append(((DrugInns)_ptrObj).toJSON());
        }

        else
        if (_type == _TypeInnGroups){
        buf.append("\"");
        buf.append("innGroups");
        buf.append("\":");
        buf.append(((DrugInnGroups)_ptrObj).toJSON());
        }

        else
        if (_type == _TypeIcd10s){
        buf.append("\"");
        buf.append("icd10s");
        buf.append("\":");
        buf.append(((DrugIcd10s)_ptrObj).toJSON());
        }

        else
        throw new RuntimeException("ApiData::toJSON()");
                
        // As in toXML, an unknown tag throws before the closing brace is written.
        buf.append("}");
        return buf.toString();
    }

    public static ApiData fromJSON(String s, int prevPos) {
        // Parses text in the form toJSON writes, {"key":value}. prevPos is the offset of s within
        // the whole input; it goes into error positions and is passed on to the payload parser.
        int ix = 0;
        String variantName = "";
                        
        // The first colon ends the key, which works because none of the sixteen keys contains a
        // colon. When no colon is found, ix ends equal to s.length().
        for (ix = 0; ix < s.length(); ix++) if (s.charAt(ix) == ':') break;
        // Without a colon no key can be read. The error is logged with the position just past the
        // end of s, and parsing stops with a RuntimeException.
        if (ix >= s.length()) {
            CodeGenLog.error(
        "Obiekt '" + "ApiData" + "' (variant)" +
        " szukam ':' przed którym powinna być\u00a0nazwa wariantu w '\"'" +
        " - nie znalazłem. " +
        "Numer znaku w pliku: " + (prevPos+ix),
                0 // Numer linii
            );
            throw new RuntimeException("ApiData::fromJSON");
        }
        // nazwa wariantu między {" a ":
        variantName = s.substring(2,ix-1);
    
        // The key is the substring from index 2 to one before the colon, which skips the leading
        // {" and the closing quote, so s must begin with exactly those two characters. In
        // {"levels":{...}} the colon is at 9, and substring(2,8) gives levels. A colon before
        // index 3 makes substring throw StringIndexOutOfBoundsException instead of logging. Key
        // matching is exact and case-sensitive.
        if (variantName.equals("all")){
        // Keeps only the value: from just after the colon up to, but not including, the last
        // character, which is taken to be the outer closing brace. For {"levels":{...}} this
        // leaves {...}.
        s = s.substring(ix+1,s.length()-1);
        // s now starts ix+1 characters later, so shifting prevPos by ix+1 keeps the payload
        // parser's error positions relative to the whole input.
        prevPos += (ix+1);
        // The payload's own parser reads the value text. Its result is wrapped by the matching
        // factory, so the tag always agrees with the payload class.
        ApiData lrv = createAll(DrugAll.fromJSON(s,prevPos));
        prevPos -= (ix+1);
        return lrv;
        }
    
        else
        if (variantName.equals("versions")){
        s = s.substring(ix+1,s.length()-1);
        prevPos += (ix+1);
        ApiData lrv = createVersions(DrugVersions.fromJSON(s,prevPos));
        prevPos -= (ix+1);
        return lrv;
        }
    
        else
        if (variantName.equals("priceKinds")){
        s = s.substring(ix+1,s.length()-1);
        prevPos += (ix+1);
        ApiData lrv = createPriceKinds(DrugPriceKinds.fromJSON(s,prevPos));
        prevPos -= (ix+1);
        return lrv;
        }
    
        else
        if (variantName.equals("refundPrices")){
        s = s.substring(ix+1,s.length()-1);
        prevPos += (ix+1);
        ApiData lrv = createRefundPrices(DrugRefundPrices.fromJSON(s,prevPos));
        prevPos -= (ix+1);
        return lrv;
        }
    
        else
        if (variantName.equals("diseases")){
        s = s.substring(ix+1,s.length()-1);
        prevPos += (ix+1);
        ApiData lrv = createDiseases(DrugDiseases.fromJSON(s,prevPos));
        prevPos -= (ix+1);
        return lrv;
        }
    
        else
        if (variantName.equals("refundDiseases")){
        s = s.substring(ix+1,s.length()-1);
        prevPos += (ix+1);
        ApiData lrv = createRefundDiseases(DrugRefundDiseases.fromJSON(s,prevPos));
        prevPos -= (ix+1);
        return lrv;
        }
    
        else
        if (variantName.equals("levels")){
        s = s.substring(ix+1,s.length()-1);
        prevPos += (ix+1);
        // Same steps as the branches above; only the key, payload parser and factory change, here
        // levels with DrugRefundLevels.
        ApiData lrv = createLevels(DrugRefundLevels.fromJSON(s,prevPos));
        prevPos -= (ix+1);
        return lrv;
        }
    
        else
        if (variantName.equals("psychotropics")){
        s = s.substring(ix+1,s.length()-1);
        prevPos += (ix+1);
        ApiData lrv = createPsychotropics(DrugPsychotropics.fromJSON(s,prevPos));
        prevPos -= (ix+1);
        return lrv;
        }
    
        else
        if (variantName.equals("statuses")){
        s = s.substring(ix+1,s.length()-1);
        prevPos += (ix+1);
        ApiData lrv = createStatuses(DrugVersionStatuses.fromJSON(s,prevPos));
        prevPos -= (ix+1);
        return lrv;
        }
    
        else
        if (variantName.equals("registers")){
        s = s.substring(ix+1,s.length()-1);
        prevPos += (ix+1);
        ApiData lrv = createRegisters(DrugVersionRegisters.fromJSON(s,prevPos));
        prevPos -= (ix+1);
        return lrv;
        }
    
        else
        if (variantName.equals("routes")){
        s = s.substring(ix+1,s.length()-1);
        prevPos += (ix+1);
        ApiData lrv = createRoutes(DrugVersionRoutes.fromJSON(s,prevPos));
        prevPos -= (ix+1);
        return lrv;
        }
    
        else
        if (variantName.equals("companies")){
        s = s.substring(ix+1,s.length()-1);
        prevPos += (ix+1);
        ApiData lrv = createCompanies(DrugCompanies.fromJSON(s,prevPos));
        prevPos -= (ix+1);
        return lrv;
        }
    
        else
        if (variantName.equals("groups")){
        s = s.substring(ix+1,s.length()-1);
        prevPos += (ix+1);
        ApiData lrv = createGroups(DrugGroups.fromJSON(s,prevPos));
        prevPos -= (ix+1);
        return lrv;
        }
    
        else
        if (variantName.equals("inns")){
        s = s.substring(ix+1,s.length()-1);
        prevPos += (ix+1);
        ApiData lrv = createInns(DrugInns.fromJSON(s,prevPos));
        prevPos -= (ix+1);
        return lrv;
        }
    
        else
        if (variantName.equals("innGroups")){
        s = s.substring(ix+1,s.length()-1);
        prevPos += (ix+1);
        ApiData lrv = createInnGroups(DrugInnGroups.fromJSON(s,prevPos));
        prevPos -= (ix+1);
        return lrv;
        }
    
        else
        if (variantName.equals("icd10s")){
        s = s.substring(ix+1,s.length()-1);
        prevPos += (ix+1);
        ApiData lrv = createIcd10s(DrugIcd10s.fromJSON(s,prevPos));
        prevPos -= (ix+1);
        return lrv;
        }
    
        else {
            // An unrecognised key is logged at prevPos+2, where the key starts, and then a
            // RuntimeException ends parsing. The 0 passed with the message is a fixed line number.
            CodeGenLog.error(
        "Obiekt '" + "ApiData" + "' (variant)" +
        " rozpatruje wariant  '" + variantName + "'" +
        " ktorego nie ma w strukturze." +
        " Numer znaku w pliku: " + (prevPos+2),
                0 // Numer linii
            );
            throw new RuntimeException("ApiData::fromJSON");
        }
    
    
    }

}
