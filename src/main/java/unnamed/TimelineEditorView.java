/*
 * Lays out and drives a timeline editor node for one track. build binds the node to the track
 * handle's view and data, then assembles a header row, a track row whose clip lane scrolls the
 * timeline, a side column of track strip and toolbar, and an optional extra lane in a split pane,
 * all in a scroll panel inside a header box. Subclasses supply the root, playhead, track layout,
 * split tool, row header, detail label and click-to-range logic. Scrolling or dragging in the
 * track row turns playback following off, and offset changes auto-scroll the clip lane while
 * following is allowed.
 */
package unnamed;

import com.drarovan.base.geom.Orientation;
import com.drarovan.base.geom.Side;
import com.drarovan.base.geom.TimeDelta;
import com.drarovan.flt.app.Application;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.widget.core.timeline.CreateTimelineTool;
import com.drarovan.flt.widget.core.timeline.Playhead;
import com.drarovan.flt.widget.core.timeline.SelectionOverlay;
import com.drarovan.flt.widget.core.timeline.SplitTool;
import com.drarovan.flt.widget.core.timeline.TimelineBindings;
import com.drarovan.flt.widget.core.timeline.TimelineWidget;
import com.drarovan.flt.widget.core.timeline.TimelineWidget2;
import com.drarovan.flt.widget.core.timeline.TrackLayout;
import com.drarovan.flt.widget.theme.ThemeHolder;
import com.drarovan.ramona.expression.eval.EvalContext;

import java.util.List;

