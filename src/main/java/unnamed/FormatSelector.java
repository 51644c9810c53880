package unnamed;

import com.drarovan.flt.widget.core.timeline.EditMode;

import java.util.List;

/**
 * Picks how arranger clips are turned into launcher clips when they are copied to the launcher:
 * an arranger clip becomes a launcher clip of its length with its content; other sources are
 * not converted (null: the caller builds the clip itself).
 */
public final class FormatSelector
{
    /** The conversion of clips copied into the launcher (a project's source format). */
    static final SourceFormat TO_LAUNCHER = FormatSelector::toLauncherClip;

    private FormatSelector()
    {
    }

    /** The format for copying these clips, or null when none of them is an arranger clip. */
    public static ArrangerSourceFormat forArrangerClips( final List clips )
    {
        return holdsArrangerClip( clips ) ? TO_LAUNCHER : null;
    }

    /** The format for copying a time selection of these items, or null when none is an arranger clip. */
    public static ArrangerSourceFormat forTimeSelection( final List clips )
    {
        return holdsArrangerClip( clips ) ? TO_LAUNCHER : null;
    }

    private static boolean holdsArrangerClip( final List clips )
    {
        for( final Object clip : clips )
        {
            if( clip instanceof ArrangerClip )
            {
                return true;
            }
        }
        return false;
    }

    private static ClipEditorBase toLauncherClip( final Object source )
    {
        final Object clip = source instanceof HostContext ? ( (HostContext) source ).getClip() : source;
        if( !( clip instanceof ArrangerClip ) )
        {
            return null;
        }
        final ClipEditorBase arrangerClip = (ClipEditorBase) clip;
        final double length = arrangerClip.getContent().getRange().get( 1 );
        final LauncherClip launcherClip = LauncherClipFactory.create( 0.0, length );
        launcherClip.rename( arrangerClip.getName() );
        new NoteEditAction( arrangerClip, 0.0, launcherClip, true, EditMode.DEFAULT, 0.0 ).apply( length );
        return launcherClip;
    }
}
