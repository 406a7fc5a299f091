/*
 * Holds one of four mutually exclusive user kinds as an int code that only the static factories
 * set, since the constructor is private. The is... methods test that code, and toXML and toJSON
 * write it out. fromJSON reads back only the variant's key name, so a JSON round trip keeps just
 * the kind.
 */
package draralia.dbgen;

public class AdvertUser
{
      /**
       * Variant code, set once by a factory to one of the four constants below.
       */
      private int     _type;
private static final int _TypeDoctor=0;
private static final int _TypeNurse=1;
private static final int _TypeAnyPersonel=2;
private static final int _TypeAny=3;
 private AdvertUser()
     {

     }

	public boolean isDoctor() { if (_type == _TypeDoctor) return true; else return false; }
	public boolean isNurse() { if (_type == _TypeNurse) return true; else return false; }
	public boolean isAnyPersonel() { if (_type == _TypeAnyPersonel) return true; else return false; }
	public boolean isAny() { if (_type == _TypeAny) return true; else return false; }

	public static AdvertUser createDoctor()
		{
		 AdvertUser _value= new AdvertUser();
		 _value._type= AdvertUser._TypeDoctor;
		 return _value;
		}
	public static AdvertUser createNurse()
		{
		 AdvertUser _value= new AdvertUser();
		 _value._type= AdvertUser._TypeNurse;
		 return _value;
		}
	public static AdvertUser createAnyPersonel()
		{
		 AdvertUser _value= new AdvertUser();
		 _value._type= AdvertUser._TypeAnyPersonel;
		 return _value;
		}
	public static AdvertUser createAny()
		{
		 AdvertUser _value= new AdvertUser();
		 _value._type= AdvertUser._TypeAny;
		 return _value;
		}


/**
 * Wraps an empty element named after the variant in the given tag, e.g. toXML("user") for a nurse
 * gives <user><nurse/></user>.
 */
public String toXML(String tag)
	{
	 String _xml="";
	_xml+= "<"+tag+">";
	 if (_type == AdvertUser._TypeDoctor) _xml+= "<doctor/>";
	 else
	 if (_type == AdvertUser._TypeNurse) _xml+= "<nurse/>";
	 else
	 if (_type == AdvertUser._TypeAnyPersonel) _xml+= "<anyPersonel/>";
	 else
	 if (_type == AdvertUser._TypeAny) _xml+= "<any/>";
	else
	throw new RuntimeException("AdvertUser::toXML("+_type+")");
	_xml+= "</"+tag+">";
	 return _xml;
	}

public String toXML()
	{
	 return toXML("AdvertUser");
	}

/**
 * Writes an object with one key and an empty string value, e.g. {"anyPersonel":""}; fromJSON never
 * reads that value.
 */
public String toJSON()
	{
	 StringBuffer buf= new StringBuffer();
	 buf.append("{");
	 if (_type == AdvertUser._TypeDoctor)
		{
		 buf.append("\"");
		 buf.append("doctor");
		 buf.append("\"");
		 buf.append(":");
		 buf.append("\"\"");
		}
	 else
	 if (_type == AdvertUser._TypeNurse)
		{
		 buf.append("\"");
		 buf.append("nurse");
		 buf.append("\"");
		 buf.append(":");
		 buf.append("\"\"");
		}
	 else
	 if (_type == AdvertUser._TypeAnyPersonel)
		{
		 buf.append("\"");
		 buf.append("anyPersonel");
		 buf.append("\"");
		 buf.append(":");
		 buf.append("\"\"");
		}
	 else
	 if (_type == AdvertUser._TypeAny)
		{
		 buf.append("\"");
		 buf.append("any");
		 buf.append("\"");
		 buf.append(":");
		 buf.append("\"\"");
		}
	else 
	throw new RuntimeException("AdvertUser::toJSON()");	 
	 buf.append("}");
	 return buf.toString();
	}

/**
 * prevPos is the offset of s within the larger input and is used only to report character
 * positions in error messages.
 */
public static AdvertUser fromJSON(String s,int  prevPos)
	{
	 int ix= 0;
	 String variantName=""; 
	 for(ix=0; (ix<s.length()) && (s.charAt(ix) != ':'); ix++);
	 if (ix >= s.length())
		{
		 CodeGenLog.error("Obiekt 'AdvertUser' (variant) szukam ':' przed którym powinna być nazwa wariantu w '\"' - nie znalazłem. Numer znaku w pliku: "+(prevPos+ix),0);
		 throw new RuntimeException("AdvertUser::fromJSON");
		}
	// the variant name sits between the leading {" and the " before ':'
	variantName= s.substring(2,ix-1);
		 // Names are compared exactly; for {"nurse":""} the ':' is at index 8, so substring(2,7)
		 // gives nurse.
		 if (variantName.equals("doctor"))
			{
			return AdvertUser.createDoctor();
			}
		 else
		 if (variantName.equals("nurse"))
			{
			return AdvertUser.createNurse();
			}
		 else
		 if (variantName.equals("anyPersonel"))
			{
			return AdvertUser.createAnyPersonel();
			}
		 else
		 if (variantName.equals("any"))
			{
			return AdvertUser.createAny();
			}
		
	// Reached when the name matches no variant; the reported position, prevPos+2, is where the
	// name starts.
	CodeGenLog.error("Obiekt 'AdvertUser' (variant) rozpatruje wariant  '"+variantName+"' ktorego nie ma w strukturze. Numer znaku w pliku: "+(prevPos+2),0);
	throw new RuntimeException("AdvertUser::fromJSON");
	}

}
