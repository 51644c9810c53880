/*
 * Declares the record and overdub actions as shared constants with no category; the class has no
 * instances.
 */
package unnamed;

/**
 * Recording actions.
 */
public final class RecordActions
{
    public static final ActionDef recordAction = new ActionDef("record", (ActionCategory) null, false);

    public static final ActionDef overdubAction = new ActionDef("overdub", (ActionCategory) null, false);

    private RecordActions()
    {
    }
}
