package unnamed;

/**
 * The actions a focused view offers in its context menu and toolbar, and the commands that act
 * on the selection of any timeline.
 */
public interface ContextActions
{
    ActionDef insertTimeAction = new ActionDef("insert_time", (ActionCategory) null, false);
    ActionDef removeTimeAction = new ActionDef("remove_time", (ActionCategory) null, false);
    ActionDef splitAtPlayheadAction = new ActionDef("split_at_playhead", (ActionCategory) null, false);
    ActionDef consolidateAction = new ActionDef("consolidate", (ActionCategory) null, false);
    ActionDef reverseAction = new ActionDef("reverse", (ActionCategory) null, false);
    ActionDef quantizeAction = new ActionDef("quantize", (ActionCategory) null, false);
    ActionDef transposeUpAction = new ActionDef("transpose_up", (ActionCategory) null, false);
    ActionDef transposeDownAction = new ActionDef("transpose_down", (ActionCategory) null, false);
    ActionDef bounceAction = new ActionDef("bounce", (ActionCategory) null, false);
    ActionDef bounceInPlaceAction = new ActionDef("bounce_in_place", (ActionCategory) null, false);
    ActionDef nudgeLeftAction = new ActionDef("nudge_left", (ActionCategory) null, false);
    ActionDef nudgeRightAction = new ActionDef("nudge_right", (ActionCategory) null, false);
    ActionDef moveToStartAction = new ActionDef("move_to_start", (ActionCategory) null, false);
    ActionDef moveToEndAction = new ActionDef("move_to_end", (ActionCategory) null, false);

    /** The title of the menu and toolbar. */
    String getTitle();

    /** Adds the view's actions for controller to menu (a toolbar when forToolbar is set). */
    void populate(ActionMenu menu, DocumentViewController controller, boolean forToolbar);
}
