/*
 * Growable list of Boolean values with index access, conversion to and from Java arrays, and a
 * JSON form that writes each value as 1 or 0.
 */
package draralia.dbgen;

public class ApiBoolArray
{
      private java.util.ArrayList _table=new java.util.ArrayList();
 public ApiBoolArray()
     {

     }
public int Size() {  return _table.size(); }
public void Insert(Boolean  _v){ _table.add(_v); }
public Boolean  Get(int _ix){ return (Boolean)_table.get(_ix); }
public void Delete(int _ix){  _table.remove(_ix); }
public static ApiBoolArray from(Boolean el)
{
 ApiBoolArray arr=new ApiBoolArray();
 arr.Insert(el); 
 return arr;
}
public static ApiBoolArray fromArray(Boolean[] a)
{
ApiBoolArray arr=new ApiBoolArray();
for(int i=0;i<a.length;i++) arr.Insert(a[i]);
return arr;
}
public Boolean[] toArray()
{
Boolean[] arr= new Boolean[this.Size()];
for(int i=0;i<this.Size();i++) arr[i]=this.Get(i);
return arr;
}
public String toJSON()
	{
		StringBuffer buf= new StringBuffer();
		buf.append("[");
		for(int i=0;i<_table.size();i++)
		{
		// true becomes 1 and false becomes 0, so [true,false] is written as [1,0].
		buf.append(this.Get(i) ? 1 : 0);
		if(i<(_table.size()-1)) buf.append(",");
		}
		buf.append("]");
		return buf.toString();
	}
public static ApiBoolArray fromJSON(String s,int prevPos)
{
ApiBoolArray arr=new ApiBoolArray();
int ix=0;
for(ix=0;(ix<s.length())&&(s.charAt(ix)!='[');ix++);
ix++;
if(ix>=s.length())
	{
	 CodeGenLog.error("Nie znaleziono znaku [ rozpoczynającego tablicę dla typu 'ApiBoolArray'. Znak w pliku: "+(prevPos+ix),-1);
	 throw new RuntimeException("ApiBoolArray::fromJSON");
	}
	// Splits elements at top-level commas, tracking bracket depth and quoted strings so nested
	// commas don't split; a backslash skips the next character.
	while(ix<s.length())
	{
		int start=ix;
		boolean inString=false;
		int level=0;
		while(ix<s.length())
		{
			if(s.charAt(ix)=='\\') { ix+=2; continue; }
			if(s.charAt(ix)=='\"') { inString=!inString; }
			else 
			if(!inString && s.charAt(ix)=='[') { level++; }
			else 
			if(!inString && s.charAt(ix)=='{') { level++; }
			else 
			if(!inString && s.charAt(ix)==']') { level--; }
			else 
			if(!inString && s.charAt(ix)=='}') { level--; }
			// The closing ] drops level to -1, which still counts as top level, so the last
			// element ends there: [1,0] yields "1" then "0", and [] gives an empty slice and
			// returns at once.
			if(!(level>0)&& !inString && ((s.charAt(ix)==',') || (ix==(s.length()-1))))
			{
			 if((ix-start)<1) return arr;
				String tmp=s.substring(start,ix);
			 // Only 1 reads as true; any other integer gives false, and non-numeric text makes
			 // parseInt throw.
			 prevPos+=start; arr.Insert(Integer.parseInt(tmp)==1); prevPos-=start;	
				ix++;
				break;	
			}
			ix++;
		}
	}
return arr;
}

}
