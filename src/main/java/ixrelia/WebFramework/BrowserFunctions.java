/*
 * Wraps a Selenium WebDriver with waiting and reporting helpers for elements, clicks, typing,
 * text, drop-downs, frames, alerts, screenshots and the system clipboard. Each instance takes the
 * calling thread's driver from DriverFactory when it is built, so DriverFactory.initDriver must
 * already have run on that thread. All its methods share one WebDriverWait. Most methods catch
 * every exception, write a fail line to the Extent report and return null or false rather than
 * throwing, so callers must check what they get back. The waitForElement overloads replace the
 * shared wait, which changes the timeout of every later wait.
 */
package ixrelia.WebFramework;

import ixrelia.api.reporting.ExtentTestManager;
import ixrelia.api.utilities.FileReaderManager;
import ixrelia.web.actions.Navigation;
import ixrelia.web.actions.WaitForElement;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.io.File;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.openqa.selenium.Alert;
import org.openqa.selenium.By;
import org.openqa.selenium.ElementClickInterceptedException;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Keys;
import org.openqa.selenium.OutputType;
import org.openqa.selenium.TakesScreenshot;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.io.FileHandler;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.Select;
import org.openqa.selenium.support.ui.WebDriverWait;

public class BrowserFunctions {
	/**
	 * Shared by every waiting helper and replaced by the waitForElement overloads, so its timeout
	 * is whatever the last such call set; it starts at waittime.
	 */
	private WebDriverWait wait;
	private WebDriver driver;
	/**
	 * Set only by switchToFrame and read only to name the frame in the report messages of
	 * switchToMainPage and switchToParentFrame; it stays null until a frame switch succeeds.
	 */
	private String frameName;

	/**
	 * Read once at class load from the config key "timeout", defaulting to "30"; a non-numeric
	 * value makes Long.parseLong throw, so the class fails to initialise. It is passed to
	 * WebDriverWait as seconds, which matches the report messages below.
	 */
	public static final long waittime = Long
			.parseLong(FileReaderManager.getInstance().getConfigReader().get("timeout", "30"));

	/**
	 * Binds to the driver stored for the current thread, so an instance built on another thread,
	 * or before initDriver, holds a different driver or null.
	 */
	public BrowserFunctions() {
		driver = DriverFactory.getDriver();
		wait = new WebDriverWait(driver, waittime);
	}

	/**
	 * Polls until the element is in the DOM, not necessarily visible, for up to the shared wait's
	 * timeout. On timeout it logs a fail and returns null; a caller such as enterText then hits a
	 * NullPointerException inside its own try block.
	 */
	public WebElement getElement(By loc, String eleName) {
		try {
			return wait.until(ExpectedConditions.presenceOfElementLocated(loc));
		} catch (Exception e) {
			ExtentTestManager.setFailMessageInReport("Failed to locate element " + eleName + " due to exception " + e);
			return null;
		}
	}

	/**
	 * Waits until the element is clickable and clicks it. If another element would receive the
	 * click, it scrolls the target into view and tries once more. An exception from that retry is
	 * thrown inside the catch block, so the last catch does not handle it and it reaches the
	 * caller.
	 */
	public void click(By loc, String eleName) {
		try {
			wait.until(ExpectedConditions.elementToBeClickable(loc)).click();
			ExtentTestManager.setInfoMessageInReport("Clicked on element " + eleName);
		} catch (ElementClickInterceptedException e) {
			ExtentTestManager.setInfoMessageInReport("Click event on element " + eleName + " intercepted");
			scrollToElement(loc, eleName);
			wait.until(ExpectedConditions.elementToBeClickable(loc)).click();
		} catch (Exception e) {
			ExtentTestManager.setFailMessageInReport("Failed to click element " + eleName + " due to exception " + e);
		}
	}

	public void enterText(By loc, String textToEnter, String eleName) {
		try {
			WebElement ele = getElement(loc, eleName);
			// Ctrl+A followed by Delete clears any existing content before typing, so the new text
			// replaces the old one; for example, a field holding "abc" that is given "xyz" ends up
			// as "xyz".
			ele.sendKeys(Keys.chord(Keys.CONTROL, "a", Keys.DELETE));
			ele.sendKeys(textToEnter);
			ExtentTestManager.setInfoMessageInReport("Entered text " + textToEnter + " in element " + eleName);
		} catch (Exception e) {
			ExtentTestManager.setFailMessageInReport(
					"Failed to enter text in element " + eleName + " due to exception " + e);
		}
	}

