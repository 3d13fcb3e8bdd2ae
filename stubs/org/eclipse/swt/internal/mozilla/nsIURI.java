/* Stand-in for XULRunner's nsIURI: a URI is the string of its spec. */
package org.eclipse.swt.internal.mozilla;

public class nsIURI extends nsISupports {
	public nsIURI(int address) {
		super(address);
	}

	public int GetSpec(int aSpec) {
		XPCOM.objects.put(aSpec, ((byte[]) XPCOM.objects.get(address)).clone());
		return XPCOM.NS_OK;
	}
}
