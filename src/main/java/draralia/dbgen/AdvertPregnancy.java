/*
 * Represents one of three pregnancy conditions: pregnant, not pregnant, or any. The value is
 * stored as an int code that the three static factories set. The same variant names are used as
 * element names in XML and as the single key in JSON. fromJSON maps a name back to its factory.
 */
package draralia.dbgen;

public class AdvertPregnancy {
    /**
     * Holds one of the three private _Type codes. In the shown code it is set only by the
     * factories.
     */
    private int _type;
    /**
     * The constructor is private, so new instances come only from createPregnant,
     * createNotPregnant or createAny.
     */
    private AdvertPregnancy()
    {}
    private static final int _TypePregnant = 0;
    private static final int _TypeNotPregnant = 1;
    private static final int _TypeAny = 2;
    public boolean isPregnant()
    {
        if(this._type==AdvertPregnancy._TypePregnant) return true;
        return false;
    }
    public boolean isNotPregnant()
    {
        if(this._type==AdvertPregnancy._TypeNotPregnant) return true;
        return false;
    }
    public boolean isAny()
    {
        if(this._type==AdvertPregnancy._TypeAny) return true;
        return false;
    }
    public static AdvertPregnancy createPregnant()
    {
        final AdvertPregnancy _value = new AdvertPregnancy();
        _value._type = AdvertPregnancy._TypePregnant;
        return _value;
    }
    public static AdvertPregnancy createNotPregnant()
    {
        final AdvertPregnancy _value = new AdvertPregnancy();
        _value._type = AdvertPregnancy._TypeNotPregnant;
        return _value;
    }
    public static AdvertPregnancy createAny()
    {
        final AdvertPregnancy _value = new AdvertPregnancy();
        _value._type = AdvertPregnancy._TypeAny;
        return _value;
    }

    /**
     * Wraps an empty element named after the variant in the given tag. For example, a pregnant
     * value with tag p gives <p><pregnant/></p>.
     */
    public String toXML(String tag){
        String _xml = "";
        _xml += "<" + tag + ">";
        if(this._type==AdvertPregnancy._TypePregnant)
        {
            _xml += "<pregnant/>";
        }
        else
        if(this._type==AdvertPregnancy._TypeNotPregnant)
        {
            _xml += "<notPregnant/>";
        }
        else
        if(this._type==AdvertPregnancy._TypeAny)
        {
            _xml += "<any/>";
        }
        else
        {
            throw new RuntimeException("AdvertPregnancy::toXML(" + _type + ")");
        }
        _xml += "</" + tag + ">";
        return _xml;
    }
    public String toXML() {
        return toXML("AdvertPregnancy");
    }

    /**
     * Emits an object whose only key is the variant name, with an empty string as its value. For
     * example, the any variant gives {"any":""}.
     */
    public String toJSON() {
        final StringBuffer buf = new StringBuffer();
        buf.append("{");
        if(this._type==AdvertPregnancy._TypePregnant)
        {
            buf.append("\"");
            buf.append("pregnant");
            buf.append("\":\"\"");
        }
        else if(this._type==AdvertPregnancy._TypeNotPregnant)
        {
            buf.append("\"");
            buf.append("notPregnant");
            buf.append("\":\"\"");
        }
        else if(this._type==AdvertPregnancy._TypeAny)
        {
            buf.append("\"");
            buf.append("any");
            buf.append("\":\"\"");
        }
        else
        {
            throw new RuntimeException("AdvertPregnancy::toJSON()");
        }
        buf.append("}");
        return buf.toString();
    }

    public static AdvertPregnancy fromJSON(String s,int prevPos)
    {
        String variantName = "";
        {
            int ix = 0;
            while( ix < s.length() && s.charAt(ix) != ':') ix++;
            if( ix >= s.length() )
            {
                CodeGenLog.error("Obiekt 'AdvertPregnancy' (variant) szukam ':' przed którym powinna być\u00a0nazwa wariantu w '\"' - nie znalazłem." + " Numer znaku w pliku: " + (prevPos+ix),0);
                throw new RuntimeException("AdvertPregnancy::fromJSON");
            }
            else
            {
                // Assumes s begins with exactly the two characters { and a quote, and that the
                // key's closing quote sits just before the first colon. For {"notPregnant":""} the
                // colon is at index 14, so substring(2, 13) yields notPregnant.
                variantName = s.substring(2,ix-1 );
            }
        }
        if( variantName.equals( "pregnant" ))
        {
            return AdvertPregnancy.createPregnant();
        }
        else if( variantName.equals( "notPregnant" ))
        {
            return AdvertPregnancy.createNotPregnant();
        }
        else if( variantName.equals( "any" ))
        {
            return AdvertPregnancy.createAny();
        }
        else
        {
            // Any other name is logged with the position of the name's start, offset 2, and the
            // parse is aborted.
            CodeGenLog.error("Obiekt 'AdvertPregnancy' (variant) rozpatruje wariant  '" +variantName +"' ktorego nie ma w strukturze. Numer znaku w pliku: " + (prevPos+2),0);
            throw new RuntimeException("AdvertPregnancy::fromJSON");
        }
    }
}
