package org.mozilla.xpcom;

import com.ibm.rcp.dombrowser.NativeLoader;

public class Mozilla {

	public static Mozilla getInstance() {
		return new Mozilla();
	}
	
	/**
	 * Always returns null; the only effect is loading native components again.
	 */
	public Object getComponentManager() {
		//load components each time the component manager is requested
		NativeLoader.loadComponents();
		return null;
	}
}
