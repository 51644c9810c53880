package unnamed;

/**
 * Combines two or more filters, each non-null; every call fans out to all of them.
 */
public class CompositeFileFilter extends Task
{
    public CompositeFileFilter( Task[] filters )
    {
        assert SearchCoreAssertions.check( filters != null );
        assert SearchCoreAssertions.check( filters.length > 1 );
        assert SearchCoreAssertions.check( !LaneListUtils.containsNull( filters ) );
        
        this.filters = filters;
    }

    @Override
    public void reset()
    {
        for ( int i = 0; i < filters.length; ++i )
        {
            filters[i].reset();
        }
    }

    @Override
    protected boolean matchesAny()
    {
        for ( int i = 0; i < filters.length; ++i )
        {
            if ( filters[i].matchesAny() )
            {
                return true;
            }
        }

        return false;
    }

    @Override
    protected MatchResult combineResults( MatchResult previous )
    {
        // Starts from the no-match result and folds in each filter's result; the previous argument
        // is not used.
        MatchResult result = MatchResult.MATCHES_NO_FILES_IN_DIRECTORY;

        for ( int i = 0; i < filters.length; ++i )
        {
            result = MatchResult.combine( result, filters[i].getMatchResult() );
        }

        return result;
    }

    @Override
    protected void updateAll()
    {
        for ( int i = 0; i < filters.length; ++i )
        {
            filters[i].update();
        }
    }

    private final Task filters[];
}
