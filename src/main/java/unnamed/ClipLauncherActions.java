/*
 * Holds the launch, stop and record clip action definitions as shared constants, each built with a
 * null category and false as its last argument.
 */
package unnamed;

/**
 * The clip launcher's actions.
 */
public final class ClipLauncherActions
{
    public static final ActionDef launchAction = new ActionDef("launch_clip", (ActionCategory) null, false);

    public static final ActionDef stopAction = new ActionDef("stop_clip", (ActionCategory) null, false);

    public static final ActionDef recordAction = new ActionDef("record_clip", (ActionCategory) null, false);

    private ClipLauncherActions()
    {
    }
}
