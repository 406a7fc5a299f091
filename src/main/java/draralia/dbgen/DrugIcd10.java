package draralia.dbgen;

/**
 * One ICD-10 row for a drug, with a fixed-order JSON form and two XML forms.
 */
public class DrugIcd10{

	/* Pole 'id'. */
	private int id;
	/* Pole 'code'. */
	private String code;
	/* Pole 'descr'. */
	private String descr;
	/* Pole 'updated'. */
	private String updated;
	/* Pole 'active'. */
	private boolean active;
	

	/**
	* Podstawowy konstruktor.
	* 
	* @param _id Wartość pola id.
	* @param _code Wartość pola code.
	* @param _descr Wartość pola descr.
	* @param _updated Wartość pola updated.
	* @param _active Wartość pola active.
	*/
	public DrugIcd10( int _id,String _code,String _descr,String _updated,boolean _active ){
		id = _id;
		code = _code;
		descr = _descr;
		updated = _updated;
		active = _active;

	}
	
	/**
	* Pobranie wartości pola 'id'.
	*
	* @return wartość pola 'id'.
	*/
	public int getId(){
		return id;
	}
	/**
	* Ustalenie wartości pola 'id'.
	*
	* @param _v nowa wartość pola 'id'.
	*/
	public void setId( int _v ){
		id = _v;
	}
	/**
	* Pobranie wartości pola 'code'.
	*
	* @return wartość pola 'code'.
	*/
	public String getCode(){
		return code;
	}
	/**
	* Ustalenie wartości pola 'code'.
	*
	* @param _v nowa wartość pola 'code'.
	*/
	public void setCode( String _v ){
		code = _v;
	}
	/**
	* Pobranie wartości pola 'descr'.
	*
	* @return wartość pola 'descr'.
	*/
	public String getDescr(){
		return descr;
	}
	/**
	* Ustalenie wartości pola 'descr'.
	*
	* @param _v nowa wartość pola 'descr'.
	*/
	public void setDescr( String _v ){
		descr = _v;
	}
	/**
	* Pobranie wartości pola 'updated'.
	*
	* @return wartość pola 'updated'.
	*/
	public String getUpdated(){
		return updated;
	}
	/**
	* Ustalenie wartości pola 'updated'.
	*
	* @param _v nowa wartość pola 'updated'.
	*/
	public void setUpdated( String _v ){
		updated = _v;
	}
	/**
	* Pobranie wartości pola 'active'.
	*
	* @return wartość pola 'active'.
	*/
	public boolean getActive(){
		return active;
	}
	/**
	* Ustalenie wartości pola 'active'.
	*
	* @param _v nowa wartość pola 'active'.
	*/
	public void setActive( boolean _v ){
		active = _v;
	}

    /**
     * Fields are written in the order fromJSON requires.
     */
    public String toJSON(){
        StringBuffer    buf = new StringBuffer();

        buf.append("{");                        // Otwarcie klamerki
            buf.append("\"id\":" + id); // Para "nazwa_pola":wartość_pola
            buf.append(",");                    // Przecinek pomiędzy polami
            buf.append("\"code\":\"" + JSONUtil.escape(code) + "\""); // Para "nazwa_pola":wartość_pola
            buf.append(",");                    // Przecinek pomiędzy polami
            buf.append("\"descr\":\"" + JSONUtil.escape(descr) + "\""); // Para "nazwa_pola":wartość_pola
            buf.append(",");                    // Przecinek pomiędzy polami
            buf.append("\"updated\":\"" + JSONUtil.escape(updated) + "\""); // Para "nazwa_pola":wartość_pola
            buf.append(",");                    // Przecinek pomiędzy polami
            // active is written as 1 or 0, matching how fromJSON reads it back.
            buf.append("\"active\":" + ((active)?(1):(0))); // Para "nazwa_pola":wartość_pola

        buf.append("}");                        // Zamknięcie klamerki

        return buf.toString();
    }

