/* Stand-in for SWT's Layout. */
package org.eclipse.swt.widgets;

public abstract class Layout {
}
