/* Stand-in for SWT's XULRunner browser. */
package org.eclipse.swt.browser;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.SWTError;
import org.eclipse.swt.internal.mozilla.XPCOMObject;
import org.eclipse.swt.widgets.Display;

class Mozilla extends WebBrowser {
	static Map<Integer, BrowserFunction> AllFunctions = new HashMap<>();
	XPCOMObject webBrowserChrome = new XPCOMObject();
	boolean isChild;

	Mozilla(Browser browser) {
		webBrowserChrome.parentNativeWindow = browser.handle;
	}

	static String error(int code) {
		throw new SWTError("XPCOM error " + code);
	}

	static Browser findBrowser(int handle) {
		return (Browser) Display.getCurrent().findWidget(handle);
	}
}
