package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Launches a group of clips of a project together: each clip of the project is launched on the
 * track that holds it. Clips of other projects and clips on no track are left out.
 */
public final class ClipGroupAction
{
    private final Project project;

    private final List clips;

    public ClipGroupAction( final Project project, final Collection clips )
    {
        this.project = project;
        this.clips = new ArrayList( clips );
    }

    /** Launches the clips; the options are those the launch was asked with. */
    public void run( final BounceOptions options )
    {
        for( final Object item : this.clips )
        {
            if( !( item instanceof ClipEditorBase ) || !( item instanceof ClipModel ) )
            {
                continue;
            }
            final ClipEditorBase clip = (ClipEditorBase) item;
            if( clip.getProject() != this.project )
            {
                continue;
            }
            final TrackBase track = (TrackBase) clip.findAncestor( TrackBase.class );
            if( track != null )
            {
                track.launchClip( (ClipModel) clip );
            }
        }
    }
}
