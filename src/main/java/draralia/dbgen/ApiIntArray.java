/*
 * Wraps an untyped ArrayList of Integer values behind index-based accessors and converts it to and
 * from Integer[] and a JSON array of numbers. fromJSON splits the array text on top-level commas
 * and parses each piece with Integer.parseInt, so it reads back what toJSON writes.
 */
package draralia.dbgen;

public class ApiIntArray {

    private java.util.ArrayList _table = new java.util.ArrayList();

    public int Size(){return _table.size();}
    public void Insert(Integer _v){_table.add(_v);}
    public Integer Get(int _ix){return (Integer)_table.get(_ix);}
    /**
     * Removes by position, because the argument is a primitive int.
     */
    public void Delete(int _ix){_table.remove(_ix);}
    public static ApiIntArray from(Integer el){ApiIntArray arr = new ApiIntArray();arr.Insert(el);return arr;}

    public static ApiIntArray fromArray(Integer[] a){
     ApiIntArray arr = new ApiIntArray();
     for(int i=0;i<a.length;i++) arr.Insert(a[i]);
     return arr;
    }

    public Integer[] toArray(){
     Integer[] arr = new Integer[Size()];
     for(int i=0;i<Size();i++) arr[i] = Get(i);
     return arr;
    }

    public String toJSON(){
        StringBuffer buf = new StringBuffer();
        buf.append("[");
        for(int i=0; i<_table.size(); i++){
            // A null element is written as the text null.
            buf.append(Get(i));
            if (i<_table.size()-1)buf.append(",");
        }
        buf.append("]");
        return buf.toString();
    }

    public static ApiIntArray fromJSON(String s, int prevPos){
        ApiIntArray arr = new ApiIntArray();
        s = s.stripTrailing();
        int ix = 0;
        // Skips everything before the first '['; if there is none, or nothing follows it, ix
        // reaches the end and the error below is logged.
        while(ix<s.length()&&s.charAt(ix)!='['){ix++;}
        ix++;
        if(ix>=s.length()){
            CodeGenLog.error("Nie znaleziono znaku [ rozpoczynającego tablicę dla typu 'ApiIntArray'. "+
                      "Znak w pliku: "+(prevPos+ix),/*level*/ -1);
            throw new RuntimeException("ApiIntArray::fromJSON");
        }
        while(ix<s.length()){
            while (ix < s.length() && Character.isWhitespace(s.charAt(ix))) ix++;
            int start = ix;
            boolean inString = false;
            int bracketLevel = 0;
            while(ix<s.length()){
                if(s.charAt(ix)=='\\'){ix+=2;continue;}
                // we are in or out of a string
                if(s.charAt(ix)=='"'){inString = !inString;}
                else if(!inString&&s.charAt(ix)=='['){bracketLevel++;}
                else if(!inString&&s.charAt(ix)=='{'){bracketLevel++;}
                else if(!inString&&s.charAt(ix)==']'){bracketLevel--;}
                else if(!inString&&s.charAt(ix)=='}'){bracketLevel--;}
                // possible end of the field
                if(!inString&&bracketLevel<=0&&(s.charAt(ix)==','||ix==s.length()-1)){
                    // An empty slot, as in [] where ']' is the last character and start equals ix,
                    // ends parsing with what has been read so far.
                    if(ix-start<1){return arr;}
                    // For [1,2] the first slice is 1, ending at the comma, and the second is 2,
                    // ending where ']' is the last character, which the slice leaves out.
                    String tmp = s.substring(start,ix).trim();
                    prevPos = prevPos+start;

                    // Text that is not a plain integer makes parseInt throw NumberFormatException.
                    arr.Insert(Integer.parseInt(tmp));
                    prevPos = prevPos-start;

                    ix++;
                    break;
                }
                ix++;
            }
        }
        return arr;
    }


}
