/*
 * Runs HectonetReqValidator in a fresh JVM and collects its combined stdout and stderr along with
 * its exit code. Each test writes the request JSON to a temporary file. A valid request gives exit
 * 0. A parse error gives exit 1, names the failing type and reports the character position. -v
 * before or after the file adds a parse trace. No file argument prints help with exit 0, and a
 * missing file gives exit 1.
 */
package draralia.preskryptor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Program uruchamiany jako osobny proces java - main woła System.exit */
public class HectonetReqValidatorTest {

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	/**
	 * Set by run from the child's waitFor and checked by the test after each run.
	 */
	private int exitCode;

	private String run(String... args) throws Exception {
		// The child's classpath is the directory or jar that HectonetReqValidator was loaded from.
		String classes = new File(HectonetReqValidator.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
		// The child writes its Polish messages as UTF-8, which matches the decoding used when the
		// output is read.
		List<String> cmd = new ArrayList<>(Arrays.asList(System.getProperty("java.home") + "/bin/java", "-Dfile.encoding=UTF-8", "-cp", classes, HectonetReqValidator.class.getName()));
		cmd.addAll(Arrays.asList(args));
		// stderr is merged into stdout so one read gets both. Reading all output before waitFor
		// keeps the child from blocking on a full pipe.
		Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
		String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		exitCode = p.waitFor();
		return out;
	}

	private String request(String json) throws Exception {
		File f = dir.newFile();
		Files.write(f.toPath(), json.getBytes(StandardCharsets.UTF_8));
		return f.getPath();
	}

	@Test
	public void correctRequestIsAccepted() throws Exception {
		String out = run(request("{\"rev\":\"1\",\"customCmd\":{\"test\":\"\"}}"));
		assertTrue(out, out.contains("Zapytanie poprawne."));
		assertEquals(0, exitCode);
	}

	@Test
	public void misspeltNestedFieldIsReportedWithPosition() throws Exception {
		String out = run(request("{\"rev\":\"1\",\"customCmd\":{\"log\":{\"doctors\":[{\"id\":13,\"facilty\":{\"refId\":18}}]}}}"));
		assertTrue(out, out.contains("Wyjątek parsowania:\nLogDoctor::fromJSON"));
		assertTrue(out, out.contains("oczekiwaliśmy 'facility' a mamy 'facilty'. Znak w pliku: 61"));
		assertFalse(out, out.contains("Zapytanie poprawne."));
		assertEquals(1, exitCode);
	}

	@Test
	public void verboseFlagBeforeOrAfterFilePrintsTrace() throws Exception {
		String file = request("{\"rev\":\"1\",\"customCmd\":{\"getToken\":5}}");
		for (String[] args : new String[][] { { "-v", file }, { file, "-v" } }) {
			String out = run(args);
			assertTrue(out, out.contains("Rozpoczynamy parsowanie obiektu 'CustomCmdRev'"));
			assertTrue(out, out.contains("Zapytanie poprawne."));
		}
		// Without -v the same file is validated with no trace lines.
		assertFalse(run(file).contains("Rozpoczynamy parsowanie"));
	}

	@Test
	public void wrongArgumentsPrintHelp() throws Exception {
		for (String[] args : new String[][] { {}, { "-v" } }) {
			String out = run(args);
			assertTrue(out, out.contains("Wymagany argument: plik tekstowy"));
			assertEquals(0, exitCode);
		}
	}

	@Test
	public void missingFileIsReported() throws Exception {
		// The path points inside the temporary folder, but the file is never created.
		String out = run(new File(dir.getRoot(), "brak.txt").getPath());
		assertTrue(out, out.contains("Błąd podczas odczytu pliku: "));
		assertEquals(1, exitCode);
	}
}