    /**
    *   Przekształca string JSON-owy w obiekt POJO dotyczący tabeli.
    *
    *   @param s Obiekt JSON w postaci tekstowej.
    *   @param prevPos Pozycja tekstu w pliku JSON-owym. Pozwala na wyliczanie pozycji tekstu w komunikatach błędów.
    *   @return Obiekt POJO na podstawie pliku JSON-owego.
    */
    public static  DrugIcd10 fromJSON( String s, int prevPos ){
        CodeGenLog.info( "Rozpoczynamy parsowanie obiektu 'DrugIcd10'", 1 );
        // Trailing whitespace is removed so the closing '}' is the last character, which ends the
        // value of the last field.
        s = s.stripTrailing();
        Object      arr[] = new Object[5];
        int         ix = 0; // Numer znaku w tekście s.

        for( int i=0; i < 5; i++ ){
            // The search starts just after the previous value's comma, so the next quote opens the
            // next field name.
            for( ; ix < s.length() && !((Character)s.charAt(ix)).equals('"'); ix++ );
            // Szukamy pierwszego cudzysłowia.
            if( ix >= s.length() ){
                CodeGenLog.error( "Obiekt 'DrugIcd10' się zkończył, a oczekiwaliśmy, że będzie w nim kolejne pole - nie ma znaku \". Numer znaku w pliku:" + (ix + prevPos), 0 );
                throw new RuntimeException( "DrugIcd10::fromJSON" );
            }
            int firstQuote = ix; // Miejsce pierwszego znaku cudzysłowia " wyznaczającego nazwę pola

            ix += 1;
            // Szukamy drugiego cudzysłowia ...
            for( ; ix < s.length() && !((Character)s.charAt(ix)).equals('"'); ix++ );
            if( ix >= s.length() ){
                CodeGenLog.error( "Obiekt 'DrugIcd10' - oczekujemy nazwy pola w rekordzie, a nie ma go - nie ma drugiego znaku \". Numer znaku w pliku:" + (ix + prevPos), 0 );
                throw new RuntimeException( "DrugIcd10::fromJSON" );
            }
            int secondQuote = ix; // Miejsce drugiego znaku cudzysłowia " wyznaczającego nazwę pola.
            String paramName = s.substring( firstQuote+1, secondQuote );

            ix += 1;

            // Szukamy dwukropka.
            for( ; ix < s.length() && s.charAt(ix) != ':'; ix++ );
            // If no colon is found, ix passes the end and the check below reports it.
            ix += 1;

            if( ix >= s.length() ){
                CodeGenLog.error( "Obiekt 'DrugIcd10' - znaku ':' - po nazwie pola. Numer znaku w pliku:" + (ix + prevPos), 0 );
                throw new RuntimeException( "DrugIcd10::fromJSON" );
            }
            for( ; ix < s.length() && Character.isWhitespace( s.charAt(ix) ); ix++ );
            int     start = ix;
            boolean inString = false;   // Jestem wewnątrz stringa
            int     bracketLevel = 0;   // Poziom klamerek i nawiasów.

            while( ix < s.length() ){

                // Gdy znaleziono znak escape, to go pomijamy.
                if( s.charAt(ix) == '\\' ){
                    // Skips the backslash and the escaped character, so \" inside a string value
                    // does not end it.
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

                // Commas inside strings or nested brackets do not end the value.
                if( bracketLevel > 0 || inString )
                    {ix += 1;continue;}

                // At the last character ix points at the closing '}', which substring excludes;
                // for ..."active":1} the value is "1".
                if( s.charAt(ix) == ',' || ix == s.length()-1 ){

                    
                if( i == 0 ){
                    // Oczekujemy liczby całkowitej id
                    if( !paramName.equals("id") ){
                        CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugIcd10', oczekiwaliśmy 'id' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos+start), -1 );
                        throw new RuntimeException("DrugIcd10::fromJSON");
                    }   
                    String  tmp = s.substring( start, ix ).trim();

                    prevPos += start;
                    // Non-integer text, including a quoted number, throws NumberFormatException.
                    arr[i] = Integer.parseInt( tmp );
                    prevPos -= start;

                }
                if( i == 1 ){
                    // Oczekujemy napisu code
                    if( !paramName.equals("code") ){
                        CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugIcd10', oczekiwaliśmy 'code' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos+start), -1 );
                        throw new RuntimeException("DrugIcd10::fromJSON");
                    }   
                    String  tmp = s.substring( start, ix ).trim();

                    prevPos += start;
                    // The trimmed value still has its quotes; the first and last characters are
                    // cut before unescaping, so "J45" in quotes becomes J45.
                    arr[i] = JSONUtil.unescape( tmp.substring(1,tmp.length()-1) );
                    prevPos -= start;

                }
                if( i == 2 ){
                    // Oczekujemy napisu descr
                    if( !paramName.equals("descr") ){
                        CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugIcd10', oczekiwaliśmy 'descr' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos+start), -1 );
                        throw new RuntimeException("DrugIcd10::fromJSON");
                    }   
                    String  tmp = s.substring( start, ix ).trim();

                    prevPos += start;
                    arr[i] = JSONUtil.unescape( tmp.substring(1,tmp.length()-1) );
                    prevPos -= start;

                }
                if( i == 3 ){
                    // Oczekujemy napisu updated
                    if( !paramName.equals("updated") ){
                        CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugIcd10', oczekiwaliśmy 'updated' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos+start), -1 );
                        throw new RuntimeException("DrugIcd10::fromJSON");
                    }   
                    String  tmp = s.substring( start, ix ).trim();

                    prevPos += start;
                    arr[i] = JSONUtil.unescape( tmp.substring(1,tmp.length()-1) );
                    prevPos -= start;

                }
                if( i == 4 ){
                    // Oczekujemy flagi active
                    if( !paramName.equals("active") ){
                        CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugIcd10', oczekiwaliśmy 'active' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos+start), -1 );
                        throw new RuntimeException("DrugIcd10::fromJSON");
                    }  
                    String  tmp = s.substring( start, ix ).trim();

                    prevPos += start;
                    // Only the integer 1 gives true; any other integer gives false, and
                    // non-numeric text throws NumberFormatException.
                    arr[i] = Integer.parseInt( tmp ) == 1;
                    prevPos -= start;
 
                }
                    ix += 1;
                    break;
                }

                ix += 1;
            }
        }

        CodeGenLog.info( "Zakończyliśmy parsowanie 'DrugIcd10'", -1 );


        // A value that never reaches a comma or the last character leaves its slot null; for id or
        // active the unboxing here then throws NullPointerException.
        return new DrugIcd10( (Integer)arr[0], (String)arr[1], (String)arr[2], (String)arr[3], (Boolean)arr[4] );
    
    }

  

    public String toXML(){
        StringBuffer	_xml = new StringBuffer();

        	_xml.append("<DrugIcd10>");
            
    	        // Values go into CDATA unescaped; a null string field is written as the text null.
    	        _xml.append( "<id><![CDATA[" + id + "]]></id>" );
    	        _xml.append( "<code><![CDATA[" + code + "]]></code>" );
    	        _xml.append( "<descr><![CDATA[" + descr + "]]></descr>" );
    	        _xml.append( "<updated><![CDATA[" + updated + "]]></updated>" );
    	        // active becomes an empty element named after the value, <true/> or <false/>,
    	        // unlike toXML(String), which writes it as text.
    	        _xml.append( "<active><" + active + "/></active>" );

        	_xml.append("</DrugIcd10>");

        return _xml.toString();
    }
    
    public String toXML( String tag ){
        StringBuffer	_xml = new StringBuffer();

        	_xml.append("<" + tag);
        	_xml.append(">");
            
    	        _xml.append("<id" );
    	        _xml.append( ">" );
                // id and active are plain text here; string fields go into CDATA.
                _xml.append( ""+id );
                _xml.append( "</id>" );

    	        _xml.append("<code" );
    	        _xml.append( ">" );
                _xml.append( "<![CDATA[" + code + "]]>" );
                _xml.append( "</code>" );

    	        _xml.append("<descr" );
    	        _xml.append( ">" );
                _xml.append( "<![CDATA[" + descr + "]]>" );
                _xml.append( "</descr>" );

    	        _xml.append("<updated" );
    	        _xml.append( ">" );
                _xml.append( "<![CDATA[" + updated + "]]>" );
                _xml.append( "</updated>" );

    	        _xml.append("<active" );
    	        _xml.append( ">" );
                _xml.append( ""+active );
                _xml.append( "</active>" );


        	_xml.append("</" + tag + ">");

        return _xml.toString();
    }

}
