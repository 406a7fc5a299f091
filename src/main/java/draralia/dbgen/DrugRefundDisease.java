/*
 * Holds a flat record of four integer ids, three text values and an active flag, and converts it
 * to and from JSON and XML text. toJSON writes the eight fields as one JSON object in a fixed
 * order. fromJSON reads them back only in that same order, checks each field name, and on a
 * mismatch or truncated input logs an error and throws a RuntimeException. prevPos is the offset
 * of the given text within a larger file, and is added to local indexes so log messages report
 * file positions. The two toXML methods write the same data in different element layouts.
 */
package draralia.dbgen;

public class DrugRefundDisease
{
   private int id;
   private int versionId;
   private String price;
   private int levelId;
   private int diseaseId;
   private String offlabel;
   private String updated;
   private boolean active;
   
   public DrugRefundDisease(int _id,int _versionId,String _price,int _levelId,int _diseaseId,String _offlabel,String _updated,boolean _active)
   {
      id=_id;
      versionId=_versionId;
      price=_price;
      levelId=_levelId;
      diseaseId=_diseaseId;
      offlabel=_offlabel;
      updated=_updated;
      active=_active;
   }
   
   public int getId() { return id; }
   public void setId(int _v) { id=_v; }
   
   public int getVersionId() { return versionId; }
   public void setVersionId(int _v) { versionId=_v; }
   
   public String getPrice() { return price; }
   public void setPrice(String _v) { price=_v; }
   
   public int getLevelId() { return levelId; }
   public void setLevelId(int _v) { levelId=_v; }
   
   public int getDiseaseId() { return diseaseId; }
   public void setDiseaseId(int _v) { diseaseId=_v; }
   
   public String getOfflabel() { return offlabel; }
   public void setOfflabel(String _v) { offlabel=_v; }
   
   public String getUpdated() { return updated; }
   public void setUpdated(String _v) { updated=_v; }
   
   public boolean getActive() { return active; }
   public void setActive(boolean _v) { active=_v; }

   public String toJSON()
   {
      // Numbers are written bare, the three text fields are quoted after JSONUtil.escape, and
      // active becomes 1 or 0. So id 3 with active true starts as {"id":3, and ends with
      // ,"active":1}, and fromJSON relies on exactly this field order.
      StringBuffer buf=new StringBuffer();
      
      buf.append("{");
      buf.append("\"id\":"+id+"");
      buf.append(",");
      buf.append("\"versionId\":"+versionId+"");
      buf.append(",");
      buf.append("\"price\":\""+JSONUtil.escape(price)+"\"");
      buf.append(",");
      buf.append("\"levelId\":"+levelId+"");
      buf.append(",");
      buf.append("\"diseaseId\":"+diseaseId+"");
      buf.append(",");
      buf.append("\"offlabel\":\""+JSONUtil.escape(offlabel)+"\"");
      buf.append(",");
      buf.append("\"updated\":\""+JSONUtil.escape(updated)+"\"");
      buf.append(",");
      buf.append("\"active\":"+(active ? "1" : "0")+"");      
      buf.append("}");
      
      return buf.toString();
   }
  
