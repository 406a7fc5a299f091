/*
 * Static helpers that print an exception's stack trace to standard error, or wrap an object's text
 * or an exception in a RuntimeException and throw it.
 */
package draralia.lib;

public class Err {

	public static void logException(Exception e){
		System.err.println("error, see the stacktrace:");
		e.printStackTrace();
	}
	
	public static void throwRuntimeException(Object obj){
		throw new RuntimeException(""+obj);
	}
	
	/**
	 * Nothing is printed here; the RuntimeException return type lets callers write throw
	 * Err.logAndThrowRuntimeException(e), though the method itself always throws.
	 */
	public static RuntimeException logAndThrowRuntimeException(Exception e){
		throw new RuntimeException(e);
	}
	
	@Deprecated
	public static RuntimeException errM(Object obj){
		throw new RuntimeException(""+obj);
	}
	
	@Deprecated
	public static RuntimeException err(Exception e){
		logException(e);
		throw new RuntimeException(e);
	}
}
