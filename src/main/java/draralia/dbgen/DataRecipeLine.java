/*
 * Holds one recipe line as nine values and converts it to and from JSON and XML text. The values
 * are an id, a dosation text and number, drug, recipe, owner and state ids, and source and search
 * texts. toJSON writes the fields as a JSON object in a fixed order, and fromJSON reads them back
 * only in that same order, checking each field name. DataRecipeLines calls fromJSON for each
 * object it cuts out of a JSON array and passes that object's file offset, so error messages give
 * positions in the whole file. The two toXML forms write the same fields, one under a fixed root
 * tag and one under a tag the caller chooses.
 */
package draralia.dbgen;

public class DataRecipeLine
{
	private int id;
	private String dosation;
	private int dosationNumber;
	private int drugId;
	private int recipeId;
	private String source;
	private String searchPharse;
	private int ownerId;
	private int stateId;
	/**
	 * Stores the arguments as given, in the same order that toJSON writes the fields and fromJSON
	 * reads them.
	 */
	public DataRecipeLine(int _id,String _dosation,int _dosationNumber,int _drugId,int _recipeId,String _source,String _searchPharse,int _ownerId,int _stateId)
	{
		this.id=_id;
		this.dosation=_dosation;
		this.dosationNumber=_dosationNumber;
		this.drugId=_drugId;
		this.recipeId=_recipeId;
		this.source=_source;
		this.searchPharse=_searchPharse;
		this.ownerId=_ownerId;
		this.stateId=_stateId;

	}
	public int getId() { return this.id; }
	public void setId(int _v) { this.id=_v; }

	public String getDosation() { return this.dosation; }
	public void setDosation(String _v) { this.dosation=_v; }

	public int getDosationNumber() { return this.dosationNumber; }
	public void setDosationNumber(int _v) { this.dosationNumber=_v; }

	public int getDrugId() { return this.drugId; }
	public void setDrugId(int _v) { this.drugId=_v; }

	public int getRecipeId() { return this.recipeId; }
	public void setRecipeId(int _v) { this.recipeId=_v; }

	public String getSource() { return this.source; }
	public void setSource(String _v) { this.source=_v; }

	public String getSearchPharse() { return this.searchPharse; }
	public void setSearchPharse(String _v) { this.searchPharse=_v; }

	public int getOwnerId() { return this.ownerId; }
	public void setOwnerId(int _v) { this.ownerId=_v; }

	public int getStateId() { return this.stateId; }
	public void setStateId(int _v) { this.stateId=_v; }


	/**
	 * Integers are written bare and the three text fields are quoted after JSONUtil.escape. This
	 * field order is the one fromJSON demands, so reordering these appends breaks reading the
	 * output back, e.g. {"id":5,"dosation":"...",...,"stateId":2}.
	 */
	public String toJSON()
	{
		StringBuffer buf=new StringBuffer();
		buf.append("{");
		buf.append("\"id\":"+this.id);
		buf.append(",");
		buf.append("\"dosation\":\""+JSONUtil.escape(this.dosation)+"\"");
		buf.append(",");
		buf.append("\"dosationNumber\":"+this.dosationNumber);
		buf.append(",");
		buf.append("\"drugId\":"+this.drugId);
		buf.append(",");
		buf.append("\"recipeId\":"+this.recipeId);
		buf.append(",");
		buf.append("\"source\":\""+JSONUtil.escape(this.source)+"\"");
		buf.append(",");
		buf.append("\"searchPharse\":\""+JSONUtil.escape(this.searchPharse)+"\"");
		buf.append(",");
		buf.append("\"ownerId\":"+this.ownerId);
		buf.append(",");
		buf.append("\"stateId\":"+this.stateId);
		buf.append("}");
		return buf.toString();
	}
	
