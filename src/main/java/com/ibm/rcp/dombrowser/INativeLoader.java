package com.ibm.rcp.dombrowser;

import java.io.File;

/**
 * INativeLoader provides native library loading details for
 * the XULRunner native methods. For example, the name of the shared
 * or dynamic library for the native JNI layer and the XULRunner libraries.
 */
public interface INativeLoader {
	/**
	 * Returns the XULRunner library.
	 *
	 * @return  XULRunner library
	 */
	public String getXULRunnerLibrary();

	/**
	 * NativeLoader looks up implementations from the org.eclipse.swt browsernativeloader extension
	 * and forwards each static call to them.
	 */
	public void loadJNI();

	public void loadComponents();

	public File getXULRunnerPath();

	public String[] getPlugInPaths();

	public String getJSLibraryName();


}
