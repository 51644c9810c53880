package unnamed;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.flt.widget.core.timeline.AbstractDocumentWidget;
import com.drarovan.flt.widget.core.timeline.SplitTool;
import com.drarovan.ramona.core.LayoutContext;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The editor panel of one clip's notes: it is opened on a clip (its view) with an editor context,
 * builds its timeline view and timeline editor through the hooks, and keeps the selection while it
 * is inactive. Subclasses say which clips they edit and how their header and lanes look.
 */
public abstract class ClipNoteEditorPanel
    extends NoteLaneEditor
{
    private Object view;

    private ClipEditorContext owner;

    private ViewLayout section;

    private AbstractDocumentWidget timelineView;

    private TimelineEditorBase timelineEditor;

    private String message;

    private boolean created;

    private boolean active;

    /** The panel's current selection; the timeline editor works on it. */
    public static final class SelectionCursor
    {
        private Selection current;

        public Selection current()
        {
            return this.current;
        }

        void set( final Selection selection )
        {
            this.current = selection;
        }
    }

    private final SelectionCursor cursor = new SelectionCursor();

    private Selection storedSelection;

    private TimelineLayoutHost documentHost;

    private final Map<Component, LayoutContext> boundWidgets = new IdentityHashMap<>();

    protected ClipNoteEditorPanel()
    {
    }

    /** Opens the panel on a clip (null: nothing to edit) within a section of the context. */
    protected final void initEditor( final Object view, final ClipEditorContext owner, final ViewLayout section )
    {
        this.view = view;
        this.owner = owner;
        this.section = section;
        // The panel selects in the note selection of its editor view's context, over the clip's notes.
        setSelectionModel( new ClipNoteSelectionModel( owner.getEditorView().getApp().getEditorState().getSelection(),
            view instanceof NoteClip ? ( (NoteClip) view ).getNoteModel().getMarkers() : new java.util.ArrayList() ) );
    }

    /** Rebuilds the timeline view and editor for the current clip, or shows the empty message. */
    protected void refreshEditor()
    {
        if( this.view == null )
        {
            this.timelineView = null;
            this.timelineEditor = null;
            this.message = this.getEmptyMessage();
            return;
        }
        this.message = null;
        this.timelineView = this.createTimelineView();
        this.timelineEditor = this.createTimelineEditor();
    }

    /** Called once the subclass is set up; from then on the panel is valid. */
    protected void afterCreate()
    {
        this.created = true;
    }

    public boolean isValid()
    {
        return this.created && this.owner != null;
    }

    protected abstract String getEmptyMessage();

    protected abstract Component createHeaderNode( TimelineLayoutHost host, SplitTool splitTool, HeaderSpec spec );

    protected abstract AbstractDocumentWidget createTimelineView();

    protected abstract Component createLaneHeader( AbstractSlotContainer container, HeaderSource source );

    protected abstract boolean isDetailMode();

    protected abstract boolean hasClipSection();

    protected abstract DoubleRectangle computeTimeBounds( PaintTarget target, double offset, boolean extend );

    protected abstract TimelineEditorBase createTimelineEditor();

    /** The lane editor's surface is the panel's timeline editor. */
    @Override
    protected TimelineEditorBase createSurface()
    {
        return this.createTimelineEditor();
    }

    /** The lane editor's clips component is the panel's timeline view. */
    @Override
    protected Component createClipsComponent( final NoteEditorState state, final NoteSelectionModel noteSelection )
    {
        return this.createTimelineView();
    }

    protected abstract TimelineContext getTimeContext();

    /** Builds the header for the host whose document this panel edits; the host is kept. */
    public Component buildHeader( final TimelineLayoutHost host, final SplitTool splitTool, final HeaderSpec spec )
    {
        this.documentHost = host;
        return this.createHeaderNode( host, splitTool, spec );
    }

    /** Goes live; a selection stored while inactive becomes the current one again. */
    protected void onActivate()
    {
        this.active = true;
        if( this.storedSelection != null )
        {
            this.cursor.set( this.storedSelection );
            this.storedSelection = null;
        }
    }

    protected void onDeactivate()
    {
        this.active = false;
    }


    /** The clip this panel edits, or null. */
    public Object getView()
    {
        return this.view;
    }

    /** The panel as the widget type its timeline view and editor are built for. */
    protected ClipNoteEditorPanel asWidgetType()
    {
        return this;
    }

    /** The track the edited clip lies on, or null while no clip is open or it lies on none. */
    public Track getCurrentTrack()
    {
        return this.view instanceof BaseClipEditor ? ( (BaseClipEditor) this.view ).findAncestor( Track.class ) : null;
    }

    /** Where in its editor context the panel is placed: the section it was opened in. */
    protected ViewLayout getPositionSpec()
    {
        return this.section;
    }

    /** The track data of the editor view the panel sits in. */
    protected TrackData getTrackData()
    {
        return this.owner.getEditorView().getTrackData();
    }

    /** The editor context the panel was opened with. */
    public ClipEditorContext getOwner()
    {
        return this.owner;
    }


    public SelectionCursor getCursor()
    {
        return this.cursor;
    }

    /** The host whose document the panel edits: the one its header was built for, else the one its editor view is bound to. */
    public TimelineLayoutHost getDocumentHost()
    {
        return this.documentHost != null ? this.documentHost : this.owner.getEditorView().getBinding();
    }




    /** Ties a header widget to the layout of its host. */
    protected void bindWidget( final Component widget, final LayoutContext layout )
    {
        this.boundWidgets.put( widget, layout );
    }


    /** Makes the selection the panel's current one. */
    protected void applySelection( final Selection selection )
    {
        this.cursor.set( selection );
    }

    /** Keeps the selection until the panel is active again. */
    protected void storeSelection( final Selection selection )
    {
        this.storedSelection = selection;
    }


}
