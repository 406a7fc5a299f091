/*
 * Keeps an ordered, index-addressed list of AdvertImage objects and serialises it as a JSON array
 * or an XML list, taking each element from the image's own toJSON or toXML. fromJSON splits the
 * array text into top-level elements with the same bracket-and-quote scan the element types use.
 * It passes each element, with its absolute file offset, to AdvertImage.fromJSON.
 */
package draralia.dbgen;

import java.util.ArrayList;

public class AdvertImages
{
    /**
     * A raw list that only Insert adds to; Get casts each element back to AdvertImage.
     */
    private ArrayList _table;
    public AdvertImages()
    {
        _table = new ArrayList();
    }
    public int Size()
    {
        return _table.size();
    }
    public void Insert(AdvertImage _v)
    {
        _table.add(_v);
    }
    public AdvertImage Get(int _ix)
    {
        return (AdvertImage)_table.get(_ix);
    }
    /**
     * An index out of range throws IndexOutOfBoundsException from ArrayList; a removal shifts the
     * later elements down by one index.
     */
    public void Delete(int _ix)
    {
        _table.remove(_ix);
    }
    public String toXML()
    {
        StringBuffer _xml = new StringBuffer();
        _xml.append("<AdvertImages>");
        for(int _i=0; _i<Size(); _i++)
        {
            _xml.append(Get(_i).toXML());
        }
        _xml.append("</AdvertImages>");
        return _xml.toString();
    }
    public String toXML(String tagOuter)
    {
        return toXML(tagOuter, "advertImage");
    }
    /**
     * Each element is written with its named-tag toXML, so tagInner replaces the AdvertImage
     * element name.
     */
    public String toXML(String tagOuter, String tagInner)
    {
        StringBuffer _xml = new StringBuffer();
        _xml.append("<" + tagOuter + ">");
        for(int _i=0; _i<Size(); _i++)
        {
            _xml.append(Get(_i).toXML(tagInner));        }
        _xml.append("</" + tagOuter + ">");
        return _xml.toString();
    }
    public static AdvertImages from(AdvertImage el)
    {
        AdvertImages arr = new AdvertImages();
        arr.Insert(el);
        return arr;
    }
public static AdvertImages fromArray(AdvertImage[] a)
{
    AdvertImages arr = new AdvertImages();
    for(int i=0; i<a.length; i++)
    {
        arr.Insert(a[i]);
    }
    return arr;
}
public AdvertImage[] toArray()
{
    AdvertImage[] arr = new AdvertImage[Size()];
    for(int i=0; i<Size(); i++)
    {
        arr[i]=Get(i);
    }
    return arr;
}
/**
 * Joins the element objects with commas and no whitespace, giving [] when the list is empty.
 */
public String toJSON()
{
    StringBuffer buf = new StringBuffer();
    buf.append("[");
    for(int i=0; i<_table.size(); i++)
    {
        buf.append(Get(i).toJSON());
        if(i<_table.size()-1)
        {
            buf.append(",");
        }
    }
    buf.append("]");
    return buf.toString();
}
/**
 * Trace for [{...},{...}]: after the '[' the first element starts at index 1 and stops on the
 * comma once its braces bring the depth back to 0. The last element's closing brace returns the
 * depth to 0, the final ']' takes it to -1 at the last index, and the substring leaves the bracket
 * out.
 */
public static AdvertImages fromJSON(String s, int prevPos)
{
	AdvertImages arr= new AdvertImages();
    int ix=0;
    /* czekamy na otwieraj\u0105cy `[` */
    while(ix<s.length() && s.charAt(ix) != '[')
    {
          ix++;
    }
    ix++;
    // Fails when no '[' exists or when it is the last character of the string.
    if(ix>= s.length())
    {
    	CodeGenLog.error("Nie znaleziono znaku [ rozpoczynaj\u0105cego tablic\u0119 dla typu 'AdvertImages'. Znak w pliku: "+(prevPos+ix),-1);
    	throw new RuntimeException("AdvertImages::fromJSON");
    }
    while(ix<s.length())
    {
        int start= ix;
        boolean inString=false;
        int bracketLevel=0;
        while(ix<s.length())
        {
           if(s.charAt(ix) == '\\')
           {
             ix+=2;
             continue;
           }
           if(s.charAt(ix) == '"')
           {
               inString = !inString;
           }
           else
           {
               /* w stringu to pomijamy */
               if(!inString)
               {
                   if(s.charAt(ix)=='[')
                   {
                       bracketLevel++;
                   }
                   else
                   if(s.charAt(ix)=='{')
                   {
                       bracketLevel++;
                   }
                   else
                   if(s.charAt(ix)==']')
                   {
                       bracketLevel--;
                   }
                   else
                   if(s.charAt(ix)=='}')
                   {
                       bracketLevel--;
                   }
               }
           }
           if(bracketLevel>0 || inString || (s.charAt(ix)!=',' && ix!=(s.length()-1)))
           {
               ix++;
               continue;
           }
           // A piece shorter than two characters cannot hold an object, and this covers the empty
           // array: for [] the scan stops at index 1 with start 1, so an empty list is returned.
           if(ix-start<2)
           {
             return arr;
           }
           String tmp = s.substring(start, ix);
           prevPos+= start;
           arr.Insert(AdvertImage.fromJSON(tmp, prevPos));
           prevPos-= start;
           ix++;
           break;
        }
    }
    return arr;
}
}
