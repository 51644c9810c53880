package unnamed;

/**
 * Every CrossingSource call is forwarded unchanged to the delegate. The source and range are only
 * carried alongside for callers.
 */
public class GuardedDelegate
    implements CrossingSource

{

    private final CrossingSource delegate;

    private final SourceData source;

    private final ObjectCollectionSource range;


    /**
     * All three arguments must be non-null; this is checked only when assertions are enabled.
     */
    public GuardedDelegate( final SourceData source, final CrossingSource delegate,
        final ObjectCollectionSource range )
    {
        assert AssertUtil2.check( source != null );
        assert AssertUtil2.check( delegate != null );
        assert AssertUtil2.check( range != null );
        this.source = source;
        this.delegate = delegate;
        this.range = range;
    }


    @Override
    public boolean isCrossing( final double row )
    {
        return delegate.isCrossing( row );
    }


    @Override
    public double nextValue( final double row )
    {
        return delegate.nextValue( row );
    }


    @Override
    public double previousValue( final double row )
    {
        return delegate.previousValue( row );
    }


    @Override
    public double roundDown( final double row )
    {
        return delegate.roundDown( row );
    }


    @Override
    public double roundUp( final double row )
    {
        return delegate.roundUp( row );
    }


    @Override
    public double clampValue( final double row )
    {
        return delegate.clampValue( row );
    }


    public SourceData getSource()
    {
        return source;
    }


    public final ObjectCollectionSource getRange()
    {
        return range;
    }
}
