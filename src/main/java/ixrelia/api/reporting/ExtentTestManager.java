package ixrelia.api.reporting;

import ixrelia.WebFramework.BrowserFunctions;

import java.io.File;

import com.aventstack.extentreports.ExtentReports;
import com.aventstack.extentreports.ExtentTest;
import com.aventstack.extentreports.MediaEntityBuilder;
import com.aventstack.extentreports.Status;
import com.aventstack.extentreports.reporter.ExtentSparkReporter;

/**
 * Writes each message to the calling thread's test in one HTML report,
 * <user.dir>/reports/TestReport.html, made on first use and flushed after every message.
 */
public class ExtentTestManager {
	private static ExtentReports extent;
	private static final ThreadLocal<ExtentTest> test = new ThreadLocal<ExtentTest>();

	/**
	 * Synchronized because the report is shared by every thread, so lazy creation, logging and
	 * flush run under one lock. Each thread gets its own test, named after the thread, on its
	 * first message.
	 */
	private static synchronized void log(Status status, String message, String screenshot) {
		if (extent == null) {
			extent = new ExtentReports();
			extent.attachReporter(new ExtentSparkReporter(
					System.getProperty("user.dir") + File.separator + "reports" + File.separator + "TestReport.html"));
		}
		if (test.get() == null)
			test.set(extent.createTest(Thread.currentThread().getName()));
		if (screenshot == null)
			test.get().log(status, message);
		else
			test.get().log(status, message, MediaEntityBuilder.createScreenCaptureFromBase64String(screenshot).build());
		// Flushing each time keeps the file on disk current without a closing call, so it can be
		// read right after logging.
		extent.flush();
	}

	public static void setInfoMessageInReport(String message) {
		log(Status.INFO, message, null);
	}

	public static void setPassMessageInReport(String message) {
		log(Status.PASS, message, null);
	}

	/**
	 * Attaches a screenshot of the calling thread's browser when one can be taken.
	 */
	public static void setFailMessageInReport(String message) {
		// takeScreenshot gives null on a thread with no browser, and the failure is then logged
		// without an image.
		log(Status.FAIL, message, BrowserFunctions.takeScreenshot());
	}
}