	public String getText(By loc, String eleName) {
		try {
			return getElement(loc, eleName).getText();
		} catch (Exception e) {
			ExtentTestManager.setFailMessageInReport(
					"Failed to get text from element " + eleName + " due to exception " + e);
			return null;
		}
	}

	public String getAttributeValue(By loc, String attName, String eleName) {
		try {
			return getElement(loc, eleName).getAttribute(attName);
		} catch (Exception e) {
			ExtentTestManager.setFailMessageInReport(
					"Failed to get " + attName + " attribute value from element " + eleName + " due to exception " + e);
			return null;
		}
	}

	public String getPageTitle() {
		try {
			// The wait returns only once the driver reports a non-null title; the title is then
			// read a second time to give the returned value.
			wait.until(e -> e.getTitle() != null);
			return driver.getTitle();
		} catch (Exception e) {
			ExtentTestManager.setFailMessageInReport("Failed to get the page title due to exception " + e);
			return null;
		}
	}

	public String getPageURL() {
		try {
			wait.until(e -> e.getCurrentUrl() != null);
			return driver.getCurrentUrl();
		} catch (Exception e) {
			ExtentTestManager.setFailMessageInReport("Failed to get the page URL due to exception " + e);
			return null;
		}
	}

	public List<WebElement> getElementsList(By loc, String eleName) {
		try {
			// Unlike getElement this does not wait: findElements returns at once with an empty
			// list when nothing matches, so an element that appears later is missed.
			return driver.findElements(loc);
		} catch (Exception e) {
			ExtentTestManager.setFailMessageInReport(
					"Failed to locate the element " + eleName + " web page due to exception " + e);
			return null;
		}
	}

	public void closeBrowser() {
		try {
			// close ends only the current window, while the quit in closeBrowsers ends the whole
			// session.
			driver.close();
		} catch (Exception e) {
			ExtentTestManager.setFailMessageInReport("Failed to close the browser due to exception " + e);
		}
	}

	public void closeBrowsers() {
		try {
			driver.quit();
		} catch (Exception e) {
			ExtentTestManager.setFailMessageInReport("Failed to close the all opened browsers due to exception " + e);
		}
	}

	public List<WebElement> getChildElementList(By parentLoc, By childLoc, String parentEleName, String childEleName) {
		try {
			// Waits until at least one child matching childLoc exists under the element found by
			// parentLoc. On failure it records only an info line, not a fail, and returns null.
			return wait.until(ExpectedConditions.presenceOfNestedElementsLocatedBy(parentLoc, childLoc));
		} catch (Exception e) {
			ExtentTestManager.setInfoMessageInReport("Failed to element ");
			return null;
		}
	}

	public void scrollToElement(By loc, String eleName) {
		try {
			WebElement element = getElement(loc, eleName);
			JavascriptExecutor js = (JavascriptExecutor) driver;
			String browserName = FileReaderManager.getInstance().getConfigReader().get("browserName");
			// A missing browserName makes this throw a NullPointerException, which the catch below
			// handles. Chrome uses scrollIntoViewIfNeeded, which leaves an already visible element
			// where it is. Other browsers align the element to the top and then scroll back up 100
			// pixels, so the element sits 100 pixels below the top edge.
			if (browserName.equalsIgnoreCase("chrome"))
				js.executeScript("arguments[0].scrollIntoViewIfNeeded(true);", element);
			else
				js.executeScript("arguments[0].scrollIntoView(true); window.scrollBy(0,-100);", element);
			ExtentTestManager.setInfoMessageInReport("successfully scrolled to element " + eleName);
		} catch (Exception e) {
			ExtentTestManager.setFailMessageInReport(
					"Failed to scroll to the element " + eleName + "due to exception " + e);
		}
	}

	/**
	 * Runs the script without catching or reporting anything, so any script error reaches the
	 * caller.
	 */
	public void executeJavaScript(String code, Object... args) {
		JavascriptExecutor js = (JavascriptExecutor) driver;
		js.executeScript(code, args);
	}

	public String getTextBoxValue(By loc, String eleName) {
		try {
			// Reads the value attribute, which holds the text currently in an input, rather than
			// the element's visible text.
			return getAttributeValue(loc, "value", eleName);
		} catch (Exception e) {
			ExtentTestManager.setFailMessageInReport("Failed to get the value of text box due to exception " + e);
			return null;
		}
	}

