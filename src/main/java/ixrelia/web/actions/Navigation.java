/*
 * Page moves that BrowserFunctions.navigate takes: history back, history forward and reload.
 */
package ixrelia.web.actions;

public enum Navigation {
	BACK, FORWARD, REFRESH
}
