/*
 * Keeps an ordered list of AdvertAction records and converts it to XML and to a JSON array.
 * fromJSON splits the array text into top-level elements and passes each one to
 * AdvertAction.fromJSON. toJSON joins each record's own JSON with commas, so the two methods can
 * parse each other's output.
 */
package draralia.dbgen;

import java.util.ArrayList;

public class AdvertActions 
{
  private ArrayList _table = new ArrayList();
  
  public int Size()
  {
    return _table.size();
  }
  
  public void Insert(AdvertAction _v)
  {
    _table.add(_v);
  }
  
  public AdvertAction Get(int _ix)
  {
    return (AdvertAction)_table.get(_ix);
  }
  
  public void Delete(int _ix)
  {
    _table.remove(_ix);
  }

 
  public String toXML()
  {
    StringBuffer _xml = new StringBuffer();
    _xml.append("<AdvertActions>");
    
    for(int _i=0;_i<Size();_i++)
    {
      _xml.append(Get(_i).toXML());
    }
    
    _xml.append("</AdvertActions>");
    return _xml.toString();
  }

  
  /**
   * Uses "advertAction" as the element name for each record.
   */
  public String toXML(String tagOuter)
  {
    return toXML(tagOuter, "advertAction");
  }   

  
  public String toXML(String tagOuter, String tagInner)
  {
    StringBuffer _xml = new StringBuffer();
    _xml.append("<"+tagOuter+">");
    
    for(int _i=0;_i<Size();_i++)
    {
      _xml.append(Get(_i).toXML(tagInner));
    }
    
    _xml.append("</"+tagOuter+">");
    return _xml.toString();
  }  
  
 
  public static AdvertActions from(AdvertAction el)
  {
    AdvertActions arr = new AdvertActions();
    arr.Insert(el);
    return arr;
  }

  public static AdvertActions fromArray(AdvertAction[] a)
  {
    AdvertActions arr = new AdvertActions();
    for(int i=0;i<a.length;i++)
    {
      arr.Insert(a[i]);
    }
    return arr;
  }
  

  public AdvertAction[] toArray()
  {
    AdvertAction[] arr = new AdvertAction[Size()];
    for(int i=0;i<Size();i++)
    {
      arr[i] = Get(i);
    }
    return arr;
  }
 
  public String toJSON()
  {
    StringBuffer buf = new StringBuffer();
    buf.append("[");
    for(int i=0;i<_table.size();i++)
    {
      buf.append(Get(i).toJSON());
      if (i<_table.size()-1)
        buf.append(",");
    }
    buf.append("]");
    return buf.toString();
  }

  /**
   * Unlike the id list parser, this one strips no trailing whitespace and does not skip whitespace
   * before an element. Element text is passed on untrimmed.
   */
  public static AdvertActions fromJSON(String s, int prevPos)
  {
    AdvertActions arr = new AdvertActions();
    // Skonsumuj wszystkie znaki aż do '[' rozpoczynającego tablicę
    int ix = 0;
    while (ix<s.length() && s.charAt(ix)!='[') ix++;
    ix++;
    if (ix >= s.length())
    {
      CodeGenLog.error("Nie znaleziono znaku [ rozpoczynającego tablicę dla typu 'AdvertActions'. "+
        "Znak w pliku: "+(prevPos+ix),-1);
      throw new RuntimeException("AdvertActions::fromJSON");
    }

    int bracketLevel = 0;
    boolean inString = false;
    // Przejżyj ciąg znaków, lecz nie konsumuj ostatniego znaku, czyli ']'.
    // 
    while (ix < s.length())
    {
      // 0. konsumuj pierwszy element w tablicy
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
        if (bracketLevel<=0 && !inString && (s.charAt(ix)==',' || (ix==s.length()-1)))
        {
          // 2. Mamy potencjalnie gotową wartość elementu do odczytania, 
          //    ale sprawdż, czy w ogóle istnieje taki element. Jeśli nie,
          //    to wyjdź z funkcji
          if (ix-start<2)
            return arr;
          // The element text may have whitespace before the '{' or before the comma;
          // AdvertAction.fromJSON skips to the first '"' and strips trailing whitespace, so its
          // closing '}' still ends its last field.
          String tmp = s.substring(start,ix);
          prevPos+=start;
          arr.Insert(AdvertAction.fromJSON(tmp,prevPos));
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