	public void selectDropdown(By loc, String option, String eleName) {
		try {
			// Waits until the element has at least one option child before the Select reads its
			// options.
			wait.until(ExpectedConditions.presenceOfNestedElementsLocatedBy(loc, By.tagName("option")));
			Select select = new Select(getElement(loc, eleName));
			List<WebElement> options = select.getOptions();
			boolean flag = false;
			for (WebElement optionEle : options) {
				// Matching uses the whole visible text, ignores case and stops at the first hit;
				// for example, "blue" matches the option "Blue" but not "Blue Sky". If nothing
				// matches, the flag stays false and the fail message below is written.
				if (optionEle.getText().equalsIgnoreCase(option)) {
					optionEle.click();
					flag = true;
					ExtentTestManager
							.setInfoMessageInReport("Option " + option + " selected from drop down element " + eleName);
					break;
				}
			}
			if (!flag)
				ExtentTestManager.setFailMessageInReport(eleName + " drop down does not contains option " + option);
		} catch (Exception e) {
			ExtentTestManager
					.setFailMessageInReport("Failed to select option " + option + " in dropdown element " + eleName);
		}
	}

	public void navigate(Navigation navigation) {
		// Handles only the three Navigation constants listed here; any other constant does nothing
		// and writes nothing to the report.
		switch (navigation) {
		case BACK -> {
			driver.navigate().back();
			ExtentTestManager.setInfoMessageInReport("Page navigated back");
		}
		case FORWARD -> {
			driver.navigate().forward();
			ExtentTestManager.setInfoMessageInReport("Page navigated forward");
		}
		case REFRESH -> {
			driver.navigate().refresh();
			ExtentTestManager.setInfoMessageInReport("Page refreshed");
		}
		}
	}

	public List<String> getDropDownOptions(By loc, String eleName) {
		try {
			wait.until(ExpectedConditions.presenceOfNestedElementsLocatedBy(loc, By.tagName("option")));
			Select select = new Select(getElement(loc, eleName));
			// Returns the visible text of every option in page order, including options that are
			// not selected.
			return select.getOptions().stream().map(e -> e.getText()).collect(Collectors.toList());
		} catch (Exception e) {
			ExtentTestManager.setFailMessageInReport(
					"Failed to get options of the drop down element " + eleName + " due to exception " + e);
			return null;
		}
	}

	public List<String> getDropDownSelectedOptions(By loc, String eleName) {
		try {
			wait.until(ExpectedConditions.presenceOfNestedElementsLocatedBy(loc, By.tagName("option")));
			Select select = new Select(getElement(loc, eleName));
			// For a multi-select list this gives the text of every selected option; for a single
			// select it gives at most one entry.
			return select.getAllSelectedOptions().stream().map(e -> e.getText()).collect(Collectors.toList());
		} catch (Exception e) {
			ExtentTestManager.setFailMessageInReport(
					"Failed to get selected options of the drop down element " + eleName + " due to exception " + e);
			return null;
		}
	}

	public String getDefaultDropDownOption(By loc, String eleName) {
		try {
			wait.until(ExpectedConditions.presenceOfNestedElementsLocatedBy(loc, By.tagName("option")));
			Select select = new Select(getElement(loc, eleName));
			// Returns the first option that is selected now, so after a user selection this is
			// that choice rather than the page's initial one. When no option is selected,
			// getFirstSelectedOption throws and the method returns null.
			return select.getFirstSelectedOption().getText();
		} catch (Exception e) {
			ExtentTestManager.setFailMessageInReport(
					"Failed to get default selected option of the drop down element " + eleName + " due to exception "
							+ e);
			return null;
		}
	}

	public void moveToElement(By loc, String eleName) {
		try {
			Actions actions = new Actions(driver);
			// Moves the mouse pointer over the element without clicking. If getElement returns
			// null, the action fails and ends in the catch below.
			actions.moveToElement(getElement(loc, eleName)).build().perform();
			ExtentTestManager.setPassMessageInReport("Successfully moved to element " + eleName);
		} catch (Exception e) {
			ExtentTestManager
					.setFailMessageInReport("Failed to move to the element " + eleName + " due to exception " + e);
		}
	}

	public void switchToFrame(By loc, String frameName) {
		try {
			// Waits until the frame exists and switches into it in one step; the name is stored
			// only after the switch succeeds.
			wait.until(ExpectedConditions.frameToBeAvailableAndSwitchToIt(loc));
			this.frameName = frameName;
			ExtentTestManager.setPassMessageInReport("Successfully swiched to " + frameName);
		} catch (Exception e) {
			ExtentTestManager.setFailMessageInReport("Failed to switch to frame " + frameName + " due to exception " + e);
		}
	}

