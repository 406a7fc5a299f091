/*
 * Keeps an ordered, index-addressed list of DBAdvertAction records and serializes the whole list
 * by handing each element to its own toXML or toJSON. fromJSON does the reverse: it finds the
 * opening bracket, cuts the text into one substring per object at top-level commas, and hands each
 * one to DBAdvertAction.fromJSON with its absolute offset. The list is a raw ArrayList, so Get
 * casts each element back.
 */
package draralia.dbgen;

public class DBAdvertActions
{
    //================[ nasza tablica rekordow ]=================================
    private java.util.ArrayList _table = new java.util.ArrayList();
    //=================[ rozmiar tablicy ]=======================================
    public int Size()
    {
        return _table.size();
    }
    //====================[ dodawanie nowego rekordu ]===========================
    public void Insert(DBAdvertAction _v)
    {
        _table.add(_v);
    }
    //===================[ pobierz rekord i ]====================================
    public DBAdvertAction Get(int _ix)
    {
        // Indices are 0-based; ArrayList throws IndexOutOfBoundsException outside 0 to Size()-1.
        return (DBAdvertAction) _table.get(_ix);
    }
    //===================[ usuń rekord i ]=================================
    public void Delete(int _ix)
    {
        // Later records shift down by one, so indices held from before a Delete may point at a
        // different record.
        _table.remove(_ix);
    }

    //===========================[ toString XML ]===============================
    public String toXML()
    {
        StringBuffer _xml = new StringBuffer();
        _xml.append("<DBAdvertActions>");
        // Each element writes its own fixed DBAdvertAction root with CDATA-wrapped values.
        for (int _i = 0; _i < Size(); _i++)
            _xml.append(Get(_i).toXML());
        _xml.append("</DBAdvertActions>");
        return _xml.toString();
    }

    public String toXML(String tagOuter)
    {
        // The default inner tag starts with a lower-case d, unlike the element name of the
        // no-argument toXML, and this form writes integers without CDATA.
        return toXML(tagOuter, "dBAdvertAction");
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
    
    public static DBAdvertActions from(DBAdvertAction el)
    {
        DBAdvertActions arr = new DBAdvertActions();
        arr.Insert(el);
        return arr;
    }
    
    public static DBAdvertActions fromArray(DBAdvertAction[] a)
    {
        DBAdvertActions arr = new DBAdvertActions();
        // Elements are added in array order; a null array throws NullPointerException at a.length.
        for (int i=0; i<a.length; i++)
            arr.Insert(a[i]);
        return arr;
    }
    
    public DBAdvertAction[] toArray()
    {
        DBAdvertAction[] arr = new DBAdvertAction[Size()];
        for (int i=0; i<Size(); i++)
            arr[i] = Get(i);
        return arr;
    }

    public String toJSON()
    {
        StringBuffer buf = new StringBuffer();
        buf.append("["); 
        for (int i=0; i<_table.size(); i++)
        {
            buf.append(Get(i).toJSON());
            // A comma goes only between elements, so an empty list gives [].
            if (i<(_table.size()-1)) buf.append(",");
        }
        buf.append("]");

        return buf.toString();
    }

    public static DBAdvertActions fromJSON(String s, int prevPos)
    {
        DBAdvertActions arr = new DBAdvertActions();

        int ix=0;
        while (ix < s.length() && s.charAt(ix) != '[') ix++;
        // Anything before the first [ is skipped, and ix is then moved past it; the check below
        // fails when there is no [ or nothing follows it.
        ix++;
        if (ix >= s.length())
        {
            CodeGenLog.error("Nie znaleziono znaku [ rozpoczynaj\u0105cego tablic\u0119 dla typu \'DBAdvertActions\'. Znak w pliku: " + (prevPos+ix), -1);
            throw new RuntimeException("DBAdvertActions::fromJSON");
        }
        while (ix < s.length())
        {
            int start = ix;
            boolean inString = false;
            int bracketLevel = 0;
            
            while (ix < s.length())
            {
                if (s.charAt(ix) == '\\')
                {
                    ix+=2;
                    continue;
                }
                else
                {
                    if (s.charAt(ix) == '\"')
                        inString = !inString;
                    else
                        if (!inString && s.charAt(ix) == '[')
                            bracketLevel++;
                        else
                            if (!inString && s.charAt(ix)== '{')
                                bracketLevel++;
                            else
                                if (!inString && s.charAt(ix) == ']')
                                    bracketLevel--;
                                else
                                    if (!inString && s.charAt(ix) == '}')
                                        bracketLevel--;

                    // This uses the same terminator rule as DBAdvertAction.fromJSON. For the final
                    // element, the closing ] drops bracketLevel to -1 at the last index, ending
                    // the element text just before it.
                    if (bracketLevel <= 0 && !inString && (s.charAt(ix) == ',' || ix==(s.length()-1)))
                    {
                        // Text shorter than two characters means no element. For [ ] written as
                        // [], ix is 1 on the ] at the last index and start is 1, so 0 < 2 and the
                        // empty list is returned.
                        if (ix-start < 2) return arr;
                        String tmp = s.substring(start, ix);
                        prevPos += start;
                        // prevPos plus start is the element's offset in the larger input, so
                        // errors inside the element report absolute positions; it is restored for
                        // the next element.
                        arr.Insert(DBAdvertAction.fromJSON(tmp, prevPos));
                        prevPos -= start;
                        ix++;
                        break;
                    }
                }
                ix++;
            }
        }
        return arr;
    }
    
}
