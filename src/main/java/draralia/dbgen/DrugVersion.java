/*
 * Holds one drug version record of eighteen fields and converts it to and from text. toJSON writes
 * a compact JSON object with the fields in a fixed order, strings escaped through JSONUtil, and
 * booleans written as 1 or 0. fromJSON reads that layout back field by field with a hand-written
 * character scanner: it requires exactly that order and those names, and it logs and throws on the
 * first mismatch. The two toXML methods render the same fields as XML, under a fixed root element
 * or a root tag chosen by the caller.
 */
package draralia.dbgen;

/**
 * Fields are plain mutable properties with no validation, so any value set here is written out
 * unchanged by the serializers below.
 */
public class DrugVersion {
	private int id;
	public int    getId()                { return id;                }
	public void   setId(int value)       { id = value;               }
	private String name;
	public String getName()              { return name;              }
	public void   setName(String value)  { name = value;             }
	private String kind;
	public String getKind()              { return kind;              }
	public void   setKind(String value)  { kind = value;             }
	private String dose;
	public String getDose()              { return dose;              }
	public void   setDose(String value)  { dose = value;             }
	private String box;
	public String getBox()               { return box;               }
	public void   setBox(String value)   { box = value;              }
	private String registerNumber;
	public String getRegisterNumber()              { return registerNumber;              }
	public void   setRegisterNumber(String value)  { registerNumber = value;             }
	private int registerId;
	public int    getRegisterId()                { return registerId;                }
	public void   setRegisterId(int value)       { registerId = value;               }
	private int statusId;
	public int    getStatusId()                { return statusId;                }
	public void   setStatusId(int value)       { statusId = value;               }
	private String bloz7;
	public String getBloz7()             { return bloz7;             }
	public void   setBloz7(String value) { bloz7 = value;            }
	private String ean13;
	public String getEan13()             { return ean13;             }
	public void   setEan13(String value) { ean13 = value;            }
	private int groupId;
	public int    getGroupId()                { return groupId;                }
	public void   setGroupId(int value)       { groupId = value;               }
	private int routeId;
	public int    getRouteId()                { return routeId;                }
	public void   setRouteId(int value)       { routeId = value;               }
	/**
	 * The four flags and active are stored as booleans but travel through JSON as the integers 1
	 * and 0, and fromJSON reads them back that way.
	 */
	private boolean isWykazA;
	public boolean getIsWykazA()              { return isWykazA;               }
	public void    setIsWykazA(boolean value) { isWykazA = value;              }
	private boolean isNarcotic;
	public boolean getIsNarcotic()              { return isNarcotic;               }
	public void    setIsNarcotic(boolean value) { isNarcotic = value;              }
	private boolean isPsychotropic;
	public boolean getIsPsychotropic()              { return isPsychotropic;               }
	public void    setIsPsychotropic(boolean value) { isPsychotropic = value;              }
	private boolean isNurseRecipe;
	public boolean getIsNurseRecipe()              { return isNurseRecipe;               }
	public void    setIsNurseRecipe(boolean value) { isNurseRecipe = value;              }
	private String updated;
	public String getUpdated()             { return updated;             }
	public void   setUpdated(String value) { updated = value;            }
	private boolean active;
	public boolean getActive()              { return active;               }
	public void    setActive(boolean value) { active = value;              }

	/**
	 * The parameter order matches the slot order of the array that fromJSON fills, so reordering
	 * parameters here means reordering the cast list at the end of fromJSON.
	 */
	public DrugVersion(int _id, 
		String _name, 
		String _kind, 
		String _dose, 
		String _box, 
		String _registerNumber, 
		int _registerId, 
		int _statusId, 
		String _bloz7, 
		String _ean13, 
		int _groupId, 
		int _routeId, 
		boolean _isWykazA, 
		boolean _isNarcotic, 
		boolean _isPsychotropic, 
		boolean _isNurseRecipe, 
		String _updated, 
		boolean _active) {
		id = _id;
		name = _name;
		kind = _kind;
		dose = _dose;
		box = _box;
		registerNumber = _registerNumber;
		registerId = _registerId;
		statusId = _statusId;
		bloz7 = _bloz7;
		ean13 = _ean13;
		groupId = _groupId;
		routeId = _routeId;
		isWykazA = _isWykazA;
		isNarcotic = _isNarcotic;
		isPsychotropic = _isPsychotropic;
		isNurseRecipe = _isNurseRecipe;
		updated = _updated;
		active = _active;
	}

