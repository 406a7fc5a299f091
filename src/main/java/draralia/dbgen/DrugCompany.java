/*
 * Holds one company record of twelve fields and converts it to JSON and to two XML forms; only
 * JSON is read back. toJSON writes the fields as a JSON object in a fixed order. fromJSON reads
 * them back by position: it expects exactly that order, checks each key name against its position
 * and converts the value text by the field's type. Positions in its error messages are the index
 * within s plus prevPos, the offset of s in the larger input that DrugCompanies.fromJSON passes
 * in.
 */
package draralia.dbgen;

public class DrugCompany 
{
   /**
    * Written as a bare JSON number and read back with Integer.parseInt.
    */
   private int id;
   private String title;
   private String longTitle;
   private String street;
   private String zip;
   private String city;
   private String phone;
   private String fax;
   private String www;
   private String email;
   /**
    * Kept as plain text; nothing here parses or checks it as a date in either direction.
    */
   private String updated;
   /**
    * Written to JSON as 1 or 0 rather than true or false.
    */
   private boolean active;

   /**
    * Takes the fields in the same order as the JSON keys; fromJSON builds its result through this
    * constructor, and strings are stored as given, null included.
    */
   public DrugCompany(int _id, String _title, String _longTitle, String _street, String _zip, String _city, String _phone, String _fax, String _www, String _email, String _updated, boolean _active)
   {
      this.id = _id;
      this.title = _title;
      this.longTitle = _longTitle;
      this.street = _street;
      this.zip = _zip;
      this.city = _city;
      this.phone = _phone;
      this.fax = _fax;
      this.www = _www;
      this.email = _email;
      this.updated = _updated;
      this.active = _active;
   }

   public int getId()
   {
      return id;
   }
   
   public void setId(int _v)
   {
      this.id = _v;
   }

   public String getTitle()
   {
      return title;
   }
   
   public void setTitle(String _v)
   {
      this.title = _v;
   }

   public String getLongTitle()
   {
      return longTitle;
   }
   
   public void setLongTitle(String _v)
   {
      this.longTitle = _v;
   }

   public String getStreet()
   {
      return street;
   }
   
   public void setStreet(String _v)
   {
      this.street = _v;
   }

   public String getZip()
   {
      return zip;
   }
   
   public void setZip(String _v)
   {
      this.zip = _v;
   }

   public String getCity()
   {
      return city;
   }
   
   public void setCity(String _v)
   {
      this.city = _v;
   }

   public String getPhone()
   {
      return phone;
   }
   
   public void setPhone(String _v)
   {
      this.phone = _v;
   }

   public String getFax()
   {
      return fax;
   }
   
   public void setFax(String _v)
   {
      this.fax = _v;
   }

   public String getWww()
   {
      return www;
   }
   
   public void setWww(String _v)
   {
      this.www = _v;
   }

   public String getEmail()
   {
      return email;
   }
   
   public void setEmail(String _v)
   {
      this.email = _v;
   }

   public String getUpdated()
   {
      return updated;
   }
   
   public void setUpdated(String _v)
   {
      this.updated = _v;
   }

   public boolean getActive()
   {
      return active;
   }
   
   public void setActive(boolean _v)
   {
      this.active = _v;
   }

   /**
    * Emits the keys in exactly the order fromJSON checks them, so adding, removing or reordering a
    * field here must be matched there or the key check throws. Output begins like
    * {"id":7,"title":"...".
    */
   public String toJSON()
   {
	   StringBuffer buf = new StringBuffer();
	   
	   buf.append("{");
	   // id
	   buf.append("\"id\":" + id);
	   buf.append(",");
	   // title
	   buf.append("\"title\":\"" + JSONUtil.escape(title) + "\"");
	   buf.append(",");
	   // longTitle
	   buf.append("\"longTitle\":\"" + JSONUtil.escape(longTitle) + "\"");
	   buf.append(",");
	   // street
	   buf.append("\"street\":\"" + JSONUtil.escape(street) + "\"");
	   buf.append(",");
	   // zip
	   buf.append("\"zip\":\"" + JSONUtil.escape(zip) + "\"");
	   buf.append(",");
	   // city
	   buf.append("\"city\":\"" + JSONUtil.escape(city) + "\"");
	   buf.append(",");
	   // phone
	   buf.append("\"phone\":\"" + JSONUtil.escape(phone) + "\"");
	   buf.append(",");
	   // fax
	   buf.append("\"fax\":\"" + JSONUtil.escape(fax) + "\"");
	   buf.append(",");
	   // www
	   buf.append("\"www\":\"" + JSONUtil.escape(www) + "\"");
	   buf.append(",");
	   // email
	   buf.append("\"email\":\"" + JSONUtil.escape(email) + "\"");
	   buf.append(",");
	   // updated
	   buf.append("\"updated\":\"" + JSONUtil.escape(updated) + "\"");
	   buf.append(",");
	   // active
	   buf.append("\"active\":" + (active ? 1 : 0));
	   buf.append("}");
	   
	   return buf.toString();
   }

