/*
 * Runs WindowProbe in a separate JVM with the same class path, then checks that it ends by itself
 * with exit code 0 and printed the title and three button labels.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WindowTest {
	@TempDir
	Path dir;

	@Test
	void windowOpensWithItsButtonsAndQuitEndsTheProgram() throws Exception {
		Path out = dir.resolve("out.txt");
		Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path"), "WindowProbe")
				.redirectOutput(out.toFile()).redirectError(ProcessBuilder.Redirect.DISCARD).start();
		boolean ended = p.waitFor(60, TimeUnit.SECONDS);
		// Kills the child in every case, so a window that failed to close cannot outlive the test.
		p.destroyForcibly();

		assertTrue(ended, "終了で終わらない");
		assertEquals(0, p.exitValue());
		assertEquals("#datから節点,要素をDXFで描画\n#datファイル選択\n作　成\n終　了\n", Files.readString(out));
	}
}
