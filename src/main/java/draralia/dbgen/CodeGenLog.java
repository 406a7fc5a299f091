/*
 * Static log shared by all parsers: info prints indented progress only when verbose, and error
 * appends messages to a buffer that getError returns.
 */
package draralia.dbgen;

public class CodeGenLog {
	static int cnt=0;
	static boolean verbose=false;
	static StringBuilder error = new StringBuilder("");
	public static void error(String message, int level) { 
		error.append(message);
		cnt=0; // po błędzie parsowanie jest przerywane wyjątkiem, więc wcięcie wraca na początek
		
	}
	
	/**
	 * A positive level deepens the indent before printing and a negative one restores it after, so
	 * matching start and end messages line up.
	 */
	public static void info(String message, int level) {
		if (level>0) cnt+=level;
		if (verbose) {
			System.out.print("                                                                            ".substring(0,cnt));
			System.out.println(message);
		}
		if (level<0) cnt+=level;
	}
	public static String getError() {		
		return error.toString();
	}
	public static void setVerbose(boolean value) {
		verbose=value;
	}
}
