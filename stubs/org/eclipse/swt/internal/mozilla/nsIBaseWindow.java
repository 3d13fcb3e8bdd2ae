/* Stand-in for XULRunner's nsIBaseWindow in SWT. */
package org.eclipse.swt.internal.mozilla;

public class nsIBaseWindow extends nsISupports {
	public nsIBaseWindow(int address) {
		super(address);
	}

	public int GetParentNativeWindow(int[] aParentNativeWindow) {
		aParentNativeWindow[0] = object().parentNativeWindow;
		return XPCOM.NS_OK;
	}
}
