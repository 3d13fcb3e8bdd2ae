/*
 * Wraps an existing native window handle in a Shell via Shell.win32_new, returning it typed as a
 * Composite.
 */
package org.eclipse.swt.widgets;

public class ShellMozilla {
	public static Composite newShell(Display display, int handle) {
		return Shell.win32_new (display, handle);
	}
}