	/**
	 * The key order written here is the order fromJSON insists on, so adding, removing or moving a
	 * key requires the same change in the parser's index checks. No whitespace is emitted
	 * anywhere, which the numeric parsing in fromJSON depends on.
	 */
	public String toJSON() {
		StringBuffer buf = new StringBuffer();
		buf.append("{");
		// Integer fields are written bare, for example "id":42, so fromJSON can hand the text
		// straight to Integer.parseInt.
		buf.append("\"id\":" + id);
		buf.append(",");
		// String fields are wrapped in quotes after escaping, and fromJSON strips exactly one
		// character from each end before unescaping.
		buf.append("\"name\":\"" + JSONUtil.escape(name)+"\"");
		buf.append(",");
		buf.append("\"kind\":\"" + JSONUtil.escape(kind)+"\"");
		buf.append(",");
		buf.append("\"dose\":\"" + JSONUtil.escape(dose)+"\"");
		buf.append(",");
		buf.append("\"box\":\"" + JSONUtil.escape(box)+"\"");
		buf.append(",");
		buf.append("\"registerNumber\":\"" + JSONUtil.escape(registerNumber)+"\"");
		buf.append(",");
		buf.append("\"registerId\":" + registerId);
		buf.append(",");
		buf.append("\"statusId\":" + statusId);
		buf.append(",");
		buf.append("\"bloz7\":\"" + JSONUtil.escape(bloz7)+"\"");
		buf.append(",");
		buf.append("\"ean13\":\"" + JSONUtil.escape(ean13)+"\"");
		buf.append(",");
		buf.append("\"groupId\":" + groupId);
		buf.append(",");
		buf.append("\"routeId\":" + routeId);
		buf.append(",");
		// true becomes 1 and false becomes 0, for example "isWykazA":1; fromJSON treats only the
		// value 1 as true.
		buf.append("\"isWykazA\":" + (isWykazA ? 1 : 0));
		buf.append(",");
		buf.append("\"isNarcotic\":" + (isNarcotic ? 1 : 0));
		buf.append(",");
		buf.append("\"isPsychotropic\":" + (isPsychotropic ? 1 : 0));
		buf.append(",");
		buf.append("\"isNurseRecipe\":" + (isNurseRecipe ? 1 : 0));
		buf.append(",");
		buf.append("\"updated\":\"" + JSONUtil.escape(updated)+"\"");
		buf.append(",");
		buf.append("\"active\":" + (active ? 1 : 0));

		// The closing brace is the last character of the string, and fromJSON uses the last
		// character as the end marker of the final value.
		buf.append("}");
		return buf.toString();
	}

