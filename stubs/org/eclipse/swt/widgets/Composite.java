/* Stand-in for SWT's Composite. */
package org.eclipse.swt.widgets;

import org.eclipse.swt.internal.C;

public class Composite extends Widget {
	public int handle;
	Composite parent;
	Layout layout;

	public Composite(Composite parent, int style) {
		this(parent.display, parent, style);
	}

	Composite(Display display, Composite parent, int style) {
		this.display = display;
		this.parent = parent;
		this.style = style;
		handle = C.address(new int[] {C.address(new int[4]), 0, 0, 0});
		display.widgets.put(handle, this);
	}

	public Shell getShell() {
		return parent.getShell();
	}

	public void setLayout(Layout layout) {
		this.layout = layout;
	}
}
