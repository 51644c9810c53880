/*
 * Combines two or more Task filters into one that matches when any of them does: accepts returns
 * true as soon as one filter accepts. The directory match is the combination of every filter's own
 * matchDirectory result. reset is passed on to every filter, and finish calls update on every
 * filter, both in array order.
 */
package unnamed;

public class CompositeFileFilter extends Task
{
    /**
     * Needs a non-null array of at least two filters, none of them null.
     */
    public CompositeFileFilter( Task[] filters )
    {
        assert SearchCoreAssertions.checkSearchCore( filters != null );
        assert SearchCoreAssertions.checkSearchCore( filters.length > 1 );
        assert SearchCoreAssertions.checkSearchCore( !LaneListUtils.containsNull( filters ) );
        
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
    protected boolean accepts()
    {
        for ( int i = 0; i < filters.length; ++i )
        {
            if ( filters[i].accepts() )
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Ignores previous: it starts from MATCHES_NO_FILES_IN_DIRECTORY and folds in each filter's
     * matchDirectory with DirectoryMatch.combine.
     */
    @Override
    protected DirectoryMatch refine( DirectoryMatch previous )
    {
        DirectoryMatch result = DirectoryMatch.MATCHES_NO_FILES_IN_DIRECTORY;

        for ( int i = 0; i < filters.length; ++i )
        {
            result = DirectoryMatch.combine( result, filters[i].matchDirectory() );
        }

        return result;
    }

    @Override
    protected void finish()
    {
        for ( int i = 0; i < filters.length; ++i )
        {
            filters[i].update();
        }
    }

    private final Task filters[];
}
