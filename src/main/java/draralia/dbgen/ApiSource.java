/*
 * Represents a source choice as one of three variants: all with no data, selected carrying a
 * DrugSource, or updated carrying a DrugUpdate. An int tag picks the variant and a shared Object
 * field holds the payload, which the as-accessors cast after checking the tag. toXML, toJSON and
 * fromJSON each branch on the variant and hand the payload to its own type's converter.
 */
package draralia.dbgen;

public class ApiSource {

    private int  _type ;
    /**
     * Stays null for the all variant, which carries no payload.
     */
    private Object _ptrObj ;
    private static final int _TypeAll = 0;
    private static final int _TypeSelected = 1;
    private static final int _TypeUpdated = 2;

    private ApiSource(){}

    public boolean isAll(){if(_type == _TypeAll){return true;}return false;}
    public boolean isSelected(){if(_type == _TypeSelected){return true;}return false;}
    public boolean isUpdated(){if(_type == _TypeUpdated){return true;}return false;}

    /**
     * Each accessor throws unless the tag matches, and there is none for all since it holds
     * nothing.
     */
    public DrugSource asSelected(){if(_type!=_TypeSelected){throw new RuntimeException("ApiSource::asSelected");}return (DrugSource)_ptrObj;}
    public DrugUpdate asUpdated(){if(_type!=_TypeUpdated){throw new RuntimeException("ApiSource::asUpdated");}return (DrugUpdate)_ptrObj;}

    public static ApiSource createAll(){ApiSource _value = new ApiSource();_value._type = _TypeAll;return _value;}
    public static ApiSource createSelected(DrugSource _v){ApiSource _value = new ApiSource();_value._type = _TypeSelected;_value._ptrObj = _v;return _value;}
    public static ApiSource createUpdated(DrugUpdate _v){ApiSource _value = new ApiSource();_value._type = _TypeUpdated;_value._ptrObj = _v;return _value;}

    public String toXML(String tag){
        String _xml = "";
        _xml += "<"+tag+">";
        if(_type == _TypeAll){
            _xml+="<all/>";
        }else if(_type == _TypeSelected){
            // The payload is written with its no-argument toXML inside a <selected> element.
            _xml+="<selected>"+((DrugSource)_ptrObj).toXML()+"</selected>";
        }else if(_type == _TypeUpdated){
            _xml+="<updated>"+((DrugUpdate)_ptrObj).toXML()+"</updated>";
        }else{
            throw new RuntimeException("ApiSource::toXML("+_type+")");
        }
        _xml += "</"+tag+">";
        return _xml;
    }
    public String toXML(){return toXML("ApiSource");}
    public String toJSON(){
        StringBuffer buf = new StringBuffer();
        buf.append("{");
        if(_type==_TypeAll){
            buf.append("\"");
            buf.append("all");
            buf.append("\"");
            buf.append(":");
            // The all variant writes an empty string as its value, which fromJSON ignores.
            buf.append("\"\"");
        }else if(_type==_TypeSelected){
            buf.append("\"");
            buf.append("selected");
            buf.append("\"");
            buf.append(":");
            buf.append(((DrugSource)_ptrObj).toJSON());
        }else if(_type==_TypeUpdated){
            buf.append("\"");
            buf.append("updated");
            buf.append("\"");
            buf.append(":");
            buf.append(((DrugUpdate)_ptrObj).toJSON());
        }else{
            throw new RuntimeException("ApiSource::toJSON()");
        }
        buf.append("}");
        return buf.toString();
    }
    public static ApiSource fromJSON(String s, int prevPos){
        String variantName = "";
        int ix = 0;
        
        while(ix < s.length()){ if(s.charAt(ix)==':'){break;}ix++;}
        if(ix>=s.length()){
            CodeGenLog.error("Obiekt 'ApiSource' (variant) szukam ':' przed którym powinna być\u00a0nazwa wariantu w '\"' - nie znalazłem. Numer znaku w pliku: "+(prevPos+ix),/* level */ 0);
            throw new RuntimeException("ApiSource::fromJSON");
        }
        // The key is read from index 2 to just before the first colon, so for {"all":""} the colon
        // is at 6 and substring(2,5) gives all.
        variantName = s.substring(2,ix-1);
        if(variantName.equals("all")){return createAll();}
        else if(variantName.equals("selected")){
            // Keeps only the text after the colon and before the object's final brace, i.e. the
            // payload's own JSON, and moves prevPos to that start so DrugSource reports positions
            // in the file.
            s = s.substring(ix+1,s.length()-1);
            prevPos = prevPos+ix+1;
            ApiSource lrv = createSelected(DrugSource.fromJSON(s,prevPos));
            prevPos = prevPos-ix-1;
            return lrv;
        }
        else if(variantName.equals("updated")){
            s = s.substring(ix+1,s.length()-1);
            prevPos = prevPos+ix+1;
            ApiSource lrv = createUpdated(DrugUpdate.fromJSON(s,prevPos));
            prevPos = prevPos-ix-1;
            return lrv;
        }
        else{CodeGenLog.error("Obiekt 'ApiSource' (variant) rozpatruje wariant  '"+variantName+"' ktorego nie ma w strukturze. Numer znaku w pliku: "+(prevPos+2),/* level */ 0);throw new RuntimeException("ApiSource::fromJSON");}
    }


}