	public void switchToMainPage() {
		try {
			// Leaves all nested frames at once, unlike switchToParentFrame, which goes up one
			// level.
			driver.switchTo().defaultContent();
			ExtentTestManager.setPassMessageInReport("Successfully switched to main page from frame " + frameName);
		} catch (Exception e) {
			ExtentTestManager.setFailMessageInReport(
					"Failed to switch to main page from frame " + frameName + " due to exception " + e);
		}
	}

	public void switchToParentFrame() {
		try {
			driver.switchTo().parentFrame();
			ExtentTestManager.setPassMessageInReport("Successfully switched to parent frame from " + frameName);
		} catch (Exception e) {
			ExtentTestManager.setFailMessageInReport(
					"Failed to switch to parent frame from frame " + frameName + " due to exception " + e);
		}
	}
	
	public void acceptAlert() {
		try {
			// Throws when no alert is open, and that is reported as a failure. The text is read
			// before accept because the alert is gone afterwards.
			Alert alert = driver.switchTo().alert();
			String text = alert.getText();
			alert.accept();
			ExtentTestManager.setPassMessageInReport("Alert with text "+text+" accepted");
		} catch (Exception e) {
			ExtentTestManager.setFailMessageInReport("Failed to accept alert due to exception "+e);
		}
	}
	
	public void dismissAlert() {
		try {
			// Works like acceptAlert but dismisses the alert, which is the Cancel action.
			Alert alert = driver.switchTo().alert();
			String text = alert.getText();
			alert.dismiss();
			ExtentTestManager.setPassMessageInReport("Alert with text "+text+" dismissed");
		} catch (Exception e) {
			ExtentTestManager.setFailMessageInReport("Failed to cancel alert due to exception "+e);
		}
	}
	
	/**
	 * With a single option string, Java picks this fixed-arity overload over the varargs one; both
	 * end in selectDropdown.
	 */
	public void selectListBox(By loc, String eleName, String option) {
		selectDropdown(loc, option, eleName);
	}
	
	public void selectListBox(By loc, String eleName, String...options) {
		try {
			// An empty options array does nothing and reports nothing. Each option is selected on
			// its own, so one missing option logs a fail and the remaining options are still
			// tried.
			if(options.length!=0) {
				for(String option : options)
					selectDropdown(loc, option, eleName);
			}
		} catch (Exception e) {
			ExtentTestManager.setFailMessageInReport("unable to select multiple options from a list box "+eleName+" due to exception "+e);
		}
	}
	
	/**
	 * Takes an element rather than a locator, so its options are read without any wait.
	 */
	public void unSelectListBox(WebElement element, String elementName, String...options) {
		try {
			if(options.length!=0) {
				Select selectEle = new Select(element);
				List<WebElement> optnEles=selectEle.getOptions();
				for(String option : options) {
					for(WebElement optEle : optnEles) {
						String text = optEle.getText().toLowerCase();
						// Matching is by substring and ignores case. The break means only the
						// first matching option is handled for each requested value; for example,
						// with "Red" and "Dark Red" in that order, "red" affects only "Red".
						if(!text.contains(option.toLowerCase()))
							continue;
						if (optEle.isSelected()) {
							// Clicking an option that is already selected deselects it in a
							// multi-select list.
							optEle.click();
							ExtentTestManager.setInfoMessageInReport(option+" option unselected in "+elementName);
						} else
							ExtentTestManager.setInfoMessageInReport(option+" option is not selected to unselect in "+elementName);
						break;
					}
				}
			}
			else
				ExtentTestManager.setFailMessageInReport("No options provided");
		} catch (Exception e) {
			ExtentTestManager.setFailMessageInReport("Unable to unselect multiple options due to exception "+e);
		}
	}
	