	/**
	 * s must contain one object in toJSON's layout, and prevPos is the offset of s within a larger
	 * file, used only to report file positions in error messages. Each of the eighteen iterations
	 * finds a quoted key, skips to the colon, and scans the value up to a comma or the end of s.
	 * It then checks that the key is the one expected at that position and stores the converted
	 * value in arr.
	 */
	public static DrugVersion fromJSON(String s, int prevPos ) {
		CodeGenLog.info("Rozpoczynamy parsowanie obiektu \'DrugVersion\'",1);
		// One slot per constructor parameter, in constructor order; slots hold Integer, String or
		// Boolean objects that are cast and unboxed at the end.
		Object [] arr = new Object[18];
		String tmp;
		boolean insideQuote = false;
		Character c;
		int bracketCounter = 0;
		// ix is a single cursor shared by all iterations: each field's scan starts where the
		// previous field's value ended, so fields are consumed strictly left to right.
		int ix = 0;
	
		// Exactly eighteen fields are read; anything after the eighteenth value is never examined.
		for( int i=0; i<18; i++) {
	// Szukamy pierwszego "		
			for( ; ix<s.length(); ix++) {
				c = Character.valueOf(s.charAt(ix));
				if( c.equals('\"') ) {
					break;
				}
			}
	
			// Running out of input before the opening quote of the expected key means the object
			// has fewer fields than the layout needs, so parsing stops with an exception.
			if( ix >= s.length() ) {
				CodeGenLog.error("Obiekt 'DrugVersion' się zkończył, a oczekiwaliśmy, że będzie w nim kolejne pole - nie ma znaku \". Numer znaku w pliku:" + (ix + prevPos), 0);
				throw new RuntimeException("DrugVersion::fromJSON");
			}
			int firstQuote = ix;
	
	// Szukamy drugiego "		
			for( ix++; ix<s.length(); ix++) {
				c = Character.valueOf(s.charAt(ix));
				if( c.equals('\"') ) {
					break;
				}
			}
	
			if( ix >= s.length() ) {
				CodeGenLog.error("Obiekt 'DrugVersion' - oczekujemy nazwy pola w rekordzie, a nie ma go - nie ma drugiego znaku \". Numer znaku w pliku:" + (ix + prevPos), 0);
				throw new RuntimeException("DrugVersion::fromJSON");
			}
			int secondQuote = ix;
			// Nazwa pola
			String paramName = s.substring(firstQuote + 1, secondQuote);
			
			// Skips to the colon after the key; if none is found ix ends at s.length() and the
			// check below fires after the increment.
			for( ix++; ix<s.length(); ix++) {
				if( s.charAt(ix) == ':' )
					break;
			}
		
			// Moves past the colon, so the value must begin on the very next character; a space
			// there would become part of a numeric value and make Integer.parseInt throw.
			ix++;
			if( ix >= s.length() ) {
				CodeGenLog.error("Obiekt 'DrugVersion' - znaku ':' - po nazwie pola. Numer znaku w pliku:" + (ix + prevPos), 0);
				throw new RuntimeException("DrugVersion::fromJSON");
			}
			// start marks the first character of the value, including the opening quote for string
			// fields.
			int start = ix;

			// Quote and nesting state are reset for every field because each value is scanned
			// independently from its own start.
			insideQuote = false;
			bracketCounter = 0;
			while( ix < s.length() ) {
				// omijamy escaped znaki
				if( s.charAt(ix) == '\\' ) {
					ix+=2;
					continue;
				}
				// Brackets and braces are counted only outside quotes, so a comma inside a nested
				// array or object, or inside a string, does not end the value.
				if( s.charAt(ix) == '"' )
					insideQuote = !insideQuote;
				else
					if( !insideQuote && s.charAt(ix) == '[' )
						bracketCounter++;
					else
						if( !insideQuote && s.charAt(ix) == '{' )
							bracketCounter++;
						else
							if( !insideQuote && s.charAt(ix) == ']' )
								bracketCounter--;
							else
								if( !insideQuote && s.charAt(ix) == '}' )
									bracketCounter--;
				
				// The value ends at a comma or at the last character of s. For the final field of
				// {...,"active":1}, the closing brace at the last index drops the counter to -1,
				// which still passes this test, and substring(start, ix) yields "1" without the
				// brace.
				if (bracketCounter<=0) {
					if( !insideQuote && ( s.charAt(ix) == ','  || ix==s.length()-1 ) ) {
						// Only the branch whose index equals i runs; each branch first checks that
						// the key read from the text matches the name expected at that position
						// and throws if it does not.
						if (i == 0) {
							if( paramName.equals("id") ) {
								tmp = s.substring(start, ix);
								// The increment and decrement around each conversion cancel out,
								// so prevPos is unchanged when the next field is read.
								prevPos += start;	
								// Integer.parseInt throws NumberFormatException on anything that
								// is not a plain decimal integer, including a quoted number or
								// surrounding whitespace.
								arr[i] = Integer.parseInt(tmp);
								prevPos -= start;	
							} else {
								CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugVersion', oczekiwaliśmy 'id' a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start),-1);
								throw new RuntimeException("DrugVersion::fromJSON");
							}
						}
						if (i == 1) {
							if( paramName.equals("name") ) {
								tmp = s.substring(start, ix);
								prevPos += start;		
								// For a value such as "abc" with its quotes, tmp.substring(1,
								// tmp.length() - 1) gives abc, which is then unescaped; a value
								// shorter than two characters makes substring throw.
								arr[i] = JSONUtil.unescape(tmp.substring(1, tmp.length() - 1));
								prevPos -= start;		
							} else {
								CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugVersion', oczekiwaliśmy 'name' a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start),-1);
								throw new RuntimeException("DrugVersion::fromJSON");
							}
						}
						if (i == 2) {
							if( paramName.equals("kind") ) {
								tmp = s.substring(start, ix);
								prevPos += start;		
								arr[i] = JSONUtil.unescape(tmp.substring(1, tmp.length() - 1));
								prevPos -= start;		
							} else {
								CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugVersion', oczekiwaliśmy 'kind' a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start),-1);
								throw new RuntimeException("DrugVersion::fromJSON");
							}
						}
						if (i == 3) {
							if( paramName.equals("dose") ) {
								tmp = s.substring(start, ix);
								prevPos += start;		
								arr[i] = JSONUtil.unescape(tmp.substring(1, tmp.length() - 1));
								prevPos -= start;		
							} else {
								CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugVersion', oczekiwaliśmy 'dose' a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start),-1);
								throw new RuntimeException("DrugVersion::fromJSON");
							}
						}
						if (i == 4) {
							if( paramName.equals("box") ) {
								tmp = s.substring(start, ix);
								prevPos += start;		
								arr[i] = JSONUtil.unescape(tmp.substring(1, tmp.length() - 1));
								prevPos -= start;		
							} else {
								CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugVersion', oczekiwaliśmy 'box' a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start),-1);
								throw new RuntimeException("DrugVersion::fromJSON");
							}
						}
						if (i == 5) {
							if( paramName.equals("registerNumber") ) {
								tmp = s.substring(start, ix);
								prevPos += start;		
								arr[i] = JSONUtil.unescape(tmp.substring(1, tmp.length() - 1));
								prevPos -= start;		
							} else {
								CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugVersion', oczekiwaliśmy 'registerNumber' a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start),-1);
								throw new RuntimeException("DrugVersion::fromJSON");
							}
						}
						if (i == 6) {
							if( paramName.equals("registerId") ) {
								tmp = s.substring(start, ix);
								prevPos += start;		
								arr[i] = Integer.parseInt(tmp);
								prevPos -= start;		
							} else {
								CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugVersion', oczekiwaliśmy 'registerId' a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start),-1);
								throw new RuntimeException("DrugVersion::fromJSON");
							}
						}
						if (i == 7) {
							if( paramName.equals("statusId") ) {
								tmp = s.substring(start, ix);
								prevPos += start;		
								arr[i] = Integer.parseInt(tmp);
								prevPos -= start;		
							} else {
								CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugVersion', oczekiwaliśmy 'statusId' a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start),-1);
								throw new RuntimeException("DrugVersion::fromJSON");
							}
						}
						if (i == 8) {
							if( paramName.equals("bloz7") ) {
								tmp = s.substring(start, ix);
								prevPos += start;		
								arr[i] = JSONUtil.unescape(tmp.substring(1, tmp.length() - 1));
								prevPos -= start;		
							} else {
								CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugVersion', oczekiwaliśmy 'bloz7' a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start),-1);
								throw new RuntimeException("DrugVersion::fromJSON");
							}
						}
						if (i == 9) {
							if( paramName.equals("ean13") ) {
								tmp = s.substring(start, ix);
								prevPos += start;		
								arr[i] = JSONUtil.unescape(tmp.substring(1, tmp.length() - 1));
								prevPos -= start;		
							} else {
								CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugVersion', oczekiwaliśmy 'ean13' a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start),-1);
								throw new RuntimeException("DrugVersion::fromJSON");
							}
						}
						if (i == 10) {
							if( paramName.equals("groupId") ) {
								tmp = s.substring(start, ix);
								prevPos += start;		
								arr[i] = Integer.parseInt(tmp);
								prevPos -= start;		
							} else {
								CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugVersion', oczekiwaliśmy 'groupId' a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start),-1);
								throw new RuntimeException("DrugVersion::fromJSON");
							}
						}
						if (i == 11) {
							if( paramName.equals("routeId") ) {
								tmp = s.substring(start, ix);
								prevPos += start;		
								arr[i] = Integer.parseInt(tmp);
								prevPos -= start;		
							} else {
								CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugVersion', oczekiwaliśmy 'routeId' a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start),-1);
								throw new RuntimeException("DrugVersion::fromJSON");
							}
						}
						if (i == 12) {
							if( paramName.equals("isWykazA") ) {
								tmp = s.substring(start, ix);
								prevPos += start;		
								// A flag is true only when the number is exactly 1: 0, 2 or -1 all
								// give false, and non-numeric text throws.
								arr[i] = Integer.parseInt(tmp) == 1;
								prevPos -= start;		
							} else {
								CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugVersion', oczekiwaliśmy 'isWykazA' a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start),-1);
								throw new RuntimeException("DrugVersion::fromJSON");
							}
						}
						if (i == 13) {
							if( paramName.equals("isNarcotic") ) {
								tmp = s.substring(start, ix);
								prevPos += start;		
								arr[i] = Integer.parseInt(tmp) == 1;
								prevPos -= start;		
							} else {
								CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugVersion', oczekiwaliśmy 'isNarcotic' a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start),-1);
								throw new RuntimeException("DrugVersion::fromJSON");
							}
						}
						if (i == 14) {
							if( paramName.equals("isPsychotropic") ) {
								tmp = s.substring(start, ix);
								prevPos += start;		
								arr[i] = Integer.parseInt(tmp) == 1;
								prevPos -= start;		
							} else {
								CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugVersion', oczekiwaliśmy 'isPsychotropic' a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start),-1);
								throw new RuntimeException("DrugVersion::fromJSON");
							}
						}
						if (i == 15) {
							if( paramName.equals("isNurseRecipe") ) {
								tmp = s.substring(start, ix);
								prevPos += start;		
								arr[i] = Integer.parseInt(tmp) == 1;
								prevPos -= start;		
							} else {
								CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugVersion', oczekiwaliśmy 'isNurseRecipe' a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start),-1);
								throw new RuntimeException("DrugVersion::fromJSON");
							}
						}
						if (i == 16) {
							if( paramName.equals("updated") ) {
								tmp = s.substring(start, ix);
								prevPos += start;		
								arr[i] = JSONUtil.unescape(tmp.substring(1, tmp.length() - 1));
								prevPos -= start;		
							} else {
								CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugVersion', oczekiwaliśmy 'updated' a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start),-1);
								throw new RuntimeException("DrugVersion::fromJSON");
							}
						}
						if (i == 17) {
							if( paramName.equals("active") ) {
								tmp = s.substring(start, ix);
								prevPos += start;		
								arr[i] = Integer.parseInt(tmp) == 1;
								prevPos -= start;		
							} else {
								CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugVersion', oczekiwaliśmy 'active' a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start),-1);
								throw new RuntimeException("DrugVersion::fromJSON");
							}
						}
						// Steps past the comma so the next iteration's quote search starts on the
						// next key. The break leaves the scan loop, and the ix++ below is skipped
						// for this character.
						ix++;
						break;
					}
				}
				// If the scan reaches the end of s with no terminator, arr[i] stays null. The next
				// field's quote search then throws, or, when i is the last index, the unboxing in
				// the constructor call fails.
				ix++;
			}
		}
	
		CodeGenLog.info("Zakończyliśmy parsowanie 'DrugVersion'",-1);
		// Casts follow the slot types stored above; an Integer or Boolean slot left null throws
		// NullPointerException here when it is unboxed.
		return new DrugVersion( 
		(Integer) arr[0],
		(String) arr[1],
		(String) arr[2],
		(String) arr[3],
		(String) arr[4],
		(String) arr[5],
		(Integer) arr[6],
		(Integer) arr[7],
		(String) arr[8],
		(String) arr[9],
		(Integer) arr[10],
		(Integer) arr[11],
		(Boolean) arr[12],
		(Boolean) arr[13],
		(Boolean) arr[14],
		(Boolean) arr[15],
		(String) arr[16],
		(Boolean) arr[17] );
	}

