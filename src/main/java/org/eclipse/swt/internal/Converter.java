/*
 * Converts between Java characters and Win32 multibyte text through MultiByteToWideChar and
 * WideCharToMultiByte. Output buffers are sized for the worst case and then trimmed to the length
 * the call reports, adding one zero byte when a terminator is requested. A null code page means
 * the ANSI code page; a non-numeric one makes Integer.parseInt throw.
 */
package org.eclipse.swt.internal;

import org.eclipse.swt.internal.win32.OS;

public final class Converter {

	public static final byte[] NullByteArray = new byte[1];
	public static final byte[] EmptyByteArray = new byte[0];
	public static final char[] EmptyCharArray = new char[0];
	public static char[] mbcsToWcs(String codePage, byte[] buffer) {
		int cp = 0;
		if (codePage != null) cp = Integer.parseInt(codePage);

		if (OS.IsUnicode) {
			// On Unicode systems the bytes are decoded with Java's default charset and the code
			// page is not applied.
			return new String(buffer).toCharArray();
		} else {
			int length = buffer.length;
			char[] unicode = new char[length];
			int flags = OS.MB_PRECOMPOSED;
			// n input bytes yield at most n characters, so the result is trimmed to the count
			// returned.
			length = OS.MultiByteToWideChar(cp == 0 ? OS.CP_ACP : cp, flags, buffer, buffer.length, unicode, unicode.length);
			char[] result = new char[length];
			System.arraycopy(unicode, 0, result, 0, length);
			return result;
		}
	}

	public static byte[] wcsToMbcs(String codePage, String string,
			boolean terminate) {
		char[] s = new char[string.length()];
		string.getChars(0, s.length, s, 0);
		// a UTF-16 unit can take up to three bytes in UTF-8
		byte[] bytes = new byte[(s.length) * 3 + (terminate ? 1 : 0)];
		// Encodes as UTF-8. Example: "abc" with terminate gives a 10-byte buffer, 3 bytes written,
		// length 4, trimmed to 4 with the zero byte already in place.
		int length = OS.WideCharToMultiByte(OS.CP_UTF8, 0, s, s.length, bytes,
				bytes.length, null, null);
		if (terminate) {
			length++;
		}
		if (bytes.length != length) {
			byte[] buffer = new byte[length];
			System.arraycopy(bytes, 0, buffer, 0, length);
			bytes = buffer;
		}
		return bytes;
	}

	public static byte[] wcsToMbcs(String codePage, char[] arr,
			boolean nullTerm) {
		int cp = 0;
		if(codePage != null)
			cp = Integer.parseInt(codePage);

		// one extra byte for the terminator when requested
		int byteLength = (arr.length  * 3) +  (nullTerm ? 1 : 0);

		int cpCode = cp == 0 ? OS.CP_ACP : cp;

		byte[] bytes = new byte[byteLength];
		int length = OS.WideCharToMultiByte(cpCode, 0, arr, arr.length, bytes, bytes.length, null, null);
		// The extra byte kept when nullTerm is true is still zero from allocation, so it acts as
		// the terminator.
		return java.util.Arrays.copyOf(bytes, nullTerm ? length + 1 : length);
	}


}
