/*
 * Reads the <0>-separated rows of Logs/consolidatedlogs.txt under launch.basedir and turns each
 * into a table row classed PASS or FAIL. It counts passes and failures along the way. It then
 * writes the page, with the totals above the table, to consolidatedreport.html in the same folder.
 * launch.basedir and launch.delimeter must be set before the call.
 */
package com.melrinex.utility;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import melrinex.launch;

// Builds Logs/consolidatedreport.html from the rows of Logs/consolidatedlogs.txt.
public class reportgenerator {

	public static void generateConsolidatedrpt() throws IOException
	{
		String logs = launch.basedir.getCanonicalPath()+launch.delimeter+"Logs"+launch.delimeter;
		StringBuilder rows = new StringBuilder();
		int passed = 0, failed = 0;
		// Splits on \n only, so a trailing \r stays on the last field, the screenshot path, and
		// the trim below removes it.
		for (String line : new String(Files.readAllBytes(new File(logs+"consolidatedlogs.txt").toPath()), StandardCharsets.UTF_8).split("\n"))
		{
			// step, operation, object, expected, actual, PASS/FAIL, error, screenshot path
			String[] field = line.split("<0>", -1);
			// Shorter lines are skipped and not counted, such as the empty string after a final
			// newline.
			if (field.length < 8)
				continue;
			// Any result other than exactly PASS counts as a failure.
			if (field[5].equals("PASS"))
				passed++;
			else
				failed++;
			rows.append("<tr class='").append(field[5]).append("'>");
			for (int i = 0; i < 7; i++)
				rows.append("<td>").append(escape(field[i])).append("</td>");
			String screenshot = field[7].trim();
			// An empty path gives an empty cell. Otherwise the cell holds a file URI link, e.g.
			// /tmp/x/Ex_1.jpg becomes file:/tmp/x/Ex_1.jpg.
			rows.append("<td>").append(screenshot.isEmpty() ? "" : "<a href='"+new File(screenshot).toURI()+"'>"+escape(screenshot)+"</a>").append("</td></tr>\n");
		}
		File report = new File(logs+"consolidatedreport.html");
		Files.write(report.toPath(), ("<html><head><style>.PASS td:nth-child(6){color:green} .FAIL td:nth-child(6){color:red}</style></head><body>"
				+"<h1>Consolidated report</h1><p>Passed: "+passed+", Failed: "+failed+"</p><table border='1'>"
				+"<tr><th>Step</th><th>Operation</th><th>Object</th><th>Expected</th><th>Actual</th><th>Result</th><th>Error</th><th>Screenshot</th></tr>\n"
				+rows+"</table></body></html>").getBytes(StandardCharsets.UTF_8));
		System.out.println("Consolidated report: "+report.getCanonicalPath());
	}
	
	static String escape(String text)
	{
		// Only & and < are escaped. & goes first so the &lt; just produced is not turned into
		// &amp;lt;.
		return text.replace("&", "&amp;").replace("<", "&lt;");
	}
}
