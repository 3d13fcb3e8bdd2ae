/* Stand-in for XULRunner's nsIWebBrowser in SWT. */
package org.eclipse.swt.internal.mozilla;

public class nsIWebBrowser extends nsISupports {
	public nsIWebBrowser(int address) {
		super(address);
	}
}
