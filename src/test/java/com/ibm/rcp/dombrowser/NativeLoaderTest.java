/*
 * Checks that NativeLoader forwards every call to the loader contributed through Example.register,
 * after a contribution whose class cannot be made. The filter counts log records while dropping
 * them all. Loader's static counters carry over between tests, so the second test measures from
 * the count it starts with.
 */
package com.ibm.rcp.dombrowser;

import static org.junit.Assert.*;

import java.util.logging.Logger;

import org.junit.BeforeClass;
import org.junit.Test;
import org.mozilla.xpcom.Mozilla;

import com.ibm.rcp.dombrowser.example.Example;
import com.ibm.rcp.dombrowser.example.Example.Loader;

public class NativeLoaderTest {
	static final Logger logger = Logger.getLogger("com.ibm.rcp.dombrowser");
	static int logged;

	@BeforeClass
	public static void contributeLoaders() throws Exception {
		// counts the records, off the console
		logger.setFilter(record -> ++logged < 0);
		Example.register("missing.Loader", Loader.class.getName());
	}

	@Test
	public void handsOnTheContributedLoader() {
		Loader loader = new Loader();
		assertEquals(loader.getXULRunnerLibrary(), NativeLoader.getXULRunnerLibrary());
		assertEquals(loader.getJSLibraryName(), NativeLoader.getJSLibraryName());
		assertEquals(loader.getXULRunnerPath(), NativeLoader.getXULRunnerPath());
		assertArrayEquals(loader.getPlugInPaths(), NativeLoader.getPlugInPaths());
		NativeLoader.loadJNI();
		assertEquals(1, Loader.jniLoads);
		// the extension whose class cannot be made was logged and skipped
		assertEquals(1, logged);
	}

	@Test
	public void loadsComponentsOnEveryRequest() {
		int loads = Loader.componentLoads;
		NativeLoader.loadComponents();
		Mozilla.getInstance().getComponentManager();
		Mozilla.getInstance().getComponentManager();
		// One explicit load and two manager requests give loads + 3, so nothing is cached between
		// requests.
		assertEquals(loads + 3, Loader.componentLoads);
	}
}
