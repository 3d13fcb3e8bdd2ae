/* Stand-in for native memory: an address stands for an object in one table. */
package org.eclipse.swt.internal;

import java.util.HashMap;
import java.util.Map;

public class C {
	public static final int PTR_SIZEOF = 4;
	public static final Map<Integer, Object> objects = new HashMap<>();
	static int last;

	public static int address(Object object) {
		objects.put(++last, object);
		return last;
	}

	public static int malloc(int size) {
		return address(new int[(size + 3) / 4]);
	}

	public static void memmove(int[] dest, int src, int size) {
		System.arraycopy(objects.get(src), 0, dest, 0, size / 4);
	}
}
