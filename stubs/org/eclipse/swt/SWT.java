/* Stand-in for SWT's constants that tests name. */
package org.eclipse.swt;

public class SWT {
	public static final int TITLE = 32, CLOSE = 64, BORDER = 2048, MOZILLA = 32768, APPLICATION_MODAL = 65536;
}
