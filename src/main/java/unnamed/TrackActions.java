package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * The actions on tracks, the default input of a new audio track, and the notices tracks post about
 * changes of their content (such as a removed clip) to the listeners that want them.
 */
public final class TrackActions
{
    public static final ActionDef deleteTrackAction = new ActionDef("delete_track", (ActionCategory) null, false);
    public static final ActionDef duplicateTrackAction = new ActionDef("duplicate_track", (ActionCategory) null, false);
    public static final ActionDef renameTrackAction = new ActionDef("rename_track", (ActionCategory) null, false);
    public static final ActionDef groupTracksAction = new ActionDef("group_tracks", (ActionCategory) null, false);
    public static final ActionDef ungroupTracksAction = new ActionDef("ungroup_tracks", (ActionCategory) null, false);
    public static final ActionDef moveTrackUpAction = new ActionDef("move_track_up", (ActionCategory) null, false);
    public static final ActionDef moveTrackDownAction = new ActionDef("move_track_down", (ActionCategory) null, false);
    public static final ActionDef colorTrackAction = new ActionDef("color_track", (ActionCategory) null, false);
    public static final ActionDef freezeTrackAction = new ActionDef("freeze_track", (ActionCategory) null, false);
    public static final ActionDef unfreezeTrackAction = new ActionDef("unfreeze_track", (ActionCategory) null, false);
    public static final ActionDef bounceTrackAction = new ActionDef("bounce_track", (ActionCategory) null, false);
    public static final ActionDef bounceTrackInPlaceAction = new ActionDef("bounce_track_in_place", (ActionCategory) null, false);
    public static final ActionDef expandTrackAction = new ActionDef("expand_track", (ActionCategory) null, false);
    public static final ActionDef collapseTrackAction = new ActionDef("collapse_track", (ActionCategory) null, false);

    private static final List<Consumer<Object>> noticeListeners = new CopyOnWriteArrayList<>();

    private TrackActions()
    {
    }

    /** Routes the document's default input into routing. */
    public static void assignDefaultInput(final InputRouting routing)
    {
        final ProjectDocument document = routing.findAncestor(ProjectDocument.class);
        if (document != null && document.getDefaultInput() != null)
        {
            routing.setSource(document.getDefaultInput().getSource());
        }
    }

    /** Hands a notice that track posts to every notice listener. */
    public static void post(final Track2 track, final Object notice)
    {
        for (final Consumer<Object> listener : noticeListeners)
        {
            listener.accept(notice);
        }
    }

    public static void addNoticeListener(final Consumer<Object> listener)
    {
        noticeListeners.add(listener);
    }

    public static void removeNoticeListener(final Consumer<Object> listener)
    {
        noticeListeners.remove(listener);
    }
}
