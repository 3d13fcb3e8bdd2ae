/* Stand-in for SWT's WindowEvent. */
package org.eclipse.swt.browser;

import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Widget;

public class WindowEvent {
	public Display display;
	public Widget widget;
	public boolean required;
	public Browser browser;
	public Point location, size;

	/**
	 * The widget is ignored, so widget and display stay null, unlike SWT, which fills them from
	 * it.
	 */
	public WindowEvent(Widget widget) {
	}
}
