/* Stand-in for an XPCOM object: SWT's chrome, which is Gecko's web browser and base window too. */
package org.eclipse.swt.internal.mozilla;

public class XPCOMObject {
	final int address = XPCOM.address(this);
	public int refCount, chromeFlags, parentNativeWindow;

	public int getAddress() {
		return address;
	}
}
