/*
 * Abstract arranger-clip selection kind built on a given selection context, with a type derived
 * from the clip-selection base type.
 */
package unnamed;

public abstract class ArrangerClipSelectionBase extends ContextClipSelection
{

    protected ArrangerClipSelectionBase(final SelectionContext context)
    {
        super(context);
    }

    public static final SelectionType TYPE = new SelectionType(
            "arranger_clip_selection", ContextClipSelection.BASE_TYPE);
}
