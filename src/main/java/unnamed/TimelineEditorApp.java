package unnamed;

/**
 * The application state a timeline editor view follows: its layout state, the editor state whose
 * track view it shows, the state of the track it edits, and the playback state as a property.
 */
public class TimelineEditorApp
{
	private final EditorLayoutState layoutState;

	private final EditorContext editorState;

	private final TrackState trackState;

	private final Listenable playbackState;

	public TimelineEditorApp( final EditorLayoutState layoutState, final EditorContext editorState, final TrackState trackState, final Listenable playbackState )
	{
		this.layoutState = layoutState;
		this.editorState = editorState;
		this.trackState = trackState;
		this.playbackState = playbackState;
	}

	public EditorLayoutState getLayoutState()
	{
		return this.layoutState;
	}

	/** The editor state; its track view is the one the editor view shows. */
	public EditorContext getEditorState()
	{
		return this.editorState;
	}

	public TrackState getTrackState()
	{
		return this.trackState;
	}

	/** The playback state (a PlaybackState) as a property. */
	public Listenable playbackStateProperty()
	{
		return this.playbackState;
	}
}
