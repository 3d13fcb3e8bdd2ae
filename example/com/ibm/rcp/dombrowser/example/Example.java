/*
 * Stands up the host the DOM browser runs in and opens a window through it. register puts the SWT
 * fragment and one loader element per class name into a new extension registry and makes it the
 * default, so the NativeLoader calls in main reach Loader, which returns fixed names and counts
 * its loads. opened follows a chrome address through Gecko's web browser and base window to the
 * SWT Browser.
 */
package com.ibm.rcp.dombrowser.example;

import java.io.ByteArrayInputStream;
import java.io.File;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.internal.mozilla.*;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

import com.ibm.rcp.dombrowser.INativeLoader;
import com.ibm.rcp.dombrowser.NativeLoader;
import com.ibm.rcp.dombrowser.support.NativeBrowser;

/** Plays the host (Eclipse, a native loader, Gecko) and a DOM browser, on stubs/. */
public class Example {
	public static class Loader implements INativeLoader {
		/**
		 * Static, so the counts are shared by every Loader and by the tests that read them.
		 */
		public static int jniLoads, componentLoads;

		public String getXULRunnerLibrary() {
			return "xul.dll";
		}

		public String getJSLibraryName() {
			return "mozjs.dll";
		}

		public File getXULRunnerPath() {
			return new File(System.getProperty("org.eclipse.swt.browser.XULRunnerPath", "xulrunner"));
		}

		public String[] getPlugInPaths() {
			return new String[] {"plugins"};
		}

		public void loadJNI() {
			System.out.println("JNI layer loaded: " + ++jniLoads);
		}

		public void loadComponents() {
			System.out.println("components loaded: " + ++componentLoads);
		}
	}

	/** Contributes fragment.xml under its host's name, as Equinox does, and the loaders. */
	public static void register(String... loaderClasses) throws CoreException {
		Object key = new Object();
		// key is the registry's master token; addContribution checks the token it is given, so
		// both contributions pass this same object.
		final IExtensionRegistry registry = RegistryFactory.createRegistry(null, key, null);
		// Contributed under its host's name, org.eclipse.swt, so what it declares falls in that
		// namespace.
		registry.addContribution(Example.class.getResourceAsStream("/fragment.xml"), ContributorFactorySimple.createContributor("org.eclipse.swt"), false, null, null, key);
		String extension = "<plugin><extension point=\"org.eclipse.swt.browsernativeloader\">";
		// Example: register("a.B", "c.D") gives two loader elements, a.B then c.D, inside one
		// extension.
		for (String loaderClass : loaderClasses)
			extension += "<loader class=\"" + loaderClass + "\"/>";
		extension += "</extension></plugin>";
		registry.addContribution(new ByteArrayInputStream(extension.getBytes()), ContributorFactorySimple.createContributor("example"), false, null, null, key);
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	/** Gecko's way from the chrome handed back to its browser. */
	public static Browser opened(int result) {
		// result is a cell holding the chrome's address; each call below overwrites pointer[0]
		// with the next interface's address.
		int[] pointer = new int[1];
		XPCOM.memmove(pointer, result, XPCOM.PTR_SIZEOF);
		new nsIWebBrowserChrome(pointer[0]).GetWebBrowser(pointer);
		new nsIWebBrowser(pointer[0]).QueryInterface(IIDStore.GetIID(nsIBaseWindow.class, 0), pointer);
		new nsIBaseWindow(pointer[0]).GetParentNativeWindow(pointer);
		return (Browser) NativeBrowser.findBrowser(pointer[0]);
	}

	public static void main(String[] args) throws CoreException {
		register(Loader.class.getName());
		System.out.println("XULRunner " + NativeLoader.getXULRunnerLibrary() + " in " + NativeLoader.getXULRunnerPath() + ", JavaScript " + NativeLoader.getJSLibraryName());
		NativeLoader.loadJNI();
		// Each component-manager request loads components again, so this prints a count as well.
		org.mozilla.xpcom.Mozilla.getInstance().getComponentManager();

		new NativeBrowser(new Shell(new Display(), 0), 0) {}.addWindowSubclass();
		byte[] spec = "http://www.eclipse.org/".getBytes();
		// openWindow writes the new chrome's address into this cell, and opened reads it back.
		int result = XPCOM.malloc(4);
		// With no parent chrome, CHROME_OPENAS_CHROME is what makes openWindow build a window;
		// flags of 0 give NS_ERROR_NOT_IMPLEMENTED.
		int rc = NativeBrowser.openWindow(0, nsIWebBrowserChrome.CHROME_OPENAS_CHROME, 0, XPCOM.nsEmbedCString_new(spec, spec.length), 0, result);
		System.out.println("new window: " + opened(result).getUrl() + ", result code " + rc);
	}
}
