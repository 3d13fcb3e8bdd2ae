/* Stand-in for XULRunner's nsIWebBrowserChrome in SWT. */
package org.eclipse.swt.internal.mozilla;

public class nsIWebBrowserChrome extends nsISupports {
	public static final int CHROME_WINDOW_POPUP = 0x8000, CHROME_MODAL = 0x20000000, CHROME_OPENAS_CHROME = 0x80000000;

	public nsIWebBrowserChrome(int address) {
		super(address);
	}

	public int GetWebBrowser(int[] aWebBrowser) {
		// Returns the chrome itself as the web browser, unlike XULRunner.
		aWebBrowser[0] = address;
		AddRef();
		return XPCOM.NS_OK;
	}

	public int SetChromeFlags(int aChromeFlags) {
		object().chromeFlags = aChromeFlags;
		return XPCOM.NS_OK;
	}
}
