/*
 * Redirects System.err into a buffer around each test to see which Err calls write to it.
 * logException prints a header line and the stack trace. throwRuntimeException, errM and
 * logAndThrowRuntimeException throw a RuntimeException carrying a message or cause and leave the
 * buffer empty. err both prints and throws with the given cause.
 */
package draralia.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ErrTest {

	private final ByteArrayOutputStream stderr = new ByteArrayOutputStream();
	private PrintStream oldErr;

	@Before
	public void captureStderr() {
		oldErr = System.err;
		// Autoflush pushes each println into the buffer before the assertions read it.
		System.setErr(new PrintStream(stderr, true));
	}

	@After
	public void restoreStderr() {
		// Restores the JVM-wide stream so later tests print to the real stderr again.
		System.setErr(oldErr);
	}

	@Test
	public void logExceptionPrintsTheStacktrace() {
		Err.logException(new IllegalStateException("zły stan"));
		String out = stderr.toString();
		assertTrue(out, out.startsWith("error, see the stacktrace:"));
		assertTrue(out, out.contains("java.lang.IllegalStateException: zły stan"));
		assertTrue(out, out.contains("at draralia.lib.ErrTest.logExceptionPrintsTheStacktrace"));
	}

	@Test
	@SuppressWarnings("deprecation")
	public void throwingCallsCarryTheMessageOrTheCause() {
		Exception cause = new IllegalStateException("przyczyna");
		assertEquals("42", assertThrows(RuntimeException.class, () -> Err.throwRuntimeException(42)).getMessage());
		// A null argument yields the message "null", which is the string form of a null reference.
		assertEquals("null", assertThrows(RuntimeException.class, () -> Err.errM(null)).getMessage());
		assertSame(cause, assertThrows(RuntimeException.class, () -> Err.logAndThrowRuntimeException(cause)).getCause());
		assertEquals("", stderr.toString());

		assertSame(cause, assertThrows(RuntimeException.class, () -> Err.err(cause)).getCause());
		assertTrue(stderr.toString().startsWith("error, see the stacktrace:"));
	}
}
