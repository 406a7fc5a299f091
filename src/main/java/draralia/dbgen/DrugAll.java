/*
 * Holds fifteen drug-database collections as one aggregate and converts it to and from text.
 * toJSON writes them as a JSON object with keys in a fixed order. fromJSON reads that same order
 * back by scanning the string by hand, and passes each value's substring, with its offset in the
 * file, to the matching type's own fromJSON. toXML and toXML(tag) write the same members as XML,
 * with each member rendering its own body. The constructor and setters store references as given,
 * and every serializer dereferences all fifteen members, so each must be set before any serializer
 * is called.
 */
package draralia.dbgen;

/**
 * No field is final and nothing here checks for null, so a DrugAll can exist with missing members;
 * the problem only shows when a serializer dereferences them.
 */
public class DrugAll {
  /**
   * Field declaration order matches the key order in toJSON, the positional index in fromJSON
   * (versions is 0, icd10s is 14) and the element order in both toXML methods.
   */
  private DrugVersions versions;
  private DrugPriceKinds priceKinds;
  private DrugRefundPrices refundPrices;
  private DrugDiseases diseases;
  private DrugRefundDiseases refundDiseases;
  private DrugRefundLevels levels;
  private DrugPsychotropics psychotropics;
  private DrugVersionStatuses statuses;
  private DrugVersionRegisters registers;
  private DrugVersionRoutes routes;
  private DrugCompanies companies;
  private DrugGroups groups;
  private DrugInns inns;
  private DrugInnGroups innGroups;
  private DrugIcd10s icd10s;

  /**
   * Argument order is the order in which fromJSON fills its array, arr[0] through arr[14]; each
   * reference is stored as passed, with no copy and no null check.
   */
  public DrugAll (DrugVersions _versions,
		  DrugPriceKinds _priceKinds,
		  DrugRefundPrices _refundPrices,
		  DrugDiseases _diseases,
		  DrugRefundDiseases _refundDiseases,
		  DrugRefundLevels _levels,
		  DrugPsychotropics _psychotropics,
		  DrugVersionStatuses _statuses,
		  DrugVersionRegisters _registers,
		  DrugVersionRoutes _routes,
		  DrugCompanies _companies,
		  DrugGroups _groups,
		  DrugInns _inns,
		  DrugInnGroups _innGroups,
		  DrugIcd10s _icd10s) {
    versions = _versions;
    priceKinds = _priceKinds;
    refundPrices = _refundPrices;
    diseases = _diseases;
    refundDiseases = _refundDiseases;
    levels = _levels;
    psychotropics = _psychotropics;
    statuses = _statuses;
    registers = _registers;
    routes = _routes;
    companies = _companies;
    groups = _groups;
    inns = _inns;
    innGroups = _innGroups;
    icd10s = _icd10s;
  } // ctor


  /**
   * Getters hand back the stored reference itself, not a copy made here.
   */
  public DrugVersions getVersions() {
	return versions;
  }

  /**
   * Like every setter here, this replaces the reference only. Later toJSON or toXML calls use the
   * new member, and setting null makes them throw NullPointerException.
   */
  public void setVersions(DrugVersions _v) {
	this.versions = _v;
  }

  public DrugPriceKinds getPriceKinds() {
	return priceKinds;
  }

  public void setPriceKinds(DrugPriceKinds _v) {
	this.priceKinds = _v;
  }

  public DrugRefundPrices getRefundPrices() {
	return refundPrices;
  }

  public void setRefundPrices(DrugRefundPrices _v) {
	this.refundPrices = _v;
  }

  public DrugDiseases getDiseases() {
	return diseases;
  }

  public void setDiseases(DrugDiseases _v) {
	this.diseases = _v;
  }

  public DrugRefundDiseases getRefundDiseases() {
	return refundDiseases;
  }

  public void setRefundDiseases(DrugRefundDiseases _v) {
	this.refundDiseases = _v;
  }

  public DrugRefundLevels getLevels() {
	return levels;
  }

  public void setLevels(DrugRefundLevels _v) {
	this.levels = _v;
  }

  public DrugPsychotropics getPsychotropics() {
	return psychotropics;
  }

  public void setPsychotropics(DrugPsychotropics _v) {
	this.psychotropics = _v;
  }

  public DrugVersionStatuses getStatuses() {
	return statuses;
  }

  public void setStatuses(DrugVersionStatuses _v) {
	this.statuses = _v;
  }

  public DrugVersionRegisters getRegisters() {
	return registers;
  }

  public void setRegisters(DrugVersionRegisters _v) {
	this.registers = _v;
  }