   public static  DrugCompany fromJSON(String s, int prevPos)
   {
       CodeGenLog.info("Rozpoczynamy parsowanie obiektu 'DrugCompany'", 1);
       // Makes the closing '}' the last character. The value scan treats the last character as a
       // terminator and excludes it; with trailing spaces the last slice would be 1} and parseInt
       // would throw.
       s = s.stripTrailing();
       
       // One slot per field in key order, later cast to Integer, String or Boolean as the
       // constructor needs.
       Object[] arr = new Object[12];
       
       int ix = 0;
       
       // Each pass reads one "name": value pair. Exactly twelve are read, so keys after active are
       // ignored, while a missing key makes the next quote search run off the end and throw.
       for (int k = 0; k < 12; k++)
       {
           // pomijamy spacje
           // pomijamy ewentualnie ,
           
           for ( ;  ix < s.length() && ! ("" + s.charAt(ix)).equals("\""); ix++);
           
           // No quote left means the object ended before all twelve keys were read.
           if (ix >= s.length())
           {
               CodeGenLog.error("Obiekt '"+ "DrugCompany" +"' się zkończył, a oczekiwaliśmy, że będzie w nim kolejne pole - nie ma znaku \". Numer znaku w pliku:" + (ix + prevPos), 0);
               throw new RuntimeException("DrugCompany::fromJSON");               
           }
           
           // The key ends at the very next quote; this search gives backslashes no special
           // meaning.
           int firstQuote = ix;
           
           ix++; // pomijamy pierwszy znak "
           
           for ( ;  ix < s.length() && ! ("" + s.charAt(ix)).equals("\""); ix++);
           
           if (ix >= s.length())
           {
               CodeGenLog.error("Obiekt '"+ "DrugCompany" +"' - oczekujemy nazwy pola w rekordzie, a nie ma go - nie ma drugiego znaku \". Numer znaku w pliku:" + (ix + prevPos), 0);
               throw new RuntimeException("DrugCompany::fromJSON");
           }    
           
           int secondQuote = ix;
           
           // The key is compared only once the value's end is found, so a wrong key is reported at
           // the position of its value.
           String paramName = s.substring(firstQuote + 1, secondQuote);
 
           ix++; // pomijamy ostatni znak "

           // teraz pomijamy aż do znaku :
           for ( ;  ix < s.length() && s.charAt(ix) != ':'; ix++);
           
           ix++; // pomijamy ostatni znak :
           
           // With no ':' the search stops at s.length() and the increment moves past it, so a
           // missing colon and a colon as last character both fail here.
           if (ix >= s.length())
           {
               CodeGenLog.error("Obiekt '"+ "DrugCompany" +"' - znaku ':' - po nazwie pola. Numer znaku w pliku:" + (ix + prevPos), 0);
               throw new RuntimeException("DrugCompany::fromJSON");
           }
           
           // A teraz kopiujemy do tmp, do satysfakcjonującego nas znaku
           while (ix < s.length() && Character.isWhitespace(s.charAt(ix))) ix++;
           // start is the first non-blank character of the value; the slice is trimmed later too,
           // which drops blanks before the terminating comma.
           int start = ix;
           
           // ale my nie znajdziemy przecinka, jeżeli skończył się napis...             
           
           boolean inString = false;
           
           int bracketLevel = 0; // nawiasy klamrowe 
           
           // Same scan as the element splitter in DrugCompanies: a backslash skips two characters,
           // quotes toggle inString, braces and brackets change depth.
           while (ix < s.length())
           {
               if (s.charAt(ix) == '\\')
               {
                   ix += 2;
                   continue;
               }   
               
               if (s.charAt(ix) == '\"')
                   inString = ! inString;
               else
               if (inString == false && s.charAt(ix) == '[')
                   bracketLevel++;
               else
               if (inString == false && s.charAt(ix) == '{')
                   bracketLevel++;
               else 
               if (inString == false && s.charAt(ix) == ']') 
                   bracketLevel--;
               else 
               if (inString == false && s.charAt(ix) == '}') 
                   bracketLevel--;
               
               // Commas inside a nested object or array, or inside a string, belong to the value
               // and are passed over.
               if (bracketLevel > 0) 
               {
                   ix++;
                   continue;
               }
               
               if (inString)
               {
                   ix++;
                   continue;
               }
               
               // Terminator: a comma at depth 0 or below outside a string, or the last character
               // of s, which for the final field is the object's '}'. In "active":1} the scan
               // reaches '}' at the last index and substring(start, ix) yields 1.
               if (s.charAt(ix) == ',' || ix == s.length() - 1)
               {
                   // Every branch below follows one pattern: check the key expected at this
                   // position, cut and trim the value, convert it, and shift prevPos around the
                   // conversion. A key such as "name" where id is expected logs the value's
                   // position and throws.
                   if (k == 0) 
                   {
						if (paramName.equals("id") == false)
						{
							CodeGenLog.error("Nie zgadza się nazwa pola dla typu '" + "DrugCompany" + "', oczekiwaliśmy '" + "id" +
									"' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
					        throw new RuntimeException("DrugCompany::fromJSON");                
						}  
                           

						// Integer.parseInt throws NumberFormatException for text such as 7.0 or a
						// quoted "7", and that exception leaves this method.
						String tmp = s.substring(start, ix).trim();
						prevPos += start;
					   // int
	                       arr[k] = Integer.parseInt(tmp);
	                           
	                       prevPos -= start;
	                                           
						   
                   }
                   if (k == 1) 
                   {
						if (paramName.equals("title") == false)
						{
							CodeGenLog.error("Nie zgadza się nazwa pola dla typu '" + "DrugCompany" + "', oczekiwaliśmy '" + "title" +
									"' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
					        throw new RuntimeException("DrugCompany::fromJSON");                
						}  
                           

						// The trimmed value still has its quotes; substring(1, length - 1) strips
						// them before unescaping, so "abc" with quotes becomes abc.
						String tmp = s.substring(start, ix).trim();
						prevPos += start;
					   // String
	                       arr[k] = JSONUtil.unescape(tmp.substring(1, tmp.length() - 1));
	                           
	                       prevPos -= start;
	                                           
						   
                   }
                   if (k == 2) 
                   {
						if (paramName.equals("longTitle") == false)
						{
							CodeGenLog.error("Nie zgadza się nazwa pola dla typu '" + "DrugCompany" + "', oczekiwaliśmy '" + "longTitle" +
									"' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
					        throw new RuntimeException("DrugCompany::fromJSON");                
						}  
                           

						String tmp = s.substring(start, ix).trim();
						prevPos += start;
					   // String
	                       arr[k] = JSONUtil.unescape(tmp.substring(1, tmp.length() - 1));
	                           
	                       prevPos -= start;
	                                           
						   
                   }
                   if (k == 3) 
                   {
						if (paramName.equals("street") == false)
						{
							CodeGenLog.error("Nie zgadza się nazwa pola dla typu '" + "DrugCompany" + "', oczekiwaliśmy '" + "street" +
									"' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
					        throw new RuntimeException("DrugCompany::fromJSON");                
						}  
                           

						String tmp = s.substring(start, ix).trim();
						prevPos += start;
					   // String
	                       arr[k] = JSONUtil.unescape(tmp.substring(1, tmp.length() - 1));
	                           
	                       prevPos -= start;
	                                           
						   
                   }
                   if (k == 4) 
                   {
						if (paramName.equals("zip") == false)
						{
							CodeGenLog.error("Nie zgadza się nazwa pola dla typu '" + "DrugCompany" + "', oczekiwaliśmy '" + "zip" +
									"' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
					        throw new RuntimeException("DrugCompany::fromJSON");                
						}  
                           

						String tmp = s.substring(start, ix).trim();
						prevPos += start;
					   // String
	                       arr[k] = JSONUtil.unescape(tmp.substring(1, tmp.length() - 1));
	                           
	                       prevPos -= start;
	                                           
						   
                   }
                   if (k == 5) 
                   {
						if (paramName.equals("city") == false)
						{
							CodeGenLog.error("Nie zgadza się nazwa pola dla typu '" + "DrugCompany" + "', oczekiwaliśmy '" + "city" +
									"' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
					        throw new RuntimeException("DrugCompany::fromJSON");                
						}  
                           

						String tmp = s.substring(start, ix).trim();
						prevPos += start;
					   // String
	                       arr[k] = JSONUtil.unescape(tmp.substring(1, tmp.length() - 1));
	                           
	                       prevPos -= start;
	                                           
						   
                   }
                   if (k == 6) 
                   {
						if (paramName.equals("phone") == false)
						{
							CodeGenLog.error("Nie zgadza się nazwa pola dla typu '" + "DrugCompany" + "', oczekiwaliśmy '" + "phone" +
									"' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
					        throw new RuntimeException("DrugCompany::fromJSON");                
						}  
                           

						String tmp = s.substring(start, ix).trim();
						prevPos += start;
					   // String
	                       arr[k] = JSONUtil.unescape(tmp.substring(1, tmp.length() - 1));
	                           
	                       prevPos -= start;
	                                           
						   
                   }
                   if (k == 7) 
                   {
						if (paramName.equals("fax") == false)
						{
							CodeGenLog.error("Nie zgadza się nazwa pola dla typu '" + "DrugCompany" + "', oczekiwaliśmy '" + "fax" +
									"' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
					        throw new RuntimeException("DrugCompany::fromJSON");                
						}  
                           

						String tmp = s.substring(start, ix).trim();
						prevPos += start;
					   // String
	                       arr[k] = JSONUtil.unescape(tmp.substring(1, tmp.length() - 1));
	                           
	                       prevPos -= start;
	                                           
						   
                   }
                   if (k == 8) 
                   {
						if (paramName.equals("www") == false)
						{
							CodeGenLog.error("Nie zgadza się nazwa pola dla typu '" + "DrugCompany" + "', oczekiwaliśmy '" + "www" +
									"' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
					        throw new RuntimeException("DrugCompany::fromJSON");                
						}  
                           

						String tmp = s.substring(start, ix).trim();
						prevPos += start;
					   // String
	                       arr[k] = JSONUtil.unescape(tmp.substring(1, tmp.length() - 1));
	                           
	                       prevPos -= start;
	                                           
						   
                   }
                   if (k == 9) 
                   {
						if (paramName.equals("email") == false)
						{
							CodeGenLog.error("Nie zgadza się nazwa pola dla typu '" + "DrugCompany" + "', oczekiwaliśmy '" + "email" +
									"' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
					        throw new RuntimeException("DrugCompany::fromJSON");                
						}  
                           

						String tmp = s.substring(start, ix).trim();
						prevPos += start;
					   // String
	                       arr[k] = JSONUtil.unescape(tmp.substring(1, tmp.length() - 1));
	                           
	                       prevPos -= start;
	                                           
						   
                   }
                   if (k == 10) 
                   {
						if (paramName.equals("updated") == false)
						{
							CodeGenLog.error("Nie zgadza się nazwa pola dla typu '" + "DrugCompany" + "', oczekiwaliśmy '" + "updated" +
									"' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
					        throw new RuntimeException("DrugCompany::fromJSON");                
						}  
                           

						String tmp = s.substring(start, ix).trim();
						prevPos += start;
					   // String
	                       arr[k] = JSONUtil.unescape(tmp.substring(1, tmp.length() - 1));
	                           
	                       prevPos -= start;
	                                           
						   
                   }
                   if (k == 11) 
                   {
						if (paramName.equals("active") == false)
						{
							CodeGenLog.error("Nie zgadza się nazwa pola dla typu '" + "DrugCompany" + "', oczekiwaliśmy '" + "active" +
									"' a mamy '" + paramName + "'. Znak w pliku: " + (prevPos + start), -1);
					        throw new RuntimeException("DrugCompany::fromJSON");                
						}  
                           

						// Any integer other than 1, 0 and 2 included, gives false; text such as
						// true is not an integer and makes parseInt throw.
						String tmp = s.substring(start, ix).trim();
						prevPos += start;
					   // boolean
                       arr[k] = Integer.parseInt(tmp) == 1;
                           
                       prevPos -= start;
                                           
						   
                   }
                   
                   // przeskakujemy przecinek
                   ix++;
                   // przerywamy pętlę szukania kolejnych znaków
                   break;
               }
               
               // Moves on one character when no terminator was found; after a terminator the break
               // leaves ix just past the comma, where the next key search begins.
               ix++;
           }
       }

       CodeGenLog.info("Zakończyliśmy parsowanie 'DrugCompany'", -1);
       
       // Slots follow the order of the key checks, so arr[0] is id and arr[11] is active; the
       // Integer and Boolean casts are unboxed into the constructor's int and boolean parameters.
       return new DrugCompany((Integer) arr[0], // id
				(String) arr[1], // title
				(String) arr[2], // longTitle
				(String) arr[3], // street
				(String) arr[4], // zip
				(String) arr[5], // city
				(String) arr[6], // phone
				(String) arr[7], // fax
				(String) arr[8], // www
				(String) arr[9], // email
				(String) arr[10], // updated
				(Boolean) arr[11] // active
				);       
   }  
   
   /**
    *  Default tag is 'DrugCompany'
    */
   public String toXML()
   {
      // Every value, id included, goes inside CDATA; a null string field comes out as the text
      // null through string concatenation.
      StringBuffer _xml = new StringBuffer();
      _xml.append("<" + "DrugCompany" + ">");
      _xml.append("<id><![CDATA[" + id + "]]></id>");
      _xml.append("<title><![CDATA[" + title + "]]></title>");
      _xml.append("<longTitle><![CDATA[" + longTitle + "]]></longTitle>");
      _xml.append("<street><![CDATA[" + street + "]]></street>");
      _xml.append("<zip><![CDATA[" + zip + "]]></zip>");
      _xml.append("<city><![CDATA[" + city + "]]></city>");
      _xml.append("<phone><![CDATA[" + phone + "]]></phone>");
      _xml.append("<fax><![CDATA[" + fax + "]]></fax>");
      _xml.append("<www><![CDATA[" + www + "]]></www>");
      _xml.append("<email><![CDATA[" + email + "]]></email>");
      _xml.append("<updated><![CDATA[" + updated + "]]></updated>");
      // The boolean becomes an empty element named after its value, so true is written as
      // <active><true/></active>.
      _xml.append("<active><" + active + "/></active>");
      _xml.append("</" + "DrugCompany" + ">");
      
      return _xml.toString();
   }
   
   /**
    * The caller chooses the outer tag, and id and active are plain text here, for example
    * <active>true</active>, while only string fields use CDATA. DrugCompanies.toXML(tagOuter,
    * tagInner) writes each record in this form.
    */
   public String toXML(String tag)
   {
      StringBuffer _xml = new StringBuffer();
      _xml.append("<" + tag);
      
      // możemy dopisać parametry
      
      _xml.append(">");
      _xml.append("<" + "id" + ">");
      _xml.append(id + "");
      _xml.append("</" + "id" + ">");
      _xml.append("<" + "title" + ">");
      _xml.append("<![CDATA[" + title + "]]>");
      _xml.append("</" + "title" + ">");
      _xml.append("<" + "longTitle" + ">");
      _xml.append("<![CDATA[" + longTitle + "]]>");
      _xml.append("</" + "longTitle" + ">");
      _xml.append("<" + "street" + ">");
      _xml.append("<![CDATA[" + street + "]]>");
      _xml.append("</" + "street" + ">");
      _xml.append("<" + "zip" + ">");
      _xml.append("<![CDATA[" + zip + "]]>");
      _xml.append("</" + "zip" + ">");
      _xml.append("<" + "city" + ">");
      _xml.append("<![CDATA[" + city + "]]>");
      _xml.append("</" + "city" + ">");
      _xml.append("<" + "phone" + ">");
      _xml.append("<![CDATA[" + phone + "]]>");
      _xml.append("</" + "phone" + ">");
      _xml.append("<" + "fax" + ">");
      _xml.append("<![CDATA[" + fax + "]]>");
      _xml.append("</" + "fax" + ">");
      _xml.append("<" + "www" + ">");
      _xml.append("<![CDATA[" + www + "]]>");
      _xml.append("</" + "www" + ">");
      _xml.append("<" + "email" + ">");
      _xml.append("<![CDATA[" + email + "]]>");
      _xml.append("</" + "email" + ">");
      _xml.append("<" + "updated" + ">");
      _xml.append("<![CDATA[" + updated + "]]>");
      _xml.append("</" + "updated" + ">");
      _xml.append("<" + "active" + ">");
      _xml.append(active + "");
      _xml.append("</" + "active" + ">");
      _xml.append("</" + tag + ">");
      
      return _xml.toString();
   }   
   
}
