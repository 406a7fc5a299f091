/*
 * Represents a response as either a result string or an ApiError, with an int tag choosing which
 * of the two the shared Object field holds. The as-accessors cast that field after checking the
 * tag, and toJSON and fromJSON encode the choice as a single-key object whose key names the
 * variant.
 */
package draralia.dbgen;

public class ApiResponse {

    private int  _type ;
    private Object _ptrObj ;
    private static final int _TypeResult = 0;
    private static final int _TypeError = 1;

    private ApiResponse(){}

    public boolean isResult(){if(_type == _TypeResult){return true;}return false;}
    public boolean isError(){if(_type == _TypeError){return true;}return false;}

    /**
     * Throws when the tag does not match, so callers should test isResult or isError first.
     */
    public String asResult(){if(_type!=_TypeResult){throw new RuntimeException("ApiResponse::asResult");}return (String)_ptrObj;}
    public ApiError asError(){if(_type!=_TypeError){throw new RuntimeException("ApiResponse::asError");}return (ApiError)_ptrObj;}

    public static ApiResponse createResult(String _v){ApiResponse _value = new ApiResponse();_value._type = _TypeResult;_value._ptrObj = _v;return _value;}
    public static ApiResponse createError(ApiError _v){ApiResponse _value = new ApiResponse();_value._type = _TypeError;_value._ptrObj = _v;return _value;}

    public String toJSON(){
        StringBuffer buf = new StringBuffer();
        buf.append("{");
        if(_type==_TypeResult){
            buf.append("\"");
            buf.append("result");
            buf.append("\"");
            buf.append(":");
            buf.append("\"" + JSONUtil.escape((String)_ptrObj) + "\"");
        }else if(_type==_TypeError){
            buf.append("\"");
            buf.append("error");
            buf.append("\"");
            buf.append(":");
            buf.append(((ApiError)_ptrObj).toJSON());
        }else{
            throw new RuntimeException("ApiResponse::toJSON()");
        }
        buf.append("}");
        return buf.toString();
    }
    public static ApiResponse fromJSON(String s, int prevPos){
        String variantName = "";
        int ix = 0;
        
        while(ix < s.length()){ if(s.charAt(ix)==':'){break;}ix++;}
        if(ix>=s.length()){
            CodeGenLog.error("Obiekt 'ApiResponse' (variant) szukam ':' przed którym powinna być\u00a0nazwa wariantu w '\"' - nie znalazłem. Numer znaku w pliku: "+(prevPos+ix),/* level */ 0);
            throw new RuntimeException("ApiResponse::fromJSON");
        }
        // The key runs from index 2 to just before the first colon, so the text must start with {"
        // and have no space before the colon.
        variantName = s.substring(2,ix-1);
        if(variantName.equals("result")){
            // Drops everything up to the colon and the final brace; for {"result":"ok"} this
            // leaves "ok", whose quotes are then stripped before unescaping.
            s = s.substring(ix+1,s.length()-1);
            prevPos = prevPos+ix+1;
            ApiResponse lrv = createResult(JSONUtil.unescape(s.substring(1,s.length()-1)));
            prevPos = prevPos-ix-1;
            return lrv;
        }
        else if(variantName.equals("error")){
            s = s.substring(ix+1,s.length()-1);
            // Shifts the offset to the value's start so ApiError can report positions in the file.
            prevPos = prevPos+ix+1;
            ApiResponse lrv = createError(ApiError.fromJSON(s,prevPos));
            prevPos = prevPos-ix-1;
            return lrv;
        }
        else{CodeGenLog.error("Obiekt 'ApiResponse' (variant) rozpatruje wariant  '"+variantName+"' ktorego nie ma w strukturze. Numer znaku w pliku: "+(prevPos+2),/* level */ 0);throw new RuntimeException("ApiResponse::fromJSON");}
    }

}
