/* Stand-in for SWT's Display. */
package org.eclipse.swt.widgets;

import java.util.HashMap;
import java.util.Map;

public class Display {
	static final ThreadLocal<Display> current = new ThreadLocal<>();
	final Thread thread = Thread.currentThread();
	final Map<String, Object> data = new HashMap<>();
	final Map<Integer, Widget> widgets = new HashMap<>();

	public Display() {
		current.set(this);
	}

	public static Display getCurrent() {
		return current.get();
	}

	public Thread getThread() {
		return thread;
	}

	public void setData(String key, Object value) {
		data.put(key, value);
	}

	public Widget findWidget(int handle) {
		return widgets.get(handle);
	}
}