	public void waitForElement(By loc, long waittime, WaitForElement condition) {
		try {
			// Replaces the shared wait, so every later wait in this instance uses this timeout
			// until it is changed again; passing waittime restores the configured default.
			wait = new WebDriverWait(driver, waittime);
			switch(condition) {
			// Presence needs the element in the DOM, and visibility also needs it shown. The two
			// selection cases wait for isSelected to become true or false.
			case visibility -> wait.until(ExpectedConditions.visibilityOfElementLocated(loc));
			case invisiblity -> wait.until(ExpectedConditions.invisibilityOfElementLocated(loc));
			case presence -> wait.until(ExpectedConditions.presenceOfElementLocated(loc));
			case clickable -> wait.until(ExpectedConditions.elementToBeClickable(loc));
			case selected -> wait.until(ExpectedConditions.elementSelectionStateToBe(loc, true));
			case unselected -> wait.until(ExpectedConditions.elementSelectionStateToBe(loc, false));
			}
		} catch (Exception e) {
			ExtentTestManager.setFailMessageInReport("Waiting for element "+condition+" for "+waittime+" seconds failed, due to exception "+e);
		}
	}
	
	public void waitForElement(By loc, long waittime, WaitForElement condition, String eleTextOrAttValue) {
		try {
			wait=new WebDriverWait(driver, waittime);
			switch(condition) {
			// Both sides are lowercased, so these checks ignore case. hasText needs the whole text
			// to be equal and containsText needs a substring; for example, "Order Saved" contains
			// "saved" but does not equal it. The value cases test the value attribute instead of
			// the visible text.
			case containsText -> wait.until(e-> e.findElement(loc).getText().toLowerCase().contains(eleTextOrAttValue.toLowerCase()));
			case hasText-> wait.until(e-> e.findElement(loc).getText().toLowerCase().equals(eleTextOrAttValue.toLowerCase()));
			case containsValueText -> wait.until(e-> e.findElement(loc).getAttribute("value").toLowerCase().contains(eleTextOrAttValue.toLowerCase()));
			case hasValueText -> wait.until(e-> e.findElement(loc).getAttribute("value").toLowerCase().equals(eleTextOrAttValue.toLowerCase()));
			}
		} catch (Exception e) {
			ExtentTestManager.setFailMessageInReport("Waiting for element "+condition+" for "+waittime+" seconds failed due to exception "+e);
		}
	}
	
	public void waitForElementAttribute (By loc, long waittime, String attName, String attValue) {
		try {
			// Uses the shared wait, whose timeout is the one last set through waitForElement, or
			// waittime. The check is a case-insensitive substring test on the attribute value.
			wait.until(ele-> ele.findElement(loc).getAttribute(attName).toLowerCase().contains(attValue.toLowerCase()));
		} catch (Exception e) {
			ExtentTestManager.setFailMessageInReport("Waiting for element attribute "+attName+" = "+ attValue +" failed due to exception "+e);
		}
	}
	
	/**
	 * Runs any condition the caller supplies with the shared wait and returns its first result
	 * that is neither null nor false. On timeout it reports conditionDesc and returns null.
	 */
	public <V> V waitForCondition(Function<? super WebDriver, V> condition, String conditionDesc) {
		try {
			return wait.until(condition);
		} catch (Exception e) {
			ExtentTestManager.setFailMessageInReport("Waiting for "+conditionDesc+" Failed due to exception "+e);
			return null;
		}
	}
	
	public boolean verifyElementDisplayed(By loc, String eleName) {
		try {
			// Passing waittime also resets the shared wait to the configured timeout. If the
			// element never becomes visible, the wait only logs a fail, and isDisplayed then runs
			// on whatever getElement finds.
			waitForElement(loc, waittime, WaitForElement.visibility);
			return getElement(loc, eleName).isDisplayed();
		} catch (Exception e) {
			ExtentTestManager.setFailMessageInReport("Verify element displayed failed due to exception "+e);
			return false;
		}
	}
	
	public boolean verifyElementDisabled(By loc, String eleName) {
		try {
			waitForElement(loc, waittime, WaitForElement.visibility);
			// Returns true only when the element is present and not enabled. The pass or fail line
			// is written here, so callers do not need to report it again.
			boolean enabled = getElement(loc, eleName).isEnabled();
			if(enabled) {
				ExtentTestManager.setFailMessageInReport("Element "+eleName+" is not disabled");
			} else {
				ExtentTestManager.setPassMessageInReport("Element "+eleName+" is disabled");
			}
			return !enabled;
		} catch (Exception e) {
			ExtentTestManager.setFailMessageInReport("Verify element disabled failed due to exception "+e);
		}
		return false;
	}
	
	public boolean verifyElementSelected(By loc, String eleName) {
		try {
			// A timeout here is only logged, so the method still reads isSelected, which then
			// returns false for an element that is not selected.
			waitForElement(loc, waittime, WaitForElement.selected);
			return getElement(loc, eleName).isSelected();
		} catch (Exception e) {
			ExtentTestManager.setFailMessageInReport("Verify element selection failed due to excepiton "+e);
			return false;
		}
	}
	
