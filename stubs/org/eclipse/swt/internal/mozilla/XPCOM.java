/* Stand-in for XULRunner's memory and strings, as SWT calls them. */
package org.eclipse.swt.internal.mozilla;

import java.util.Arrays;

import org.eclipse.swt.internal.C;

public class XPCOM extends C {
	public static final int NS_OK = 0, NS_ERROR_NOT_IMPLEMENTED = 0x80004001, NS_NOINTERFACE = 0x80004002;

	public static void memmove(int dest, int[] src, int size) {
		System.arraycopy(src, 0, objects.get(dest), 0, size / 4);
	}

	public static void memmove(int dest, boolean[] src) {
		((int[]) objects.get(dest))[0] = src[0] ? 1 : 0;
	}

	public static void memmove(byte[] dest, int src, int size) {
		System.arraycopy(objects.get(src), 0, dest, 0, size);
	}

	public static int nsEmbedCString_new() {
		return address(new byte[0]);
	}

	public static int nsEmbedCString_new(byte[] aString, int length) {
		return address(Arrays.copyOf(aString, length));
	}

	public static int nsEmbedCString_Length(int ptr) {
		return ((byte[]) objects.get(ptr)).length;
	}

	public static int nsEmbedCString_get(int ptr) {
		// Returns the string's own address, unlike XULRunner, which returns a pointer to its
		// characters.
		return ptr;
	}

	public static void nsEmbedCString_delete(int ptr) {
		objects.remove(ptr);
	}
}
