/* Stand-in for SWT's SWTError. */
package org.eclipse.swt;

public class SWTError extends Error {
	public SWTError(String message) {
		super(message);
	}
}
