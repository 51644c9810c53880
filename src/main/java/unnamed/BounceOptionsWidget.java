/*
 * Describes a widget type that extends the cell widget with one bounce options property and maps
 * numeric field ids onto the fields of BounceOptionsWidgetData. The shared INSTANCE is the type
 * object. Its descriptor for the bounce options property is built lazily and registered by
 * collectProperties after the parent's properties. Reads and writes arrive through the overloads
 * taking FieldContainer, WidgetData or CellWidgetData. These cast to BounceOptionsWidgetData and
 * forward to the typed methods, whose switch handles the ids known here and passes any other id to
 * the superclass.
 */
package unnamed;

import com.drarovan.ramona.core.FieldContainer;
import com.drarovan.ramona.core.ModelObject;

import java.util.List;

public class BounceOptionsWidget extends CellWidget {
    /**
     * The only instance, since the constructor is private; the property descriptor names it as its
     * owner.
     */
    public static final BounceOptionsWidget INSTANCE = new BounceOptionsWidget();

    private BounceOptionsWidget() {
        super("bounce_options_widget", 2958);
    }

    @Override
    public void fillDefaults() {
        setParentType(CellWidget.INSTANCE);
    }

    @Override
    protected void collectProperties(List params) {
        super.collectProperties(params);
        addProperty(getBounceOptionsDescriptor(), params);
    }

    @Override
    public void resetState() {
        super.resetState();
    }

    @Override
    public Class getDataClass() {
        return BounceOptionsWidgetData.class;
    }

    protected BounceOptionsWidgetData createData() {
        return new BounceOptionsWidgetData();
    }

    @Override
    public String getKeyName() {
        return "core/bounce";
    }

    /**
     * Shared by every caller; stays null until getBounceOptionsDescriptor first runs.
     */
    private static Parameter3 bounceOptionsType = null;

    public Parameter3 getBounceOptionsDescriptor() {
        if (bounceOptionsType == null) {
            // The id 9139 given here is the id the switches in assignObjectValue and
            // getObjectValue match, so changing one needs the others changed too.
            bounceOptionsType = new BasicParameter("bounce_options", 9139, INSTANCE, "float_core.bounce_options", "bounce_options", false, 257);
        }
        assert Assertions2.check(bounceOptionsType != null);

        return bounceOptionsType;
    }

    protected void assignObjectValue(BounceOptionsWidgetData dest, int id, ModelObject value) {
        assert Assertions2.check(dest != null);
        assert Assertions2.check(id != 0);
        switch (id) {
            case 9139:
                dest.bounceOptions = (BounceOptions) value;
                break;
            default:
                super.assignObjectValue(dest, id, value);
        }
    }

    public ModelObject getObjectValue(BounceOptionsWidgetData src, int id) {
        assert Assertions2.check(src != null);

        assert Assertions2.check(id != 0);
        switch (id) {
            // Ids 7598, 7605 and 7661 are only read here; assignObjectValue has no case for them
            // and hands them to the superclass.
            case 7598:
                return src.getField7598();
            case 7605:
                return src.getField7605();
            case 7661:
                return src.getField7661();
            case 9139:
                return (ModelObject) src.getBounceOptions();
        }
        return super.getObjectValue(src, id);
    }

    @Override
    protected DataObject createDataObject() {
        return createData();
    }

    @Override
    public ModelObject getObjectValue(CellWidgetData data, int id) {
        // The cast throws ClassCastException when the data is not a BounceOptionsWidgetData, and
        // the same holds for every overload below that casts.
        return getObjectValue((BounceOptionsWidgetData) data, id);
    }

    @Override
    protected void assignObjectValue(CellWidgetData data, int id, ModelObject value) {
        assignObjectValue((BounceOptionsWidgetData) data, id, value);
    }

    @Override
    public ModelObject getObjectValue(WidgetData data, int id) {
        return getObjectValue((BounceOptionsWidgetData) data, id);
    }

    @Override
    protected void assignObjectValue(WidgetData data, int id, ModelObject value) {
        assignObjectValue((BounceOptionsWidgetData) data, id, value);
    }

    @Override
    protected void assignObjectValue(FieldContainer container, int id, ModelObject value) {
        assignObjectValue((BounceOptionsWidgetData) container, id, value);
    }

    @Override
    public ModelObject readObjectValue(FieldContainer container, int id) {
        return getObjectValue((BounceOptionsWidgetData) container, id);
    }

    @Override
    protected ModelObject createObject() {
        return createData();
    }
}
