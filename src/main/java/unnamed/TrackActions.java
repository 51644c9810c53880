package unnamed;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.core.iface.TrackBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * The actions on tracks (what rename, group and ungroup do with a document's selected tracks), the
 * default input of a new audio track, and the notices tracks post about changes of their content
 * (such as a removed clip) to the listeners that want them.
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

    /**
     * Renames the document's selected track in place: the inline editor opens over the track's
     * header in the arranger that view (the document's view) shows, else over view, with the track's
     * name, and the text committed there becomes its name, one step of the undo history (an empty
     * name gives the track back its numbered name). Without a selected track nothing happens.
     */
    public static void renameTrack(final Component view, final ProjectDocument document)
    {
        final TrackBase track = document.getDocumentView().getTrackSelection().getPrimaryTrack();
        if (track == null)
        {
            return;
        }
        Component header = null;
        for (final Object lanes : view.findChildren(com.drarovan.flt.widget.core.timeline.ArrangerLanes.class, true))
        {
            header = header != null ? header : ((com.drarovan.flt.widget.core.timeline.ArrangerLanes) lanes).getHeader(track);
        }
        final Component owner = header != null && header.isAttached() ? header : view;
        final InlineTextEditor editor = InlineTextEditor.open(owner, track.getName(), new TextEditTarget()
        {
            @Override
            public void setName(final String name)
            {
                track.setName(name);
            }

            @Override
            public LongRectangle getBounds()
            {
                return owner.getBounds();
            }
        });
        editor.show(new EditorPlacement(owner, Alignment.START, Alignment.START, 0, 0), true);
    }

    /**
     * Puts the document's selected tracks (those in the primary track's group, or the primary track
     * alone) into a new group track there, which becomes the selected track; one step of the undo
     * history. Nothing happens without a selected track, or while the document may not have a group
     * track added.
     */
    public static void groupTracks(final ProjectDocument document)
    {
        final TrackSelection selection = document.getDocumentView().getTrackSelection();
        final TrackBase primary = selection.getPrimaryTrack();
        if (!(primary instanceof TypedNode) || !(((TypedNode) primary).getParent() instanceof TypedTreeGroup)
            || !document.getCapabilities().getCanCreateGroupTrack().getBoolValue())
        {
            return;
        }
        final TypedTreeGroup group = (TypedTreeGroup) ((TypedNode) primary).getParent();
        final List<TypedNode> tracks = new ArrayList<TypedNode>();
        for (final TrackBase track : selection.getSelectedTracks())
        {
            if (track instanceof TypedNode && ((TypedNode) track).getParent() == group)
            {
                tracks.add((TypedNode) track);
            }
        }
        if (tracks.isEmpty())
        {
            tracks.add((TypedNode) primary);
        }
        selection.select(Collections.<TrackBase>singletonList(group.groupTracks(tracks)));
    }

    /**
     * Puts the tracks of the document's selected group track into the group it is in, where it
     * was, and selects them; one step of the undo history. Nothing happens when the selected track
     * is no group track below the root group.
     */
    public static void ungroupTracks(final ProjectDocument document)
    {
        final TrackSelection selection = document.getDocumentView().getTrackSelection();
        final TrackBase primary = selection.getPrimaryTrack();
        if (!(primary instanceof TypedTreeGroup) || ((TypedTreeGroup) primary).getParentGroup() == null)
        {
            return;
        }
        final List<TrackBase> tracks = new ArrayList<TrackBase>(((TypedTreeGroup) primary).getMainTracks());
        ((TypedTreeGroup) primary).ungroup();
        selection.select(tracks);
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
