/*
 * Keeps an ordered, index-addressed list of Integer ids and converts it to XML, to a JSON number
 * array and back. fromJSON reads the format that toJSON writes, such as [1,2,3], using the same
 * depth and string tracking scanner as the record parser. It then parses each comma-separated
 * element as an int.
 */
package draralia.dbgen;

import java.util.ArrayList;

public class AdvertActionIds 
{
  /**
   * Raw list that holds only Integer values, because Insert is the only method that adds and it
   * takes an Integer; Get relies on this for its cast.
   */
  private ArrayList _table = new ArrayList();
  
  public int Size()
  {
    return _table.size();
  }
  
  public void Insert(Integer _v)
  {
    _table.add(_v);
  }
  
  public Integer Get(int _ix)
  {
    return (Integer)_table.get(_ix);
  }
  
  public void Delete(int _ix)
  {
    _table.remove(_ix);
  }

 
  public String toXML()
  {
    StringBuffer _xml = new StringBuffer();
    _xml.append("<AdvertActionIds>");
    
    for(int _i=0;_i<Size();_i++)
    {
      _xml.append("<int>"+Get(_i)+"</int>");
    }
    
    _xml.append("</AdvertActionIds>");
    return _xml.toString();
  }

  
  public String toXML(String tag)
  {
    StringBuffer _xml = new StringBuffer();
    _xml.append("<"+tag+">");
    
    for(int _i=0;_i<Size();_i++)
    {
      _xml.append("<int>"+Get(_i)+"</int>");
    }
    
    _xml.append("</"+tag+">");
    return _xml.toString();
  }  
  
 
  public static AdvertActionIds from(Integer el)
  {
    AdvertActionIds arr = new AdvertActionIds();
    arr.Insert(el);
    return arr;
  }

  public static AdvertActionIds fromArray(Integer[] a)
  {
    AdvertActionIds arr = new AdvertActionIds();
    for(int i=0;i<a.length;i++)
    {
      arr.Insert(a[i]);
    }
    return arr;
  }
  

  public Integer[] toArray()
  {
    Integer[] arr = new Integer[Size()];
    for(int i=0;i<Size();i++)
    {
      arr[i] = Get(i);
    }
    return arr;
  }
 
  /**
   * Commas go between elements only, so an empty list gives [] and a single id 5 gives [5].
   */
  public String toJSON()
  {
    StringBuffer buf = new StringBuffer();
    buf.append("[");
    for(int i=0;i<_table.size();i++)
    {
      buf.append(""+Get(i));
      if (i<_table.size()-1)
        buf.append(",");
    }
    buf.append("]");
    return buf.toString();
  }

  /**
   * prevPos is the offset of s in the input file and is used only for error positions. Trailing
   * whitespace is stripped so that the closing ']' is the last character.
   */
  public static AdvertActionIds fromJSON(String s, int prevPos)
  {
    AdvertActionIds arr = new AdvertActionIds();
    s = s.stripTrailing();
    // Skonsumuj wszystkie znaki aż do '[' rozpoczynającego tablicę
    int ix = 0;
    while (ix<s.length() && s.charAt(ix)!='[') ix++;
    ix++;
    // Checks that a '[' was found and that at least one character follows it; an input of just "["
    // fails here.
    if (ix >= s.length())
    {
      CodeGenLog.error("Nie znaleziono znaku [ rozpoczynającego tablicę dla typu 'AdvertActionIds'. "+
        "Znak w pliku: "+(prevPos+ix),-1);
      throw new RuntimeException("AdvertActionIds::fromJSON");
    }

    int bracketLevel = 0;
    boolean inString = false;
    // Przejżyj ciąg znaków, lecz nie konsumuj ostatniego znaku, czyli ']'.
    // 
    while (ix < s.length())
    {
      // 0. konsumuj pierwszy element w tablicy
      while (ix < s.length() && Character.isWhitespace(s.charAt(ix))) ix++;
      int start = ix;
      bracketLevel = 0;
      inString = false;
      // 1. Znajdź ',' lub ']', które nie są w ciągu znaków i wyznaczają koniec
      //    elementu tablicy
      while (ix < s.length())
      {
        if (s.charAt(ix)=='\\')
        {
          // jeśli napotkasz sekwencję \X, to ją pomiń;
          ix+=2;
          continue;
        }
        if (s.charAt(ix)=='"')
          // jeśli znajdujemy się w ciągu znaków, to zmień flagę
          inString = !inString;
        else
        {
          if (!inString && (s.charAt(ix)=='['))
            bracketLevel ++;
          else
          if (!inString && (s.charAt(ix)=='{'))
            bracketLevel ++;
          else
          if (!inString && (s.charAt(ix)==']'))
            bracketLevel --;
          else
          if (!inString && (s.charAt(ix)=='}'))
            bracketLevel --;
        }
        // An element ends at a comma at depth 0 or at the last character, where ']' drives the
        // depth to -1. Example: for [1,2], "1" ends at the comma and "2" ends at the final ']'.
        if (bracketLevel<=0 && !inString && (s.charAt(ix)==',' || (ix==s.length()-1)))
        {
          // 2. Mamy potencjalnie gotową wartość elementu do odczytania, 
          //    ale sprawdż, czy w ogóle istnieje taki element. Jeśli nie,
          //    to wyjdź z funkcji
          if (ix-start<1)
            return arr;
          String tmp = s.substring(start,ix).trim();
          prevPos+=start;
          arr.Insert(Integer.parseInt(tmp));
          prevPos-=start;
          ix++;
          break;
        }
        ix++;
      } // while
      
    }
    return arr;
  }  
  
  
}
