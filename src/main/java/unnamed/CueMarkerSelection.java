/*
 * Cue-marker selection kept as one lazily created shared instance, bound to the application's
 * cue-marker selection context and reporting its own type; register() adds the class to
 * SelectionKinds.
 */
package unnamed;

import com.drarovan.flt.app.StudioApplication;

public class CueMarkerSelection extends MarkerSelection
{
    private CueMarkerSelection(SelectionContext context)
    {
        super(context);
    }
    public static final SelectionType TYPE = new SelectionType(
            "cue_marker_selection", TimelineSelection.BASE_TYPE);
    

    private static CueMarkerSelection instance = null;

    public static CueMarkerSelection getInstance()
    {
        // The context is read only when the first instance is created.
        if(instance == null) {
            instance = new CueMarkerSelection(
                    StudioApplication.getInstance().getSelectionContexts().cueMarkerContext());
        }
        return instance;
    }

    @Override
    public SelectionType getType()
    {
        return TYPE;
    }


/** Called once by the module initializer, with the other selection kinds. */

public static void register() {


SelectionKinds.register(CueMarkerSelection.class);

}
}
