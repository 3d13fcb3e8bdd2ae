/* Stand-in for SWT's WebBrowser. */
package org.eclipse.swt.browser;

abstract class WebBrowser {
	OpenWindowListener[] openWindowListeners = new OpenWindowListener[0];
	VisibilityWindowListener[] visibilityWindowListeners = new VisibilityWindowListener[0];
	CloseWindowListener[] closeWindowListeners = new CloseWindowListener[0];
}
