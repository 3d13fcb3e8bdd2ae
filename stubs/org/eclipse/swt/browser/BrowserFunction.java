/* Stand-in for SWT's BrowserFunction. */
package org.eclipse.swt.browser;

import java.util.UUID;

public class BrowserFunction {
	String token = UUID.randomUUID().toString();
	boolean isEvaluate;

	public BrowserFunction(Browser browser, String name) {
		// Browser and name are ignored, unlike SWT, which installs the function in that browser.
		Mozilla.AllFunctions.put(Mozilla.AllFunctions.size(), this);
	}
}
