/*
 * Gives an SWT composite control over a Win32 Mozilla child window and supplies static helpers for
 * XPCOM errors, widget lookup, shell wrapping and window opening. addWindowSubclass swaps the
 * child window's procedure for windowProc, which fills the background and then forwards every
 * message to the saved procedure; removeWindowSubclass and onDispose put the saved procedure back.
 * The saved procedure and the callback are static, so every instance shares them. Several hooks
 * have empty bodies here.
 */
package com.ibm.rcp.dombrowser.support;

import org.eclipse.swt.SWTError;
import org.eclipse.swt.browser.BrowserUtil;
import org.eclipse.swt.internal.Callback;
import org.eclipse.swt.internal.win32.OS;
import org.eclipse.swt.internal.win32.RECT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public abstract class NativeBrowser extends Composite {
	public static final int PTR_SIZEOF = 4;
	private static final String NO_INPUT_METHOD = "org.eclipse.swt.internal.gtk.noInputMethod"; //$NON-NLS-1$

	private static int mozillaProc;
	private static Callback subclassProc;

	public void addWindowSubclass() {
		// GW_CHILD gives the first child of this composite's handle, which is the window that gets
		// subclassed.
		int window = OS.GetWindow(handle, OS.GW_CHILD);
		if (subclassProc == null) {
			// Created once and reused; the argument count of 4 matches the four int parameters of
			// windowProc.
			subclassProc = new Callback(NativeBrowser.class, "windowProc", 4); //$NON-NLS-1$
		}
		// The previous procedure must be read before it is replaced, because windowProc forwards
		// to it and removeWindowSubclass restores it.
		mozillaProc = OS.GetWindowLongPtr(window, OS.GWLP_WNDPROC);
		OS.SetWindowLongPtr(window, OS.GWLP_WNDPROC, subclassProc.getAddress());
	}

	public void removeWindowSubclass() {
		if (subclassProc == null)
			return;
		int window = OS.GetWindow(handle, OS.GW_CHILD);
		OS.SetWindowLongPtr(window, OS.GWLP_WNDPROC, mozillaProc);
	}

	static int windowProc(int hwnd, int msg, int wParam, int lParam) {
		switch (msg) {
		case OS.WM_ERASEBKGND:
			// paint the background in the window color, then let Mozilla handle the message
			RECT rect = new RECT();
			OS.GetClientRect(hwnd, rect);
			// For WM_ERASEBKGND, wParam carries the device context to paint into.
			OS.FillRect(wParam, rect, OS.GetSysColorBrush(OS.COLOR_WINDOW));
			break;
		}
		// Each message, including the erase just handled, goes on to the saved procedure.
		return OS.CallWindowProc(mozillaProc, hwnd, msg, wParam, lParam);
	}

	public NativeBrowser(Composite parent, int style) {
		// Arguments run before the Composite constructor, so fixIM sets the display flag while the
		// widget is being created; the next line clears it again.
		super(fixIM(parent), style);
		parent.getDisplay().setData(NO_INPUT_METHOD, null);
	}

	private boolean initAppShell = false;

	protected boolean isInitAppShell() {
		return initAppShell;
	}

	protected void createBrowserHandle() {
	}

	protected int getEmbedHandle() {
		return handle;
	}

	public void initializeBrowser() {
	}

	protected void onResize() {
	}

	protected void onDispose(Display display) {
		if (subclassProc != null)
			removeWindowSubclass();
	}

	public static String error(int code) {
		// Never returns normally: it always throws an SWTError that names the code.
		throw new SWTError("XPCOM error " + code); //$NON-NLS-1$
	}

	public static Composite findBrowser(int handle) {
		return (Composite) Display.getCurrent().findWidget(handle);
	}

	public static Shell newShell(Display display, int handle) {
		return Shell.win32_new(display, handle);
	}

	private static Composite fixIM(Composite parent) {
		if (parent != null && !parent.isDisposed()) {
			Display display = parent.getDisplay();
			// The flag is only set when called on the display's own thread.
			if (display != null && display.getThread() == Thread.currentThread()) {
				display.setData(NO_INPUT_METHOD, "true"); //$NON-NLS-1$
			}
		}
		return parent;
	}

	protected boolean initSWTService()
	{
		return true;
	}

	public static int openWindow(int aParent, int aChromeFlags, int aContextFlags, int aURI, int aCancel, int aResult) {
		return BrowserUtil.openWindow(aParent, aChromeFlags, aContextFlags, aURI, aCancel, aResult);
	}

	public void restoreNSMenu() {
	}

	public void backupNSMenu() {
	}

	public static void loadAdditionalLibraries(String xulFullPath) {
	}

	protected void getDeviceZoom(int deviceZoom) {
	}
}
