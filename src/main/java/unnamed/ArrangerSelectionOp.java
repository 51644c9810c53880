/*
 * A track operation holding a clip list, a locator, start and end values and a wrap-around flag,
 * all final. When executed, it passes them to the target's apply together with the operation's
 * context and index, a null argument and itself.
 */
package unnamed;

import java.util.List;

class ArrangerSelectionOp extends TrackOperation
{

    public List getClips()
    {
        return this.clips;
    }

    public Locator getTransformer()
    {
        return this.transformer;
    }

    public double getStartValue()
    {
        return this.startValue;
    }

    public double getEndValue()
    {
        return this.endValue;
    }

    public boolean isWrapAround()
    {
        return this.wrapAround;
    }

    /**
     * The final boolean parameter is stored as wrapAround and returned by isWrapAround.
     */
    public ArrangerSelectionOp(final TypedNode theTarget, final int theIndex,
            final List theClips, final Locator theTransformer,
            final double theStartValue, final double theEndValue, final boolean isETracks)
    {
        super(theTarget, theIndex);
        // The list is stored by reference, so later changes by the caller show through getClips
        // and in execute.
        this.clips = theClips;
        this.transformer = theTransformer;
        this.startValue = theStartValue;
        this.endValue = theEndValue;
        this.wrapAround = isETracks;
    }

    @Override
    protected void execute() throws TrackException
    {
        // A TrackException thrown by apply propagates out of execute unchanged.
        this.getTarget().apply(this.getContext(), this.getIndex(), this.clips,
                this.transformer, this.startValue, this.endValue, this.wrapAround,
                null, this);
    }

    private final List clips;
    private final Locator transformer;
    private final double startValue;
    private final double endValue;
    private final boolean wrapAround;
}
