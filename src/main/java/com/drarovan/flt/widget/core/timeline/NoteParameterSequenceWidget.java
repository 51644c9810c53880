/*
 * A singleton type descriptor, INSTANCE, for widgets whose state is a NamedTrackWidget. It adds a
 * shared, lazily built string parameter, "selected_parameter" with default "velocity", to the base
 * layout. It also routes string and listener access by property id to NamedTrackWidget accessors.
 * The Component and Context2 overloads cast their argument and forward to the typed *Widget*
 * methods. Ids these methods do not handle go to the superclass's component methods, so they never
 * loop back here.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

import java.util.List;

import unnamed.AbstractTimelineBase;
import unnamed.Component;
import unnamed.EventListener;
import unnamed.Assertions2;
import unnamed.StringParameter;

public class NoteParameterSequenceWidget
    extends ParameterWidgetBase {
    /**
     * Shared by every instance; stays null until getSelectedParameter first builds it with
     * INSTANCE as its owner.
     */
    private static StringParameter selectedParameter;

    /**
     * Static initializers run in textual order, so the static block below runs after this
     * constructor and sets selectedParameter to null; any value made during construction would be
     * discarded and rebuilt on the next getSelectedParameter call.
     */
    public static final NoteParameterSequenceWidget INSTANCE = new NoteParameterSequenceWidget();

    static {
        // created lazily by getSelectedParameter() once INSTANCE exists
        selectedParameter = null;
    }

    private NoteParameterSequenceWidget() {
        super("note_parameter_sequence_widget", 2673);
    }

    public StringParameter getSelectedParameter() {
        // The first call builds the parameter with id 8862, the same id the switches below use for
        // it; later calls return that same object.
        if (selectedParameter == null) {
            selectedParameter = new StringParameter("selected_parameter", 8862,
                INSTANCE, "velocity", null, 0, Integer.MAX_VALUE,
                394);
        }
        assert Assertions2.isCodeGenEnabled(
            selectedParameter != null);
        return selectedParameter;
    }

    @Override
    public Class getContentClass() {
        // The forwarding overloads cast every component and context to this class, so a component
        // of any other type causes a ClassCastException.
        return NamedTrackWidget.class;
    }

    protected NamedTrackWidget createState() {
        // createTimelineBase and createGroup both call this, so each call yields a new
        // NamedTrackWidget.
        return new NamedTrackWidget();
    }

    @Override
    public boolean isAbstractType() {
        return false;
    }

    @Override
    public String getCategory() {
        return "core/timeline";
    }

    @Override
    public void setupLayout() {
        // Uses the shared base layout, and applyLayout then appends the selected parameter to it.
        applyLayout(ParameterWidgetBase.LAYOUT);
    }

    @Override
    protected void applyLayout(List propertyLayout) {
        super.applyLayout(propertyLayout);
        // Added after the base entries, so it follows them in the layout.
        addToLayout(getSelectedParameter(), propertyLayout);
    }

    @Override
    public void reset() {
        super.reset();
    }

    protected void setWidgetString(NamedTrackWidget ctx, int id,
        String value) {
        assert Assertions2.isCodeGenEnabled(ctx != null);
        assert Assertions2.isCodeGenEnabled(id != 0);
        // Id 8862 writes the field directly, not through setSelectedParameter as writeWidgetString
        // does; every other id goes to the superclass.
        switch (id) {
        default:
            super.setComponentString((Component) ctx, id, value);
            return;

        case 8862:
            ctx.selectedParameter = value;
            return;
        }
    }

    public String readWidgetString(NamedTrackWidget ctx, int id) {
        assert Assertions2.isCodeGenEnabled(ctx != null);
        assert Assertions2.isCodeGenEnabled(id != 0);
        // Ids 8862 and 7607 are read from the NamedTrackWidget; all other ids are read by the
        // superclass.
        switch (id) {
        default:
            return super.readComponentString(ctx, id);

        case 8862:
            return ctx.getSelectedParameter();

        case 7607:
            return ctx.getTargetName();
        }
    }

    public void writeWidgetString(NamedTrackWidget ctx, int id,
        String value) {
        assert Assertions2.isCodeGenEnabled(ctx != null);
        assert Assertions2.isCodeGenEnabled(id != 0);
        // Unlike setWidgetString, this goes through the NamedTrackWidget setters for both ids 8862
        // and 7607.
        switch (id) {
        default:
            super.writeComponentString((Component) ctx, id, value);
            return;

        case 8862:
            ctx.setSelectedParameter(value);
            return;

        case 7607:
            ctx.setTargetName(value);
            return;
        }
    }

    public void applyWidgetString(NamedTrackWidget ctx, int id,
        String value) {
        assert Assertions2.isCodeGenEnabled(ctx != null);
        assert Assertions2.isCodeGenEnabled(id != 0);
        // Only id 8862 is applied here; id 7607 falls through to the superclass.
        switch (id) {
        default:
            super.applyComponentString((Component) ctx, id, value);
            return;

        case 8862:
            ctx.applySelectedParameter(value);
            return;
        }
    }

    public void setWidgetObject(NamedTrackWidget ctx, int id,
        EventListener value) {
        assert Assertions2.isCodeGenEnabled(ctx != null);
        assert Assertions2.isCodeGenEnabled(id != 0);
        // The "set" path adds a listener for the id, while writeWidgetObject removes one.
        switch (id) {
        default:
            super.setComponentObject(ctx, id, value);
            return;

        case 8862:
            ctx.addSelectedParameterListener(value);
            return;

        case 7607:
            ctx.addTargetNameListener(value);
            return;
        }
    }

    public void writeWidgetObject(NamedTrackWidget ctx, int id,
        EventListener value) {
        assert Assertions2.isCodeGenEnabled(ctx != null);
        assert Assertions2.isCodeGenEnabled(id != 0);
        // Removes the listener that setWidgetObject added for the same id.
        switch (id) {
        default:
            super.writeComponentObject(ctx, id, value);
            return;

        case 8862:
            ctx.removeSelectedParameterListener(value);
            return;

        case 7607:
            ctx.removeTargetNameListener(value);
            return;
        }
    }

    @Override
    protected AbstractTimelineBase createTimelineBase() {
        return createState();
    }

    @Override
    public void writeComponentObject(Component member, int index, EventListener value) {
        // The overloads below only cast and forward; setComponentString reaches
        // super.setComponentString through the default branch without coming back here.
        writeWidgetObject((NamedTrackWidget) member, index, value);
    }

    @Override
    public void setComponentObject(Component member, int index, EventListener value) {
        setWidgetObject((NamedTrackWidget) member, index, value);
    }

    @Override
    public void applyComponentString(Component member, int index, String value) {
        applyWidgetString((NamedTrackWidget) member, index, value);
    }

    @Override
    public void writeComponentString(Component member, int index, String value) {
        writeWidgetString((NamedTrackWidget) member, index, value);
    }

    @Override
    public String readComponentString(Component member, int index) {
        return readWidgetString((NamedTrackWidget) member, index);
    }

    @Override
    protected void setComponentString(Component member, int index, String value) {
        setWidgetString((NamedTrackWidget) member, index, value);
    }

    @Override
    public void writeContextObject(Context2 context, int index, EventListener value) {
        writeWidgetObject((NamedTrackWidget) context, index, value);
    }

    @Override
    public void setContextObject(Context2 context, int index, EventListener value) {
        setWidgetObject((NamedTrackWidget) context, index, value);
    }

    @Override
    public void applyContextString(Context2 context, int index, String value) {
        applyWidgetString((NamedTrackWidget) context, index, value);
    }

    @Override
    public void writeContextString(Context2 context, int index, String value) {
        writeWidgetString((NamedTrackWidget) context, index, value);
    }

    @Override
    protected void setContextString(Context2 context, int index, String value) {
        setWidgetString((NamedTrackWidget) context, index, value);
    }

    @Override
    public String readContextString(Context2 context, int index) {
        return readWidgetString((NamedTrackWidget) context, index);
    }

    @Override
    protected Group createGroup() {
        return createState();
    }

}
