package unnamed;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.TimeDelta;
import com.drarovan.flt.widget.core.timeline.ClipEditorTimeline;
import com.drarovan.flt.widget.core.timeline.Playhead;
import com.drarovan.flt.widget.core.timeline.SplitTool;

/**
 * The editor view of the clip shown in the clip editor panel: a timeline editor view built on the
 * clip's track, in the clip editor's timeline (its split tool), which holds the arranger's clip
 * editor (ArrangerClipEditor) opened on the clip with this view as its context. The clip editor
 * is the view's root, its toolbar the track layout beside it.
 */
public class ArrangerClipEditorView extends TimelineEditorView implements ClipEditorContext, ViewLayout
{
	private ClipEditorTimeline timeline;

	private ClipEditorBase clip;

	private TimelineEditorApp app;

	private ArrangerClipEditor editor;

	protected ArrangerClipEditorView()
	{
	}

	/** The view of the clip, built on the track the handle stands for, in the timeline's editor context. */
	public static ArrangerClipEditorView create( final ClipEditorTimeline timeline, final ClipEditorBase clip, final TrackHandle handle )
	{
		final ArrangerClipEditorView view = new ArrangerClipEditorView();
		view.timeline = timeline;
		view.clip = clip;
		view.setTheme( new com.drarovan.flt.widget.theme.ThemeHolder( Style.defaults(), timeline.getTheme() ) );
		// The view is shown expanded, on the timeline's editor context; its track carries no state over
		// and no playback state is followed.
		view.app = new TimelineEditorApp( new EditorLayoutState( true ), timeline.getContext(), TrackState.createEmpty(), new ValueCell( null ) );
		view.build( handle, timeline.getContext(), null );
		// The clip editor takes the room its view leaves: it and the boxes around it fill the view.
		for( Component box = view.editor; box != view; box = box.getParent() )
		{
			box.setFillWidth( true );
			box.setFillHeight( true );
		}
		return view;
	}

	/** The clip editor opened on the clip. */
	public ArrangerClipEditor getEditor()
	{
		return this.editor;
	}

	/** The view's type as a timeline node: the keys of the properties its references name. */
	private static final TimelineNodeDefinition DEFINITION = new TimelineNodeDefinition( "arranger_clip_editor_view", 0 )
	{
		@Override
		public Object getValueIndex()
		{
			return "value";
		}

		@Override
		public Object getPathIndex()
		{
			return "path";
		}

		@Override
		public Object getTimePerDipIndex()
		{
			return "time_per_dip";
		}

		@Override
		public Object getTimePerPixelIndex()
		{
			return "time_per_pixel";
		}

		@Override
		public Object getScrollPositionIndex()
		{
			return "scroll_position";
		}

		@Override
		public Object getViewOffsetIndex()
		{
			return "view_offset";
		}
	};

	@Override
	public TimelineNodeDefinition getDefinition()
	{
		return DEFINITION;
	}

	// ClipEditorContext

	/** The view is the one section of the context: that of the arranger's clips. */
	@Override
	public ViewLayout getSection( final SectionKind kind )
	{
		return this;
	}

	@Override
	public TimelineEditorView getEditorView()
	{
		return this;
	}

	// TimelineEditorView

	@Override
	protected TimelineEditorApp getApp()
	{
		return this.app;
	}

	@Override
	public TimelineEditorView getTimelineView()
	{
		return this;
	}

	@Override
	protected String createDetailLabel()
	{
		return this.clip.getName();
	}

	/** The view shows its clip as its clip editor does: not in detail mode. */
	@Override
	protected boolean isDetailMode()
	{
		return this.editor.isDetailMode();
	}

	/** The view has the clip section its clip editor has. */
	@Override
	protected boolean hasClipSection()
	{
		return this.editor.hasClipSection();
	}

	@Override
	protected Playhead createPlayhead()
	{
		return new Playhead();
	}

	/**
	 * The clip editor opened on the clip, with this view as its context: the view is bound to the
	 * note slot container of the timeline (its layout host), whose notes the editor edits.
	 */
	@Override
	protected Widget createRoot()
	{
		final TimelineLayoutHost host = this.timeline.getLayoutHost();
		this.bind( this.getOwner(), this.getTrackData(), host, (ClipTimelineView) host );
		this.editor = ArrangerClipEditor.create( this.clip, this );
		return PaddedBox.forNodeUniform( this.editor, 0 );
	}

	@Override
	protected SplitTool createTimelineBy()
	{
		return this.timeline;
	}

	/** The clip editor's toolbar. */
	@Override
	protected Widget createTrackLayout( final WarpMode2 trackView, final TrackHandle unit )
	{
		final ControlBox toolbar = ControlBox.create();
		this.editor.buildControls( toolbar );
		return PaddedBox.forNodeUniform( toolbar, 0 );
	}

	@Override
	protected Widget createTrackRowFor( final EditorContext context, final SplitTool splitTool, final TrackHandle unit )
	{
		return PaddedBox.create();
	}

	@Override
	public Controllable createControllable()
	{
		return this.editor.getControllable();
	}

	/** The time range of the clip editor's bounds at the position (see ArrangerClipEditor.computeTimeBounds). */
	@Override
	protected TimeDelta computeTimeDelta( final TrackHandleTarget target, final double position, final boolean extend )
	{
		final DoubleRectangle bounds = this.editor.computeTimeBounds( target instanceof PaintTarget ? (PaintTarget) target : null, position, extend );
		return bounds != null ? new TimeDelta( bounds.getX(), bounds.getMaxX() ) : null;
	}
}