public abstract class TimelineEditorView
	extends AbstractTimelineNode
{
	public static int LAYOUT_VERSION = 114;

	/**
	 * Built with the view; build adds it to the context's track view and onDispose takes it off
	 * again.
	 */
	private EventHandler eventHandler = new EventHandlerImpl( this );

	/**
	 * Receives the header row in build and, when no side panel is supplied, the track strip box
	 * too.
	 */
	private HorizontalOrientedView horizontalView = new HorizontalOrientedView( ThemeDefaults.get(), true );

	private PanelBox contentPanel = new PanelBox( ThemeDefaults.get(), true );

	private PanelBox bottomBar = new PanelBox( LayoutDefaults.get(), true );

	/**
	 * Created in build; holds a column with the track content above either the body or the split
	 * pane.
	 */
	private AbstractTimelineBase scrollPanel;

	/**
	 * Holds the scroll panel and the detail label and becomes the view's content; its selected
	 * page is chosen by updateFollowButton.
	 */
	private HeaderBox trackHeader;

	/**
	 * Set from the track row in build; createTimelineTool takes the tool's own clip lane instead
	 * when this is still null.
	 */
	private PositionRamp clipLaneContent;

	private TrackRow trackRow;

	private TrackHandle trackHandle;

	private final EventListener scrollListener = new ClipLaneScrollListener( this );

	/**
	 * True from a successful attach until detach, so detach removes a listener only when attach
	 * added one.
	 */
	private boolean listening;

	/**
	 * The track view that holds eventHandler, or null before build and after onDispose, so the
	 * handler is removed at most once.
	 */
	private WarpMode2 handlerTrackView;

	protected TimelineEditorView()
	{
	}

	/**
	 * Binds the node to the document view and to the data of the track it shows. The editor
	 * context and the view state are not part of the node's binding: build reads the context itself.
	 */
	private void bindView( final AbstractDocumentView view, final TrackData trackData, final EditorContext context, final ViewState viewState )
	{
		this.bind( view, trackData, null, null );
	}

	/**
	 * Must run before the view is used: trackHandle, trackRow, clipLaneContent, scrollPanel and
	 * trackHeader stay null until it does, and several getters and updateFollowButton read them.
	 */
	protected final void build( final TrackHandle trackHandle, final EditorContext context, final ViewState viewState )
	{
		assert Assertions3.checkTrue( trackHandle != null );
		super.initialize();
		this.trackHandle = trackHandle;
		final AbstractDocumentView view = trackHandle.getView();
		final WarpMode2 trackView = context.getTrackView();
		trackView.getZoom();
		final TrackData trackData = trackView.getTrackData();

		final Style style = this.getStyle();
		final ChangeEvent2 background = style.getBackground();
		final ChangeEvent2 foreground = style.getForeground();
		this.bindView( view, trackData, context, viewState );
		// The subclass root is padded by one unit on two sides and given the background colour. It
		// is placed both in the bottom bar and in the header row built below.
		final PaddedBox rootBox = PaddedBox.create( this.createRoot(), 1, 0, 0, 1 );
		rootBox.setBackgroundColor( (Color2) background );
		this.bottomBar.add( rootBox );
		// One split tool is shared by the timeline widget, the track row (whose createTrackRow
		// binds its start, scale and paint source) and the subclass row header.
		final SplitTool splitTool = this.createTimelineBy();
		final TimelineWidget timelineWidget = TimelineWidget.create( splitTool );
		this.bind( timelineWidget.getLayout(), context.getBoundSource() );
		this.bind( this.scrollOffsetProperty(), context.getBoundSource() );
		this.trackRow = this.createTrackRow( timelineWidget, splitTool );
		this.bottomBar.add( this.trackRow );
		// Taken from the new track row before createToolbar runs below, because the toolbar's spin
		// box scrolls this clip lane.
		this.clipLaneContent = this.trackRow.getClipLane();
		// Registered once per build. onDispose only removes the track view handler, so this
		// listener stays on the clip lane.
		this.clipLaneContent.addListener( this.scrollListener );
		final Widget trackRowHeader = this.createTrackRowFor( context, splitTool, trackHandle );
		this.contentPanel.add( trackRowHeader );
		final Widget trackLayout = this.createTrackLayout( trackView, trackHandle );
		this.contentPanel.add( trackLayout );
		final Widget trackStrip = this.createTrackStrip();
		final Widget toolbar = this.createToolbar();
		// Header row: the subclass track layout beside the padded root.
		final Stack layoutRow = Stack.horizontal( 1 );
		layoutRow.add( trackLayout );
		layoutRow.add( rootBox );
		layoutRow.setBackgroundColor( (Color2) background );
		final Widget header = layoutRow;
		header.setPalette( ThemeDefaults.get() );
		this.horizontalView.add( header );
		final Stack timelineRow = Stack.horizontal( 1 );
		timelineRow.add( trackRowHeader );
		timelineRow.add( this.trackRow );
		final PaddedBox timelineBox = PaddedBox.create( timelineRow, 0, 1, 1, 1 );
		timelineBox.setBackgroundColor( (Color2) background );
		final Stack mainColumn = Stack.vertical( 1 );
		mainColumn.add( header );
		mainColumn.add( timelineBox );
		mainColumn.setBackgroundColor( (Color2) background );
		// Side column: track strip over toolbar, on the foreground colour while the main column
		// uses the background.
		final Stack sideColumn = Stack.vertical( 3 );
		sideColumn.add( trackStrip );
		sideColumn.add( toolbar );
		sideColumn.setBackgroundColor( (Color2) foreground );
		final Stack body = Stack.horizontal( 0 );
		body.add( mainColumn );
		body.add( sideColumn );
		this.clipLaneContent.setCurve( this.createControllable() );
		this.scrollPanel = AbstractTimelineBase.create();
		this.scrollPanel.setOpaque( false );
		final Widget trackContent = this.createTrackContent( trackHandle, context );
		final Widget extraLane = this.createExtraLane();
		// Without an extra lane (the default), the column holds the track content over the body.
		// With one, the body shares a horizontal split with the lane, and the subclass must then
		// return a non-null overlay from createOverlay, which the divider position is bound to.
		if( extraLane != null )
		{
			body.setBackgroundColor( (Color2) style.getSplitBackground() );
			final SplitPane split = SplitPane.create( Orientation.HORIZONTAL, extraLane, body );
			split.setBackgroundColor( (Color2) style.getSplitBackground() );
			split.setGap( 5 );
			split.setMinimumSize( 0 );
			final SplitSetting overlay = this.createOverlay();
			assert Assertions3.check( overlay != null );
			SplitPane.bind( split.dividerProperty(), overlay );
			final Stack column = Stack.vertical( 0 );
			column.setBackgroundColor( (Color2) style.getContentBackground() );
			column.add( trackContent );
			column.add( split );
			this.scrollPanel.setContent( (Component) column );
		}
		else
		{
			final Stack column = Stack.vertical( 0 );
			column.setBackgroundColor( (Color2) style.getContentBackground() );
			column.add( trackContent );
			column.add( body );
			this.scrollPanel.setContent( (Component) column );
		}
		// The text comes from the subclass; createTrackLabel adds an edit mode toggle with it when
		// the view has a clip section.
		final Widget detailLabel = this.createTrackLabel( this.createDetailLabel(), trackHandle );
		this.trackHeader = HeaderBox.create();
		this.trackHeader.add( this.scrollPanel );
		this.trackHeader.add( detailLabel );
		this.trackHeader.setContent( (Component) detailLabel );
		this.setContent( (Component) this.trackHeader );
		// The handler is added to the editor's track view and removed from the same view in
		// onDispose.
		trackView.addEventHandler( this.eventHandler );
		this.handlerTrackView = trackView;
		// Needs trackHeader, so it has to follow the header box's creation.
		this.updateFollowButton();
		TimelineBindings.bind( this, trackView );
	}

	protected abstract String createDetailLabel();

	@Override public void onDispose()
	{
		// Null if build never ran or onDispose already ran, so repeated disposal skips the
		// removal.
		if( this.handlerTrackView != null )
		{
			this.handlerTrackView.removeEventHandler( this.eventHandler );
			this.handlerTrackView = null;
		}
		super.onDispose();
	}

	/**
	 * Only usable after build has stored the track handle.
	 */
	public boolean isTrackHandleValid()
	{
		return this.trackHandle.hasClipSection();
	}

	protected Widget createTrackLabel( final String text, final TrackHandle unit )
	{
		final Label textLabel = Label.create( text );
		textLabel.setFont( (Font) this.getTheme().getLabelStyle().getFont() );
		textLabel.setColor( (Color2) this.getTheme().getLabelStyle().getColor() );
		textLabel.setHorizontalAlignment( 0.5f );
		textLabel.setVerticalAlignment( 0.5f );
		final LabelBox label = LabelBox.wrap( textLabel, true, true );
		// With a clip section, the label is layered with a padded edit mode toggle that uses the
		// theme's small spacing. Otherwise the wrapped label is returned alone.
		if( this.hasClipSection() )
		{
			final PaddedBox toggleBox = PaddedBox.uniform( this.createEditModeToggle( unit ), 0 );
			toggleBox.setBackgroundColor( (Color2) this.getStyle().getForeground() );
			toggleBox.setPadding( this.getSettings().getSpacing().getSmall() );
			final Stack layered = Stack.layered();
			layered.add( toggleBox );
			layered.add( label );
			return layered;
		}
		return label;
	}

	protected abstract boolean isDetailMode();

	protected abstract boolean hasClipSection();

	/**
	 * Hook for an optional lane beside the body; null keeps build on the single-column path, and
	 * createOverlay is then not called.
	 */
	protected Widget createExtraLane()
	{
		return null;
	}

	/**
	 * Only called when createExtraLane is non-null, and must then be non-null itself, as build
	 * asserts.
	 */
	protected SplitSetting createOverlay()
	{
		return null;
	}

	/**
	 * Stacks, top to bottom, an edit mode toggle when the view has a clip section, then the
	 * playhead. When the host state is observable, the playhead is decorated on its right side
	 * with an indicator bound to that state.
	 */
	private Widget createTrackContent( final TrackHandle unit, final EditorContext context )
	{
		final Stack stack = StackFactory.vertical( 0 );
		if( this.hasClipSection() )
		{
			stack.add( this.createEditModeToggle( unit ) );
		}
		final Playhead playhead = this.createPlayhead();
		final HostState hostState = context.getStudio().getHost().getState();
		if( hostState.isObservable() )
		{
			final SideDecorator decorator = SideDecorator.create( playhead, Side.RIGHT );
			SideDecorator.bind( decorator.indicatorProperty(), new ObservedState( hostState ) );
			stack.add( decorator );
		}
		else
		{
			stack.add( playhead );
		}
		stack.setPalette( ThemeDefaults.get() );
		return stack;
	}

	protected abstract Playhead createPlayhead();

	protected abstract Widget createTrackLayout( WarpMode2 trackView, TrackHandle unit );

	protected abstract SplitTool createTimelineBy();

	protected abstract Widget createTrackRowFor( EditorContext context, SplitTool splitTool, TrackHandle unit );

	protected abstract Widget createRoot();

	/**
	 * With a ClipBorder from createSidePanel, the padded strip goes into a collapsible right-hand
	 * side panel whose expanded state is bound to that border. Without one, the box is also added
	 * to horizontalView and returned itself.
	 */
	protected Widget createTrackStrip()
	{
		final Stack stack = Stack.vertical( 3 );
		stack.setAlignment( Alignments.DEFAULT );
		this.addTrackStripContent( stack );
		final PaddedBox box = PaddedBox.create( stack, 3, 0, 3, 3 );
		box.setBackgroundColor( (Color2) this.getStyle().getForeground() );
		final ClipBorder border = this.createSidePanel();
		if( border != null )
		{
			final SidePanel panel = SidePanel.create( SideKind.RIGHT );
			panel.setCollapsible( true );
			panel.setContent( (Component) box );
			this.bind( panel.expandedProperty(), border );
			return panel;
		}
		this.horizontalView.add( box );
		return box;
	}

	/**
	 * Reads clipLaneContent, so it must run after build has set it. The three controls stack
	 * vertically: a read-only spin box that scrolls the clip lane, a zoom control on the track
	 * view's zoom, and a follow-playback toggle.
	 */
	protected Widget createToolbar()
	{
		final WarpMode2 trackView = this.getTrackView();
		final Oval shape = (Oval) trackView.getShape();
		final ProjectDocument document = this.getActiveDocument().getDocument();
		final SpinBox spinBox = SpinBox.create( Orientation.HORIZONTAL );
		spinBox.setEditable( false );
		spinBox.setTarget( (Scrollable) this.clipLaneContent );
		spinBox.setVerticalAlignment( 0.5f );
		final ZoomControl zoomControl = ZoomControl.create( trackView.getZoom() );
		final ActionCategory category = this.getTheme().getActions().getCategory( "View" );
		final ToggleButton followButton = ToggleButton.create();
		followButton.setTooltip( AppContext.getString( "toolbar.follow_playback" ) );
		followButton.setIcon( "follow_playback.svg" );
		followButton.setAlignment( Alignments.DEFAULT );
		followButton.setPalette( Alignments.DEFAULT );
		followButton.setActionScope( (ActionScope) category );
		// The toggle's selection is bound to the track view's follow flag and also linked to the
		// document's follow setting.
		this.bind( followButton.selectedProperty(), trackView.followPlaybackProperty() );
		ToggleBinding.bind( followButton, document.followPlaybackSetting() );
		final Stack stack = Stack.vertical( 3 );
		stack.add( spinBox );
		stack.add( zoomControl );
		stack.add( followButton );
		final PaddedBox box = PaddedBox.create( stack, 0, 3, 3, 3 );
		box.setBackgroundColor( (Color2) this.getStyle().getForeground() );
		return box;
	}

	public void addTrackStripContent( final Stack stack )
	{
	}

	/**
	 * Each call builds a new pair of 33-unit-wide toggle buttons that share one ToggleListener.
	 * The track label and the track content therefore each get their own pair.
	 */
	private Widget createEditModeToggle( final TrackHandle unit )
	{
		final ThemeHolder theme = this.getTheme();
		final ActionCategory category = theme.getActions().getCategory( "View" );
		final FixedWidth width = new FixedWidth( 33L );
		final LayoutDefaults layout = LayoutDefaults.get();
		final boolean detailMode = this.isDetailMode();
		final ToggleListener listener = new ToggleListener( this );
		final TextGraphic clipText = TextGraphic.create();
		clipText.setText( "CLIP" );
		clipText.setTextAlignment( TextAlign.RIGHT );
		clipText.setHorizontalAlignment( 0.49f );
		clipText.setVerticalAlignment( 0.49f );
		clipText.setPalette( ButtonColors.get() );
		final ToggleButton clipButton = ToggleButton.withGraphic( clipText, listener );
		clipButton.setPalette( width );
		clipButton.setAlignment( layout );
		clipButton.setActionScope( (ActionScope) category );
		clipButton.setIcon( "detail_editor_clip_mode.svg" );
		clipButton.setTooltip( AppContext.getString( "detail_editor.edit_clip_contents" ) );
		// Exactly one button starts selected: detailMode false selects CLIP, true selects TRACK.
		clipButton.setSelected( !detailMode );
		clipButton.setAction( new ClipModeAction( this, unit ) );
		final TextGraphic trackText = TextGraphic.create();
		trackText.setText( "TRACK" );
		trackText.setTextAlignment( TextAlign.RIGHT );
		trackText.setHorizontalAlignment( 0.49f );
		trackText.setVerticalAlignment( 0.49f );
		trackText.setPalette( ButtonColors.get() );
		final ToggleButton trackButton = ToggleButton.withGraphic( trackText, listener );
		trackButton.setPalette( width );
		trackButton.setAlignment( layout );
		trackButton.setActionScope( (ActionScope) category );
		trackButton.setIcon( "detail_editor_track_mode.svg" );
		trackButton.setTooltip( AppContext.getString( "detail_editor.edit_track_contents" ) );
		trackButton.setSelected( detailMode );
		trackButton.setAction( new TrackModeAction( this, unit ) );
		final Stack row = StackFactory.horizontal( 1 );
		row.add( clipButton );
		row.add( trackButton );
		final PaddedBox inner = PaddedBox.uniform( row, 0 );
		inner.setBackgroundColor( (Color2) theme.getPanelStyle().getForeground() );
		final PaddedBox outer = PaddedBox.create( inner, 0, 1, 0, 1 );
		outer.setBackgroundColor( (Color2) theme.getPanelStyle().getForeground() );
		return outer;
	}

	/** The scroll position of the view as a property that can be bound. */
	public com.drarovan.ramona.core.ScrollRef scrollOffsetProperty()
	{
		return this.createScrollPositionRef();
	}

	/** The look settings of the view: its theme, whose spacing sizes its boxes are padded by. */
	public com.drarovan.flt.widget.theme.Theme getSettings()
	{
		return this.getTheme();
	}

	/**
	 * Each evaluation context gets its own scroll position ref under timeline_scroll_position, on
	 * top of what the superclass adds.
	 */
	@Override protected void populateEvalContext( final EvalContext evalContext )
	{
		super.populateEvalContext( evalContext );
		evalContext.put( "timeline_scroll_position", this.createScrollPositionRef() );
	}

	@Override public boolean supportsEvaluation()
	{
		return true;
	}

	protected ClipBorder createSidePanel()
	{
		return null;
	}

	public TrackHandle getTrackHandle()
	{
		return this.trackHandle;
	}

	/**
	 * Supplies the paint source that bindTimeline binds to the split tool.
	 */
	protected PaintSource getDetailSpec()
	{
		return this.getPalette().getMeterSource();
	}

	/**
	 * Binds the tool's start, scale and paint source to this view's refs. The document's follow
	 * mode is handed over once at this point rather than bound.
	 */
	protected void bindTimeline( final SplitTool splitTool )
	{
		this.bind( splitTool.startProperty(), this.createPathRef() );
		this.bind( splitTool.scaleProperty(), this.createTimePerDipRef() );
		this.bind( splitTool.paintSourceProperty(), this.getDetailSpec() );
		splitTool.setFollowMode( this.getActiveDocument().getDocument().getFollowMode() );
	}

	/** The editor behind the view's timeline: the transport of the document it shows. */
	public TimelineEditor getTimeline()
	{
		return this.getActiveDocument().getDocument().getTransport();
	}

	public TrackRow getTrackRow()
	{
		return this.trackRow;
	}

	/**
	 * Same as the three-argument form with no scroll bar.
	 */
	protected CreateTimelineTool createTimelineTool( final Widget parent, final TimelineWidget2 widget )
	{
		return this.createTimelineTool( parent, widget, false );
	}

	protected CreateTimelineTool createTimelineTool( final Widget parent, final TimelineWidget2 widget, final boolean nodeHasScrollBar )
	{
		final CreateTimelineTool tool = CreateTimelineTool.create( parent, widget );
		tool.setScrollBarVisible( nodeHasScrollBar );
		tool.setZoomEnabled( true );
		// If no clip lane is known yet, the tool's own lane becomes the view's and is bound to its
		// scroll position. Otherwise the tool is pointed at the existing lane.
		if( this.clipLaneContent != null )
		{
			tool.setTarget( (Scrollable) this.clipLaneContent );
		}
		else
		{
			this.clipLaneContent = tool.getClipLane();
			this.bind( this.clipLaneContent.positionProperty(), this.createScrollPositionRef() );
		}
		return tool;
	}

	public abstract Controllable createControllable();

	/**
	 * Read fresh from the editor state on each call, unlike handlerTrackView, which keeps the view
	 * that build registered with.
	 */
	public WarpMode2 getTrackView()
	{
		return this.getApp().getEditorState().getTrackView();
	}

	/**
	 * Reads the superclass value directly; the getValue2 override below returns getTrackData, so
	 * calling it here would recurse.
	 */
	public TrackData getTrackData()
	{
		return (TrackData) super.getValue2();
	}

	public ThemeHolder getTheme()
	{
		// Uses the superclass accessor because getThemeBase below is overridden to call this
		// method.
		return (ThemeHolder) super.getThemeBase();
	}

	/**
	 * Detail mode accepts every click; otherwise a click needs a modifier. Example: outside detail
	 * mode, a click with no modifier is rejected.
	 */
	protected boolean acceptsModifiers( final InputModifiers modifiers )
	{
		return this.isDetailMode() || modifiers.hasModifier();
	}

	public void handleClick( final TrackHandleTarget target, final double position, final InputModifiers modifiers )
	{
		if( this.acceptsModifiers( modifiers ) )
		{
			this.handleSelect( target, position, this.isEditClick( modifiers ), false );
		}
	}

	/**
	 * True only with both detail mode and a modifier. Example: in detail mode, a modified click
	 * extends the selection and a plain one does not. Outside detail mode, a modified click is
	 * accepted but never extends.
	 */
	protected boolean isEditClick( final InputModifiers modifiers )
	{
		return this.isDetailMode() && modifiers.hasModifier();
	}

	/**
	 * The subclass turns the click into a time range, and null means there is nothing to select.
	 * Only the first SelectionOverlay found receives the range, and nothing happens when none is
	 * found.
	 */
	public void handleSelect( final TrackHandleTarget target, final double position, final boolean extend, final boolean preview )
	{
		final TimeDelta range = this.computeTimeDelta( target, position, extend );
		if( range == null )
		{
			return;
		}
		final List objectsOfClass = this.findObjectsOfClass( SelectionOverlay.class );
		if( objectsOfClass != null && objectsOfClass.size() > 0 )
		{
			final SelectionOverlay overlay = (SelectionOverlay) objectsOfClass.get( 0 );
			overlay.setRange( range.getStart(), range.getEnd(), extend );
		}
	}

	/**
	 * In detail mode the range goes to the first overlay unchanged. Otherwise it needs a non-null
	 * selection range, which the base getSelectionRange never gives, so only overriding subclasses
	 * reach the conversion.
	 */
	public void updateRangeLimits( final double start, double end, final boolean extend )
	{
		final List objectsOfClass = this.findObjectsOfClass( SelectionOverlay.class );
		if( objectsOfClass != null && objectsOfClass.size() > 0 )
		{
			final SelectionOverlay overlay = (SelectionOverlay) objectsOfClass.get( 0 );
			if( this.isDetailMode() )
			{
				overlay.setRange( start, end, extend );
			}
			else
			{
				final TimelineContext selectionRange = this.getSelectionRange();
				if( selectionRange != null )
				{
					final TrackState trackState = this.getApp().getTrackState();
					final double localStart = EventUtils.toTimelineTime( trackState, start, selectionRange );
					end = EventUtils.toTimelineTime( trackState, end, selectionRange );
					// Here max holds the clamped start and min the clamped end: the start is
					// raised to the overlay minimum and the end lowered to its maximum. Example:
					// for an overlay from 0 to 10, converted 4 to 12 gives 4 to 10, while
					// converted 12 to 15 gives 12 and 10 and the range is dropped.
					final double max = Math.max( localStart, overlay.getMinimum() );
					final double min = Math.min( end, overlay.getMaximum() );
					if( min >= max )
					{
						overlay.setRange( max, min, extend );
					}
				}
			}
		}
	}

	protected TimelineContext getSelectionRange()
	{
		// Called only on the non-detail path. The base class always returns null.
		assert Assertions3.check( !this.isDetailMode() );
		return null;
	}

	public void onPreview( final TrackHandleTarget target, final boolean enabled, final boolean immediate )
	{
	}

	protected abstract TimeDelta computeTimeDelta( final TrackHandleTarget target, final double position, final boolean extend );

	/**
	 * Auto-scrolls the track row's clip lane only while the view is showing and following is
	 * allowed. The scroller gets the stored viewOffset, whether it is at or past the new offset,
	 * and the current playback state.
	 */
	@Override protected void onViewOffsetChanged( final double offset )
	{
		super.onViewOffsetChanged( offset );
		final ProjectDocument document = this.getActiveDocument().getDocument();
		if( this.isShowing() && this.isPlaybackAllowed( document ) )
		{
			final TrackRow trackRow = this.getTrackRow();
			if( trackRow != null )
			{
				final PositionRamp clipLane = trackRow.getClipLane();
				final PlaybackState state = (PlaybackState) this.getApp().playbackStateProperty().getValue();
				Application.getInstance().getAutoScroller().scroll( this.viewOffset, this.viewOffset >= offset, state, clipLane );
			}
		}
	}

	/**
	 * Following first needs the track view's follow flag. Then detail mode asks the follow mode
	 * for followsInDetail, and other modes ask it for isEnabled. Example: flag on, not in detail
	 * mode and follow mode disabled gives false.
	 */
	protected boolean isPlaybackAllowed( final ProjectDocument document )
	{
		if( !this.getTrackView().isFollowPlayback() )
		{
			return false;
		}
		final FollowMode followMode = document.getFollowMode();
		if( this.isDetailMode() )
		{
			return followMode.followsInDetail();
		}
		return followMode.isEnabled();
	}

	private void refreshFollowState()
	{
		if( this.getActiveDocument().getDocument().getFollowMode().isEnabled() )
		{
			this.disableFollowPlayback();
		}
	}

	/**
	 * A drag whose target is in the track row stops following playback (see onOwnerChanged).
	 */
	@Override protected void onDragInteraction( final DragEvent event )
	{
		super.onDragInteraction( event );
		this.onOwnerChanged( event.getTarget() );
	}

	@Override protected void onScrollHandler( final ScrollEvent event )
	{
		super.onScrollHandler( event );
		this.onOwnerChanged( event.getTarget() );
	}

	/**
	 * Target must be non-null. Following is turned off only when the document follow mode is
	 * enabled and the target is the track row or inside it. Events elsewhere, or before build
	 * creates the row, leave it on.
	 */
	private void onOwnerChanged( final Component target )
	{
		assert Assertions3.checkTrue( target != null );
		if( this.getActiveDocument().getDocument().getFollowMode().isEnabled() )
		{
			final TrackRow trackRow = this.getTrackRow();
			if( trackRow != null && ( target == trackRow || target.isDescendantOf( trackRow ) ) )
			{
				this.disableFollowPlayback();
			}
		}
	}

	private void disableFollowPlayback()
	{
		this.getTrackView().setFollowPlayback( false );
	}

	/**
	 * At most one subscription at a time: attaching while already listening fails the assertion. A
	 * null subscription is ignored when assertions are off.
	 */
	public void attach( final Subscription subscription )
	{
		assert Assertions3.check( subscription != null );
		assert Assertions3.check( !this.listening );
		if( subscription != null )
		{
			subscription.getSource().getListeners().add( subscription.getKey(), subscription.getListener() );
			this.listening = true;
		}
	}

	/**
	 * Removes the subscription's key and listener pair from its source's listeners, and only while
	 * listening, so a detach without a prior attach does nothing.
	 */
	public void detach( final Subscription subscription )
	{
		assert Assertions3.check( subscription != null );
		if( this.listening && subscription != null )
		{
			subscription.getSource().getListeners().remove( subscription.getKey(), subscription.getListener() );
			this.listening = false;
		}
	}

	protected TrackHandle getTrackHandleForLayout()
	{
		return this.trackHandle;
	}

	/**
	 * Selects the header box page: index 0 when the layout state is expanded, 1 otherwise.
	 */
	private void updateFollowButton()
	{
		final boolean expanded = this.getApp().getLayoutState().isExpanded();
		this.trackHeader.setSelectedIndex( expanded ? 0 : 1 );
	}

	@Override protected void onContentDrop( final ContentBuilder builder, final double x, final double y, final InputModifiers modifiers )
	{
		super.onContentDrop( builder, x, y, modifiers );
	}

	/**
	 * Adds the localized LABEL text to the builder.
	 */
	public void addContentTo( final Widget widget, final ContentBuilder builder )
	{
		builder.add( this.localize( TextKeys.LABEL ) );
	}

	@Override protected boolean isAutoScrollEnabled()
	{
		return true;
	}

	@Override public Object getValue2()
	{
		return this.getTrackData();
	}

	@Override public ThemeBase getThemeBase()
	{
		return this.getTheme();
	}

	/**
	 * The track handle serves as the state object; it is null before build.
	 */
	@Override public StateObject getStateObject()
	{
		return this.getTrackHandle();
	}

	private TimelineEditorApp app;

	/** The application state this view follows: layout, editor, track and playback state. */
	protected TimelineEditorApp getApp()
	{
		return this.app;
	}

	/**
	 * The row that shows the timeline widget in a clip lane scrolling with this view; the split
	 * tool is bound to the view's scroll position and zoom (bindTimeline).
	 */
	protected TrackRow createTrackRow( final TimelineWidget timelineWidget, final SplitTool splitTool )
	{
		final PositionRamp clipLane = PositionRamp.create();
		clipLane.setContent( timelineWidget );
		this.bindTimeline( splitTool );
		return new TrackRow( clipLane );
	}
}
