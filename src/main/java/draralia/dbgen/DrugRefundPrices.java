/*
 * Holds an ordered, growable list of DrugRefundPrice records and converts it to and from text.
 * Records are added with Insert and read by position with Get. The XML forms wrap each element's
 * own XML in an outer tag, and the JSON form is an array of each element's JSON. fromJSON splits a
 * JSON array into element texts at top-level commas and passes each one to
 * DrugRefundPrice.fromJSON.
 */
package draralia.dbgen;

import java.util.ArrayList;

public class DrugRefundPrices {
 /**
  * Backing list in insertion order. Get casts each entry back to DrugRefundPrice, so entries
  * should only be added through Insert.
  */
 private ArrayList _table = new ArrayList();
    
 public int Size() {
  return _table.size();
 }
  public void Insert(DrugRefundPrice _v) {
  _table.add(_v);
 }
 public DrugRefundPrice Get(int _ix) {
  return (DrugRefundPrice) _table.get(_ix);
 }
 public void Delete(int _ix) {
  // Removes the entry and shifts every later entry down one index; an index outside 0..Size()-1
  // makes ArrayList throw IndexOutOfBoundsException.
  _table.remove(_ix);
 }
  public String toXML()
    { 
      StringBuffer _xml = new StringBuffer();
      _xml.append("<DrugRefundPrices>");
      for (int _i=0; _i<Size(); _i++)
      {
       _xml.append(Get(_i).toXML());
      }
      _xml.append("</DrugRefundPrices>");
      return _xml.toString();
    }
     public String toXML(String tagOuter)
    { 
      // Inner elements default to the tag drugRefundPrice.
      return toXML(tagOuter,"drugRefundPrice");
    }
    public String toXML(String tagOuter,String tagInner)
    { 
      StringBuffer _xml = new StringBuffer();
      _xml.append("<"+tagOuter+">");
      for (int _i=0; _i<Size(); _i++)
      {
       _xml.append(Get(_i).toXML(tagInner));
      }
      _xml.append("</"+tagOuter+">");
      return _xml.toString();
    }
   public static DrugRefundPrices from(DrugRefundPrice item) 
	  {
	    DrugRefundPrices arr=new DrugRefundPrices();
	    arr.Insert(item);
	    return arr;
	  }
 public static DrugRefundPrices fromArray(DrugRefundPrice[] items) 
	  {
	    DrugRefundPrices arr=new DrugRefundPrices();
	    for (int i=0;i<items.length;i++)
	    {
	      arr.Insert(items[i]);
	    }
	    return arr;
	  }
  public DrugRefundPrice[] toArray() {
	    DrugRefundPrice[] arr = new DrugRefundPrice[Size()];
	    for (int i=0;i<Size();i++)
	    {
	      arr[i]=Get(i);
	    }
	    return arr;
  }
 public String toJSON() {
	    StringBuffer buf=new StringBuffer();
	    buf.append("[");
	    for (int i=0;i<_table.size();i++)
	    {
	          buf.append(Get(i).toJSON());
	          // A comma goes after every element but the last, so two elements give [a,b] and an
	          // empty list gives [].
	          if (i< ((_table.size())-1))
	          {
	            buf.append(",");
	          }
	    }
	    buf.append("]");
	    return buf.toString();
  }
 public static DrugRefundPrices fromJSON(String s, int prevPos)
  { 
    DrugRefundPrices arr = new DrugRefundPrices();
    int ix=0;
    while ((ix<s.length()) && (s.charAt(ix)!='['))
    {
      ix++;
    }
    // ix now points just past the opening bracket, or past the end if there is none.
    ix++;
    if (ix>=s.length())
    {
      CodeGenLog.error("Nie znaleziono znaku [ rozpoczynającego tablicę dla typu 'DrugRefundPrices'. Znak w pliku: "+(prevPos+ix), -1);
      throw new RuntimeException("DrugRefundPrices::fromJSON");
    }
    while (ix<s.length())
    {
      int start=ix;
      boolean inString=false;
      int bracketLevel=0;
      while (ix<s.length())
      {
        if (s.charAt(ix)=='\\')
        {
        
          ix+=2;
          continue;
        }
        else        if (s.charAt(ix)=='\"')
        {
          inString=!inString;
        }
        else        if ((!inString) && (s.charAt(ix)=='['))
        {
          bracketLevel++;
        }
        else        if ((!inString) && (s.charAt(ix)=='{'))
        {
          bracketLevel++;
        }
        else        if ((!inString) && (s.charAt(ix)==']'))
        {
          bracketLevel--;
        }
        else        if ((!inString) && (s.charAt(ix)=='}'))
        {
          bracketLevel--;
        }
        // An element ends at a comma outside strings and nested brackets, or at the last
        // character. That last character is the closing ] and is left out of the substring.
        if ((bracketLevel<=0) && (!inString) && ((s.charAt(ix)==',')||(ix==s.length()-1)))
        {
          // Fewer than two characters means nothing lies between the delimiters. For [] the ] is
          // reached at once with ix equal to start, so an empty list is returned.
          if (ix-start<2)
          {
            return arr;
          } 
          String tmp=s.substring(start,ix);
          // prevPos is shifted by start only for the nested call, so its error messages count
          // positions from the start of the whole input; it is then restored.
          prevPos+=start;
          arr.Insert((DrugRefundPrice.fromJSON(tmp,prevPos)));
          prevPos-=start;
          ix++;
          break;
        }  
        ix++;
      }
    }
    return arr; 
  }
}
