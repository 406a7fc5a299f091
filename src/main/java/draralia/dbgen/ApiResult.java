/*
 * Pairs an ApiData value with an ApiFormat and converts the pair to JSON, from JSON and to XML.
 * fromJSON makes one forward scan: each of two fields is located by its quoted key and colon, its
 * value ends at a comma or the final character outside strings and brackets, and the value text
 * goes to ApiData.fromJSON or ApiFormat.fromJSON along with its file offset. The two toXML methods
 * differ in how the child elements are named.
 */
package draralia.dbgen;

public class ApiResult {

    private ApiData result;
    private ApiFormat format;

    public ApiResult(ApiData _result, ApiFormat _format){

        this.result=_result;

        this.format=_format;

    }
    public ApiData getResult(){return result;}
    public void setResult(ApiData _v){result = _v;}
    public ApiFormat getFormat(){return format;}
    public void setFormat(ApiFormat _v){format = _v;}
    /**
     * Both fields must be non-null, since each one's toJSON is called directly.
     */
    public String toJSON(){
        StringBuffer buf = new StringBuffer();
        buf.append("{");

        buf.append("\"result\":" + this.result.toJSON());
        buf.append(",");

        buf.append("\"format\":" + this.format.toJSON());

        buf.append("}");
        return buf.toString();
    }
    public static ApiResult fromJSON(String s, int prevPos){
        CodeGenLog.info("Rozpoczynamy parsowanie obiektu 'ApiResult'", /*inc*/ 1);

        Object [] arr = new Object[2];
        int ix=0;

        // The order is fixed, result first and then format; any other key in either slot is logged
        // and throws.
        for(int i=0;i<2;i++){
            // looking for the first \", e.g. \"abc\":1234
            while(ix<s.length()&&!Character.valueOf(s.charAt(ix)).equals('"')){ix++;}
            if(ix>=s.length()){
                CodeGenLog.error("Obiekt 'ApiResult' się zkończył, a oczekiwaliśmy, że będzie w nim kolejne pole - nie ma znaku \". Numer znaku w pliku:"+(ix+prevPos),/* level */ 0);
                throw new RuntimeException("ApiResult::fromJSON");
            }

            int firstQuote = ix;ix++;
            while(ix<s.length()&&!Character.valueOf(s.charAt(ix)).equals('"')){ix++;}
            if(ix>=s.length()){
                CodeGenLog.error("Obiekt 'ApiResult' - oczekujemy nazwy pola w rekordzie, a nie ma go - nie ma drugiego znaku \". Numer znaku w pliku:"+(ix+prevPos),/* level */ 0);
                throw new RuntimeException("ApiResult::fromJSON");
            }
            String paramName;
            int secondQuote = ix;paramName = s.substring(firstQuote+1,secondQuote);ix++;
            while(ix<s.length()&&s.charAt(ix)!=':'){ix++;}
            ix++;
            if(ix>=s.length()){
                CodeGenLog.error("Obiekt 'ApiResult' - znaku ':' - po nazwie pola. Numer znaku w pliku:"+(ix+prevPos),/* level */ 0);
                throw new RuntimeException("ApiResult::fromJSON");
            }
        int start = ix;
        boolean inString = false;
        int bracketLevel = 0;
        while(ix<s.length()){
            // A backslash skips itself and the character after it, so an escaped quote inside a
            // string does not end that string.
            if(s.charAt(ix)=='\\'){ix+=2;continue;}
            // we are in or out of a string
            if(s.charAt(ix)=='"'){inString = !inString;}
            else if(!inString&&s.charAt(ix)=='['){bracketLevel++;}
            else if(!inString&&s.charAt(ix)=='{'){bracketLevel++;}
            else if(!inString&&s.charAt(ix)==']'){bracketLevel--;}
            else if(!inString&&s.charAt(ix)=='}'){bracketLevel--;}
            // possible end of the field
            if(bracketLevel<=0&&!inString&&(s.charAt(ix)==','||ix==s.length()-1)){
                // field has been found starting at start
                // i=0..1
                if(i==0){
                    if(!paramName.equals("result")){
                        CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'ApiResult', oczekiwaliśmy 'result' a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start),/*level*/ -1);
                        throw new RuntimeException("ApiResult::fromJSON");
                    }
                    String tmp = s.substring(start,ix);
                    prevPos = prevPos+start;

                    // prevPos is raised by start only for this call, so the nested parser's
                    // positions point into the file rather than into tmp.
                    arr[i] = ApiData.fromJSON(tmp,prevPos);
                    prevPos = prevPos-start;

                }
                // i=0..1
                if(i==1){
                    if(!paramName.equals("format")){
                        CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'ApiResult', oczekiwaliśmy 'format' a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start),/*level*/ -1);
                        throw new RuntimeException("ApiResult::fromJSON");
                    }
                    // The format value runs up to the object's closing brace, which lowered
                    // bracketLevel below zero and is left out; from ,"format":{"xml":""}} tmp
                    // becomes {"xml":""}.
                    String tmp = s.substring(start,ix);
                    prevPos = prevPos+start;

                    arr[i] = ApiFormat.fromJSON(tmp,prevPos);
                    prevPos = prevPos-start;

                }
            // Steps past the comma that ended the field before the next key search.
            ix++;
            break;
            }
        ix++;
        }
        }

        CodeGenLog.info("Zakończyliśmy parsowanie 'ApiResult'", /*dec*/ -1);
        return new ApiResult((ApiData)arr[0], (ApiFormat)arr[1]);
    }

    /**
     * Uses the children's no-argument toXML inside <result> and <format>, so for a json format
     * that part reads <format><ApiFormat><json/></ApiFormat></format>.
     */
    public String toXML()
    {
        StringBuffer _xml = new StringBuffer();
        _xml.append("<"+"ApiResult"+">");


        _xml.append("<result>"+
                    result.toXML()+
                    "</result>");




        _xml.append("<format>"+
                    format.toXML()+
                    "</format>");


        _xml.append("</"+"ApiResult"+">");
        return _xml.toString();
    }

    /**
     * Passes result and format to the children as tag names, so they write their own elements and,
     * for the same json format, that part reads <format><json/></format>.
     */
    public String toXML(String tag){
        StringBuffer _xml = new StringBuffer();
            _xml.append("<"+tag+"");
        _xml.append(">");


        _xml.append(
                    result.toXML("result")
                    );

        _xml.append(
                    format.toXML("format")
                    );

        _xml.append("</"+tag+">");
        return _xml.toString();
    }
}
