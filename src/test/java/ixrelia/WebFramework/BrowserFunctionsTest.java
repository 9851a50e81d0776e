/*
 * Drives BrowserFunctions against small local pages served by TestPages, one test per group of
 * actions, and checks each result straight through the WebDriver. The server and browser start
 * once in openBrowser; every test then reloads app_url and builds a new BrowserFunctions, so no
 * test depends on page state another left behind. Tests run in JUnit's method order except
 * closesWindowThenSession, which is forced last because it ends the browser session the others
 * share.
 */
package ixrelia.WebFramework;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ixrelia.web.actions.Navigation;
import ixrelia.web.actions.WaitForElement;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.NoSuchSessionException;
import org.openqa.selenium.WebDriver;

/** One browser for the class, on the test thread; each test starts from a fresh load of app_url. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class BrowserFunctionsTest {
	/**
	 * Compared with the first four bytes of each screenshot, both the saved file and the decoded
	 * Base64 form.
	 */
	private static final byte[] PNG = { (byte) 0x89, 'P', 'N', 'G' };
	private static DriverFactory factory;
	private WebDriver driver;
	private BrowserFunctions browser;

	@BeforeAll
	static void openBrowser() throws Exception {
		TestPages.serve();
		factory = new DriverFactory();
		factory.initDriver();
	}

	@AfterAll
	static void closeBrowser() {
		factory.close();
	}

	@BeforeEach
	void loadPage() {
		// getDriver is per thread (DriverFactoryTest sees null from another thread), so this only
		// works on the thread that ran initDriver.
		driver = DriverFactory.getDriver();
		driver.get(TestPages.APP_URL);
		browser = new BrowserFunctions();
	}

	private static By id(String id) {
		return By.id(id);
	}

	private String text(String id) {
		return driver.findElement(id(id)).getText();
	}

	@Test
	void findsAndReads() {
		assertEquals("Test page", browser.getElement(id("heading"), "heading").getText());
		// A missing element is expected to give null, not an exception; a missing list gives an
		// empty list.
		assertNull(browser.getElement(id("missing"), "missing"));
		assertEquals(2, browser.getElementsList(By.tagName("li"), "items").size());
		assertTrue(browser.getElementsList(id("missing"), "missing").isEmpty());
		assertEquals(List.of("One", "Two"), browser.getChildElementList(id("list"), By.tagName("li"), "list", "item")
				.stream().map(e -> e.getText()).toList());
		assertEquals("Test page", browser.getText(id("heading"), "heading"));
		assertEquals("name box", browser.getAttributeValue(id("name"), "data-role", "name"));
		// The text box's current value is read, not its visible text, which is why this is "old".
		assertEquals("old", browser.getTextBoxValue(id("name"), "name"));
		assertEquals("Test page", browser.getPageTitle());
		assertEquals(TestPages.APP_URL, browser.getPageURL());
	}

	@Test
	void typesClicksScrollsAndHovers() {
		browser.enterText(id("name"), "new", "name");
		assertEquals("new", driver.findElement(id("name")).getAttribute("value"));
		browser.click(id("btn"), "button");
		assertEquals("clicked", text("out"));
		// #far sits below the first screen; the later scroll check depends on that.
		browser.click(id("far"), "far button");
		assertEquals("far clicked", text("out"));

		// The script first scrolls back to the top, so scrollY above zero afterwards can only come
		// from scrollToElement.
		browser.executeJavaScript("window.scrollTo(0, 0); arguments[0].textContent = arguments[1];",
				driver.findElement(id("out")), "by script");
		assertEquals("by script", text("out"));
		browser.scrollToElement(id("far"), "far button");
		assertTrue(((Number) ((JavascriptExecutor) driver).executeScript("return window.scrollY"))
				.longValue() > 0);
		// The page changes #hover's text on mouse-over, so the new text proves the pointer moved
		// there.
		browser.moveToElement(id("hover"), "hover");
		assertEquals("hovered", text("hover"));
	}

	@Test
	void selectsDropDownsAndListBoxes() {
		assertEquals(List.of("Red", "Green", "Blue"), browser.getDropDownOptions(id("colour"), "colour"));
		assertEquals("Green", browser.getDefaultDropDownOption(id("colour"), "colour"));
		// "bLUE" picks "Blue", so the option is matched ignoring case; "Purple" matches nothing
		// and leaves "Blue" selected without an error.
		browser.selectDropdown(id("colour"), "bLUE", "colour");
		assertEquals(List.of("Blue"), browser.getDropDownSelectedOptions(id("colour"), "colour"));
		browser.selectDropdown(id("colour"), "Purple", "colour");
		assertEquals(List.of("Blue"), browser.getDropDownSelectedOptions(id("colour"), "colour"));

		browser.selectListBox(id("fruit"), "fruit", "Banana");
		assertEquals(List.of("Banana"), browser.getDropDownSelectedOptions(id("fruit"), "fruit"));
		// Selections in the multi-select list add up: Banana stays selected alongside the two new
		// ones.
		browser.selectListBox(id("fruit"), "fruit", "Apple pie", "Cherry");
		assertEquals(List.of("Apple pie", "Banana", "Cherry"), browser.getDropDownSelectedOptions(id("fruit"), "fruit"));
		// Matching ignores case and needs only part of the text: "APPLE" clears "Apple pie" and
		// "err" clears "Cherry", which leaves Banana.
		browser.unSelectListBox(browser.getElement(id("fruit"), "fruit"), "fruit", "APPLE", "err");
		assertEquals(List.of("Banana"), browser.getDropDownSelectedOptions(id("fruit"), "fruit"));
	}

	@Test
	void navigatesBackForwardAndRefreshes() {
		browser.click(id("next"), "next");
		// The click starts a page load, so the title is awaited before the history is used.
		browser.waitForCondition(d -> d.getTitle().equals("Second page"), "second page");
		browser.navigate(Navigation.BACK);
		assertEquals("Test page", driver.getTitle());
		browser.navigate(Navigation.FORWARD);
		assertEquals("Second page", driver.getTitle());
		browser.executeJavaScript("document.title = 'changed'");
		// The script's title exists only in the live page; seeing the served title again shows
		// that the page really reloaded.
		browser.navigate(Navigation.REFRESH);
		assertEquals("Second page", driver.getTitle());
	}

	@Test
	void switchesFrames() {
		browser.switchToFrame(id("outer"), "outer");
		browser.switchToFrame(id("inner"), "inner");
		assertEquals("Deep", text("deep"));
		// From the inner frame, the parent is the outer frame, which holds #middle.
		browser.switchToParentFrame();
		assertEquals("Middle", text("middle"));
		browser.switchToFrame(id("inner"), "inner");
		// From two frames deep, switchToMainPage returns straight to the top document.
		browser.switchToMainPage();
		assertEquals("Test page", text("heading"));
	}

	@Test
	void acceptsAndDismissesAlerts() {
		// The click opens a dialog, and the page writes the user's answer to #out once it closes.
		browser.click(id("ask"), "ask");
		browser.acceptAlert();
		assertEquals("accepted", text("out"));
		browser.click(id("ask"), "ask");
		browser.dismissAlert();
		assertEquals("dismissed", text("out"));
	}

	/** Each wait must end once #later's change lands, well inside its own timeout. */
	@Test
	void waitsForEachCondition() {
		// Each row gives an element id, a condition and, for the text conditions, the expected
		// text; the row's length picks which waitForElement overload runs. The expected texts
		// differ in case from the page's, so these conditions are expected to compare ignoring
		// case.
		Object[][] waits = { { "shown", WaitForElement.visibility }, { "gone", WaitForElement.invisiblity },
				{ "added", WaitForElement.presence }, { "wake", WaitForElement.clickable },
				{ "tick", WaitForElement.selected }, { "untick", WaitForElement.unselected },
				{ "status", WaitForElement.containsText, "DONE" }, { "status", WaitForElement.hasText, "done now" },
				{ "field", WaitForElement.containsValueText, "ready" },
				{ "field", WaitForElement.hasValueText, "ready TO go" } };
		for (Object[] w : waits) {
			// Each row reloads the page so #later's delayed change starts again from the
			// beginning.
			loadPage();
			driver.findElement(id("later")).click();
			long start = System.currentTimeMillis();
			if (w.length == 2)
				browser.waitForElement(id((String) w[0]), 5, (WaitForElement) w[1]);
			else
				browser.waitForElement(id((String) w[0]), 5, (WaitForElement) w[1], (String) w[2]);
			assertEquals("Done now", text("status"), Arrays.toString(w));
			// Under four seconds against a five-second timeout shows that the wait ended on its
			// condition and did not run out.
			assertTrue(System.currentTimeMillis() - start < 4000, Arrays.toString(w));
		}
		loadPage();
		driver.findElement(id("later")).click();
		// Even with a timeout of 0, the next line expects the updated text, so this wait has to
		// outlast the delayed change; "FINISH" is given in capitals.
		browser.waitForElementAttribute(id("status"), 0, "class", "FINISH");
		assertEquals("Done now", text("status"));
		// waitForCondition hands back the function's own value once the function returns one.
		assertEquals("Done now", browser.waitForCondition(d -> d.findElement(id("status")).getText(), "status text"));
		// A function that only ever gives null is expected to end in null, not an exception.
		assertNull(browser.waitForCondition(d -> d.findElements(id("missing")).size() > 0 ? "found" : null, "missing"));
	}

	@Test
	void verifiesElements() {
		assertTrue(browser.verifyElementDisplayed(id("heading"), "heading"));
		// #shown starts hidden, so it is present but not displayed.
		assertFalse(browser.verifyElementDisplayed(id("shown"), "hidden"));
		assertTrue(browser.verifyElementDisabled(id("wake"), "wake"));
		assertFalse(browser.verifyElementDisabled(id("btn"), "button"));
		assertTrue(browser.verifyElementSelected(id("untick"), "ticked box"));
		assertFalse(browser.verifyElementSelected(id("tick"), "empty box"));
		assertTrue(browser.verifyElementPresence(id("heading"), "heading"));
		// A locator that matches several elements still counts as present.
		assertTrue(browser.verifyElementPresence(By.tagName("li"), "item"));
		assertFalse(browser.verifyElementPresence(id("missing"), "missing"));
		// Text checks ignore case and accept part of the text, as "PAGE" in "Test page" and "OL"
		// in the box's value "old" show.
		assertTrue(browser.verifyElementContainsText(id("heading"), "PAGE", "heading"));
		assertFalse(browser.verifyElementContainsText(id("heading"), "other", "heading"));
		assertTrue(browser.verifyElementValueContainsText(id("name"), "OL", "name"));
		assertFalse(browser.verifyElementValueContainsText(id("name"), "new", "name"));
	}

	@Test
	void takesScreenshots() throws Exception {
		String path = browser.takeScreenshotAsFile("page");
		// Files go under <user.dir>/target/screenshots, named after the argument plus .png, and
		// the returned path is absolute.
		assertEquals(new File(System.getProperty("user.dir"), "target/screenshots/page.png").getAbsolutePath(), path);
		assertArrayEquals(PNG, Arrays.copyOf(Files.readAllBytes(Path.of(path)), 4));
		assertArrayEquals(PNG, Arrays.copyOf(Base64.getDecoder().decode(BrowserFunctions.takeScreenshot()), 4));
		// It starts as "unset", so null afterwards proves the other thread's call ran and returned
		// null. A thread with no driver gets no screenshot, and then ExtentTestManager logs a
		// failure with no image.
		AtomicReference<String> other = new AtomicReference<>("unset");
		Thread thread = new Thread(() -> other.set(BrowserFunctions.takeScreenshot()));
		thread.start();
		thread.join();
		assertNull(other.get());
	}

	@Test
	void copiesToClipboard() {
		// Both methods are static, so the copy and the read back do not go through a
		// BrowserFunctions instance.
		BrowserFunctions.copyDataToClipboard("copied text");
		assertEquals("copied text", BrowserFunctions.getCopiedData());
	}

	/**
	 * The highest order value makes this run after every unordered test, since closeBrowsers ends
	 * the shared session.
	 */
	@Test
	@Order(Integer.MAX_VALUE)
	void closesWindowThenSession() {
		browser.executeJavaScript("window.open('second.html')");
		assertEquals(2, driver.getWindowHandles().size());
		// The handle other than the current one is the window that should survive closeBrowser.
		String other = driver.getWindowHandles().stream().filter(h -> !h.equals(driver.getWindowHandle())).findFirst()
				.get();
		browser.closeBrowser();
		// closeBrowser closes only the current window, so exactly the other window remains.
		assertEquals(List.of(other), List.copyOf(driver.getWindowHandles()));
		browser.closeBrowsers();
		// After closeBrowsers the session is gone, so any driver call throws.
		assertThrows(NoSuchSessionException.class, () -> driver.getWindowHandles());
	}
}
