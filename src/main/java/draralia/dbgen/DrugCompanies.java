/*
 * Keeps an ordered, index-addressed list of DrugCompany records and converts the whole list to and
 * from text. toXML and toJSON walk the list in index order and join each record's own
 * serialization inside an outer wrapper. fromJSON scans a JSON array, cuts it into one substring
 * per top-level element and hands each one to DrugCompany.fromJSON. prevPos is the offset of s
 * within a larger input, so positions logged by nested parsers refer to the whole file.
 */
package draralia.dbgen;

import java.util.ArrayList;

public class DrugCompanies 
{
   private ArrayList _table = new ArrayList();
   
   public int Size()
   {
      return _table.size();
   }
   
   public void Insert(DrugCompany _v)
   {
      _table.add(_v);
   }
   
   public DrugCompany Get(int _ix)
   {
      return (DrugCompany) _table.get(_ix);
   }

   /**
    * ArrayList.remove shifts every later element down one index.
    */
   public void Delete(int _ix)
   {
      _table.remove(_ix);
   }

   /**
    *  Default outer XML tag is 'DrugCompanies'
    */
   public String toXML()
   {
      StringBuffer _xml = new StringBuffer();
      _xml.append("<DrugCompanies>");
      // Each record uses its no-argument toXML, so every record gets a DrugCompany tag with all
      // values in CDATA, unlike the two-argument overload below.
      for (int _i = 0; _i < Size(); _i++)
         _xml.append(Get(_i).toXML());
      _xml.append("</DrugCompanies>");
      
      return _xml.toString();
   }

   /**
    *  Default inner tag is 'drugCompany'
    */
   public String toXML(String tagOuter)
   {
	   return toXML(tagOuter, "drugCompany");
   }   

   public String toXML(String tagOuter, String tagInner)
   {
      StringBuffer _xml = new StringBuffer();
      _xml.append("<" + tagOuter + ">");
      for (int _i = 0; _i < Size(); _i++)
         _xml.append(Get(_i).toXML(tagInner));
      _xml.append("</" + tagOuter + ">");
      
      return _xml.toString();
   }   
   
   public static DrugCompanies from(DrugCompany el)
   {
       DrugCompanies arr = new DrugCompanies();
       arr.Insert(el);
       return arr;
   }
   
   public static DrugCompanies fromArray(DrugCompany[] a)
   {
       DrugCompanies arr = new DrugCompanies();
       
       for (int i = 0; i < a.length; i++)
           arr.Insert(a[i]);
       
       return arr;
   }
   
   public DrugCompany[] toArray()
   {
       DrugCompany[] arr = new DrugCompany[Size()];
       
       for (int i = 0; i < Size(); i++)
           arr[i] = Get(i);
       
       return arr;
   }      
   
   public String toJSON()
   {
	   StringBuffer buf = new StringBuffer();
	   
	   buf.append("[");
	   
	   for (int i = 0; i < _table.size(); i++)
	   {
		   buf.append(Get(i).toJSON());
		   // A comma goes only between elements, so an empty list gives [] and two records give
		   // [a,b].
		   if (i < _table.size() - 1)
			   buf.append(",");
	   }
	   
	   buf.append("]");
	   
	   return buf.toString();
   }
   
   public static DrugCompanies fromJSON(String s, int prevPos)
   {
       DrugCompanies arr = new DrugCompanies();

       int ix = 0;
       
       // szukamy znaku [
       for ( ; ix < s.length() && s.charAt(ix) != '['; ix++);
       // pomijamy znak [
       ix++;
       
       // With no '[' the scan stops at s.length() and the increment moves past it, so this also
       // fails when '[' is the last character.
       if (ix >= s.length()) 
       {
           CodeGenLog.error("Nie znaleziono znaku [ rozpoczynającego tablicę dla typu 'DrugCompanies'. Znak w pliku: " + (prevPos + ix), -1);
           throw new RuntimeException("DrugCompanies::fromJSON");               
       }  
       
       while (ix < s.length())
       {
           // szukamy następnego elementu tablicy, szukamy początku rekordu
           
           // szukamy przecinka albo { ... ale uwaga na to, że może byc
           // zagnieżdżone!
           int start = ix;
           
           boolean inString = false;
           
           int bracketLevel = 0; // nawiasy klamrowe 
           
           while (ix < s.length())
           {
               // A backslash skips itself and the next character, so an escaped quote does not
               // flip inString.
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
               
               // An element ends at a comma outside strings and nesting, or at the last character
               // of s; the array's closing ']' drops bracketLevel to -1, which still passes. For
               // [{a},{b}] the cuts are {a} at the comma and {b} at the final ']', which substring
               // excludes.
               if (bracketLevel <= 0 && inString == false && (s.charAt(ix) == ',' || ix == s.length() - 1))
               {
                   // Fewer than two characters before the terminator means nothing is left: for []
                   // start and ix are both 1, so an empty list is returned.
                   if (ix - start < 2) // sam przecinek
                       return arr; // Nie ma już więcej!

                   String tmp = s.substring(start, ix);
                   // Gives the nested parser the element's absolute offset, then restores the base
                   // for the next element.
                   prevPos += start;
                   arr.Insert(DrugCompany.fromJSON(tmp, prevPos));
                   prevPos -= start;
                   
                   ix++;
                   
                   break;
               } 
               
               ix++;
          }
       }
       
       return arr;
   }    
   
}
