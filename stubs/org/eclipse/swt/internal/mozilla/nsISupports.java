/* Stand-in for XULRunner's nsISupports: it works on the XPCOMObject at its address. */
package org.eclipse.swt.internal.mozilla;

public class nsISupports {
	int address;

	public nsISupports(int address) {
		this.address = address;
	}

	XPCOMObject object() {
		return (XPCOMObject) XPCOM.objects.get(address);
	}

	public int QueryInterface(nsID iid, int[] result) {
		// Only nsIBaseWindow here, unlike XPCOM objects.
		if (iid != IIDStore.GetIID(nsIBaseWindow.class, 0)) return XPCOM.NS_NOINTERFACE;
		result[0] = address;
		AddRef();
		return XPCOM.NS_OK;
	}

	public int AddRef() {
		return ++object().refCount;
	}

	public int Release() {
		return --object().refCount;
	}
}
