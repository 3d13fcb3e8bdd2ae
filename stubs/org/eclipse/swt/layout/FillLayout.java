/* Stand-in for SWT's FillLayout. */
package org.eclipse.swt.layout;

import org.eclipse.swt.widgets.Layout;

public class FillLayout extends Layout {
}
