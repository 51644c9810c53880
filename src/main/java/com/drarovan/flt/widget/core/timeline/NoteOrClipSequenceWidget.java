/*
 * Singleton type descriptor for ClipContext nodes. It adds a note_sequence detail section to the
 * layout and routes field reads and writes by numeric id. Ids 8684 and 9059 are handled here,
 * against ClipContext's timelineView and layoutHost; any other id goes to the superclass. The four
 * overloads that take broader types cast to ClipContext and funnel into setNodeField and
 * getClipContextField.
 */
package com.drarovan.flt.widget.core.timeline;

import java.util.List;

import unnamed.ClipTimelineView;
import unnamed.DetailSection;
import unnamed.Assertions2;
import unnamed.TimelineLayoutHost;

public class NoteOrClipSequenceWidget extends ValueEventSequenceWidgetType {
    /**
     * Static fields initialize in textual order, so INSTANCE13 below already sees the constructed
     * INSTANCE.
     */
    public static final NoteOrClipSequenceWidget INSTANCE = new NoteOrClipSequenceWidget();
    /** The same singleton under the name its readers use. */
    public static final NoteOrClipSequenceWidget INSTANCE13 = INSTANCE;
    /**
     * Created on the first call to getNoteSequenceType and reused after that.
     */
    private static DetailSection noteSequenceType = null;

    private NoteOrClipSequenceWidget() {
        super("note_or_clip_sequence_widget", 2500);
    }

    protected NoteOrClipSequenceWidget(final String s, final int n) {
        super(s, n);
    }

    @Override
    public void initLayout() {
        this.applyLayout(ValueEventSequenceWidgetType.INSTANCE);
    }

    @Override
    protected void applyLayout(final List list) {
        super.applyLayout(list);
        // The superclass layout is applied first, then the same list is applied to the
        // note-sequence section.
        this.applyLayoutTo(this.getNoteSequenceType(), list);
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public Class getContentClass() {
        return ClipContext.class;
    }

    @Override
    public String getCategory() {
        return "core/timeline";
    }

    public DetailSection getNoteSequenceType() {
        if (NoteOrClipSequenceWidget.noteSequenceType == null) {
            // The section is always tied to INSTANCE, even when called on a subclass instance. Its
            // id 8684 is the same id that setNodeField and getClipContextField map to
            // timelineView.
            NoteOrClipSequenceWidget.noteSequenceType = new DetailSection("note_sequence", 8684, NoteOrClipSequenceWidget.INSTANCE, 257);
        }

        assert Assertions2.isCodeGenEnabled(NoteOrClipSequenceWidget.noteSequenceType != null);

        return NoteOrClipSequenceWidget.noteSequenceType;
    }

    protected void setNodeField(final ClipContext b, final int n, final Object o) {
        assert Assertions2.isCodeGenEnabled(b != null);

        // Id 0 is rejected when assertions are on.
        assert Assertions2.isCodeGenEnabled(n != 0);

        switch (n) {
            case 8684:
                // A value of the wrong type throws ClassCastException here, and the field is left
                // unchanged.
                b.timelineView = (ClipTimelineView)o;
                break;
            case 9059:
                b.layoutHost = (TimelineLayoutHost)o;
                break;
            default:
                // super is needed because this class's AbstractTimelineWidget4 overload casts and
                // calls straight back into this method.
                super.setNodeField(b, n, o);
                break;
        }
    }

    public Object getClipContextField(final ClipContext b, final int n) {
        assert Assertions2.isCodeGenEnabled(b != null);

        assert Assertions2.isCodeGenEnabled(n != 0);

        switch (n) {
            case 8684:
                return b.getTimelineView();
            case 9059:
                return b.getLayoutHost();
            default:
                // This goes to the superclass's getNodeField, not the override below, which would
                // cast and return here.
                return super.getNodeField(b, n);
        }
    }

    @Override
    public Object getNodeField(final AbstractTimelineWidget4 widget, final int n) {
        // Worked path: readField(ctx, 9059) and getNodeField(ctx, 9059) both end in
        // ctx.getLayoutHost().
        return this.getClipContextField((ClipContext)widget, n);
    }

    @Override
    protected void setNodeField(final AbstractTimelineWidget4 widget, final int n, final Object o) {
        this.setNodeField((ClipContext)widget, n, o);
    }

    @Override
    protected void setField(final com.drarovan.ramona.core.Context2 context, final int n, final Object o) {
        this.setNodeField((ClipContext)context, n, o);
    }

    @Override
    public Object readField(final com.drarovan.ramona.core.Context2 context, final int n) {
        return this.getClipContextField((ClipContext)context, n);
    }

}
