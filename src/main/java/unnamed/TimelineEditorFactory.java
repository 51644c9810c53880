package unnamed;

/**
 * Builds the timeline editor of a clip note editor panel: a timeline section over the notes of
 * the panel's clip, laid out in the panel's section of its editor context.
 */
public final class TimelineEditorFactory
{
    private TimelineEditorFactory()
    {
    }

    /**
     * The section for the panel's clip: its model is the time settings of the clip's track, its
     * notes come through the note slot container that the editor view is bound to (over the slot
     * state of the editor view's track), and its lane is the first lane of the clip's lane container
     * (none while it has no lanes). A lane editor that is not set up yet is set up first.
     */
    public static TimelineEditorBase create( final ViewLayout layout, final ClipNoteEditorPanel panel,
        final ClipNoteEditorPanel.SelectionCursor cursor, final TimelineEditor editor, final TrackData trackData,
        final NoteLaneEditor laneEditor )
    {
        final BaseClipEditor clip = (BaseClipEditor) panel.getView();
        final TimelineModel model = clip.getTrack().getSettings().getValue();
        final NoteClipboardDevice device = (NoteClipboardDevice) panel.getOwner().getEditorView().getBinding();
        if( laneEditor.getLayout() == null )
        {
            // First build: the lane editor is set up on the note editor of the device's track, with the
            // shared lane settings as its settings and their model. Its set-up builds its surface
            // (createSurface), which comes back here with the lane layout in place: that surface is the
            // editor.
            laneEditor.init( new TrackNoteEditorState( device.getTrack() ), LaneSettings.INSTANCE, LaneSettings.INSTANCE );
            return laneEditor.getEditorSurface();
        }
        // The section's lane is the clip's first lane; a clip with no lanes yet gives none.
        final AbstractLaneContainer lanes = clip.getTrack().getLaneContainer();
        final Lane lane = lanes.getLaneCount() > 0 ? lanes.getLane( 0 ) : null;
        return TimelineSection.create( model, device, lane, editor, layout, laneEditor );
    }
}
