package ixrelia.web.actions;

/**
 * Conditions for BrowserFunctions.waitForElement; the last four take the expected text.
 */
public enum WaitForElement {
	/**
	 * Callers refer to these constants by name, so renaming one breaks them.
	 */
	visibility, invisiblity, presence, clickable, selected, unselected,
	containsText, hasText, containsValueText, hasValueText
}
