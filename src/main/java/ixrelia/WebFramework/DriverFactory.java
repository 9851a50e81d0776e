/*
 * Builds a Chrome or Firefox driver from the config keys browserName and app_url, then opens the
 * app URL in a maximised window. The driver is stored per thread, so getDriver returns the one
 * created on the calling thread. initDriver must run on a thread before getDriver or
 * BrowserFunctions is used there.
 */
package ixrelia.WebFramework;

import ixrelia.api.utilities.FileReaderManager;

import java.io.File;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.firefox.FirefoxDriver;

public class DriverFactory {
	private WebDriver driver;
	/**
	 * A ThreadLocal, so each thread that calls initDriver keeps its own driver.
	 */
	private static ThreadLocal<WebDriver> tdriver = new ThreadLocal<WebDriver>();

	private String getDriverName(String browserName) {
		String osName = System.getProperty("os.name").toLowerCase();
		StringBuilder driverName = new StringBuilder();
		if (browserName.equals("chrome"))
			driverName.append("chromedriver");
		else if (browserName.equals("firefox"))
			driverName.append("geckodriver");
		else if (browserName.equals("edge"))
			driverName.append("edgedriver");
		else
			throw new RuntimeException("Invalid Browser Name " + browserName);
		// For example, chrome on Windows gives chromedriver.exe; other systems get chromedriver.
		if (osName.startsWith("win"))
			driverName.append(".exe");
		return driverName.toString();
	}

	public void initDriver() {
		String browserName = FileReaderManager.getInstance().getConfigReader().get("browserName");
		String url = FileReaderManager.getInstance().getConfigReader().get("app_url");
		// Driver executables are expected in a drivers folder under the working directory.
		String driverDir = System.getProperty("user.dir") + File.separator + "drivers";
		String driverName = getDriverName(browserName);
		// edge passes getDriverName but is rejected here, because only chrome and firefox drivers
		// are built.
		if (browserName.equals("chrome")) {
			System.setProperty("webdriver.chrome.driver",
					String.format("%s%s%s", driverDir, File.separator, driverName));
			driver = new ChromeDriver();
		} else if (browserName.equals("firefox")) {
			System.setProperty("webdriver.gecko.driver",
					String.format("%s%s%s", driverDir, File.separator, driverName));
			driver = new FirefoxDriver();
		} else
			throw new RuntimeException("Invalid Browser Name " + browserName);
		if (driver != null) {
			tdriver.set(driver);
			driver.manage().window().maximize();
			driver.get(url);
		}
	}

	public static WebDriver getDriver() {
		return tdriver.get();
	}

	public void close() {
		driver.quit();
	}
}