	public boolean verifyElementPresence(By loc, String eleName) {
		try {
			// presenceOfAllElementsLocatedBy waits until at least one match exists. One match
			// returns true; more than one also returns true but first writes an info line, so
			// three matches give an info line and true.
			int size = wait.until(ExpectedConditions.presenceOfAllElementsLocatedBy(loc)).size();
			if(size==1)
				return true;
			else if(size<=1)
				return false;
			ExtentTestManager.setInfoMessageInReport("Page contains multiple "+eleName+"s with locator information "+loc);
			return true;
		} catch (Exception e) {
			ExtentTestManager.setFailMessageInReport("Verify element present in page failed due to exception "+e);
			return false;
		}
	}
	
	public String takeScreenshotAsFile(String fileName) {
		try {
			// Uses the current thread's driver from DriverFactory, not this instance's field.
			TakesScreenshot ts = (TakesScreenshot)DriverFactory.getDriver();
			File srcImg = ts.getScreenshotAs(OutputType.FILE);
			// The file goes to <working directory>/<screenshotsFolder from config>/<fileName>.png,
			// so fileName "login" gives a path ending in login.png; mkdirs creates any missing
			// folders.
			File desImg = new File(System.getProperty("user.dir")+File.separator+
					FileReaderManager.getInstance().getConfigReader().get("screenshotsFolder")+File.separator+fileName+".png");
			desImg.getParentFile().mkdirs();
			FileHandler.copy(srcImg, desImg);
			return desImg.getAbsolutePath();
		} catch (Exception e) {
			// Failures go to standard output, not to the report, and null is returned instead of a
			// path.
			System.out.println("Failed to capture the screenshot due to exception "+e);
			return null;
		}
	}
	
	/**
	 * Static, so it can be called without an instance; it returns the screenshot as a Base64
	 * string rather than a file, or null on failure.
	 */
	public static String takeScreenshot() {
		try {
			TakesScreenshot ts = (TakesScreenshot)DriverFactory.getDriver();
			return ts.getScreenshotAs(OutputType.BASE64);
		} catch (Exception e) {
			System.out.println("Failed to capture the screenshot due to exception "+e);
			return null;
		}
	}
	
	public boolean verifyElementContainsText(By loc, String text, String eleName) {
		try {
			// getText returns null when the element is missing, so toLowerCase throws and the
			// catch reports the failure and returns false. The match is a case-insensitive
			// substring test.
			boolean status = getText(loc, eleName).toLowerCase().contains(text.toLowerCase());
			if(status)
				ExtentTestManager.setPassMessageInReport("Element "+eleName+" contains text "+text);
			else
				ExtentTestManager.setFailMessageInReport("Element "+eleName+" does not contains text "+text);
			return status;
		} catch (Exception e) {
			ExtentTestManager.setFailMessageInReport("Failed to verify element contains text due to exception "+e);
			return false;
		}
	}
	
	public boolean verifyElementValueContainsText(By loc, String text, String eleName) {
		try {
			String actValue = getAttributeValue(loc, "value", eleName);
			// A null value attribute makes this line throw, so the method reports the failure and
			// returns false.
			boolean status = actValue.toLowerCase().contains(text.toLowerCase());
			if(status)
				ExtentTestManager.setPassMessageInReport("Element "+eleName+" value contains text "+text);
			else
				ExtentTestManager.setFailMessageInReport("Element "+eleName+" value does not contains text "+text+", it contains "+actValue);
			return status;
		} catch (Exception e) {
			ExtentTestManager.setFailMessageInReport("Failed to verify element contains text due to exception "+e);
		}
		return false;
	}
	
	public static String getCopiedData() {
		try {
			// Reads the clipboard of the machine running the JVM, not the browser's. If the
			// clipboard holds no text, getData throws and the method returns null.
			return Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor).toString();
		} catch (Exception e) {
			ExtentTestManager.setFailMessageInReport("Failed to get the copied data due to exception "+e);
			return null;
		}
	}
	
	public static void copyDataToClipboard(String dataToCopy) {
		StringSelection data = new StringSelection(dataToCopy);
		// Puts the text on the system clipboard of the machine running the JVM. Passing null as
		// the owner means no notice is given when other content later replaces it.
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(data, null);
		ExtentTestManager.setInfoMessageInReport(dataToCopy+" copied to clipboard");
	}
}