	/**
	 * Expects s to end with the object's closing brace as its last character, as DataRecipeLines
	 * cuts it; prevPos is the file offset of s's first character and is used only in log messages.
	 * Each of the nine loop passes reads one name/value pair into arr, and text after the ninth
	 * value is not read.
	 */
	public static DataRecipeLine fromJSON(String s,int prevPos) 
	{
		CodeGenLog.info("Rozpoczynamy parsowanie obiektu 'DataRecipeLine'",1);
		// Slot i receives field i: an Integer for numeric fields and a String for text fields,
		// matching the casts in the final constructor call.
		Object[] arr=new Object[9];
		int ix=0;
		for(int i=0;i<9;i++)
		{
			//Szukamy znaku "
			while(ix<s.length() && !(""+s.charAt(ix)).equals("\""))
				ix++;
			
			// Text before the quote, such as the opening brace or the comma left from the previous
			// field, is skipped; reaching the end here means fewer than nine fields were present.
			if(ix>=s.length())
			{
				CodeGenLog.error("Obiekt 'DataRecipeLine' si\u0119 zko\u0144czy\u0142, a oczekiwali\u015bmy, \u017ce b\u0119dzie w nim kolejne pole - nie ma znaku \". Numer znaku w pliku:"+(prevPos+ix),0);
				throw new RuntimeException("DataRecipeLine::fromJSON");
			}
			final int firstQuote=ix;
			
			//Szukamy następnego znaku "
			ix++;
			while(ix<s.length() && !(""+s.charAt(ix)).equals("\""))
				ix++;

			if(ix>=s.length())
			{
				CodeGenLog.error("Obiekt 'DataRecipeLine' - oczekujemy nazwy pola w rekordzie, a nie ma go - nie ma drugiego znaku \". Numer znaku w pliku:"+(prevPos+ix),0);
				throw new RuntimeException("DataRecipeLine::fromJSON");
			}
			// The name is everything between the two quotes, with no escape handling.
			final int secondQuote=ix;
			String name=s.substring(firstQuote+1,secondQuote);
			//Szukamy :
			ix++;
			while(ix<s.length() && s.charAt(ix)!=':')
				ix++;
			
			ix++;
			// With no colon after the name, ix stops at the length and the increment pushes it
			// past, so this check catches both a missing colon and a colon that is the last
			// character.
			if(ix>=s.length())
			{
				CodeGenLog.error("Obiekt 'DataRecipeLine' - znaku ':' - po nazwie pola. Numer znaku w pliku:"+(prevPos+ix),0);
				throw new RuntimeException("DataRecipeLine::fromJSON");
			}
			// The value slice starts right after the colon, so a numeric value must follow it with
			// no spaces, because the slice goes straight to Integer.parseInt.
			final int start=ix;
			
			// quot is true while inside a quoted string; nested counts brackets and braces opened
			// outside strings.
			boolean quot=false;
			int nested=0;
			//Teraz idziemy aż dojdziemy do , lub końca tekstu
			while(ix<s.length())
			{
				// A backslash skips itself and the next character, so an escaped quote never flips
				// quot.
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
				
				// The value ends at the first comma outside quotes at depth zero, or at the last
				// character of s. nested reaches -1 on the object's closing brace, hence the test
				// <= 0. The delimiter is excluded from the slice: "id":5, cuts "5", and a final
				// "stateId":2} stops on the brace and cuts "2".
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
				if(i==0)
				{
					// Names are checked only after the value has been delimited. A renamed,
					// reordered or missing field logs an error and throws RuntimeException.
					if(!name.equals("id"))
					{
						CodeGenLog.error("Nie zgadza si\u0119 nazwa pola dla typu 'DataRecipeLine', oczekiwali\u015bmy 'id' a mamy '"+name+"'. Znak w pliku: "+(prevPos+start),-1);
						throw new RuntimeException("DataRecipeLine::fromJSON");
					}
					
					String tmp=s.substring(start,ix);
					// prevPos is raised by start and lowered again around each conversion, so it
					// is unchanged when the next field is read.
					prevPos+=start;
					arr[i]=Integer.parseInt(tmp);
					prevPos-=start;
				}
				if(i==1)
				{
					if(!name.equals("dosation"))
					{
						CodeGenLog.error("Nie zgadza si\u0119 nazwa pola dla typu 'DataRecipeLine', oczekiwali\u015bmy 'dosation' a mamy '"+name+"'. Znak w pliku: "+(prevPos+start),-1);
						throw new RuntimeException("DataRecipeLine::fromJSON");
					}
					
					String tmp=s.substring(start,ix);
					prevPos+=start;
					// The slice still carries its surrounding quotes; characters 1 to length-1 are
					// the inner text, so a 5-character slice "abc" with quotes yields abc before
					// unescaping.
					arr[i]=JSONUtil.unescape(tmp.substring(1,tmp.length()-1));
					prevPos-=start;
				}
				if(i==2)
				{
					if(!name.equals("dosationNumber"))
					{
						CodeGenLog.error("Nie zgadza si\u0119 nazwa pola dla typu 'DataRecipeLine', oczekiwali\u015bmy 'dosationNumber' a mamy '"+name+"'. Znak w pliku: "+(prevPos+start),-1);
						throw new RuntimeException("DataRecipeLine::fromJSON");
					}
					
					String tmp=s.substring(start,ix);
					prevPos+=start;
					arr[i]=Integer.parseInt(tmp);
					prevPos-=start;
				}
				if(i==3)
				{
					if(!name.equals("drugId"))
					{
						CodeGenLog.error("Nie zgadza si\u0119 nazwa pola dla typu 'DataRecipeLine', oczekiwali\u015bmy 'drugId' a mamy '"+name+"'. Znak w pliku: "+(prevPos+start),-1);
						throw new RuntimeException("DataRecipeLine::fromJSON");
					}
					
					String tmp=s.substring(start,ix);
					prevPos+=start;
					arr[i]=Integer.parseInt(tmp);
					prevPos-=start;
				}
				if(i==4)
				{
					if(!name.equals("recipeId"))
					{
						CodeGenLog.error("Nie zgadza si\u0119 nazwa pola dla typu 'DataRecipeLine', oczekiwali\u015bmy 'recipeId' a mamy '"+name+"'. Znak w pliku: "+(prevPos+start),-1);
						throw new RuntimeException("DataRecipeLine::fromJSON");
					}
					
					String tmp=s.substring(start,ix);
					prevPos+=start;
					arr[i]=Integer.parseInt(tmp);
					prevPos-=start;
				}
				if(i==5)
				{
					if(!name.equals("source"))
					{
						CodeGenLog.error("Nie zgadza si\u0119 nazwa pola dla typu 'DataRecipeLine', oczekiwali\u015bmy 'source' a mamy '"+name+"'. Znak w pliku: "+(prevPos+start),-1);
						throw new RuntimeException("DataRecipeLine::fromJSON");
					}
					
					String tmp=s.substring(start,ix);
					prevPos+=start;
					arr[i]=JSONUtil.unescape(tmp.substring(1,tmp.length()-1));
					prevPos-=start;
				}
				if(i==6)
				{
					if(!name.equals("searchPharse"))
					{
						CodeGenLog.error("Nie zgadza si\u0119 nazwa pola dla typu 'DataRecipeLine', oczekiwali\u015bmy 'searchPharse' a mamy '"+name+"'. Znak w pliku: "+(prevPos+start),-1);
						throw new RuntimeException("DataRecipeLine::fromJSON");
					}
					
					String tmp=s.substring(start,ix);
					prevPos+=start;
					arr[i]=JSONUtil.unescape(tmp.substring(1,tmp.length()-1));
					prevPos-=start;
				}
				if(i==7)
				{
					if(!name.equals("ownerId"))
					{
						CodeGenLog.error("Nie zgadza si\u0119 nazwa pola dla typu 'DataRecipeLine', oczekiwali\u015bmy 'ownerId' a mamy '"+name+"'. Znak w pliku: "+(prevPos+start),-1);
						throw new RuntimeException("DataRecipeLine::fromJSON");
					}
					
					String tmp=s.substring(start,ix);
					prevPos+=start;
					arr[i]=Integer.parseInt(tmp);
					prevPos-=start;
				}
				if(i==8)
				{
					if(!name.equals("stateId"))
					{
						CodeGenLog.error("Nie zgadza si\u0119 nazwa pola dla typu 'DataRecipeLine', oczekiwali\u015bmy 'stateId' a mamy '"+name+"'. Znak w pliku: "+(prevPos+start),-1);
						throw new RuntimeException("DataRecipeLine::fromJSON");
					}
					
					String tmp=s.substring(start,ix);
					prevPos+=start;
					arr[i]=Integer.parseInt(tmp);
					prevPos-=start;
				}
				// Stepping past the delimiter lets the next pass search from the following
				// character for the next name's opening quote; break ends this field's scan.
				ix++;
				break;
			}
		}
		CodeGenLog.info("Zako\u0144czyli\u015bmy parsowanie 'DataRecipeLine'",-1);
		// The Integer casts are unboxed into the constructor's int parameters.
		return new DataRecipeLine((Integer)arr[0],(String)arr[1],(Integer)arr[2],(Integer)arr[3],(Integer)arr[4],(String)arr[5],(String)arr[6],(Integer)arr[7],(Integer)arr[8]);
	}
/**
 * Every value, numbers included, is wrapped in CDATA under a fixed DataRecipeLine root. Text is
 * inserted as is, so a null text field becomes the word null through string concatenation.
 */
public String toXML()
{
	StringBuffer _xml=new StringBuffer();
	_xml.append("<DataRecipeLine>");
	_xml.append("<id><![CDATA["+this.id+"]]></id>");
	_xml.append("<dosation><![CDATA["+this.dosation+"]]></dosation>");
	_xml.append("<dosationNumber><![CDATA["+this.dosationNumber+"]]></dosationNumber>");
	_xml.append("<drugId><![CDATA["+this.drugId+"]]></drugId>");
	_xml.append("<recipeId><![CDATA["+this.recipeId+"]]></recipeId>");
	_xml.append("<source><![CDATA["+this.source+"]]></source>");
	_xml.append("<searchPharse><![CDATA["+this.searchPharse+"]]></searchPharse>");
	_xml.append("<ownerId><![CDATA["+this.ownerId+"]]></ownerId>");
	_xml.append("<stateId><![CDATA["+this.stateId+"]]></stateId>");
	_xml.append("</DataRecipeLine>");
	return _xml.toString();
}
/**
 * Unlike toXML(), numbers are written as plain text and only the three text fields get CDATA. The
 * root element uses the given tag, which DataRecipeLines passes as its inner tag.
 */
public String toXML(String tag)
{
	StringBuffer _xml=new StringBuffer();
	_xml.append("<"+tag);
	_xml.append(">");
	_xml.append("<id");
	_xml.append(">");
	_xml.append(""+this.id);
	_xml.append("</id>");
	_xml.append("<dosation");
	_xml.append(">");
	_xml.append("<![CDATA["+this.dosation+"]]>");
	_xml.append("</dosation>");
	_xml.append("<dosationNumber");
	_xml.append(">");
	_xml.append(""+this.dosationNumber);
	_xml.append("</dosationNumber>");
	_xml.append("<drugId");
	_xml.append(">");
	_xml.append(""+this.drugId);
	_xml.append("</drugId>");
	_xml.append("<recipeId");
	_xml.append(">");
	_xml.append(""+this.recipeId);
	_xml.append("</recipeId>");
	_xml.append("<source");
	_xml.append(">");
	_xml.append("<![CDATA["+this.source+"]]>");
	_xml.append("</source>");
	_xml.append("<searchPharse");
	_xml.append(">");
	_xml.append("<![CDATA["+this.searchPharse+"]]>");
	_xml.append("</searchPharse>");
	_xml.append("<ownerId");
	_xml.append(">");
	_xml.append(""+this.ownerId);
	_xml.append("</ownerId>");
	_xml.append("<stateId");
	_xml.append(">");
	_xml.append(""+this.stateId);
	_xml.append("</stateId>");
	_xml.append("</"+tag+">");
	return _xml.toString();
}
}
