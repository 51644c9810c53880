/*
 * Single wrapper for the arranger's loop-region selection, built lazily from the application's
 * arranger context and identified by a range-type selection descriptor; register adds the class to
 * SelectionKinds.
 */
package unnamed;

import com.drarovan.flt.app.StudioApplication;

public class ArrangerLoopRegionSelection extends AbstractWrapper {

    public static final SelectionDescriptor selectionDescriptor = new SelectionDescriptor("arranger_loop_region_selection", SelectionTypes.RANGE);
    private static ArrangerLoopRegionSelection instance = null;

    public static ArrangerLoopRegionSelection getInstance() {
        // The first call builds the instance from the running application's arranger context;
        // every later call returns that same object.
        if (instance == null) {
            instance = new ArrangerLoopRegionSelection(StudioApplication.getInstance().getContexts().getArrangerContext());
        }
        return instance;
    }

    private ArrangerLoopRegionSelection(final StudioContext context) {
        super(context);
    }

    @Override
    public SelectionDescriptor getDescriptor() {
        return selectionDescriptor;
    }


/** Called once by the module initializer, with the other selection kinds. */

public static void register() {


SelectionKinds.register(ArrangerLoopRegionSelection.class);

}
}
