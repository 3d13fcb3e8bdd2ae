package com.ibm.rcp.dombrowser;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * NativeLoader provides native library loading details for
 * the XULRunner native methods. For example, the name of the shared
 * or dynamic library for the native JNI layer and the JavaScript library.<br><br>
 *
 */
public final class NativeLoader {
	static final String XULRUNNER_PATH = "org.eclipse.swt.browser.XULRunnerPath"; //$NON-NLS-1$
	private static final String NATIVELOADER_NAMESPACE_ID = "org.eclipse.swt"; //$NON-NLS-1$
	private static final String NATIVELOADER_EXTENSION_ID = "browsernativeloader"; //$NON-NLS-1$
	private static final String CLASS_NAME = NativeLoader.class.getName();
	private static final String PKG = NativeLoader.class.getPackage().getName();
	private static Logger logger = Logger.getLogger(PKG);
	private static INativeLoader _nativeLoader = null;

	/**
	 * Runs the registry lookup only while no loader is set. A CoreException from one element is
	 * logged and the remaining elements are still tried.
	 */
	private static void initNativeLoader() {
		if (_nativeLoader == null) {
			IExtensionRegistry registry = Platform.getExtensionRegistry();
			IConfigurationElement[] elements = registry.getConfigurationElementsFor(NATIVELOADER_NAMESPACE_ID,
					NATIVELOADER_EXTENSION_ID);

			for (int i = 0; i < elements.length; i++) {
				try {

					Object o = elements[i].createExecutableExtension("class"); //$NON-NLS-1$
					if (o instanceof INativeLoader) {
						// There is no break, so when several elements yield an INativeLoader, the
						// last one wins.
						_nativeLoader = (INativeLoader) o;
					}
				} catch (CoreException e) {
					logger.logp(Level.SEVERE, CLASS_NAME, "initNativeLoader", "CoreException from NativeLoader", e); //$NON-NLS-1$
				}
			}
		}

	}

	/**
	 * This method provides the name of the core XULRunner native library.
	 *
	 * @return The name of the core XULRunner native library
	 */
	public static String getXULRunnerLibrary() {
		// Every accessor starts with this lookup. The field is dereferenced right after it, so at
		// least one contributed loader must exist.
		initNativeLoader();
		return _nativeLoader.getXULRunnerLibrary();
	}

	/**
	 * This method provides the name of the native JavaScript library.
	 *
	 * @return The name of the native JavaScript library
	 */
	public static String getJSLibraryName() {
		initNativeLoader();
		return _nativeLoader.getJSLibraryName();
	}

	public static void loadJNI() {
		initNativeLoader();
		_nativeLoader.loadJNI();
	}

	public static void loadComponents() {
		initNativeLoader();
		_nativeLoader.loadComponents();
	}

	public static File getXULRunnerPath() {
		initNativeLoader();
		return _nativeLoader.getXULRunnerPath();
	}

	public static String[] getPlugInPaths() {
		initNativeLoader();
		return _nativeLoader.getPlugInPaths();
	}

	private NativeLoader() {
		// do nothing
	}

}
