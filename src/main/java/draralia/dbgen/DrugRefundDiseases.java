/*
 * Keeps an ordered list of DrugRefundDisease records and serializes the whole list by having each
 * element write its own JSON or XML. fromJSON splits a JSON array into top-level element
 * substrings and passes each one, with its file offset, to DrugRefundDisease.fromJSON, so element
 * order is kept.
 */
package draralia.dbgen;

import java.util.ArrayList;

public class DrugRefundDiseases
{
   /**
    * This is an untyped list; all entries arrive through Insert as DrugRefundDisease, which Get's
    * cast relies on.
    */
   private ArrayList _table;
   
   public DrugRefundDiseases()
   {
      _table=new ArrayList();
   }
   
   public int Size() { return _table.size(); }
   
   public void Insert(DrugRefundDisease _v) { _table.add(_v); }
   
   public DrugRefundDisease Get(int _ix) { return (DrugRefundDisease)_table.get(_ix); }

   /**
    * Removes by index and shifts later records down by one, so indexes taken before the call may
    * no longer point to the same records.
    */
   public void Delete(int _ix) { _table.remove(_ix); }

   public String toXML() 
   { 
      StringBuffer _xml=new StringBuffer();
      _xml.append("<DrugRefundDiseases>");
      for(int _i=0;_i<Size();_i++)
      {
         _xml.append(Get(_i).toXML());
      }
      _xml.append("</DrugRefundDiseases>");
      return _xml.toString();
   }   
   
   public String toXML(String tagOuter)
   {
      // Inner elements default to the name drugRefundDisease, whereas toXML() with no arguments
      // uses DrugRefundDiseases and DrugRefundDisease.
      return toXML(tagOuter,"drugRefundDisease");
   }
   
   public String toXML(String tagOuter,String tagInner)
   { 
      StringBuffer _xml=new StringBuffer();
      _xml.append("<"+tagOuter+">");
      for(int _i=0;_i<Size();_i++)
      {
         _xml.append(Get(_i).toXML(tagInner));
      }
      _xml.append("</"+tagOuter+">");  
      return _xml.toString();
   }     

   public static DrugRefundDiseases from(DrugRefundDisease el)
   {
      DrugRefundDiseases arr=new DrugRefundDiseases();
      arr.Insert(el);
      return arr;
   }  

   public static DrugRefundDiseases fromArray(DrugRefundDisease[] a)
   {
      DrugRefundDiseases arr=new DrugRefundDiseases();
      for(int i=0;i<a.length;i++)
         arr.Insert(a[i]);
      return arr;
   }   

   public DrugRefundDisease[] toArray()
   {
      DrugRefundDisease[] arr=new DrugRefundDisease[Size()];
      for(int i=0;i<Size();i++)
         arr[i]=Get(i);
      return arr;
   }         
   
   public String toJSON()
   {
      StringBuffer buf=new StringBuffer();
      
      buf.append("[");
      for(int i=0;i<_table.size();i++)
      {
         buf.append(Get(i).toJSON());
         // A comma goes only between elements, so an empty list gives [] and a single element gets
         // no trailing comma.
         if(i<_table.size()-1) buf.append(",");
      }
      buf.append("]");
      
      return buf.toString();
   }
  
   public static DrugRefundDiseases fromJSON(String s,int prevPos)
   {    
      DrugRefundDiseases arr=new DrugRefundDiseases();
      
      int ix=0;
      while(ix<s.length() && s.charAt(ix)!='[') ix++;
      ix++;
      // Everything before the first [ is ignored; if there is no [, or nothing follows it, ix is
      // at or past the end and the parse fails.
      if(ix>=s.length())
      {
         CodeGenLog.error("Nie znaleziono znaku [ rozpoczynającego tablicę dla typu 'DrugRefundDiseases'. Znak w pliku: "+(ix+prevPos),-1);
         throw new RuntimeException("DrugRefundDiseases::fromJSON");
      }

      while(ix<s.length())
      {
         int start=ix;
         boolean inString=false;
         int bracketLevel=0;
      
         // scan to the end of the element, skipping escapes, strings and nested brackets
         while(ix<s.length())
         {
            if(s.charAt(ix)=='\\') { ix+=2; continue; }
            else if(s.charAt(ix)=='\"') inString=!inString;
            else if(!inString && s.charAt(ix)=='[') bracketLevel++;
            else if(!inString && s.charAt(ix)=='{') bracketLevel++;
            else if(!inString && s.charAt(ix)==']') bracketLevel--;
            else if(!inString && s.charAt(ix)=='}') bracketLevel--;
         
            // This is the same end test as in DrugRefundDisease.fromJSON: a top-level comma, or
            // the last character of s. For the final element that character is the closing ], so
            // it is left out of the slice.
            if(bracketLevel>0 || inString || !(s.charAt(ix)==',' || ix==s.length()-1)) { ix++; continue; }
                  
            // A slice shorter than two characters holds no object, and this is how an empty array
            // ends. For [] the scan stops at once on ], with ix equal to start, and the empty list
            // is returned.
            if(ix-start<2) return arr;
         
            String tmp=s.substring(start,ix);
            prevPos+=start;
            // Adding start to prevPos gives the element's offset in the file, so the nested parser
            // reports positions within the whole file.
            arr.Insert(DrugRefundDisease.fromJSON(tmp,prevPos));
            prevPos-=start;
            // This steps past the comma; after the last element it moves ix beyond the end, which
            // ends the outer loop.
            ix++;
            break;
         }
      } 

      return arr;
   }   
}
