/*
 * Pairs an ApiSource with an ApiFormat and converts the pair to and from JSON and XML by
 * delegating each half to its own type's converters. fromJSON reads exactly two fields in fixed
 * order, source then format. It slices out each value's text and hands it to the nested parser
 * together with its absolute offset.
 */
package draralia.dbgen;

public class ApiCmd
{

private ApiSource source;

private ApiFormat format;

public ApiCmd(ApiSource _source,ApiFormat _format)
{
source=_source;

format=_format;

}
public ApiSource  getSource(){ return source; }

public void  setSource(ApiSource _v){ source=_v; }

public ApiFormat  getFormat(){ return format; }

public void  setFormat(ApiFormat _v){ format=_v; }

public String toJSON()
	{
	StringBuffer buf= new StringBuffer();
	buf.append("{");
	buf.append("\"source\":"+source.toJSON());
	buf.append(",");
	buf.append("\"format\":"+format.toJSON());
	buf.append("}");
	return buf.toString();
	}
/**
 * The first key found must be source and the second format; otherwise the mismatch is logged and a
 * RuntimeException is thrown. Fields after these two are never read.
 */
public static ApiCmd fromJSON(String s,int prevPos)
	{
	CodeGenLog.info("Rozpoczynamy parsowanie obiektu 'ApiCmd'",1);
	 Object[] arr= new Object[2];
	 int ix= 0;
	 for(int i= 0; i < arr.length; i++)
		{
		 int firstQuote=0,secondQuote= 0;
		 String fieldName="";
		 for(; (ix < s.length()) && (!Character.valueOf(s.charAt(ix)).equals('\"')); ix++);
		 if(ix >= s.length())
			{
			 CodeGenLog.error("Obiekt 'ApiCmd' się zkończył, a oczekiwaliśmy, że będzie w nim kolejne pole - nie ma znaku \". Numer znaku w pliku:" +(ix + prevPos),0);
			 throw new RuntimeException("ApiCmd::fromJSON");
			}
		firstQuote = ix;
		 
		ix++;
		for(; (ix < s.length()) && (!Character.valueOf(s.charAt(ix)).equals('\"')); ix++);
		if(ix >= s.length())
			{
			 CodeGenLog.error("Obiekt 'ApiCmd' - oczekujemy nazwy pola w rekordzie, a nie ma go - nie ma drugiego znaku \". Numer znaku w pliku:" +(ix + prevPos),0);
			 throw new RuntimeException("ApiCmd::fromJSON");
			}
		secondQuote = ix;
		 
		fieldName=s.substring(firstQuote+1,secondQuote);
		ix++;
		for(; (ix < s.length()) && (s.charAt(ix) != ':'); ix++);
		// Steps past ':' so the value slice starts right after it; if no ':' follows, ix ends past
		// the string and the error below fires.
		ix+=1;
		if(ix>=s.length())
			{
			 CodeGenLog.error("Obiekt 'ApiCmd' - znaku ':' - po nazwie pola. Numer znaku w pliku:"+(ix+prevPos),0);
			 throw new RuntimeException("ApiCmd::fromJSON");
			}
		int start=ix;	
		boolean inString=false;
		int level=0;
		while((ix<s.length()))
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
			// Scans until a comma or the last character is reached at top level outside a string.
			// When s ends with the object's }, that brace drops level to -1 and ends the last
			// field, and substring(start,ix) leaves it out.
			if((level>0) || inString || (!(s.charAt(ix)==',') && !(ix==(s.length()-1)))) { ix++; continue; }
				if(i==0)
				{
				if(!(fieldName.equals("source")))
				{
					CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'ApiCmd', oczekiwaliśmy 'source' a mamy '"+fieldName+"'. Znak w pliku: "+(prevPos+start),-1);
	 				throw new RuntimeException("ApiCmd::fromJSON");
				}
			String tmp=s.substring(start,ix);
			// Shifting prevPos by start and back gives the nested parser the absolute position of
			// its slice for errors, and leaves the offset unchanged for the next field.
			prevPos+=start; arr[0]=ApiSource.fromJSON(tmp,prevPos); prevPos-=start;	
				}
			if(i==1)
				{
				if(!(fieldName.equals("format")))
				{
					CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'ApiCmd', oczekiwaliśmy 'format' a mamy '"+fieldName+"'. Znak w pliku: "+(prevPos+start),-1);
	 				throw new RuntimeException("ApiCmd::fromJSON");
				}
			String tmp=s.substring(start,ix);
			prevPos+=start; arr[1]=ApiFormat.fromJSON(tmp,prevPos); prevPos-=start;	
				}
			ix++;
			break;
		}
		}
	CodeGenLog.info("Zakończyliśmy parsowanie 'ApiCmd'",-1);
	return new ApiCmd((ApiSource) arr[0],(ApiFormat) arr[1]);
	}

public String toXML()
	{
	StringBuffer _xml= new StringBuffer();
	_xml.append("<ApiCmd>");
	_xml.append("<source>"+source.toXML()+"</source>");
	_xml.append("<format>"+format.toXML()+"</format>");
	_xml.append("</ApiCmd>");
	return _xml.toString();
	}

/**
 * Unlike toXML(), which wraps each member's default XML in source and format elements, this passes
 * the field names to the members as their own tags.
 */
public String toXML(String tag)
	{
	StringBuffer _xml= new StringBuffer();
	_xml.append("<"+tag);
	_xml.append(">");
	_xml.append(source.toXML("source"));
	_xml.append(format.toXML("format"));
	_xml.append("</"+tag+">");
	return _xml.toString();
	}


}
