/*
 * Defines the field layout for MappingIndicationWidget and routes field reads and writes to widget
 * members by numeric field id. The single INSTANCE is created in the static block, and the
 * index_in_group setting is made lazily on first request, after INSTANCE exists, since its
 * constructor receives INSTANCE. Each typed accessor handles id 9032 itself and passes every other
 * id up to the parent type. The overrides taking Group or Context2 only cast the argument and
 * forward to a typed accessor.
 */
package unnamed;

import java.util.List;

public class MappingIndicationWidgetType extends PeerInput {
    public static final MappingIndicationWidgetType INSTANCE;
    private static IntSetting indexInGroupSetting;

    private MappingIndicationWidgetType() {
        super("control_surface_mapping_indication_widget", 2833);
    }

    @Override
    public void initialize() {
        // Starts from the parent's inherited field list, and populate then appends the index
        // setting.
        populate(PeerInput.INHERITED_FIELDS);
    }

    @Override
    protected void populate(List fields) {
        super.populate(fields);
        // Calling getIndexInGroup here also creates the setting if it does not exist yet.
        this.populate(this.getIndexInGroup(), fields);
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public Class getWidgetClass() {
        return MappingIndicationWidget.class;
    }

    protected MappingIndicationWidget createWidget() {
        return new MappingIndicationWidget();
    }

    @Override
    public boolean isPersistent() {
        return false;
    }

    @Override
    public String getScope() {
        return "song";
    }

    // Field id 9032 is "index_in_group".
    public IntSetting getIndexInGroup() {
        if (indexInGroupSetting == null) {
            // Created on first use, and the setting allows the full int range from
            // Integer.MIN_VALUE to Integer.MAX_VALUE.
            indexInGroupSetting =
                new IntSetting("index_in_group", 9032, INSTANCE, null, 394, -2147483648, 2147483647);
        }
        assert Assertions2.isCodeGenEnabled(indexInGroupSetting != null);
        return indexInGroupSetting;
    }

    protected void setIntValue(MappingIndicationWidget widget, int fieldId, int value) {
        assert Assertions2.isCodeGenEnabled(widget != null);
        assert Assertions2.isCodeGenEnabled(fieldId != 0);
        switch (fieldId) {
        case 9032: {
            // A plain field store with no check or listener call, unlike setIntValueChecked and
            // setIndexValue, which go through widget setters.
            widget.indexInGroup = value;
            break;
        }
        default: {
            // The cast picks the parent's overload for the base type, so the parent handles every
            // id this type does not own.
            super.setIntValue((com.drarovan.ramona.core.Group)widget, fieldId, value);
            break;
        }
        }
    }

    public int getIntValue(MappingIndicationWidget widget, int fieldId) {
        assert Assertions2.isCodeGenEnabled(widget != null);
        assert Assertions2.isCodeGenEnabled(fieldId != 0);
        switch (fieldId) {
        case 9032: {
            return widget.getIndexInGroup();
        }
        default: {
            return super.getIntValue((com.drarovan.ramona.core.Group)widget, fieldId);
        }
        }
    }

    public void setIntValueChecked(MappingIndicationWidget widget, int fieldId, int value) {
        assert Assertions2.isCodeGenEnabled(widget != null);
        assert Assertions2.isCodeGenEnabled(fieldId != 0);
        switch (fieldId) {
        case 9032: {
            // The checked path goes through setIndexInGroupChecked instead of storing the field
            // directly.
            widget.setIndexInGroupChecked(value);
            break;
        }
        default: {
            super.setIntValueChecked((com.drarovan.ramona.core.Context2)widget, fieldId, value);
            break;
        }
        }
    }

    public void setIndexValue(MappingIndicationWidget widget, int fieldId, int value) {
        assert Assertions2.isCodeGenEnabled(widget != null);
        assert Assertions2.isCodeGenEnabled(fieldId != 0);
        switch (fieldId) {
        case 9032: {
            // Uses the widget setter setIndexInGroup, and the public setIntValue(Context2)
            // override below lands here.
            widget.setIndexInGroup(value);
            break;
        }
        default: {
            super.setIntValue((com.drarovan.ramona.core.Context2)widget, fieldId, value);
            break;
        }
        }
    }

    public void setObjectValue(MappingIndicationWidget widget, int fieldId, EventListener listener) {
        assert Assertions2.isCodeGenEnabled(widget != null);
        assert Assertions2.isCodeGenEnabled(fieldId != 0);
        switch (fieldId) {
        case 9032: {
            // For id 9032 the object value is a listener attached to the index, not a new index
            // value.
            widget.setIndexInGroupListener(listener);
            break;
        }
        default: {
            super.setObjectValue((com.drarovan.ramona.core.Context2)widget, fieldId, listener);
            break;
        }
        }
    }

    public void setObjectValueChecked(MappingIndicationWidget widget, int fieldId, EventListener listener) {
        assert Assertions2.isCodeGenEnabled(widget != null);
        assert Assertions2.isCodeGenEnabled(fieldId != 0);
        switch (fieldId) {
        case 9032: {
            widget.setIndexInGroupListenerChecked(listener);
            break;
        }
        default: {
            super.setObjectValueChecked((com.drarovan.ramona.core.Context2)widget, fieldId, listener);
            break;
        }
        }
    }

    @Override
    protected void setIntValue(com.drarovan.ramona.core.Group group, int fieldId, int value) {
        // The Group variant of setIntValue forwards to the typed method, which stores the field
        // directly.
        setIntValue((MappingIndicationWidget) group, fieldId, value);
    }

    @Override
    public int getIntValue(com.drarovan.ramona.core.Group group, int fieldId) {
        return getIntValue((MappingIndicationWidget) group, fieldId);
    }

    @Override
    public void setObjectValueChecked(com.drarovan.ramona.core.Context2 context, int fieldId, EventListener listener) {
        setObjectValueChecked((MappingIndicationWidget) context, fieldId, listener);
    }

    @Override
    public void setObjectValue(com.drarovan.ramona.core.Context2 context, int fieldId, EventListener listener) {
        setObjectValue((MappingIndicationWidget) context, fieldId, listener);
    }

    @Override
    public void setIntValue(com.drarovan.ramona.core.Context2 context, int fieldId, int value) {
        // The Context2 variant goes to setIndexValue, so writes through Context2 use the widget
        // setter while writes through Group store the field.
        setIndexValue((MappingIndicationWidget) context, fieldId, value);
    }

    @Override
    public void setIntValueChecked(com.drarovan.ramona.core.Context2 context, int fieldId, int value) {
        setIntValueChecked((MappingIndicationWidget) context, fieldId, value);
    }

    @Override
    protected void setIndexValue(com.drarovan.ramona.core.Context2 context, int fieldId, int value) {
        // The Context2 setIndexValue maps back to the typed setIntValue, which is the direct field
        // store.
        setIntValue((MappingIndicationWidget) context, fieldId, value);
    }

    @Override
    public int getIndexValue(com.drarovan.ramona.core.Context2 context, int fieldId) {
        return getIntValue((MappingIndicationWidget) context, fieldId);
    }

    @Override
    protected com.drarovan.ramona.core.Group createGroup() {
        return this.createWidget();
    }

    static {
        INSTANCE = new MappingIndicationWidgetType();
        // Leaves the setting unset so that the first getIndexInGroup call builds it with INSTANCE
        // already assigned.
        MappingIndicationWidgetType.indexInGroupSetting = null;
    }
}
