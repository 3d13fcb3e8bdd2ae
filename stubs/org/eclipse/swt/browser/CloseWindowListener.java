/* Stand-in for SWT's CloseWindowListener. */
package org.eclipse.swt.browser;

public interface CloseWindowListener {
	void close(WindowEvent event);
}
