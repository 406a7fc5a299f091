/*
 * Feeds malformed requests to CustomCmdRev.fromJSON. Each one must throw a RuntimeException whose
 * message is the failing type's name plus "::fromJSON", and CodeGenLog must hold the detailed
 * Polish text. Cases cover a misspelt field, an unknown variant, an object that closes before its
 * next field and a list lacking '['. The nested cases show that the reported type is the innermost
 * one being parsed, not CustomCmdRev.
 */
package draralia.dbgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ParseErrorTest {

	/** CodeGenLog trzyma tekst błędów między wywołaniami, dlatego sprawdzamy przez contains */
	private static void assertParseError(String json, String type, String description) {
		RuntimeException e = assertThrows(RuntimeException.class, () -> CustomCmdRev.fromJSON(json, 0));
		assertEquals(type + "::fromJSON", e.getMessage());
		// The logged error text is also the assertion message, so a failed check shows what was
		// actually logged.
		assertTrue(CodeGenLog.getError(), CodeGenLog.getError().contains(description));
	}

	@Test
	public void wrongFieldNameIsReportedWithPosition() {
		assertParseError("{\"rev\":\"1\",\"customCmnd\":{\"test\":\"\"}}", "CustomCmdRev",
				"oczekiwaliśmy 'customCmd' a mamy 'customCmnd'. Znak w pliku: 24");
		assertParseError("{\"rev\":\"1\",\"customCmd\":{\"api\":{\"source\":{\"all\":\"\"},\"fromat\":{\"json\":\"\"}}}}", "ApiCmd",
				"oczekiwaliśmy 'format' a mamy 'fromat'. Znak w pliku: 60");
	}

	@Test
	public void unknownVariantIsReportedWithPosition() {
		assertParseError("{\"rev\":\"1\",\"customCmd\":{\"tst\":\"\"}}", "CustomCmd",
				"wariant  'tst' ktorego nie ma w strukturze. Numer znaku w pliku: 25");
		assertParseError("{\"rev\":\"1\",\"customCmd\":{\"advert\":{\"source\":{\"al\":\"\"},\"format\":{\"json\":\"\"}}}}", "AdvertSource",
				"wariant  'al' ktorego nie ma w strukturze. Numer znaku w pliku: 45");
	}

	@Test
	public void objectEndingEarlyIsReportedWithPosition() {
		assertParseError("{\"rev\":\"1\"}", "CustomCmdRev",
				"Obiekt 'CustomCmdRev' się zkończył, a oczekiwaliśmy, że będzie w nim kolejne pole - nie ma znaku \". Numer znaku w pliku:11");
		assertParseError("{\"rev\":\"1\",\"customCmd\":{\"log\":{\"doctors\":[{\"id\":13}]}}}", "LogDoctor",
				"Obiekt 'LogDoctor' się zkończył, a oczekiwaliśmy, że będzie w nim kolejne pole - nie ma znaku \". Numer znaku w pliku:51");
	}

	@Test
	public void listWithoutBracketIsReported() {
		// A '{' in place of the list is rejected before any element is read, and this message
		// carries no character position.
		assertParseError("{\"rev\":\"1\",\"customCmd\":{\"log\":{\"doctors\":{}}}}", "LogDoctors",
				"Nie znaleziono znaku [ rozpoczynającego tablicę dla typu 'LogDoctors'");
	}
}