	/**
	 * Strings and integers go inside CDATA sections, and each boolean becomes an empty child
	 * element named after its value, for example <isWykazA><true/></isWykazA>. A null string is
	 * concatenated as the text null.
	 */
	public String toXML() {
		StringBuffer _xml = new StringBuffer();
		_xml.append("<DrugVersion>");
		_xml.append("<id" + "><![CDATA[" + id + "]]></id>");
		_xml.append("<name" + "><![CDATA[" + name + "]]></name>");
		_xml.append("<kind" + "><![CDATA[" + kind + "]]></kind>");
		_xml.append("<dose" + "><![CDATA[" + dose + "]]></dose>");
		_xml.append("<box" + "><![CDATA[" + box + "]]></box>");
		_xml.append("<registerNumber" + "><![CDATA[" + registerNumber + "]]></registerNumber>");
		_xml.append("<registerId" + "><![CDATA[" + registerId + "]]></registerId>");
		_xml.append("<statusId" + "><![CDATA[" + statusId + "]]></statusId>");
		_xml.append("<bloz7" + "><![CDATA[" + bloz7 + "]]></bloz7>");
		_xml.append("<ean13" + "><![CDATA[" + ean13 + "]]></ean13>");
		_xml.append("<groupId" + "><![CDATA[" + groupId + "]]></groupId>");
		_xml.append("<routeId" + "><![CDATA[" + routeId + "]]></routeId>");
		// The boolean is written as an element name rather than as text, so readers see <true/> or
		// <false/> inside the flag element.
		_xml.append("<isWykazA" + "><" +isWykazA+ "/></isWykazA>");
		_xml.append("<isNarcotic" + "><" +isNarcotic+ "/></isNarcotic>");
		_xml.append("<isPsychotropic" + "><" +isPsychotropic+ "/></isPsychotropic>");
		_xml.append("<isNurseRecipe" + "><" +isNurseRecipe+ "/></isNurseRecipe>");
		_xml.append("<updated" + "><![CDATA[" + updated + "]]></updated>");
		_xml.append("<active" + "><" +active+ "/></active>");
		_xml.append("</DrugVersion>");
		return _xml.toString();
	}

