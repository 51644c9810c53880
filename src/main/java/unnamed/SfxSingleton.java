/*
 * A single instance created on the application's sfx context at the first getInstance call; every
 * later call returns it.
 */
package unnamed;

import com.drarovan.flt.app.StudioApplication;

public class SfxSingleton extends SingletonBase {
	
	public static SfxSingleton getInstance() {
		if (instance == null) {
			instance = new SfxSingleton(StudioApplication.getInstance().getServices().getSfxContext());
		}
		return instance;
	}

	protected SfxSingleton(SfxHandle handle) {
		super(handle);
	}
	
	private static SfxSingleton instance;
	
}