  public DrugVersionRoutes getRoutes() {
	return routes;
  }

  public void setRoutes(DrugVersionRoutes _v) {
	this.routes = _v;
  }

  public DrugCompanies getCompanies() {
	return companies;
  }

  public void setCompanies(DrugCompanies _v) {
	this.companies = _v;
  }

  public DrugGroups getGroups() {
	return groups;
  }

  public void setGroups(DrugGroups _v) {
	this.groups = _v;
  }

  public DrugInns getInns() {
	return inns;
  }

  public void setInns(DrugInns _v) {
	this.inns = _v;
  }

  public DrugInnGroups getInnGroups() {
	return innGroups;
  }

  public void setInnGroups(DrugInnGroups _v) {
	this.innGroups = _v;
  }

  public DrugIcd10s getIcd10s() {
	return icd10s;
  }

  public void setIcd10s(DrugIcd10s _v) {
	this.icd10s = _v;
  }

  /**
   * Builds the object by putting each member's own toJSON output after a quoted key, with commas
   * between and no added whitespace. The key order is the one fromJSON insists on, so the output
   * parses back field for field as long as each member's toJSON and fromJSON agree. Member output
   * is inserted untouched.
   */
  public String toJSON() {
    StringBuffer buf = new StringBuffer();
    buf.append("{");
  
    buf.append("\"versions\":"+versions.toJSON());
    buf.append(",");
    buf.append("\"priceKinds\":"+priceKinds.toJSON());
    buf.append(",");
    buf.append("\"refundPrices\":"+refundPrices.toJSON());
    buf.append(",");
    buf.append("\"diseases\":"+diseases.toJSON());
    buf.append(",");
    buf.append("\"refundDiseases\":"+refundDiseases.toJSON());
    buf.append(",");
    buf.append("\"levels\":"+levels.toJSON());
    buf.append(",");
    buf.append("\"psychotropics\":"+psychotropics.toJSON());
    buf.append(",");
    buf.append("\"statuses\":"+statuses.toJSON());
    buf.append(",");
    buf.append("\"registers\":"+registers.toJSON());
    buf.append(",");
    buf.append("\"routes\":"+routes.toJSON());
    buf.append(",");
    buf.append("\"companies\":"+companies.toJSON());
    buf.append(",");
    buf.append("\"groups\":"+groups.toJSON());
    buf.append(",");
    buf.append("\"inns\":"+inns.toJSON());
    buf.append(",");
    buf.append("\"innGroups\":"+innGroups.toJSON());
    buf.append(",");
    // The last member gets no trailing comma; fromJSON relies on the closing brace right after it
    // to end the final value.
    buf.append("\"icd10s\":"+icd10s.toJSON());
    buf.append("}");
    return buf.toString();
  } // toJSON