	/**
	 * Same field order as toXML(), but the caller names the root element, and integers and
	 * booleans are written as bare text, for example <active>false</active>. Only string fields
	 * are wrapped in CDATA.
	 */
	public String toXML( String tag) {
		StringBuffer _xml = new StringBuffer();
		_xml.append("<" + tag);
		_xml.append(">");
		_xml.append("<id" 
	+
			">");
		// StringBuffer.append(int) writes the decimal digits with no quoting or wrapping.
		_xml.append(id
	);
		_xml.append("</id>");
		_xml.append("<name" 
	+
			">");
		_xml.append("<![CDATA[" + name + "]]>"
	);
		_xml.append("</name>");
		_xml.append("<kind" 
	+
			">");
		_xml.append("<![CDATA[" + kind + "]]>"
	);
		_xml.append("</kind>");
		_xml.append("<dose" 
	+
			">");
		_xml.append("<![CDATA[" + dose + "]]>"
	);
		_xml.append("</dose>");
		_xml.append("<box" 
	+
			">");
		_xml.append("<![CDATA[" + box + "]]>"
	);
		_xml.append("</box>");
		_xml.append("<registerNumber" 
	+
			">");
		_xml.append("<![CDATA[" + registerNumber + "]]>"
	);
		_xml.append("</registerNumber>");
		_xml.append("<registerId" 
	+
			">");
		_xml.append(registerId
	);
		_xml.append("</registerId>");
		_xml.append("<statusId" 
	+
			">");
		_xml.append(statusId
	);
		_xml.append("</statusId>");
		_xml.append("<bloz7" 
	+
			">");
		_xml.append("<![CDATA[" + bloz7 + "]]>"
	);
		_xml.append("</bloz7>");
		_xml.append("<ean13" 
	+
			">");
		_xml.append("<![CDATA[" + ean13 + "]]>"
	);
		_xml.append("</ean13>");
		_xml.append("<groupId" 
	+
			">");
		_xml.append(groupId
	);
		_xml.append("</groupId>");
		_xml.append("<routeId" 
	+
			">");
		_xml.append(routeId
	);
		_xml.append("</routeId>");
		_xml.append("<isWykazA" 
	+
			">");
		// append(boolean) writes the text true or false, unlike the empty-element form used by
		// toXML().
		_xml.append(isWykazA
	);
		_xml.append("</isWykazA>");
		_xml.append("<isNarcotic" 
	+
			">");
		_xml.append(isNarcotic
	);
		_xml.append("</isNarcotic>");
		_xml.append("<isPsychotropic" 
	+
			">");
		_xml.append(isPsychotropic
	);
		_xml.append("</isPsychotropic>");
		_xml.append("<isNurseRecipe" 
	+
			">");
		_xml.append(isNurseRecipe
	);
		_xml.append("</isNurseRecipe>");
		_xml.append("<updated" 
	+
			">");
		_xml.append("<![CDATA[" + updated + "]]>"
	);
		_xml.append("</updated>");
		_xml.append("<active" 
	+
			">");
		_xml.append(active
	);
		_xml.append("</active>");
		// The closing tag reuses tag unchanged, so the caller must pass a plain element name
		// without attributes for the output to stay well-formed.
		_xml.append("</" + tag + ">");
		return _xml.toString();
	}

}
