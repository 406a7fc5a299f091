/*
 * Stores a method name and a Params value and converts the pair to and from a JSON object with
 * keys methodName and params, written and expected in that order. fromJSON walks the text once
 * with a single index: for each of the two fields it finds the quoted key, the colon, then the
 * value's end at a comma or the last character outside strings and brackets. It checks the key
 * against the expected name and hands the value text to the matching decoder, passing the value's
 * offset so error messages can cite positions in the file.
 */
package draralia.dbgen;

public class ApiQuery {
    private String methodName;
    private Params params;

    public ApiQuery(String _methodName, Params _params){

        this.methodName=_methodName;

        this.params=_params;

    }

    public String getMethodName(){
        return methodName;
    }
    public void setMethodName(String _v){
        methodName = _v;
    }

    public Params getParams(){
        return params;
    }
    public void setParams(Params _v){
        params = _v;
    }

    public String toJSON(){
        StringBuffer buf = new StringBuffer();
        buf.append("{");

        buf.append("\"methodName\":" + "\"" + JSONUtil.escape(this.methodName) + "\"");
        buf.append(",");

        // params must not be null, since its toJSON is called directly.
        buf.append("\"params\":" + this.params.toJSON());

        buf.append("}");
        return buf.toString();
    }

    public static ApiQuery fromJSON(String s, int prevPos){
        CodeGenLog.info("Rozpoczynamy parsowanie obiektu 'ApiQuery'", /*inc*/ 1);

        Object [] arr = new Object[2];
        int ix=0;

        // Fields are read by position: the first must be methodName and the second params, so
        // reordered keys are rejected rather than matched by name.
        for(int i=0;i<2;i++){
            // looking for the first \", e.g. \"abc\":1234
            while(ix<s.length()&&!Character.valueOf(s.charAt(ix)).equals('"')){ix++;}
            if(ix>=s.length()){
                CodeGenLog.error("Obiekt 'ApiQuery' się zkończył, a oczekiwaliśmy, że będzie w nim kolejne pole - nie ma znaku \". Numer znaku w pliku:"+(ix+prevPos),/* level */ 0);
                throw new RuntimeException("ApiQuery::fromJSON");
            }

            int firstQuote = ix;ix++;
            while(ix<s.length()&&!Character.valueOf(s.charAt(ix)).equals('"')){ix++;}
            if(ix>=s.length()){
                CodeGenLog.error("Obiekt 'ApiQuery' - oczekujemy nazwy pola w rekordzie, a nie ma go - nie ma drugiego znaku \". Numer znaku w pliku:"+(ix+prevPos),/* level */ 0);
                throw new RuntimeException("ApiQuery::fromJSON");
            }
            String paramName;
            int secondQuote = ix;paramName = s.substring(firstQuote+1,secondQuote);ix++;
            while(ix<s.length()&&s.charAt(ix)!=':'){ix++;}
            ix++;
            if(ix>=s.length()){
                CodeGenLog.error("Obiekt 'ApiQuery' - znaku ':' - po nazwie pola. Numer znaku w pliku:"+(ix+prevPos),/* level */ 0);
                throw new RuntimeException("ApiQuery::fromJSON");
            }
        int start = ix;
        boolean inString = false;
        int bracketLevel = 0;
        while(ix<s.length()){
            // A backslash skips itself and the next character, so an escaped quote does not flip
            // the string state.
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
                    if(!paramName.equals("methodName")){
                        CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'ApiQuery', oczekiwaliśmy 'methodName' a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start),/*level*/ -1);
                        throw new RuntimeException("ApiQuery::fromJSON");
                    }
                    // For {"methodName":"get",...} the value starts at 14 and the comma is at 19,
                    // so tmp is "get" with its quotes, which are stripped before unescaping; the
                    // value must therefore be a quoted string with no surrounding spaces.
                    String tmp = s.substring(start,ix);
                    prevPos = prevPos+start;

                    arr[i] = JSONUtil.unescape(tmp.substring(1,tmp.length()-1));
                    prevPos = prevPos-start;

                }
                // i=0..1
                if(i==1){
                    if(!paramName.equals("params")){
                        CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'ApiQuery', oczekiwaliśmy 'params' a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start),/*level*/ -1);
                        throw new RuntimeException("ApiQuery::fromJSON");
                    }
                    // For the last field the end is the object's closing brace, which has already
                    // dropped bracketLevel below zero and is left out of tmp.
                    String tmp = s.substring(start,ix);
                    prevPos = prevPos+start;

                    arr[i] = Params.fromJSON(tmp,prevPos);
                    prevPos = prevPos-start;

                }
            // Moves past the comma so the next key search starts after it.
            ix++;
            break;
            }
        ix++;
        }
        }

        CodeGenLog.info("Zakończyliśmy parsowanie 'ApiQuery'", /*dec*/ -1);
        return new ApiQuery((String)arr[0], (Params)arr[1]);
    }

}