  /**
   * Parses text shaped like toJSON's output. The fields in s must appear in exactly the order
   * versions, priceKinds through icd10s; a key in the wrong position throws even if it is one of
   * the fifteen. prevPos is the offset of s within the whole input: it is added to every reported
   * position and passed on to nested parsers, so their messages point into the same file. Each
   * failure logs an error and throws RuntimeException.
   */
  public static DrugAll fromJSON(String s, int prevPos) {
   CodeGenLog.info("Rozpoczynamy parsowanie obiektu 'DrugAll'", 1);
   // Stripping trailing whitespace makes the last character the object's closing brace, which the
   // value scan uses to end the final field and then cuts off. With a trailing newline, the brace
   // would stay inside the last value's substring.
   s = s.stripTrailing();
   int i;
   int j;
   // ind is where the search for the next key starts; after each field it moves to just past the
   // comma that ended the value.
   int ind = 0;
   // Parsed members are kept untyped by position and cast back when the object is built; a slot
   // that is never filled stays null.
   Object arr[] = new Object[15];
   for (i=0; i<15; i++) {
     // The opening brace and anything else before the next double quote are skipped, so the first
     // quote found is taken as the start of the key.
     for (j=ind; j<s.length(); j++) {
       if (Character.valueOf(s.charAt(j)).equals('"') ) break;
     }

     if (j>=s.length()) {
       // Positions in these messages are j+prevPos, the index within the whole input rather than
       // within s.
       CodeGenLog.error("Obiekt 'DrugAll' się zkończył, a oczekiwaliśmy, że będzie w nim kolejne pole - nie ma znaku \". Numer znaku w pliku:"+(j+prevPos), 0) ;
       throw new RuntimeException("DrugAll::fromJSON");
     }
     int firstQuote = j;
     for (j=j+1; j<s.length(); j++) {
       if (Character.valueOf(s.charAt(j)).equals('"') ) break;
     }
     // Reached when an opening quote has no partner, so the key would run to the end of the text.
     if (j>=s.length()) {
       CodeGenLog.error("Obiekt 'DrugAll' - oczekujemy nazwy pola w rekordzie, a nie ma go - nie ma drugiego znaku \". Numer znaku w pliku:"+(j+prevPos), 0) ;
       throw new RuntimeException("DrugAll::fromJSON");
     }
     int secondQuote = j;
     // Example: for s starting {"versions":[1], the quotes sit at 1 and 10, so paramName is
     // substring(2,10), which is versions; the colon is at 11 and the value starts at 12.
     String paramName = s.substring(firstQuote+1, secondQuote);
     for (j = j+1; j<s.length(); j++) {
       if ( s.charAt(j)==':' ) break;
     }
     // Stepping past the colon also covers the case where no colon was found: j is then s.length()
     // and becomes s.length()+1, so the check below reports it.
     j=j+1;
     if (j>=s.length()) {
       CodeGenLog.error("Obiekt 'DrugAll' - znaku ':' - po nazwie pola. Numer znaku w pliku:"+(j+prevPos), 0) ;
       throw new RuntimeException("DrugAll::fromJSON");
     }
     while (j < s.length() && Character.isWhitespace(s.charAt(j))) j++;
     // start is the first non-blank character of the value; that offset plus prevPos is what the
     // nested parser receives.
     int start = j;
     // inString and lev track whether the cursor is inside a quoted string and how deep it is in
     // brackets or braces, so commas inside strings, arrays or nested objects do not end the
     // value.
     boolean inString = false;
     int lev=0;
     for(; j<s.length(); j++) {
       // A backslash skips the following character, so an escaped quote inside a string does not
       // flip inString and quoted braces leave lev alone.
       if (s.charAt(j)=='\\') {
         j++;
       } else {
         if (s.charAt(j)=='"') inString = !inString;
         else if (!inString && s.charAt(j)=='[') lev++;
         else if (!inString && s.charAt(j)=='{') lev++;
         else if (!inString && s.charAt(j)==']') lev--;
         else if (!inString && s.charAt(j)=='}') lev--;

         // A value ends at a comma at depth zero outside a string, or at the last character of s.
         // For the final field, the object's closing brace lowers lev to -1 and sits at
         // s.length()-1, so both conditions hold there and substring(start, j) leaves that brace
         // out. Example: in {"versions":[1], the bracket raises lev to 1 and it drops back to 0 at
         // index 14, so the comma at 15 ends the value and the value is [1].
         if (lev<=0 && !inString ) {
           if (s.charAt(j)==',' || j==s.length()-1) {
            // The else binds to the inner if, so each block acts only for its own index i and
            // throws when the key at that position has a different name; String.equals makes the
            // match exact and case-sensitive.
            if (i==0) if ( paramName.equals("versions") ) {
              // trim drops whitespace between the value and the comma or closing brace before the
              // nested parser sees it.
              String tmp = s.substring(start, j).trim();
              arr[i] = DrugVersions.fromJSON( tmp, prevPos+start);
            } else {
              CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugAll', oczekiwaliśmy 'versions' a mamy '"+paramName+"'. Znak w pliku: "+ (prevPos+start), -1);
              throw new RuntimeException("DrugAll::fromJSON");
            }

            if (i==1) if ( paramName.equals("priceKinds") ) {
              String tmp = s.substring(start, j).trim();
              arr[i] = DrugPriceKinds.fromJSON( tmp, prevPos+start);
            } else {
              CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugAll', oczekiwaliśmy 'priceKinds' a mamy '"+paramName+"'. Znak w pliku: "+ (prevPos+start), -1);
              throw new RuntimeException("DrugAll::fromJSON");
            }

            if (i==2) if ( paramName.equals("refundPrices") ) {
              String tmp = s.substring(start, j).trim();
              arr[i] = DrugRefundPrices.fromJSON( tmp, prevPos+start);
            } else {
              CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugAll', oczekiwaliśmy 'refundPrices' a mamy '"+paramName+"'. Znak w pliku: "+ (prevPos+start), -1);
              throw new RuntimeException("DrugAll::fromJSON");
            }

            if (i==3) if ( paramName.equals("diseases") ) {
              String tmp = s.substring(start, j).trim();
              arr[i] = DrugDiseases.fromJSON( tmp, prevPos+start);
            } else {
              CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugAll', oczekiwaliśmy 'diseases' a mamy '"+paramName+"'. Znak w pliku: "+ (prevPos+start), -1);
              throw new RuntimeException("DrugAll::fromJSON");
            }

            if (i==4) if ( paramName.equals("refundDiseases") ) {
              String tmp = s.substring(start, j).trim();
              arr[i] = DrugRefundDiseases.fromJSON( tmp, prevPos+start);
            } else {
              CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugAll', oczekiwaliśmy 'refundDiseases' a mamy '"+paramName+"'. Znak w pliku: "+ (prevPos+start), -1);
              throw new RuntimeException("DrugAll::fromJSON");
            }

            if (i==5) if ( paramName.equals("levels") ) {
              String tmp = s.substring(start, j).trim();
              arr[i] = DrugRefundLevels.fromJSON( tmp, prevPos+start);
            } else {
              CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugAll', oczekiwaliśmy 'levels' a mamy '"+paramName+"'. Znak w pliku: "+ (prevPos+start), -1);
              throw new RuntimeException("DrugAll::fromJSON");
            }

            if (i==6) if ( paramName.equals("psychotropics") ) {
              String tmp = s.substring(start, j).trim();
              arr[i] = DrugPsychotropics.fromJSON( tmp, prevPos+start);
            } else {
              CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugAll', oczekiwaliśmy 'psychotropics' a mamy '"+paramName+"'. Znak w pliku: "+ (prevPos+start), -1);
              throw new RuntimeException("DrugAll::fromJSON");
            }

            if (i==7) if ( paramName.equals("statuses") ) {
              String tmp = s.substring(start, j).trim();
              arr[i] = DrugVersionStatuses.fromJSON( tmp, prevPos+start);
            } else {
              CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugAll', oczekiwaliśmy 'statuses' a mamy '"+paramName+"'. Znak w pliku: "+ (prevPos+start), -1);
              throw new RuntimeException("DrugAll::fromJSON");
            }

            if (i==8) if ( paramName.equals("registers") ) {
              String tmp = s.substring(start, j).trim();
              arr[i] = DrugVersionRegisters.fromJSON( tmp, prevPos+start);
            } else {
              CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugAll', oczekiwaliśmy 'registers' a mamy '"+paramName+"'. Znak w pliku: "+ (prevPos+start), -1);
              throw new RuntimeException("DrugAll::fromJSON");
            }

            if (i==9) if ( paramName.equals("routes") ) {
              String tmp = s.substring(start, j).trim();
              arr[i] = DrugVersionRoutes.fromJSON( tmp, prevPos+start);
            } else {
              CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugAll', oczekiwaliśmy 'routes' a mamy '"+paramName+"'. Znak w pliku: "+ (prevPos+start), -1);
              throw new RuntimeException("DrugAll::fromJSON");
            }

            if (i==10) if ( paramName.equals("companies") ) {
              String tmp = s.substring(start, j).trim();
              arr[i] = DrugCompanies.fromJSON( tmp, prevPos+start);
            } else {
              CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugAll', oczekiwaliśmy 'companies' a mamy '"+paramName+"'. Znak w pliku: "+ (prevPos+start), -1);
              throw new RuntimeException("DrugAll::fromJSON");
            }

            if (i==11) if ( paramName.equals("groups") ) {
              String tmp = s.substring(start, j).trim();
              arr[i] = DrugGroups.fromJSON( tmp, prevPos+start);
            } else {
              CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugAll', oczekiwaliśmy 'groups' a mamy '"+paramName+"'. Znak w pliku: "+ (prevPos+start), -1);
              throw new RuntimeException("DrugAll::fromJSON");
            }

            if (i==12) if ( paramName.equals("inns") ) {
              String tmp = s.substring(start, j).trim();
              arr[i] = DrugInns.fromJSON( tmp, prevPos+start);
            } else {
              CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugAll', oczekiwaliśmy 'inns' a mamy '"+paramName+"'. Znak w pliku: "+ (prevPos+start), -1);
              throw new RuntimeException("DrugAll::fromJSON");
            }

            if (i==13) if ( paramName.equals("innGroups") ) {
              String tmp = s.substring(start, j).trim();
              arr[i] = DrugInnGroups.fromJSON( tmp, prevPos+start);
            } else {
              CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugAll', oczekiwaliśmy 'innGroups' a mamy '"+paramName+"'. Znak w pliku: "+ (prevPos+start), -1);
              throw new RuntimeException("DrugAll::fromJSON");
            }

            if (i==14) if ( paramName.equals("icd10s") ) {
              String tmp = s.substring(start, j).trim();
              arr[i] = DrugIcd10s.fromJSON( tmp, prevPos+start);
            } else {
              CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugAll', oczekiwaliśmy 'icd10s' a mamy '"+paramName+"'. Znak w pliku: "+ (prevPos+start), -1);
              throw new RuntimeException("DrugAll::fromJSON");
            }

            // The next key search resumes after the comma. On the final field it points past the
            // end, which has no effect because the loop over i then stops, so nothing after the
            // fifteenth value is examined.
            ind = j+1;
            break;
           }

         }

       }//else

     }//for j
     // value ran past the end: continue from there so the next field lookup fails
     if (j>=s.length()) ind = j;

   }//for i
   CodeGenLog.info("Zakończyliśmy parsowanie 'DrugAll'", -1);
   // Each cast matches the type that the same slot was filled with above, so a filled slot always
   // casts without error.
   return new DrugAll( (DrugVersions) arr[0],
			(DrugPriceKinds) arr[1],
			(DrugRefundPrices) arr[2],
			(DrugDiseases) arr[3],
			(DrugRefundDiseases) arr[4],
			(DrugRefundLevels) arr[5],
			(DrugPsychotropics) arr[6],
			(DrugVersionStatuses) arr[7],
			(DrugVersionRegisters) arr[8],
			(DrugVersionRoutes) arr[9],
			(DrugCompanies) arr[10],
			(DrugGroups) arr[11],
			(DrugInns) arr[12],
			(DrugInnGroups) arr[13],
			(DrugIcd10s) arr[14]
			);
  } //fromJSON(...)

