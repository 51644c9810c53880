/*
 * Provides the note editor panel for a selected arrangement clip. Construction goes through
 * create(), which binds the panel to the clip, the context and the context's arranger-clips
 * section, refreshes it, runs afterCreate and then asserts validity. The overridden hooks build
 * header and lane-header nodes with their controllers, and create the timeline view and timeline
 * editor through factories. Activation applies the cursor's current selection and deactivation
 * stores it, both only while the document host is enabled.
 */
package unnamed;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.widget.core.timeline.AbstractDocumentWidget;
import com.drarovan.flt.widget.core.timeline.SplitTool;
import com.drarovan.flt.widget.core.timeline.TimelineWidgetFactory;

public class ArrangerClipEditor extends ClipNoteEditorPanel
{
    public static ArrangerClipEditor create(final ClipEditorBase clip, final ClipEditorContext context)
    {
        final ArrangerClipEditor editor = new ArrangerClipEditor();
        editor.initialize(clip, context);
        editor.afterCreate();
        assert Assertions3.require(editor.isValid());
        return editor;
    }

    protected ArrangerClipEditor()
    {
    }

    protected final void initialize(final ClipEditorBase clip, final ClipEditorContext context)
    {
        // refreshEditor runs only after initEditor has recorded the clip, context and section.
        super.initEditor(clip, context, context.getSection(SectionKind.ARRANGER_CLIPS));
        refreshEditor();
    }

    @Override
    protected String getEmptyMessage()
    {
        return "Select an arrangement clip to edit the notes of that clip here.";
    }

    @Override
    protected Component createHeaderNode(final TimelineLayoutHost host, final SplitTool splitTool, final HeaderSpec spec)
    {
        final ProjectDocument document = host.getDocument();
        final ComponentNode node = ComponentNode.create();
        node.setController(new NoteHeaderController(this, document, splitTool, host));
        // The header widget is bound to the host's layout, while lane headers bind to their
        // source's root instead.
        bindWidget(node.getWidget(), host.getLayout());
        return node;
    }

    @Override
    protected AbstractDocumentWidget createTimelineView()
    {
        return TimelineWidgetFactory.create(getOwner().getEditorView().getTrackHandle().getProject(), asWidgetType(), this);
    }

    @Override
    protected Component createLaneHeader(final AbstractSlotContainer container, final HeaderSource source)
    {
        final ComponentNode node = ComponentNode.create();
        node.setController(new LaneHeaderController(this, source, container));
        ComponentNode.bind(node.getWidget(), source.getRoot());
        return node;
    }

    @Override
    protected boolean isDetailMode()
    {
        return false;
    }

    @Override
    protected boolean hasClipSection()
    {
        return true;
    }

    @Override
    protected DoubleRectangle computeTimeBounds(final PaintTarget target, final double offset, final boolean extend)
    {
        // A null target gives null rather than empty bounds.
        if ( target != null )
        {

            final ClipEditorBase clip = getClip();
            assert Assertions3.require(clip != null);
            final ShapeCanvas canvas = target.getShapeCanvas();
            // With extend set, the result spans both the canvas range and the node's time
            // settings. For example, canvas 4..10 and settings 2..8 give 2..10.
            if ( extend )
            {
                final double start = canvas.getStart();
                final double end = canvas.getEnd();
                final com.drarovan.base.geom.DoubleRange settings = target.getNode().getTimeSettings();
                final double min = Math.min(start, settings.getStart());
                final double max = Math.max(end, settings.getEnd());
                return new DoubleRectangle(min, max);
            }
            // Otherwise the bounds collapse to the single time computed from the target's
            // position, the offset and the canvas, so start equals end.
            final double time = EventUtils.computeTime(target.getPosition(), offset, canvas);
            return new DoubleRectangle(time, time);
        }

        return null;
    }

    @Override
    protected TimelineEditorBase createTimelineEditor()
    {
        final TimelineEditor editor = getOwner().getEditorView().getTimeline();
        return TimelineEditorFactory.create(getPositionSpec(), asWidgetType(), getCursor(), editor, getTrackData(), this);
    }

    public ClipEditorBase getClip()
    {
        // This calls super.getView directly because getView below is overridden to return getClip,
        // so calling this.getView here would recurse without end.
        return (ClipEditorBase) super.getView();
    }

    @Override
    protected void onActivate()
    {
        super.onActivate();
        // The selection is applied after the superclass activation, and only when the host is
        // enabled and the cursor has a current selection.
        if ( getDocumentHost().isEnabled() )
        {
            final Selection selection = getCursor().current();
            if ( selection != null )
            {
                applySelection(selection);
            }
        }
    }

    @Override
    protected void onDeactivate()
    {
        // The selection is stored before the superclass deactivation runs, which reverses the
        // order used in onActivate.
        if ( getDocumentHost().isEnabled() )
        {
            final Selection selection = getCursor().current();
            if ( selection != null )
            {
                storeSelection(selection);
            }
        }
        super.onDeactivate();
    }

    @Override
    protected TimelineContext getTimeContext()
    {
        final Track track = asWidgetType().getCurrentTrack();
        // Returns null when the widget type has no current track.
        return track != null ? track.getEvalContext().getTimeContext() : null;
    }

    @Override
    public ClipEditorBase getView()
    {
        return getClip();
    }

}
