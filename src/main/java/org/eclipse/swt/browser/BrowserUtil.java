/*
 * Reads package-private browser state (the Mozilla function map and BrowserFunction fields) and
 * handles Mozilla's request to open a new window. openWindow first maps the requesting chrome to
 * its parent Browser through nsIWebBrowser, nsIBaseWindow and the native parent window. It then
 * either asks the parent's OpenWindowListeners for a browser or builds a new Shell and Browser for
 * chrome windows. A usable Mozilla browser has its chrome written, with a reference added, to
 * aResult; otherwise the cancel flag is set and NS_ERROR_NOT_IMPLEMENTED is returned.
 */
package org.eclipse.swt.browser;

import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.internal.C;
import org.eclipse.swt.internal.mozilla.IIDStore;
import org.eclipse.swt.internal.mozilla.MozillaVersion;
import org.eclipse.swt.internal.mozilla.XPCOM;
import org.eclipse.swt.internal.mozilla.nsIBaseWindow;
import org.eclipse.swt.internal.mozilla.nsIURI;
import org.eclipse.swt.internal.mozilla.nsIWebBrowser;
import org.eclipse.swt.internal.mozilla.nsIWebBrowserChrome;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Shell;

/**
 * This utility class gives access to package-private members of the SWT browser.
 */
public class BrowserUtil {

	public static Map<Integer, BrowserFunction> getAllBrowserFunctions() {
		// Returns Mozilla's map itself, so changes made through it reach the browser's registry.
		return Mozilla.AllFunctions;
	}

	public static boolean isBrowserFunctionEvaluate(BrowserFunction function) {
		return function.isEvaluate;
	}

	public static String getSWTBrowserFunctionToken(BrowserFunction function) {
		if (function != null) {
			return function.token;
		}
		return null;
	}

