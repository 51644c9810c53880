/*
 * Describes the empty-timeline widget type as a singleton that declares one string parameter,
 * "text", with id 9047. Each typed accessor switches on a field id. It sends 9047, and for some
 * kinds also 7607, to EmptyTimelineState methods, and passes every other id to the superclass
 * handler of the same kind. The Component and Context2 overrides only cast their argument and call
 * those typed accessors. Both createTimelineBase and createGroup build a fresh state.
 */
package com.drarovan.flt.widget.core.timeline;

import java.util.List;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import unnamed.AbstractTimelineBase;
import unnamed.Component;
import unnamed.DebugChecks;
import unnamed.PointValue;
import unnamed.StringParameter;

public class EmptyTimelineWidget extends AbstractTimelineWidgetClass {
    public static final EmptyTimelineWidget INSTANCE = new EmptyTimelineWidget();

    private EmptyTimelineWidget() {
        super("empty_timeline_widget", 2859);
    }

    @Override
    public void initParent() {
        // The parent descriptor is the abstract timeline widget class's singleton.
        setSuperclass(AbstractTimelineWidgetClass.INSTANCE);
    }

    @Override
    protected void collectFields(final List fields) {
        super.collectFields(fields);
        // The text parameter is appended after the inherited fields, so it follows them in field
        // order.
        addField(getTextWidget(), fields);
    }

    @Override
    public void initFields() {
        super.initFields();
    }

    @Override
    public Class getInstanceClass() {
        return EmptyTimelineState.class;
    }

    /**
     * A new, unconfigured state is made on every call, and no fields are set here.
     */
    protected EmptyTimelineState createState() {
        final EmptyTimelineState state = new EmptyTimelineState();
        return state;
    }

    @Override
    public boolean isAbstract() {
        // The type is concrete, so states can be created from it.
        return false;
    }

    @Override
    public String getPackagePath() {
        return "core/timeline";
    }

    /**
     * The field is static but reached through this. It is created on the first getTextWidget call
     * and then shared by every caller.
     */
    private static StringParameter textWidget = null;
    public StringParameter getTextWidget() {
        if (this.textWidget == null) {
            // Its id of 9047 is the id the switch cases below route to the state's text members.
            this.textWidget = new StringParameter("text", 9047, INSTANCE, "", null, 0, java.lang.Integer.MAX_VALUE, 394);
        }
        assert (DebugChecks.isCodeGenEnabled((this.textWidget != null)));
        return this.textWidget;
    }

    protected void setStringField(EmptyTimelineState state, int fieldId, String value) {
        assert (DebugChecks.isCodeGenEnabled((state != null)));
        assert (DebugChecks.isCodeGenEnabled((fieldId != 0)));
        // Id 9047 writes the text field directly, bypassing setText. Any other id, including 7607,
        // goes to the superclass string handler.
        switch (fieldId) {
            case 9047:
                state.text = value;
                break;
            default:
                super.handleSetStringField(state, fieldId, value);
        }
    }

    public String getStringField(EmptyTimelineState state, int fieldId) {
        assert (DebugChecks.isCodeGenEnabled((state != null)));
        assert (DebugChecks.isCodeGenEnabled((fieldId != 0)));
        switch (fieldId) {
            // Id 7607 can be read here through getDisplayText, but the string and label setters do
            // not handle it, so writes of that kind go to the superclass.
            case 7607:
                return state.getDisplayText();
            case 9047:
                return state.getText();
            default:
                return super.handleGetStringField(state, fieldId);
        }
    }

    public void setTextField(EmptyTimelineState state, int fieldId, String value) {
        assert (DebugChecks.isCodeGenEnabled((state != null)));
        assert (DebugChecks.isCodeGenEnabled((fieldId != 0)));
        switch (fieldId) {
            // For text writes, both ids go through state setters.
            case 7607:
                state.setDisplayText(value);
                break;
            case 9047:
                state.setText(value);
                break;
            default:
                super.handleSetTextField(state, fieldId, value);
        }
    }

