/*
 * Keeps an ordered, growable list of DBAdvertImageAction pairs, addressed by zero-based index. It
 * turns the whole list into a JSON array or XML element, or rebuilds it from a JSON array.
 * Serialisation walks the list in insertion order and delegates each element to its own toJSON or
 * toXML. fromJSON cuts the array text into element texts and hands each to
 * DBAdvertImageAction.fromJSON with its absolute offset.
 */
package draralia.dbgen;

import java.util.ArrayList;

public class DBAdvertImageActions
{
    /**
     * Untyped list; elements only arrive through Insert, so each is a DBAdvertImageAction, and Get
     * casts on the way out.
     */
    private ArrayList _table = new ArrayList();

    public DBAdvertImageActions()
    {
    }

    public int Size()
    {
        return _table.size();
    }

    public void Insert(DBAdvertImageAction _v)
    {
        _table.add(_v);
    }

    /**
     * Zero-based; an index outside 0 to Size()-1 makes ArrayList throw IndexOutOfBoundsException.
     */
    public DBAdvertImageAction Get(int _ix)
    {
        return (DBAdvertImageAction) _table.get(_ix);
    }

    /**
     * Later elements shift down by one, so indices held by callers change after a delete.
     */
    public void Delete(int _ix)
    {
        _table.remove(_ix);
    }

    public String toXML()
    {
        StringBuffer _xml = new StringBuffer();
        _xml.append("<DBAdvertImageActions>");
        for ( int _i = 0 ; _i < Size() ; _i++ )
        {
            _xml.append(Get(_i).toXML());
        }
        _xml.append("</DBAdvertImageActions>");
        return _xml.toString();
    }

    /**
     * Uses dBAdvertImageAction as the tag for every entry.
     */
    public String toXML(String tagOuter)
    {
        return toXML(tagOuter , "dBAdvertImageAction");
    }

    public String toXML(String tagOuter , String tagInner)
    {
        StringBuffer _xml = new StringBuffer();
        _xml.append("<" + tagOuter + ">");
        for ( int _i = 0 ; _i < Size() ; _i++ )
        {
            _xml.append(Get(_i).toXML(tagInner));
        }
        _xml.append("</" + tagOuter + ">");
        return _xml.toString();
    }

    public static DBAdvertImageActions from(DBAdvertImageAction el)
    {
        DBAdvertImageActions arr = new DBAdvertImageActions();
        arr.Insert(el);
        return arr;
    }

    public static DBAdvertImageActions fromArray(DBAdvertImageAction a[])
    {
        DBAdvertImageActions arr = new DBAdvertImageActions();
        for ( int i = 0 ; i < a.length ; i++ )
            arr.Insert(a[i]);
        return arr;
    }

    /**
     * New array holding the same references, in list order.
     */
    public DBAdvertImageAction[] toArray()
    {
        DBAdvertImageAction arr[] = new DBAdvertImageAction[Size()];
        for ( int i = 0 ; i < Size() ; i++ )
            arr[i] = Get(i);
        return arr;
    }

    /**
     * Example: two elements give [{...},{...}] with a comma only between them; an empty list gives
     * [].
     */
    public String toJSON()
    {
        StringBuffer buf = new StringBuffer();
        buf.append("[");
        for ( int i = 0 ; i < _table.size() ; i++ )
        {
            buf.append(Get(i).toJSON());
            if ( i < _table.size() - 1 ) buf.append(",");
        }
        buf.append("]");
        return buf.toString();
    }

    /**
     * Skips to the first [ and past it, failing if nothing follows. Each element runs to a
     * top-level comma or to the last character, the closing ], which takes bracketLevel to -1 and
     * is left out of the element text.
     */
    public static DBAdvertImageActions fromJSON(String s , int prevPos)
    {
        DBAdvertImageActions arr = new DBAdvertImageActions();
        int ix;
        for ( ix = 0 ; ix < s.length() && s.charAt(ix) != '[' ; ix++ );
        ix++;
        if ( ix >= s.length() )
        {
            CodeGenLog.error("Nie znaleziono znaku [ rozpoczynaj\u0105cego tablic\u0119 dla typu 'DBAdvertImageActions'. Znak w pliku: " + (prevPos + ix) , -1);
            throw new RuntimeException("DBAdvertImageActions::fromJSON");
        }
        for ( ; ix < s.length() ; )
        {
            int start = ix;
            boolean inString = false;
            int bracketLevel = 0;
            for ( ; ix < s.length() ; )
            {
                if ( s.charAt(ix) == '\\' )
                {
                    ix += 2;
                    continue;
                }
                if ( s.charAt(ix) == '"' )
                    inString = ! inString;
                else
                if ( ! inString && s.charAt(ix) == '[' )
                    bracketLevel++;
                else
                if ( ! inString && s.charAt(ix) == '{' )
                    bracketLevel++;
                else
                if ( ! inString && s.charAt(ix) == ']' )
                    bracketLevel--;
                else
                if ( ! inString && s.charAt(ix) == '}' )
                    bracketLevel--;
                // Example: for [] the scan starts on the ], which is also the last character, so
                // ix - start is 0 and the empty list is returned.
                if ( bracketLevel <= 0 && ! inString && (s.charAt(ix) == ',' || ix == s.length() - 1) )
                {
                    // too short to hold an element: end of the array
                    if ( ix - start < 2 )
                        return arr;
                    String tmp = s.substring(start , ix);
                    // prevPos becomes the element's absolute offset only for this call and is
                    // restored after it.
                    prevPos += start;
                    arr.Insert(DBAdvertImageAction.fromJSON(tmp , prevPos));
                    prevPos -= start;
                    // Past the comma; after the last element this moves beyond s, so the outer
                    // loop ends.
                    ix++;
                    break;
                }
                ix++;
            }
        }
        return arr;
    }

}
