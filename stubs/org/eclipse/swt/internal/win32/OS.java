/* Stand-in for Windows: a window is {child, procedure, width, height} in C's table. */
package org.eclipse.swt.internal.win32;

import java.lang.reflect.Method;
import java.nio.charset.Charset;

import org.eclipse.swt.internal.C;

public class OS extends C {
	public static final boolean IsUnicode = true;
	public static final int COLOR_WINDOW = 5, GW_CHILD = 5, GWLP_WNDPROC = -4, WM_ERASEBKGND = 20;

	public static int GetWindow(int hWnd, int uCmd) {
		return uCmd == GW_CHILD ? ((int[]) objects.get(hWnd))[0] : 0;
	}

	/**
	 * nIndex is ignored, so any index reads the window procedure, unlike Windows.
	 */
	public static int GetWindowLongPtr(int hWnd, int nIndex) {
		return ((int[]) objects.get(hWnd))[1];
	}

	public static int SetWindowLongPtr(int hWnd, int nIndex, int dwNewLong) {
		int[] window = (int[]) objects.get(hWnd);
		int previous = window[1];
		window[1] = dwNewLong;
		return previous;
	}

	public static int CallWindowProc(int lpPrevWndFunc, int hWnd, int Msg, int wParam, int lParam) {
		try {
			return (Integer) ((Method) objects.get(lpPrevWndFunc)).invoke(null, hWnd, Msg, wParam, lParam);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	public static boolean GetClientRect(int hWnd, RECT lpRect) {
		int[] window = (int[]) objects.get(hWnd);
		lpRect.right = window[2];
		lpRect.bottom = window[3];
		return true;
	}

	public static int FillRect(int hDC, RECT lprc, int hbr) {
		System.arraycopy(new int[] {lprc.left, lprc.top, lprc.right, lprc.bottom, hbr}, 0, objects.get(hDC), 0, 5);
		return 1;
	}

	public static int GetSysColorBrush(int nIndex) {
		return nIndex + 1;
	}

	/**
	 * cbMultiByte is ignored and the bytes are always copied, unlike Windows, which only reports
	 * the needed size when it is 0.
	 */
	public static int WideCharToMultiByte(int CodePage, int dwFlags, char[] lpWideCharStr, int cchWideChar, byte[] lpMultiByteStr, int cbMultiByte, byte[] lpDefaultChar, boolean[] lpUsedDefaultChar) {
		byte[] bytes = new String(lpWideCharStr, 0, cchWideChar).getBytes(CodePage == 0 ? Charset.defaultCharset() : Charset.forName(CodePage == 65001 ? "UTF-8" : "windows-" + CodePage));
		System.arraycopy(bytes, 0, lpMultiByteStr, 0, bytes.length);
		return bytes.length;
	}
}
