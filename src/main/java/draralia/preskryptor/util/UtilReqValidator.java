/*
 * Checks whether a JSON string parses with CustomCmdRev.fromJSON, returning an empty string on
 * success, or else the exception message joined with CodeGenLog's error description.
 */
package draralia.preskryptor.util;

import draralia.dbgen.CodeGenLog;
import draralia.dbgen.CustomCmdRev;

public class UtilReqValidator {

    public static String validateJsonString(String json) {
        try {
            CustomCmdRev.fromJSON( json, 0 );
            return "";
        }catch (Exception e) {
            String rv="\n\nWyjątek parsowania:\n";
            rv+=e.getMessage();
            rv+="\n\n\nOpis błędu:\n";
            rv+=CodeGenLog.getError();
            rv+="\n\n";
            return rv;
        }
    }
}
