/* Stand-in for SWT's XULRunner interface ID. */
package org.eclipse.swt.internal.mozilla;

public class nsID {
}
