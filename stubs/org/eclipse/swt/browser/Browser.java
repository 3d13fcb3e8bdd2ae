/* Stand-in for SWT's Browser. */
package org.eclipse.swt.browser;

import java.util.Arrays;

import org.eclipse.swt.widgets.Composite;

public class Browser extends Composite {
	WebBrowser webBrowser;
	String url = "";

	public Browser(Composite parent, int style) {
		super(parent, style);
		// Any style gets a Mozilla here, unlike SWT, which picks the engine from the style.
		webBrowser = new Mozilla(this);
	}

	static <T> T[] append(T[] listeners, T listener) {
		T[] result = Arrays.copyOf(listeners, listeners.length + 1);
		result[listeners.length] = listener;
		return result;
	}

	public void addVisibilityWindowListener(VisibilityWindowListener listener) {
		webBrowser.visibilityWindowListeners = append(webBrowser.visibilityWindowListeners, listener);
	}

	public void addCloseWindowListener(CloseWindowListener listener) {
		webBrowser.closeWindowListeners = append(webBrowser.closeWindowListeners, listener);
	}

	public boolean setUrl(String url) {
		this.url = url;
		return true;
	}

	public String getUrl() {
		return url;
	}
}
