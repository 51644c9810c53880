/*
 * Defines the add, remove and rename cue marker actions by identifier, each without a category;
 * the private constructor means the class only holds these constants.
 */
package unnamed;

/**
 * Actions on the cue markers of the arranger.
 */
public final class CueMarkerActions
{
    public static final ActionDef addCueMarkerAction = new ActionDef("add_cue_marker", (ActionCategory) null, false);

    public static final ActionDef removeCueMarkerAction = new ActionDef("remove_cue_marker", (ActionCategory) null, false);

    public static final ActionDef renameCueMarkerAction = new ActionDef("rename_cue_marker", (ActionCategory) null, false);

    private CueMarkerActions()
    {
    }
}