   public static DrugRefundDisease fromJSON(String s,int prevPos)
   {      
      CodeGenLog.info("Rozpoczynamy parsowanie obiektu 'DrugRefundDisease'",1);
      // arr collects the eight parsed values by field position, while ix walks s; each pass of the
      // outer loop consumes one name and value pair.
      Object[] arr=new Object[8];
      int ix=0;

      for(int i=0;i<8;i++)
      {
         while(ix<s.length() && !(Character.valueOf(s.charAt(ix))).equals('\"')) ix++;
         
         // A field name is found by scanning for the next double quote, so the opening brace and
         // commas are simply skipped; running out of text here means fewer than eight fields were
         // present.
         if(ix>=s.length())
         {
            CodeGenLog.error("Obiekt 'DrugRefundDisease' się zkończył, a oczekiwaliśmy, że będzie w nim kolejne pole - nie ma znaku \". Numer znaku w pliku:"+(ix+prevPos),0);
            throw new RuntimeException("DrugRefundDisease::fromJSON");
         }
         
         int firstQuote=ix;
         ix++;
         
         while(ix<s.length() && !(Character.valueOf(s.charAt(ix))).equals('\"')) ix++;
         
         if(ix>=s.length())
         {
            CodeGenLog.error("Obiekt 'DrugRefundDisease' - oczekujemy nazwy pola w rekordzie, a nie ma go - nie ma drugiego znaku \". Numer znaku w pliku:"+(ix+prevPos),0);
            throw new RuntimeException("DrugRefundDisease::fromJSON");
         }
         
         int secondQuote=ix;
         // The name is the raw text between the two quotes and is not unescaped, so it must match
         // the expected name exactly.
         String paramName=s.substring(firstQuote+1,secondQuote);
         ix++;
         while(ix<s.length() && s.charAt(ix)!=':') ix++;
         // This steps just past the colon; if there is no colon, ix ends at length plus one and
         // the check below fails.
         ix++;
         
         if(ix>=s.length())
         {
            CodeGenLog.error("Obiekt 'DrugRefundDisease' - znaku ':' - po nazwie pola. Numer znaku w pliku:"+(ix+prevPos),0);
            throw new RuntimeException("DrugRefundDisease::fromJSON");
         }
         
         // start marks the first character of the raw value, which still includes the enclosing
         // quotes of a string value.
         int start=ix;
         boolean inString=false;
         int bracketLevel=0;
      
         // scan to the end of the value, skipping escapes, strings and nested brackets
         while(ix<s.length())
         {
            // A backslash skips itself and the next character, so an escaped quote inside a string
            // never toggles inString.
            if(s.charAt(ix)=='\\') { ix+=2; continue; }
            else if(s.charAt(ix)=='\"') inString=!inString;
            else if(!inString && s.charAt(ix)=='[') bracketLevel++;
            else if(!inString && s.charAt(ix)=='{') bracketLevel++;
            else if(!inString && s.charAt(ix)==']') bracketLevel--;
            else if(!inString && s.charAt(ix)=='}') bracketLevel--;
            
            // A value ends only at a comma outside strings and brackets, or at the last character
            // of s. The object's own closing brace drops bracketLevel to -1, which counts as
            // outside, so for the final field the text 1} yields tmp 1 without the brace.
            if(bracketLevel>0 || inString || !(s.charAt(ix)==',' || ix==s.length()-1)) { ix++; continue; }
            
            // Each position expects one specific name, so a field that is reordered or renamed in
            // the JSON is rejected rather than matched by name.
            if(i==0)
            {
               if(!(paramName.equals("id")))
               {
                  CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugRefundDisease', oczekiwaliśmy 'id' a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start),-1);
                  throw new RuntimeException("DrugRefundDisease::fromJSON");
               }
               String tmp=s.substring(start,ix);
               prevPos+=start;
               // Numeric values go straight to Integer.parseInt, so they must be plain digits;
               // surrounding whitespace or a quoted number makes it throw NumberFormatException.
               arr[0]=Integer.parseInt(tmp);
               prevPos-=start;
            }
              
            if(i==1)
            {
               if(!(paramName.equals("versionId")))
               {
                  CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugRefundDisease', oczekiwaliśmy 'versionId' a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start),-1);
                  throw new RuntimeException("DrugRefundDisease::fromJSON");
               }
               String tmp=s.substring(start,ix);
               prevPos+=start;
               arr[1]=Integer.parseInt(tmp);
               prevPos-=start;
            }
              
            if(i==2)
            {
               if(!(paramName.equals("price")))
               {
                  CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugRefundDisease', oczekiwaliśmy 'price' a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start),-1);
                  throw new RuntimeException("DrugRefundDisease::fromJSON");
               }
               String tmp=s.substring(start,ix);
               prevPos+=start;
               // String values lose their first and last characters, the enclosing quotes, before
               // being passed to JSONUtil.unescape.
               arr[2]=JSONUtil.unescape(tmp.substring(1,tmp.length()-1));
               prevPos-=start;
            }
              
            if(i==3)
            {
               if(!(paramName.equals("levelId")))
               {
                  CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugRefundDisease', oczekiwaliśmy 'levelId' a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start),-1);
                  throw new RuntimeException("DrugRefundDisease::fromJSON");
               }
               String tmp=s.substring(start,ix);
               prevPos+=start;
               arr[3]=Integer.parseInt(tmp);
               prevPos-=start;
            }
              
            if(i==4)
            {
               if(!(paramName.equals("diseaseId")))
               {
                  CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugRefundDisease', oczekiwaliśmy 'diseaseId' a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start),-1);
                  throw new RuntimeException("DrugRefundDisease::fromJSON");
               }
               String tmp=s.substring(start,ix);
               prevPos+=start;
               arr[4]=Integer.parseInt(tmp);
               prevPos-=start;
            }
              
            if(i==5)
            {
               if(!(paramName.equals("offlabel")))
               {
                  CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugRefundDisease', oczekiwaliśmy 'offlabel' a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start),-1);
                  throw new RuntimeException("DrugRefundDisease::fromJSON");
               }
               String tmp=s.substring(start,ix);
               prevPos+=start;
               arr[5]=JSONUtil.unescape(tmp.substring(1,tmp.length()-1));
               prevPos-=start;
            }
              
            if(i==6)
            {
               if(!(paramName.equals("updated")))
               {
                  CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugRefundDisease', oczekiwaliśmy 'updated' a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start),-1);
                  throw new RuntimeException("DrugRefundDisease::fromJSON");
               }
               String tmp=s.substring(start,ix);
               prevPos+=start;
               arr[6]=JSONUtil.unescape(tmp.substring(1,tmp.length()-1));
               prevPos-=start;
            }
              
            if(i==7)
            {
               if(!(paramName.equals("active")))
               {
                  CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'DrugRefundDisease', oczekiwaliśmy 'active' a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start),-1);
                  throw new RuntimeException("DrugRefundDisease::fromJSON");
               }
               String tmp=s.substring(start,ix);
               prevPos+=start;
               // Only the integer 1 becomes true; 0 or any other integer gives false, which
               // matches the 1 or 0 written by toJSON.
               arr[7]=(Integer.parseInt(tmp)==1);
               prevPos-=start;
            }
              
            // This steps past the comma so the next field's name search starts after it, then
            // leaves the value scan.
            ix++;
            break;
         }
      }
      
      CodeGenLog.info("Zakończyliśmy parsowanie 'DrugRefundDisease'",-1);
      // The casts unbox the collected values in constructor order, which is the same field order
      // used by toJSON.
      return new DrugRefundDisease((Integer)arr[0],
                           (Integer)arr[1],
                           (String)arr[2],
                           (Integer)arr[3],
                           (Integer)arr[4],
                           (String)arr[5],
                           (String)arr[6],
                           (Boolean)arr[7]
      ); 
      
   }

   /**
    * Every value is wrapped in CDATA, so the text fields are not escaped, and a null text field
    * appears as the word null. active is written as an empty child element named true or false
    * inside the active element.
    */
   public String toXML()
   {
      StringBuffer _xml=new StringBuffer();
   
      _xml.append("<DrugRefundDisease>");
      _xml.append("<id><![CDATA["+id+"]]></id>");
      _xml.append("<versionId><![CDATA["+versionId+"]]></versionId>");
      _xml.append("<price><![CDATA["+price+"]]></price>");
      _xml.append("<levelId><![CDATA["+levelId+"]]></levelId>");
      _xml.append("<diseaseId><![CDATA["+diseaseId+"]]></diseaseId>");
      _xml.append("<offlabel><![CDATA["+offlabel+"]]></offlabel>");
      _xml.append("<updated><![CDATA["+updated+"]]></updated>");
      _xml.append("<active><"+active+"/></active>");
      _xml.append("</DrugRefundDisease>");
   
      return _xml.toString();
   }
   
   /**
    * Unlike toXML(), the root element name comes from tag. Numbers and active are written as plain
    * text, with active as true or false, and only the three text fields are wrapped in CDATA.
    */
   public String toXML(String tag)
   {
      StringBuffer _xml=new StringBuffer();
   
      _xml.append("<"+tag);
      _xml.append(">");
      _xml.append("<id");
      _xml.append(">");
      _xml.append(id+"");
      _xml.append("</id>");
      _xml.append("<versionId");
      _xml.append(">");
      _xml.append(versionId+"");
      _xml.append("</versionId>");
      _xml.append("<price");
      _xml.append(">");
      _xml.append("<![CDATA["+price+"]]>");
      _xml.append("</price>");
      _xml.append("<levelId");
      _xml.append(">");
      _xml.append(levelId+"");
      _xml.append("</levelId>");
      _xml.append("<diseaseId");
      _xml.append(">");
      _xml.append(diseaseId+"");
      _xml.append("</diseaseId>");
      _xml.append("<offlabel");
      _xml.append(">");
      _xml.append("<![CDATA["+offlabel+"]]>");
      _xml.append("</offlabel>");
      _xml.append("<updated");
      _xml.append(">");
      _xml.append("<![CDATA["+updated+"]]>");
      _xml.append("</updated>");
      _xml.append("<active");
      _xml.append(">");
      _xml.append(active+"");
      _xml.append("</active>");
      _xml.append("</"+tag+">");
   
      return _xml.toString();
   }   
   
}
