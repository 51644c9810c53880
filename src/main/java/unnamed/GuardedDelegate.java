/*
 * CrossingSource that passes every crossing, stepping, rounding and clamping query unchanged to a
 * wrapped delegate. It also carries a SourceData and an ObjectCollectionSource, which it exposes
 * through getters but never reads itself.
 */
package unnamed;

public class GuardedDelegate
    implements CrossingSource

{

    private final CrossingSource delegate;

    private final SourceData source;

    private final ObjectCollectionSource range;


    public GuardedDelegate( final SourceData source, final CrossingSource delegate,
        final ObjectCollectionSource range )
    {
        // These null checks run only with assertions enabled; with them off, a null delegate shows
        // up later as a NullPointerException on the first query.
        assert AssertUtil2.check( source != null );
        assert AssertUtil2.check( delegate != null );
        assert AssertUtil2.check( range != null );
        this.source = source;
        this.delegate = delegate;
        this.range = range;
    }


    @Override
    public boolean isCrossing( final double position )
    {
        return delegate.isCrossing( position );
    }


    @Override
    public double nextValue( final double position )
    {
        return delegate.nextValue( position );
    }


    @Override
    public double previousValue( final double position )
    {
        return delegate.previousValue( position );
    }


    @Override
    public double roundDown( final double position )
    {
        return delegate.roundDown( position );
    }


    @Override
    public double roundUp( final double position )
    {
        return delegate.roundUp( position );
    }


    @Override
    public double clampValue( final double position )
    {
        return delegate.clampValue( position );
    }


    public SourceData getSource()
    {
        return source;
    }


    /**
     * Final, so subclasses cannot change which range is reported.
     */
    public final ObjectCollectionSource getRange()
    {
        return range;
    }
}
