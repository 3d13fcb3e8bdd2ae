/*
 * Checks NativeBrowser's window subclassing: the browser's child window gets geckoProc as its
 * procedure, addWindowSubclass wraps it, and messages sent through the wrapper must still reach
 * geckoProc. WM_ERASEBKGND must also paint the window brush into the memory passed, and onDispose
 * must restore geckoProc.
 */
package com.ibm.rcp.dombrowser.support;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.swt.SWTError;
import org.eclipse.swt.internal.Callback;
import org.eclipse.swt.internal.win32.OS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ShellMozilla;
import org.junit.Test;

public class NativeBrowserTest {
	/**
	 * Values in arrival order: first what the browser sets on the display, then the messages
	 * geckoProc gets.
	 */
	static final List<Object> received = new ArrayList<>();

	static int geckoProc(int hwnd, int msg, int wParam, int lParam) {
		received.add(msg);
		// Comes back through the wrapper, which the first CallWindowProc checks.
		return 7;
	}

	@Test
	public void subclassesGeckoWindow() {
		Display display = new Display() {
			public void setData(String key, Object value) {
				received.add(value);
			}
		};
		NativeBrowser browser = new NativeBrowser(new Shell(display, 0), 0) {};
		assertSame(browser, NativeBrowser.findBrowser(browser.handle));
		int window = OS.GetWindow(browser.handle, OS.GW_CHILD);
		int gecko = new Callback(NativeBrowserTest.class, "geckoProc", 4).getAddress();
		OS.SetWindowLongPtr(window, OS.GWLP_WNDPROC, gecko);
		browser.addWindowSubclass();
		int proc = OS.GetWindowLongPtr(window, OS.GWLP_WNDPROC);
		// erased is the wParam of WM_ERASEBKGND; OS.FillRect writes left, top, right, bottom and
		// brush into its five ints, so fill[4] is the brush.
		int erased = OS.malloc(20);
		int[] fill = new int[5];
		assertEquals(7, OS.CallWindowProc(proc, window, OS.WM_ERASEBKGND, erased, 0));
		OS.CallWindowProc(proc, window, 15, 0, 0);
		// the input method flag, then the messages Gecko got
		assertEquals(Arrays.asList("true", null, OS.WM_ERASEBKGND, 15), received);
		OS.memmove(fill, erased, 20);
		assertEquals(OS.GetSysColorBrush(OS.COLOR_WINDOW), fill[4]);
		// Disposing must put the previous procedure back.
		browser.onDispose(display);
		assertEquals(gecko, OS.GetWindowLongPtr(window, OS.GWLP_WNDPROC));
		try {
			NativeBrowser.error(-2);
			fail();
		} catch (SWTError e) {
			assertEquals("XPCOM error -2", e.getMessage());
		}
	}

	@Test
	public void wrapsNativeShells() {
		Display display = new Display();
		int handle = new Shell(display, 0).handle;
		assertEquals(handle, NativeBrowser.newShell(display, handle).handle);
		assertEquals(handle, ShellMozilla.newShell(display, handle).handle);
	}
}
