package unnamed;

import com.drarovan.flt.app.StudioApplication;

/**
 * Lazily created singleton selection for the loop region of the clip being edited.
 */
public class ClipLoopRegionSelection extends AbstractWrapper {

    public static final SelectionDescriptor selectionDescriptor = new SelectionDescriptor("clip_loop_region_selection", SelectionTypes.RANGE);
    private static ClipLoopRegionSelection instance = null;

    /**
     * Lazy creation is not synchronized; the application contexts must exist on first call.
     */
    public static ClipLoopRegionSelection getKind() {
        if (instance == null) {
            instance = new ClipLoopRegionSelection(StudioApplication.getInstance().getContexts().getClipContext());
        }
        return instance;
    }

    private ClipLoopRegionSelection(final StudioContext context) {
        super(context);
    }

    @Override
    public SelectionDescriptor getDescriptor() {
        return selectionDescriptor;
    }
}
