/* Stand-in for SWT's RECT. */
package org.eclipse.swt.internal.win32;

public class RECT {
	public int left, top, right, bottom;
}
