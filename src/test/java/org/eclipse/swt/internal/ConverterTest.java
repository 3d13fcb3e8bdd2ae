/*
 * Checks Converter's code-page conversions; the expected bytes assume the default code page is
 * UTF-8, as the last check compares null with 65001.
 */
package org.eclipse.swt.internal;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

public class ConverterTest {
	@Test
	public void convertsBetweenCodePages() {
		assertEquals("Gecko", new String(Converter.mbcsToWcs(null, "Gecko".getBytes())));
		byte[] utf8 = {'h', (byte) 0xC3, (byte) 0xA9, 0};
		// Without the terminator flag the trailing zero byte is left off.
		assertArrayEquals(Arrays.copyOf(utf8, 3), Converter.wcsToMbcs(null, "h\u00e9", false));
		assertArrayEquals(utf8, Converter.wcsToMbcs(null, "h\u00e9", true));
		assertArrayEquals(Converter.wcsToMbcs(null, "\u20ac\u20ac\u00e9", true), Converter.wcsToMbcs("65001", "\u20ac\u20ac\u00e9".toCharArray(), true));
	}
}
