/*
 * Holds three shared action definitions for the arranger loop, each with a null category and false
 * as its last argument; no instances are made.
 */
package unnamed;

/**
 * Actions on the arranger loop.
 */
public final class LoopActions
{
    public static final ActionDef setLoopAction = new ActionDef("set_loop", (ActionCategory) null, false);

    public static final ActionDef clearLoopAction = new ActionDef("clear_loop", (ActionCategory) null, false);

    public static final ActionDef moveLoopAction = new ActionDef("move_loop", (ActionCategory) null, false);

    private LoopActions()
    {
    }
}
