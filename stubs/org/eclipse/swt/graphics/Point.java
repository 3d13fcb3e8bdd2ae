/* Stand-in for SWT's Point. */
package org.eclipse.swt.graphics;

public class Point {
	public int x, y;

	public Point(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
