/*
 * Singleton zone-action set for the multi-sample zone map, built on the first getInstance call
 * from the application's sample zone source. It keeps the inherited menu but swaps in its own
 * selection action, and it adds fine and coarse up/down nudge actions to the shared multisample
 * group.
 */
package unnamed;

import com.drarovan.flt.app.StudioApplication;

public class MultiSampleZoneActions extends SampleZoneActions {
    public static final SelectionAction multiSelectionAction = new SelectionAction("multi_sample_zone_map_selection", ZoneMapKind.INSTANCE);
    public static final ToggleWindowAction nudgeZoneUp;
    public static final ToggleWindowAction nudgeZoneDown;
    public static final ToggleWindowAction coarseNudgeZoneUp;
    public static final ToggleWindowAction coarseNudgeZoneDown;
    /**
     * Set on the first getInstance call and returned unchanged afterwards.
     */
    private static MultiSampleZoneActions instance;
    
    public static MultiSampleZoneActions getInstance() {
        // StudioApplication must be available on the first call, because the zone context comes
        // from its sample services.
        if (MultiSampleZoneActions.instance == null) {
            final StudioApplication application = StudioApplication.getInstance();
            MultiSampleZoneActions.instance = new MultiSampleZoneActions(application.getSampleServices().getZoneSource());
        }
        return MultiSampleZoneActions.instance;
    }
    
    private MultiSampleZoneActions(final SampleZoneContext sampleZoneContext) {
        super(sampleZoneContext);
    }
    
    /**
     * Replaces the parent's selection action, so callers get the zone-map selection kind instead
     * of the sample-zone kind.
     */
    @Override
    public SelectionAction getSelectionAction() {
        return MultiSampleZoneActions.multiSelectionAction;
    }
    
    static {
        // Uses the group created in SampleZoneActions' static initialiser, which Java runs before
        // this subclass is initialised, so the group is never null here.
        nudgeZoneUp = new ToggleWindowAction("nudge_zone_up", SampleZoneActions.multiSampleGroup);
        nudgeZoneDown = new ToggleWindowAction("nudge_zone_down", SampleZoneActions.multiSampleGroup);
        coarseNudgeZoneUp = new ToggleWindowAction("coarse_nudge_zone_up", SampleZoneActions.multiSampleGroup);
        coarseNudgeZoneDown = new ToggleWindowAction("coarse_nudge_zone_down", SampleZoneActions.multiSampleGroup);
    }

    // Actions that StudioApplication registers and binds under these names.
    public static final ToggleWindowAction LgY = new ToggleWindowAction("MultiSampleZoneActions.LgY");
    public static final ToggleWindowAction pbi = new ToggleWindowAction("MultiSampleZoneActions.pbi");
    public static final ToggleWindowAction Fp = new ToggleWindowAction("MultiSampleZoneActions.Fp");
    public static final ToggleWindowAction vGw = new ToggleWindowAction("MultiSampleZoneActions.vGw");


/** Called once by the module initializer, with the other selection kinds. */

public static void register() {


SelectionKinds.register(MultiSampleZoneActions.class);

}
}