  /**
   * Wraps each member's untagged toXML output in an element named after the field, inside a fixed
   * DrugAll root and in the same order as toJSON; member output goes in exactly as returned, with
   * no escaping applied here.
   */
  public String toXML() {
     StringBuffer _xml = new StringBuffer();
  _xml.append("<DrugAll>");
    _xml.append("<versions>"+versions.toXML()+"</versions>");
    _xml.append("<priceKinds>"+priceKinds.toXML()+"</priceKinds>");
    _xml.append("<refundPrices>"+refundPrices.toXML()+"</refundPrices>");
    _xml.append("<diseases>"+diseases.toXML()+"</diseases>");
    _xml.append("<refundDiseases>"+refundDiseases.toXML()+"</refundDiseases>");
    _xml.append("<levels>"+levels.toXML()+"</levels>");
    _xml.append("<psychotropics>"+psychotropics.toXML()+"</psychotropics>");
    _xml.append("<statuses>"+statuses.toXML()+"</statuses>");
    _xml.append("<registers>"+registers.toXML()+"</registers>");
    _xml.append("<routes>"+routes.toXML()+"</routes>");
    _xml.append("<companies>"+companies.toXML()+"</companies>");
    _xml.append("<groups>"+groups.toXML()+"</groups>");
    _xml.append("<inns>"+inns.toXML()+"</inns>");
    _xml.append("<innGroups>"+innGroups.toXML()+"</innGroups>");
    _xml.append("<icd10s>"+icd10s.toXML()+"</icd10s>");
  _xml.append("</DrugAll>");
     return _xml.toString();
  } // toXML


