/*
 * Keeps DrugVersion objects in an ordered, index-addressed list and converts the list to XML or a
 * JSON array. It also rebuilds the list from JSON text by splitting it at top-level commas and
 * letting DrugVersion.fromJSON parse each piece. Quote and bracket tracking keeps commas inside
 * strings or nested values from splitting an element.
 */
package draralia.dbgen;

import java.util.ArrayList;

 public class DrugVersions 
{
	/**
	 * Only Insert adds here, which keeps the cast in Get valid.
	 */
	private ArrayList _table = new ArrayList();

	public int Size()
	{
		return _table.size();
	}

	public void Insert(DrugVersion _v)
	{
		_table.add(_v);
	}

	public DrugVersion Get(int _ix)
	{
		return (DrugVersion)_table.get(_ix);
	}

	/**
	 * Index-based removal, so later elements move down one position.
	 */
	public void Delete(int _ix)
	{
		_table.remove(_ix);
	}
	
	public String toXML()
	{
		StringBuffer _xml = new StringBuffer();
		_xml.append("<DrugVersions>");
		
		for(int _i=0; _i < Size(); _i++)
		{
			_xml.append(Get(_i).toXML());
		}
		_xml.append("</DrugVersions>");
		return _xml.toString();
	}
	
	public String toXML(String tagOuter)
	{
		return toXML(tagOuter, "drugVersion");
	}
	
	public String toXML(String tagOuter, String tagInner)
	{
		StringBuffer _xml = new StringBuffer();
		_xml.append("<" + tagOuter + ">");
		
		for(int _i=0; _i < Size(); _i++)
		{
			_xml.append(Get(_i).toXML(tagInner));
		}
		_xml.append("</" + tagOuter + ">");
		return _xml.toString();
	}
	
	public static DrugVersions from(DrugVersion el)
	{
		DrugVersions arr = new DrugVersions();
		arr.Insert(el);
		return arr;
	}
	
	public static DrugVersions fromArray(DrugVersion[] a)
	{
		DrugVersions arr = new DrugVersions();
		
		for(int i = 0; i < a.length; i++)
		{
			arr.Insert(a[i]);
		}
		return arr;
	}
	
	public DrugVersion[] toArray()
	{
		DrugVersion[] arr = new DrugVersion[Size()];
		for(int i = 0; i < Size(); i++)
		{
			arr[i] = Get(i);
		}
		return arr;
	}
	
	public String toJSON()
	{
		StringBuffer buf = new StringBuffer();
		buf.append("[");
		
		for(int i=0; i < _table.size(); i++)
		{
			buf.append(Get(i).toJSON());
			
			// Comma between elements only, so zero elements give "[]".
			if(i < _table.size() - 1)
				buf.append(",");
		}
		
		buf.append("]");
		return buf.toString();
	}
	
	public static DrugVersions fromJSON(String s,int prevPos)
	{
		DrugVersions arr = new DrugVersions();
		//znajdz znak [
		int ix;
		
		for(ix = 0; ix < s.length() && s.charAt(ix) != '['; ix++);
		// Skips the bracket; if it was never found, ix is past the end and the error below is
		// raised.
		ix++;
		
		if(ix >= s.length())
		{
			CodeGenLog.error("Nie znaleziono znaku [ rozpoczynającego tablicę dla typu 'DrugVersions'. Znak w pliku: " + (prevPos + ix),-1);
			throw new RuntimeException("DrugVersions::fromJSON");
		}
		
		while(ix < s.length())
		{
			//znajdujemy poczatek 
			int start=ix;
			boolean inString = false;
			int bracketLevel = 0;
			
			while(ix < s.length())
			{
				//pomijamy escape'y
				if(s.charAt(ix) == '\\')
				{
					// Skips both the backslash and the escaped character, so an escaped quote
					// cannot end a string.
					ix += 2; //przeskakujemy do znaku za '\\'
					continue;
				}
				else if(s.charAt(ix) == '\"')
					inString = !inString;
				else if(!inString && s.charAt(ix) == '[')
				    bracketLevel++;
				else if(!inString && s.charAt(ix) == '{')
				    bracketLevel++;
				else if(!inString && s.charAt(ix) == ']')
				    bracketLevel--;
				else if(!inString && s.charAt(ix) == '}')
				    bracketLevel--;
				
				// In "[{…},{…}]" the first piece ends at the comma at depth 0, and the last ends
				// at ']', which takes depth to -1 and is not included.
				if(bracketLevel <= 0 && !inString && (s.charAt(ix) == ',' || ix == s.length()-1))
				{
					// A piece under two characters is treated as the end of the array, so "[]"
					// yields an empty result.
					if(ix - start < 2)
						return arr;
						
					String tmp = s.substring(start,ix);
					// The offset is added only for the element parser's error reports and removed
					// again for the following piece.
					prevPos += start;
					arr.Insert(DrugVersion.fromJSON(tmp,prevPos));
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
