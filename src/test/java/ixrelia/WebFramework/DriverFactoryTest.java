/*
 * Checks that initDriver opens app_url on the calling thread only, and that ExtentTestManager
 * messages are written into the HTML report. The report is read right after the three messages,
 * because each message flushes the file.
 */
package ixrelia.WebFramework;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ixrelia.api.reporting.ExtentTestManager;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.openqa.selenium.WebDriver;

class DriverFactoryTest {

	@Test
	void initDriverOpensTheConfiguredPageForItsThreadAndStepsReachTheReport() throws Exception {
		// serve returns at once if the server already runs, so either test class may be the one to
		// start it.
		TestPages.serve();
		DriverFactory factory = new DriverFactory();
		factory.initDriver();
		try {
			WebDriver driver = DriverFactory.getDriver();
			assertEquals(TestPages.APP_URL, driver.getCurrentUrl());
			assertEquals("Test page", driver.getTitle());
			// It starts out holding the driver, so null afterwards proves the other thread got
			// nothing from getDriver.
			AtomicReference<WebDriver> other = new AtomicReference<>(driver);
			Thread thread = new Thread(() -> other.set(DriverFactory.getDriver()));
			thread.start();
			thread.join();
			assertNull(other.get());

			ExtentTestManager.setInfoMessageInReport("info step 1");
			ExtentTestManager.setPassMessageInReport("pass step 2");
			// On this thread a driver exists, so the failure row should carry an embedded PNG
			// image, as the last pattern expects.
			ExtentTestManager.setFailMessageInReport("fail step 3");
			String report = Files.readString(Path.of(System.getProperty("user.dir"), "reports", "TestReport.html"));
			assertLogged(report, "info", "info step 1");
			assertLogged(report, "pass", "pass step 2");
			assertLogged(report, "fail", "fail step 3\\s*<div[^>]*><div[^>]*>\\s*<a href=\"data:image/png;base64,");
		} finally {
			// Closes the browser even when an assertion above fails.
			factory.close();
		}
	}

	/** The report's row holding the message carries the status's badge. */
	private static void assertLogged(String report, String status, String message) {
		// Finds a badge span whose class ends in "<status>-bg", then one plain table cell, then a
		// cell that starts with the message; the message argument is itself a regular expression.
		assertTrue(Pattern.compile("badge log " + status + "-bg\">[^<]*</span></td>\\s*<td>[^<]*</td>\\s*<td>\\s*"
				+ message).matcher(report).find(), status + " row " + message);
	}
}
