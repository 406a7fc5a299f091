/*
 * Holds one of two payload-free variants, json or xml, as an int tag that only the two factories
 * set, the constructor being private. toXML and toJSON branch on the tag to write an empty element
 * or a one-key object with an empty-string value, and fromJSON reads the key back to pick the
 * matching factory.
 */
package draralia.dbgen;

public class ApiFormat {

    private int  _type ;
    private static final int _TypeJson = 0;
    private static final int _TypeXml = 1;

    private ApiFormat(){}

    public boolean isJson(){if(_type == _TypeJson){return true;}return false;}
    public boolean isXml(){if(_type == _TypeXml){return true;}return false;}

    public static ApiFormat createJson(){ApiFormat _value = new ApiFormat();_value._type = _TypeJson;return _value;}
    public static ApiFormat createXml(){ApiFormat _value = new ApiFormat();_value._type = _TypeXml;return _value;}

    public String toXML(String tag){
        String _xml = "";
        _xml += "<"+tag+">";
        if(_type == _TypeJson){
            _xml+="<json/>";
        }else if(_type == _TypeXml){
            _xml+="<xml/>";
        }else{
            // Reached only if _type holds something other than 0 or 1, which neither factory sets.
            throw new RuntimeException("ApiFormat::toXML("+_type+")");
        }
        _xml += "</"+tag+">";
        return _xml;
    }
    public String toXML(){return toXML("ApiFormat");}
    public String toJSON(){
        StringBuffer buf = new StringBuffer();
        buf.append("{");
        if(_type==_TypeJson){
            buf.append("\"");
            buf.append("json");
            buf.append("\"");
            buf.append(":");
            buf.append("\"\"");
        }else if(_type==_TypeXml){
            buf.append("\"");
            buf.append("xml");
            buf.append("\"");
            buf.append(":");
            buf.append("\"\"");
        }else{
            throw new RuntimeException("ApiFormat::toJSON()");
        }
        buf.append("}");
        return buf.toString();
    }
    public static ApiFormat fromJSON(String s, int prevPos){
        String variantName = "";
        int ix = 0;
        
        while(ix < s.length()){ if(s.charAt(ix)==':'){break;}ix++;}
        if(ix>=s.length()){
            CodeGenLog.error("Obiekt 'ApiFormat' (variant) szukam ':' przed którym powinna być\u00a0nazwa wariantu w '\"' - nie znalazłem. Numer znaku w pliku: "+(prevPos+ix),/* level */ 0);
            throw new RuntimeException("ApiFormat::fromJSON");
        }
        // The key runs from index 2 to just before the first colon, so the text must begin with {"
        // and have no space before the colon; for {"json":""} the colon is at 7 and substring(2,6)
        // gives json.
        variantName = s.substring(2,ix-1);
        // The value after the colon is never read, since neither variant carries data.
        if(variantName.equals("json")){return createJson();}
        else if(variantName.equals("xml")){return createXml();}
        else{CodeGenLog.error("Obiekt 'ApiFormat' (variant) rozpatruje wariant  '"+variantName+"' ktorego nie ma w strukturze. Numer znaku w pliku: "+(prevPos+2),/* level */ 0);throw new RuntimeException("ApiFormat::fromJSON");}
    }


}
