/*
 * Base task whose applyAndRefresh runs the inherited apply and only afterwards calls refresh.
 */
package unnamed;

public abstract class AbstractRefreshingTask extends TaskBase
{
    protected AbstractRefreshingTask()
    {
    }

    protected final void applyAndRefresh( final ViewState viewState, final Project project )
    {
        super.apply( viewState, project );
        refresh();
    }
}
