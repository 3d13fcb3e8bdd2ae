/* Stand-in for SWT's Shell. */
package org.eclipse.swt.widgets;

import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.internal.C;

public class Shell extends Composite {
	Point location;
	boolean visible;

	public Shell(int style) {
		this(Display.getCurrent(), style);
	}

	public Shell(Display display, int style) {
		super(display, null, style);
	}

	public Shell(Shell parent, int style) {
		super(parent.display, parent, style);
	}

	public static Shell win32_new(Display display, int handle) {
		Shell shell = new Shell(display, 0);
		shell.handle = handle;
		return shell;
	}

	public Shell getShell() {
		return this;
	}

	public void setLocation(Point location) {
		this.location = location;
	}

	public void setSize(Point size) {
		int[] window = (int[]) C.objects.get(handle);
		window[2] = size.x;
		window[3] = size.y;
	}

	public Point getSize() {
		int[] window = (int[]) C.objects.get(handle);
		return new Point(window[2], window[3]);
	}

	public Point computeSize(int wHint, int hHint) {
		// Hints are returned as the size, even SWT.DEFAULT, unlike SWT, which computes a preferred
		// size.
		return new Point(wHint, hHint);
	}

	public void open() {
		visible = true;
	}

	public void close() {
		visible = false;
		disposed = true;
	}

	public boolean isVisible() {
		return visible;
	}
}
