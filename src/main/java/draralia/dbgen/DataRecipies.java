/*
 * Keeps DataRecipe objects in insertion order in an untyped ArrayList, with Get casting each entry
 * back. It turns the whole list into XML or a JSON array by calling each element's own toXML or
 * toJSON. fromJSON splits a JSON array into top-level elements and passes each one, with its file
 * offset, to DataRecipe.fromJSON.
 */
package draralia.dbgen;

import java.util.ArrayList;

public class DataRecipies
{
	private ArrayList _table=new ArrayList();
	
	public int Size()
	{
		return _table.size();
	}
	public void Insert(DataRecipe _v)
	{
		_table.add(_v);
	}
	public DataRecipe Get(int _ix)
	{
		return (DataRecipe)_table.get(_ix);
	}
	public void Delete(int _ix)
	{
		// Removing by index shifts later entries down one place, so indexes a caller holds for
		// those entries change.
		_table.remove(_ix);
	}
public String toXML()
{
	StringBuffer _xml=new StringBuffer();
	_xml.append("<DataRecipies>");
	for(int _i=0;_i<this.Size();_i++)
	{
		_xml.append(this.Get(_i).toXML());
	}
	_xml.append("</DataRecipies>");
	return _xml.toString();
}
public String toXML(final String tagOuter)
{
	// Uses dataRecipe as the tag for each element.
	return toXML(tagOuter,"dataRecipe");
}
public String toXML(final String tagOuter,final String tagInner)
{
	StringBuffer _xml=new StringBuffer();
	_xml.append("<"+tagOuter+">");
	for(int _i=0;_i<this.Size();_i++)
	{
		_xml.append(this.Get(_i).toXML(tagInner));
	}
	_xml.append("</"+tagOuter+">");
	return _xml.toString();
}
public static DataRecipies from(DataRecipe el)
{
	DataRecipies arr=new DataRecipies();
	arr.Insert(el);
	return arr;
}
public static DataRecipies fromArray(DataRecipe[] elements)
{
	DataRecipies arr=new DataRecipies();
	for(int i=0;i<elements.length;i++)
		arr.Insert(elements[i]);
	return arr;
}
public DataRecipe[] toArray()
{
	DataRecipe[] arr=new DataRecipe[Size()];
	for(int i=0;i<this.Size();i++)
		arr[i]=Get(i);
	return arr;
}
/**
 * Commas go only between elements, so an empty list gives [].
 */
public String toJSON()
{
	StringBuffer buf=new StringBuffer();
	buf.append("["); 
	for(int i=0;i<_table.size();i++)
	{
		buf.append(Get(i).toJSON());
		if(i<_table.size()-1)
			buf.append(",");
	}
	buf.append("]"); 
	return buf.toString();
}

public static DataRecipies fromJSON(String s,int prevPos) 
{
	DataRecipies arr=new DataRecipies();
	//Szukamy znaku [
	int ix=0;
	while(ix<s.length() && s.charAt(ix)!='[')
		ix++;
	
	ix+=1;
	// Fails when there is no [ at all or when [ is the last character.
	if(ix>=s.length())
	{
		CodeGenLog.error("Nie znaleziono znaku [ rozpoczynaj\u0105cego tablic\u0119 dla typu 'DataRecipies'. Znak w pliku: "+(prevPos+ix),-1);
		throw new RuntimeException("DataRecipies::fromJSON");
	}
	
	while(ix<s.length())
	{
		//Teraz idę aż do , (ale nie cały czas bo mogą być jeszcze zagnieżdżone [] i stałe)
		//i nie w cudzysłowach bo mogę mieć , w stringu
		//Jeżeli natrafię na [ to zwiększam nested i szukam następnego ]
		final int start=ix;
		boolean quot=false;
		int nested=0;
		while(ix<s.length())
		{
			if(s.charAt(ix)=='\\')
			{
				ix+=2;
				continue;
			}
			if(s.charAt(ix)=='"')
				quot=!quot;
			else if(!quot && s.charAt(ix)=='[')
				nested++;
			else if(!quot && s.charAt(ix)=='{')
				nested++;
			else if(!quot && s.charAt(ix)==']')
				nested--;
			else if(!quot && s.charAt(ix)=='}')
				nested--;
			
			// An element ends at a comma outside quotes and brackets, or at the last character,
			// which for a whole array is the closing ]. A slice shorter than two characters, such
			// as the empty one for [], ends parsing with the list built so far.
			if(nested<=0 && !quot)
			{
				if(s.charAt(ix)!=',' && (ix!=s.length()-1))
				{
					ix++;
					continue;
				}
			}
			else
			{
				ix++;
				continue;
			}
			
			//Teraz znamy pierwszy przecinek poza cudzysłowami i nawiasami, wycinamy s.substring(start,ix)
			if(ix-start<2)
				return arr;

			String tmp=s.substring(start,ix);
			prevPos+=start;
			// start is added so the element's errors report positions in the whole file, and is
			// subtracted again before the next element.
			arr.Insert(DataRecipe.fromJSON(tmp,prevPos));
			prevPos-=start;
			ix++;
			break;
		}
		
	}
	return arr;
}
}