  /**
   * Unlike toXML(), the root element takes the caller's tag, and each member writes its own
   * element after receiving its field name, so the member types decide that element's shape. The
   * tag is inserted unchanged into both the opening and closing element.
   */
  public String toXML(String tag) {
    StringBuffer _xml = new StringBuffer();
    _xml.append("<"+tag);
    _xml.append(">");
      _xml.append(versions.toXML("versions"));
      _xml.append(priceKinds.toXML("priceKinds"));
      _xml.append(refundPrices.toXML("refundPrices"));
      _xml.append(diseases.toXML("diseases"));
      _xml.append(refundDiseases.toXML("refundDiseases"));
      _xml.append(levels.toXML("levels"));
      _xml.append(psychotropics.toXML("psychotropics"));
      _xml.append(statuses.toXML("statuses"));
      _xml.append(registers.toXML("registers"));
      _xml.append(routes.toXML("routes"));
      _xml.append(companies.toXML("companies"));
      _xml.append(groups.toXML("groups"));
      _xml.append(inns.toXML("inns"));
      _xml.append(innGroups.toXML("innGroups"));
      _xml.append(icd10s.toXML("icd10s"));
    _xml.append("</"+tag+">");
    return _xml.toString();
  } // toXML(tag)

} // class DrugAll
