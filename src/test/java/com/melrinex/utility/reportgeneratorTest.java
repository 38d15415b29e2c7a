/*
 * Checks reportgenerator end to end in a temporary folder. It writes a two-line log, one PASS row
 * with no screenshot and one FAIL row with an error and a screenshot path. It then looks for both
 * rows, the error cell, the counts and the screenshot link in the generated HTML.
 */
package com.melrinex.utility;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import melrinex.launch;

public class reportgeneratorTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void reportListsRowsCountsAndLinksScreenshot() throws Exception {
		// Points launch at the temporary folder so the report is read from and written there.
		// These static fields stay changed after the test.
		launch.basedir = folder.getRoot();
		launch.delimeter = File.separator;
		// The screenshot file is never created, because the report needs only its path to build
		// the link.
		File shot = new File(folder.newFolder("ScreenShots"), "Ex_1.jpg");
		Files.write(new File(folder.newFolder("Logs"), "consolidatedlogs.txt").toPath(),
				("Sign in<0>Click<0>Button<0>Element Found<0>Element Found<0>PASS<0><0>\n"
				+ "Open FAQ<0>Click<0>Link<0>Element Not Found<0>Element Not Found<0>FAIL<0>Timed out<0>" + shot + "\n")
				.getBytes(StandardCharsets.UTF_8));
		reportgenerator.generateConsolidatedrpt();
		String report = new String(Files.readAllBytes(new File(folder.getRoot(), "Logs/consolidatedreport.html").toPath()), StandardCharsets.UTF_8);
		assertTrue(report.contains("<tr class='PASS'><td>Sign in</td>"));
		assertTrue(report.contains("<tr class='FAIL'><td>Open FAQ</td>"));
		assertTrue(report.contains("<td>Timed out</td>"));
		assertTrue(report.contains("Passed: 1, Failed: 1"));
		assertTrue(report.contains("<a href='" + shot.toURI() + "'>"));
	}
}