	public static int openWindow(int aParent, int aChromeFlags, int aContextFlags, int aURI, int aCancel, int aResult) {
		/* without a parent only chrome windows can be opened */
		if (aParent == 0 && (aChromeFlags & nsIWebBrowserChrome.CHROME_OPENAS_CHROME) == 0) {
			return XPCOM.NS_ERROR_NOT_IMPLEMENTED;
		}

		Browser parent = null;
		if (aParent != 0) {
			nsIWebBrowserChrome chrome = new nsIWebBrowserChrome(aParent);
			int[] result = new int[1];
			int rc = chrome.GetWebBrowser(result);
			if (rc != XPCOM.NS_OK)
				Mozilla.error(rc);
			if (result[0] == 0)
				Mozilla.error(XPCOM.NS_NOINTERFACE);
			nsIWebBrowser webBrowser = new nsIWebBrowser(result[0]);
			// Cleared so that a QueryInterface that writes nothing leaves zero and is caught by
			// the check below.
			result[0] = 0;
			/* try the newer interface version first, then the base one */
			if (webBrowser.QueryInterface(IIDStore.GetIID(nsIBaseWindow.class, MozillaVersion.VERSION_XR10), result) != XPCOM.NS_OK) {
				rc = webBrowser.QueryInterface(IIDStore.GetIID(nsIBaseWindow.class, MozillaVersion.VERSION_BASE), result);
				if (rc != XPCOM.NS_OK)
					Mozilla.error(rc);
			}
			if (result[0] == 0)
				Mozilla.error(XPCOM.NS_NOINTERFACE);
			// The nsIWebBrowser reference is no longer needed once the base window interface is
			// held.
			webBrowser.Release();

			nsIBaseWindow baseWindow = new nsIBaseWindow (result[0]);
			result[0] = 0;
			rc = baseWindow.GetParentNativeWindow(result);
			if (rc != XPCOM.NS_OK)
				Mozilla.error(rc);
			if (result[0] == 0)
				Mozilla.error(XPCOM.NS_NOINTERFACE);
			baseWindow.Release();

			// The native parent window handle is resolved back to the SWT Browser that owns it.
			parent = Mozilla.findBrowser(result[0]);
		}

		Browser browser = null;
		boolean createAsBrowser = true;
		// Reached with a non-zero aParent only, since the early return rejects a missing parent
		// here.
		if ((aChromeFlags & nsIWebBrowserChrome.CHROME_OPENAS_CHROME) == 0) {
			WindowEvent event = new WindowEvent(parent);
			event.display = parent.getDisplay();
			event.widget = parent;
			event.required = true;
			for (int i = 0; i < parent.webBrowser.openWindowListeners.length; i++)
				parent.webBrowser.openWindowListeners[i].open(event);
			browser = event.browser;
			createAsBrowser = browser != null && !browser.isDisposed();
			if (createAsBrowser) {
				// With platform fixed to win32, createAsBrowser stays true only when the
				// listener's browser has the SWT.MOZILLA style bit.
				String platform = "win32"; //$NON-NLS-1$
				createAsBrowser = "gtk".equals(platform) || "motif".equals(platform) //$NON-NLS-1$ //$NON-NLS-2$
						|| (browser.getStyle() & SWT.MOZILLA) != 0;
			}
		} else {
			int style = 0;
			// Example: modal flag set and popup flag clear gives APPLICATION_MODAL | TITLE | CLOSE
			// | BORDER; a popup gets no trim.
			if ((aChromeFlags & nsIWebBrowserChrome.CHROME_MODAL) != 0) {
				style |= SWT.APPLICATION_MODAL;
			}
			if ((aChromeFlags & nsIWebBrowserChrome.CHROME_WINDOW_POPUP) == 0) {
				style |= SWT.TITLE | SWT.CLOSE | SWT.BORDER;
			}

			Shell shell = parent == null ? new Shell(style) : new Shell(parent.getShell(), style);
			shell.setLayout(new FillLayout());
			// Without a parent the new browser is SWT.MOZILLA; with one it copies just the
			// parent's SWT.MOZILLA bit.
			browser = new Browser(shell, parent == null ? SWT.MOZILLA : parent.getStyle() & SWT.MOZILLA);

			final Shell finalShell = shell;
			browser.addVisibilityWindowListener(new VisibilityWindowListener() {
				@Override
				public void hide(WindowEvent e) {
				}
				@Override
				public void show(WindowEvent e) {
					// The shell opens only when the browser reports it visible; computeSize turns
					// the requested content size into a shell size.
					if (e.location != null) finalShell.setLocation(e.location);
					if (e.size != null) {
						Point size = e.size;
						finalShell.setSize(finalShell.computeSize(size.x, size.y));
					}
					finalShell.open();
				}
			});
			browser.addCloseWindowListener(new CloseWindowListener() {
				@Override
				public void close(WindowEvent e) {
					finalShell.close();
				}
			});
			if (aURI != 0) {
				nsIURI uri = new nsIURI(aURI);
				int uriSpec = XPCOM.nsEmbedCString_new();
				if (uri.GetSpec(uriSpec) == XPCOM.NS_OK) {
					int len = XPCOM.nsEmbedCString_Length(uriSpec);
					if (len > 0) {
						int cstr = XPCOM.nsEmbedCString_get(uriSpec);
						byte[] bytes = new byte[len];
						XPCOM.memmove(bytes, cstr, len);
						// The spec bytes are decoded with the platform default charset; an empty
						// spec leaves the URL unset.
						browser.setUrl(new String(bytes));
					}
				}
				// Freed whether or not GetSpec succeeded.
				XPCOM.nsEmbedCString_delete(uriSpec);
			}
		}

		int rc;
		// In the chrome branch createAsBrowser keeps its initial true, so that path always returns
		// the new browser's chrome.
		if (createAsBrowser) {
			Mozilla mozilla = (Mozilla)browser.webBrowser;
			mozilla.isChild = true;
			int[] result = new int[1];
			result[0] = mozilla.webBrowserChrome.getAddress();

			/* the caller receives a referenced chrome */
			nsIWebBrowserChrome chrome = new nsIWebBrowserChrome(result[0]);
			chrome.SetChromeFlags(aChromeFlags);
			chrome.AddRef();

			// Copies pointer-size bytes of the chrome address into the caller's out parameter.
			XPCOM.memmove(aResult, result, C.PTR_SIZEOF);
			rc = XPCOM.NS_OK;
		} else {
			/*
			 * Set a flag to tell the caller that the window was not opened.
			 */
			if (aCancel != 0)
				XPCOM.memmove(aCancel, new boolean[] {true});
			rc = XPCOM.NS_ERROR_NOT_IMPLEMENTED;
		}
		return rc;
	}

}
