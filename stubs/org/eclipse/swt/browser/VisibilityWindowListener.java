/* Stand-in for SWT's VisibilityWindowListener. */
package org.eclipse.swt.browser;

public interface VisibilityWindowListener {
	void hide(WindowEvent event);

	void show(WindowEvent event);
}
