/*
 * Keeps an ordered list of AdvertRecipe objects and serializes the list as a JSON array or an XML
 * element list. Every JSON and XML method delegates each element to the matching AdvertRecipe
 * method. fromJSON splits the array text on top-level commas and hands each piece, with its
 * absolute file offset, to AdvertRecipe.fromJSON.
 */
package draralia.dbgen;

import java.util.ArrayList;

public class AdvertRecipies 
{
  /**
   * This is a raw list, so only Insert's parameter type and the cast in Get keep its elements
   * AdvertRecipe.
   */
  private ArrayList _table = new ArrayList();
  public int Size()
  {
    return _table.size();
  }
  public void Insert(AdvertRecipe _v)
  {
    _table.add(_v);
  }
  public AdvertRecipe Get(int _ix)
  {
    return (AdvertRecipe)(_table.get(_ix));
  }
  public void Delete(int _ix)
  {
    _table.remove(_ix);
  }
  public String toXML()
  {
    StringBuffer _xml = new StringBuffer();
    _xml.append("<"+"AdvertRecipies"+">");
    for ( int _i = 0; _i < Size(); ++_i )
    {
      _xml.append(Get(_i).toXML());
    }
    _xml.append("</"+"AdvertRecipies"+">");
    return _xml.toString();
  }
  public String toXML(String tagOuter)
  {
    // The inner tag defaults to advertRecipe.
    return toXML(tagOuter, "advertRecipe");
  }
  public String toXML(String tagOuter, String tagInner)
  {
    StringBuffer _xml = new StringBuffer();
    _xml.append("<"+tagOuter+">");
    for ( int _i = 0; _i < Size(); ++_i )
    {
      _xml.append(Get(_i).toXML(tagInner));
    }
    _xml.append("</"+tagOuter+">");
    return _xml.toString();
  }
  public static AdvertRecipies from(AdvertRecipe el)
  {
    AdvertRecipies arr = new AdvertRecipies();
    arr.Insert(el);
    return arr;
  }
  public static AdvertRecipies fromArray(AdvertRecipe[] a)
  {
    AdvertRecipies arr = new AdvertRecipies();
    for ( int i = 0; i < a.length; ++i )
    {
      arr.Insert(a[i]);
    }
    return arr;
  }
  public AdvertRecipe[] toArray()
  {
    AdvertRecipe[] arr = new AdvertRecipe[Size()];
    for ( int i = 0; i < Size(); ++i )
    {
      arr[i] = Get(i);
    }
    return arr;
  }
  /**
   * A comma goes only between elements, so an empty list gives [].
   */
  public String toJSON()
  {
    StringBuffer buf = new StringBuffer();
    buf.append("[");
    for ( int i = 0; i < _table.size(); ++i )
    {
      buf.append(Get(i).toJSON());
      if ( i < _table.size() - 1 ) buf.append(",");
    }
    buf.append("]");
    return buf.toString();
  }
  /**
   * Element boundaries are found with the same string and depth tracking as the field scan in
   * AdvertRecipe.fromJSON.
   */
  public static AdvertRecipies fromJSON(String s, int prevPos)
  {
    int ix = 0;  // index w tablicy 's' o wielkosci co najwyzej 's.length()'
    int pix; // prevPos
    String sVal; // wartosc kolejnego elementu tablicy, a kazdy element tej tablicy powinien byc rozdzielony przecinkiem - na biezaca wartosc przetwarzana
    AdvertRecipies arr = new AdvertRecipies();
    while ( (ix < s.length()) && (s.charAt(ix) != '[') ) ++ix;
    // If no '[' exists, ix ends at s.length() + 1, so the check below fails the same way as a '['
    // in the last position.
    ++ix;
    if ( ix >= s.length() )
    {
      pix = prevPos+ix;
      CodeGenLog.error("Nie znaleziono znaku [ rozpoczynającego tablicę dla typu 'AdvertRecipies'. Znak w pliku: "+pix, -1);
      throw new RuntimeException("AdvertRecipies::fromJSON");
    }
    while ( ix < s.length() )
    {
      int start = ix;
      boolean inString = false;
      int br = 0;
      while ( ix < s.length() )
      {
        if ( (s.charAt(ix)=='\\') ) { ix += 2; continue; }
        if ( s.charAt(ix) == '"' ) { inString = !inString; }
        else if ( !inString && s.charAt(ix) == '[' ) { ++br; }
        else if ( !inString && s.charAt(ix) == '{' ) { ++br; }
        else if ( !inString && s.charAt(ix) == ']' ) { --br; }
        else if ( !inString && s.charAt(ix) == '}' ) { --br; }
        if ( ( (br<=0) && !inString && (  (s.charAt(ix) == ',') || (ix == s.length()-1) ) ) )
        {
          // A piece shorter than two characters ends parsing. For [] start is 1 and the ']' at
          // index 1 is the last character, so ix - start is 0 and an empty list is returned.
          if ( (ix - start) < 2 ) return arr;
          sVal = s.substring(start, ix);
          pix = prevPos+start;
          arr.Insert(AdvertRecipe.fromJSON(sVal, pix));
          // Skips the comma so the next element starts right after it.
          ++ix;
          break;
        }
        ++ix;
      }
    }
    return arr;
  }
};
