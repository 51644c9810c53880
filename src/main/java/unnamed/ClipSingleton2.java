/*
 * A clip object created once, on the application's clip context, at the first getInstance call and
 * reused by every later call.
 */
package unnamed;

import com.drarovan.flt.app.StudioApplication;

public class ClipSingleton2 extends ClipSingletonBase {
	
	public static ClipSingleton2 getInstance() {
		if (instance == null) {
			instance = new ClipSingleton2(StudioApplication.getInstance().getServices().getClipContext());
		}
		return instance;
	}

	private ClipSingleton2(NodeContext context) {
		super(context);
	}
	
	private static ClipSingleton2 instance;
}