    public void setLabelField(EmptyTimelineState state, int fieldId, String value) {
        assert (DebugChecks.isCodeGenEnabled((state != null)));
        assert (DebugChecks.isCodeGenEnabled((fieldId != 0)));
        switch (fieldId) {
            // Only id 9047 has a label setter; every other id goes to the superclass.
            case 9047:
                state.setTextLabel(value);
                break;
            default:
                super.handleSetLabelField(state, fieldId, value);
        }
    }

    public void setPointField(EmptyTimelineState state, int fieldId, PointValue point) {
        assert (DebugChecks.isCodeGenEnabled((state != null)));
        assert (DebugChecks.isCodeGenEnabled((fieldId != 0)));
        switch (fieldId) {
            case 7607:
                // Both ids accept a point value directly.
                state.setDisplayTextPoint(point);
                break;
            case 9047:
                state.setTextPoint(point);
                break;
            default:
                super.handleSetPointField(state, fieldId, point);
        }
    }

    public void setPointFieldFromList(EmptyTimelineState state, int fieldId, PointValue point) {
        assert (DebugChecks.isCodeGenEnabled((state != null)));
        assert (DebugChecks.isCodeGenEnabled((fieldId != 0)));
        switch (fieldId) {
            case 7607:
                // The list variant calls the state's FromList setters for the same two ids.
                state.setDisplayTextPointFromList(point);
                break;
            case 9047:
                state.setTextPointFromList(point);
                break;
            default:
                super.handleSetPointFieldFromList(state, fieldId, point);
        }
    }

    @Override
    protected AbstractTimelineBase createTimelineBase() {
        return this.createState();
    }

    @Override
    public void handleSetPointFieldFromList(Component component, int fieldId, PointValue point) {
        // The component must be an EmptyTimelineState; any other type throws ClassCastException at
        // the cast.
        this.setPointFieldFromList((EmptyTimelineState) component, fieldId, point);
    }

    @Override
    public void handleSetPointField(Component component, int fieldId, PointValue point) {
        this.setPointField((EmptyTimelineState) component, fieldId, point);
    }

    @Override
    public void handleSetLabelField(Component component, int fieldId, String value) {
        this.setLabelField((EmptyTimelineState) component, fieldId, value);
    }

    @Override
    public void handleSetTextField(Component component, int fieldId, String value) {
        this.setTextField((EmptyTimelineState) component, fieldId, value);
    }

    @Override
    public String handleGetStringField(Component component, int fieldId) {
        return this.getStringField((EmptyTimelineState) component, fieldId);
    }

    @Override
    protected void handleSetStringField(Component component, int fieldId, String value) {
        this.setStringField((EmptyTimelineState) component, fieldId, value);
    }

    @Override
    public void handleSetObjectPointFieldFromList(Context2 object, int fieldId, PointValue point) {
        // The Context2 overloads mirror the Component ones and carry the same cast requirement.
        this.setPointFieldFromList((EmptyTimelineState) object, fieldId, point);
    }

    @Override
    public void handleSetObjectPointField(Context2 object, int fieldId, PointValue point) {
        this.setPointField((EmptyTimelineState) object, fieldId, point);
    }

    @Override
    public void handleSetLabelField(Context2 object, int fieldId, String value) {
        this.setLabelField((EmptyTimelineState) object, fieldId, value);
    }

    @Override
    public void handleSetTextField(Context2 object, int fieldId, String value) {
        this.setTextField((EmptyTimelineState) object, fieldId, value);
    }

    @Override
    protected void handleSetStringField(Context2 object, int fieldId, String value) {
        this.setStringField((EmptyTimelineState) object, fieldId, value);
    }

    @Override
    public String handleGetObjectStringField(Context2 object, int fieldId) {
        return this.getStringField((EmptyTimelineState) object, fieldId);
    }

    @Override
    protected Group createGroup() {
        // Each call returns a state separate from the one createTimelineBase makes.
        return this.createState();
    }

}
