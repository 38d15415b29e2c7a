/*
 * Starts stubs/PatientPortal as a separate java process on a free local port before the tests and
 * puts its address in the portal.url system property. The process is destroyed after all tests.
 * One test runs launch.main and checks the log and report it leaves under Logs in the working
 * directory. The other calls verifyElementVisible for an absent element and checks the FAIL row
 * and screenshot it writes.
 */
package melrinex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.phantomjs.PhantomJSDriver;
import org.openqa.selenium.support.ui.WebDriverWait;

import com.melrinex.commonfunctions.commonfunctions;

// Runs against the stand-in portal in stubs/, started here on a free port.
public class launchTest {

	static Process portal;

	@BeforeClass
	public static void startPortal() throws Exception {
		int port;
		// Port 0 makes the OS pick a free port. The socket is closed again so the child process
		// can bind that port.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		// Launching a .java file directly needs a JDK with single-file source launch (Java 11 or
		// later). inheritIO sends the portal's output to the test's console.
		portal = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/PatientPortal.java", "" + port).inheritIO().start();
		System.setProperty("portal.url", "http://localhost:" + port + "/");
		// Polls the home page until the server answers: 101 attempts 200 ms apart, about 20 s in
		// all. After that it rethrows the last connection error.
		for (int tries = 0; ; tries++) {
			try {
				new URL(System.getProperty("portal.url")).openStream().close();
				break;
			} catch (IOException e) {
				if (tries == 100) throw e;
				Thread.sleep(200);
			}
		}
	}

	@AfterClass
	public static void stopPortal() {
		portal.destroy();
	}

	@Test
	public void mainRunsEverySuiteAndBuildsTheReport() throws Exception {
		launch.main(new String[0]);
		List<String> rows = Files.readAllLines(Paths.get("Logs", "consolidatedlogs.txt"));
		String report = new String(Files.readAllBytes(Paths.get("Logs", "consolidatedreport.html")), StandardCharsets.UTF_8);
		assertEquals(4, rows.size());
		// Every row must be PASS, and its first field, the step name, must appear as a cell in the
		// report.
		for (String row : rows) {
			String[] field = row.split("<0>", -1);
			assertEquals(row, "PASS", field[5]);
			assertTrue(report.contains("<td>" + field[0] + "</td>"));
		}
		assertTrue(report.contains("Passed: 4, Failed: 0"));
	}

	@Test
	public void missingElementWritesFailRowWithScreenshot() throws Exception {
		// JUnit does not fix test order, so this test sets the PhantomJS path and launch.delimeter
		// itself rather than relying on launch.main.
		System.setProperty("phantomjs.binary.path", "driver/phantomjs");
		launch.delimeter = File.separator;
		WebDriver driver = new PhantomJSDriver();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (OutputStreamWriter output = new OutputStreamWriter(bytes, StandardCharsets.UTF_8)) {
			driver.get(System.getProperty("portal.url"));
			// The 1-second wait keeps the failing lookup short. The resulting row goes into bytes,
			// not into a file.
			commonfunctions.verifyElementVisible(driver, "Nothing", "Find", output, new WebDriverWait(driver, 1), By.id("nosuchelement"), "Missing step");
		} finally {
			driver.quit();
		}
		// The writer is closed by now, so its buffered row has been flushed into bytes.
		String[] field = bytes.toString(StandardCharsets.UTF_8).split("<0>", -1);
		assertEquals(Arrays.asList("Missing step", "FAIL"), Arrays.asList(field[0], field[5]));
		// The error field must name the locator that was not found.
		assertTrue(field[6], field[6].contains("nosuchelement"));
		assertTrue(field[7].contains(File.separator + "ScreenShots" + File.separator));
		assertTrue(new File(field[7].trim()).isFile());
	}
}
