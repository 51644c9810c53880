/*
 * Three action definitions for fading audio events, each built with no category and false as
 * ActionDef's third argument.
 */
package unnamed;

/**
 * Actions that fade the selected audio events.
 */
public final class FadeActions
{
    public static final ActionDef fadeInAction = new ActionDef("fade_in", (ActionCategory) null, false);

    public static final ActionDef fadeOutAction = new ActionDef("fade_out", (ActionCategory) null, false);

    public static final ActionDef crossfadeAction = new ActionDef("crossfade", (ActionCategory) null, false);

    private FadeActions()
    {
    }
}
