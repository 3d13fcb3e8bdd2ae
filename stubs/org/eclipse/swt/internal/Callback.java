/* Stand-in for SWT's Callback: its address stands for its static Java method. */
package org.eclipse.swt.internal;

import java.lang.reflect.Method;

public class Callback {
	int address;

	public Callback(Object object, String method, int argCount) {
		for (Method target : ((Class<?>) object).getDeclaredMethods())
			if (target.getName().equals(method) && target.getParameterCount() == argCount) {
				target.setAccessible(true);
				address = C.address(target);
			}
	}

	public int getAddress() {
		return address;
	}
}
