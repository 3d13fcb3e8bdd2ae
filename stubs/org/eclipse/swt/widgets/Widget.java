/* Stand-in for SWT's Widget. */
package org.eclipse.swt.widgets;

public abstract class Widget {
	Display display;
	int style;
	boolean disposed;

	public Display getDisplay() {
		return display;
	}

	public int getStyle() {
		return style;
	}

	public boolean isDisposed() {
		return disposed;
	}
}
