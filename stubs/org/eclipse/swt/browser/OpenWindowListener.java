/* Stand-in for SWT's OpenWindowListener. */
package org.eclipse.swt.browser;

public interface OpenWindowListener {
	void open(WindowEvent event);
}
