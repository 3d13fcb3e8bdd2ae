/* Stand-in for SWT's XULRunner interface IDs. */
package org.eclipse.swt.internal.mozilla;

import java.util.HashMap;
import java.util.Map;

public class IIDStore {
	static final Map<String, nsID> IIDs = new HashMap<>();

	public static nsID GetIID(Class<?> clazz, int version) {
		// An empty nsID per class and version, unlike SWT's, which carry the interface's GUID.
		return IIDs.computeIfAbsent(clazz.getName() + version, name -> new nsID());
	}
}
