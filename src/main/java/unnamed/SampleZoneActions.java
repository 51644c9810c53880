/*
 * Abstract base for sample-zone action sets. It defines a multisample action group, fine and
 * coarse left/right nudge actions, and three distribute actions with icons. It supplies a
 * sample-zone selection action and the display name Zone. Its menu adds a separator and the
 * distribute actions after the inherited entries. Subclasses pass a SampleZoneContext to the base
 * constructor and may replace the selection action.
 */
package unnamed;

public abstract class SampleZoneActions extends ZoneActionsBase {
    public static final SelectionAction multiSampleSelectionAction = new SelectionAction("multi_sample_zone_selection", SampleZoneKind.INSTANCE);
    /**
     * Initialised before the static block below, because Java runs static initialisers in textual
     * order. Moved after the block, the qualified references there would pass null to every action
     * constructor.
     */
    public static final ActionGroup multiSampleGroup = new ActionGroup("multisample");
    public static final ToggleWindowAction nudgeZoneLeft;
    public static final ToggleWindowAction nudgeZoneRight;
    public static final ToggleWindowAction coarseNudgeZoneLeft;
    public static final ToggleWindowAction coarseNudgeZoneRight;
    public static final ToggleWindowAction distributeKeysEqually;
    public static final ToggleWindowAction distributeVelocityEqually;
    public static final ToggleWindowAction distributeSelectEqually;
    
    protected SampleZoneActions(final SampleZoneContext sampleZoneContext) {
        super(sampleZoneContext);
    }
    
    @Override
    public SelectionAction getSelectionAction() {
        return SampleZoneActions.multiSampleSelectionAction;
    }
    
    @Override
    public String getDisplayName() {
        return "Zone";
    }
    
    @Override
    public void buildMenu(final MenuModel menuModel, final MenuContext menuContext, final boolean flag) {
        super.buildMenu(menuModel, menuContext, flag);
        menuModel.addItems(menuContext, new MenuSelection[] { MenuItem.SEPARATOR });
        menuModel.addItems(menuContext, new MenuSelection[] { SampleZoneActions.distributeKeysEqually, SampleZoneActions.distributeVelocityEqually, SampleZoneActions.distributeSelectEqually });
    }
    
    static {
        // Every action here joins multiSampleGroup, and only the three distribute actions also
        // receive an icon path.
        nudgeZoneLeft = new ToggleWindowAction("nudge_zone_left", SampleZoneActions.multiSampleGroup);
        nudgeZoneRight = new ToggleWindowAction("nudge_zone_right", SampleZoneActions.multiSampleGroup);
        coarseNudgeZoneLeft = new ToggleWindowAction("coarse_nudge_zone_left", SampleZoneActions.multiSampleGroup);
        coarseNudgeZoneRight = new ToggleWindowAction("coarse_nudge_zone_right", SampleZoneActions.multiSampleGroup);
        distributeKeysEqually = new ToggleWindowAction("distribute_keys_equally", SampleZoneActions.multiSampleGroup, "action/distribute_keys.svg");
        distributeVelocityEqually = new ToggleWindowAction("distribute_velocity_equally", SampleZoneActions.multiSampleGroup, "action/distribute_velocity.svg");
        distributeSelectEqually = new ToggleWindowAction("distribute_select_equally", SampleZoneActions.multiSampleGroup, "action/distribute_select.svg");
    }

    // Contexts and actions that StudioApplication registers and binds under these names.
    public static final SelectionKind mja = new SelectionKind("SampleZoneActions.mja", (SelectionKind) null);
    public static final ToggleWindowAction KL1 = new ToggleWindowAction("SampleZoneActions.KL1");
    public static final ToggleWindowAction mdO = new ToggleWindowAction("SampleZoneActions.mdO");
    public static final ToggleWindowAction AUn = new ToggleWindowAction("SampleZoneActions.AUn");
    public static final ToggleWindowAction ndp = new ToggleWindowAction("SampleZoneActions.ndp");
    public static final ToggleWindowAction LbK = new ToggleWindowAction("SampleZoneActions.LbK");
    public static final ToggleWindowAction Z = new ToggleWindowAction("SampleZoneActions.Z");
    public static final ToggleWindowAction iM2 = new ToggleWindowAction("SampleZoneActions.iM2");
}
