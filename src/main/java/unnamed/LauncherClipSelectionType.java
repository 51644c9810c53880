/*
 * A selection type for launcher clips, created once on the launcher context. It adds the launcher
 * clip name to its names, reports one fixed SelectionType, and register adds the class to the
 * selection kinds.
 */
package unnamed;

import com.drarovan.flt.app.StudioApplication;
import java.util.List;

public class LauncherClipSelectionType extends SelectionTypeBase {
	
	public static LauncherClipSelectionType getInstance() {
		if (instance == null) {
			instance = new LauncherClipSelectionType(StudioApplication.getInstance().getServices().getLauncherContext());
		}
		return instance;
	}

	protected LauncherClipSelectionType(NodeContext context) {
		super(context);
	}

	@Override
	protected void addNames(List names) {
		// The launcher clip name is added before the parent's names, so it comes first in the
		// list.
		names.add(SelectionNames.LAUNCHER_CLIP);
		super.addNames(names);
	}

	@Override
	public SelectionType getSelectionType() {
		return SELECTION_TYPE;
	}
	
	private static LauncherClipSelectionType instance;

	public static final SelectionType SELECTION_TYPE = new SelectionType("launcher_clip_selection", SelectionTypeBase.CATEGORY);


/** Called once by the module initializer, with the other selection kinds. */

public static void register() {


SelectionKinds.register(LauncherClipSelectionType.class);

}
}
