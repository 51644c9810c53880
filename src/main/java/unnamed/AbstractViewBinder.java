/*
 * Looks up a track by the stored key in the current project's session. If found, the subclass's
 * view for that track updates the given source selector; otherwise the selector's routing source
 * is cleared.
 */
package unnamed;

import com.drarovan.ramona.core.ObjectLookup;
import com.drarovan.ramona.core.Controller;

public abstract class AbstractViewBinder
    extends UuidIdentifiedObject
{

    protected AbstractViewBinder()
    {
    }

    /** The key (id) of the track whose view the binder resolves; carried state, none until set. */
    protected Object trackKey;


    protected final void bindController( final Controller controller )
    {
        super.bindController( controller );
        // Assumes the controller is an AbstractSourceSelector; the view for the owner's track is
        // resolved at bind time and the result discarded.
        resolveView( ((AbstractSourceSelector) controller).getOwner().getOwnerTrack() );
    }


    @Override
    public void update( final SourceSelector2 target, final ViewContext context )
    {
        final Project project = context.getProject();
        final Track2 track =
            project == null ? null : (Track2)ObjectLookup.findFirst( project.getSession().getTrackList(), trackKey );
        // Both a null project and a key that matches no track end here.
        if( track == null )
        {
            target.clearRoutingSource();
        }
        else
        {
            resolveView( track ).update( target );
        }
    }


    protected abstract TrackView resolveView( final Track2 track );
}
