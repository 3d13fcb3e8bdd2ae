/*
 * Tests BrowserUtil's view of browser functions and NativeBrowser.openWindow, through which Gecko
 * asks for new windows. Chrome windows are built by openWindow itself, with a shell style taken
 * from the flags. Content windows come from the parent's OpenWindowListeners; openWindow accepts
 * only a browser made with SWT.MOZILLA and fills result with its chrome's address.
 */
package org.eclipse.swt.browser;

import static org.eclipse.swt.internal.mozilla.nsIWebBrowserChrome.*;
import static org.junit.Assert.*;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.internal.mozilla.XPCOM;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

import com.ibm.rcp.dombrowser.example.Example;
import com.ibm.rcp.dombrowser.support.NativeBrowser;

public class BrowserUtilTest {
	Shell shell = new Shell(new Display(), 0);
	Browser parent = new Browser(shell, SWT.MOZILLA);
	/**
	 * JUnit makes a new instance per test, so each test gets its own shell, parent browser and
	 * result cell.
	 */
	int parentChrome = ((Mozilla) parent.webBrowser).webBrowserChrome.getAddress(), result = XPCOM.malloc(4);
	int[] cell = new int[1];

	@Test
	public void listsBrowserFunctions() {
		BrowserFunction function = new BrowserFunction(parent, "f");
		function.isEvaluate = true;
		assertTrue(BrowserUtil.getAllBrowserFunctions().containsValue(function));
		assertSame(function.token, BrowserUtil.getSWTBrowserFunctionToken(function));
		assertTrue(BrowserUtil.isBrowserFunctionEvaluate(function));
		assertNull(BrowserUtil.getSWTBrowserFunctionToken(null));
	}

	@Test
	public void opensChromeWindows() {
		assertEquals(XPCOM.NS_ERROR_NOT_IMPLEMENTED, NativeBrowser.openWindow(0, 0, 0, 0, 0, result));
		int uri = XPCOM.nsEmbedCString_new("http://a/".getBytes(), 9);
		assertEquals(XPCOM.NS_OK, NativeBrowser.openWindow(parentChrome, CHROME_OPENAS_CHROME | CHROME_MODAL, 0, uri, 0, result));
		Browser browser = Example.opened(result);
		Shell window = browser.getShell();
		assertEquals("http://a/", browser.getUrl());
		// Modal chrome: 65536 | 32 | 64 | 2048 = 67680.
		assertEquals(SWT.APPLICATION_MODAL | SWT.TITLE | SWT.CLOSE | SWT.BORDER, window.getStyle());
		WindowEvent event = new WindowEvent(browser);
		event.size = new Point(300, 200);
		// The listener that openWindow added shows the shell at the given size, height 200.
		browser.webBrowser.visibilityWindowListeners[0].show(event);
		assertTrue(window.isVisible());
		assertEquals(200, window.getSize().y);
		browser.webBrowser.closeWindowListeners[0].close(event);
		assertTrue(window.isDisposed());
		NativeBrowser.openWindow(0, CHROME_OPENAS_CHROME | CHROME_WINDOW_POPUP, 0, 0, 0, result);
		// A popup chrome window gets a bare shell, style 0.
		assertEquals(0, Example.opened(result).getShell().getStyle());
	}

	@Test
	public void handsContentWindowsToListeners() {
		final Browser[] given = new Browser[1];
		parent.webBrowser.openWindowListeners = new OpenWindowListener[] {event -> event.browser = given[0]};
		int cancel = XPCOM.malloc(4);
		// No browser from the listener: refused, with the cancel cell set to 1.
		assertEquals(XPCOM.NS_ERROR_NOT_IMPLEMENTED, NativeBrowser.openWindow(parentChrome, 0, 0, 0, cancel, result));
		XPCOM.memmove(cell, cancel, 4);
		assertEquals(1, cell[0]);
		// Without SWT.MOZILLA in its style the browser is refused as well.
		given[0] = new Browser(shell, 0);
		assertEquals(XPCOM.NS_ERROR_NOT_IMPLEMENTED, NativeBrowser.openWindow(parentChrome, 0, 0, 0, 0, result));
		given[0] = new Browser(shell, SWT.MOZILLA);
		assertEquals(XPCOM.NS_OK, NativeBrowser.openWindow(parentChrome, CHROME_MODAL, 0, 0, 0, result));
		// result now holds this browser's chrome, which must be marked a child, carry the flags
		// and hold one reference.
		Mozilla mozilla = (Mozilla) given[0].webBrowser;
		XPCOM.memmove(cell, result, 4);
		assertEquals(mozilla.webBrowserChrome.getAddress(), cell[0]);
		assertTrue(mozilla.isChild);
		assertEquals(CHROME_MODAL, mozilla.webBrowserChrome.chromeFlags);
		assertEquals(1, mozilla.webBrowserChrome.refCount);
	}
}
