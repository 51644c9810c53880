/*
 * Singleton type that describes SendGroupWidget: it registers under id 3007 with CellWidget as
 * supertype, creates new widgets and defines the send_group object property. Every readValue,
 * writeValue and getContextValue overload casts its delegate to SendGroupWidget and funnels into
 * getValue or setValue, which switch on the dependency id. Property id 9178 links the lazily built
 * descriptor to the widget's source field.
 */
package unnamed;

import java.util.List;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.DataContext;

public class SendGroupWidgetType extends CellWidget
{
    public static final SendGroupWidgetType INSTANCE;

    private static UiGridPropertyType descriptor;

    static {
        INSTANCE = new SendGroupWidgetType();
        // The property is built lazily in getParameter, after INSTANCE exists, because the
        // property refers to INSTANCE.
        SendGroupWidgetType.descriptor = null;
    }

    private SendGroupWidgetType()
    {
        super("send_group_widget", 3007);
    }

    public void initSuperTypes()
    {
        this.addSuperType(CellWidget.INSTANCE);
    }

    protected void collectProperties(final List list)
    {
        super.collectProperties(list);
        // The send_group property is added after the inherited properties.
        this.addProperty(this.getParameter(), list);
    }

    public void setUp()
    {
        super.setUp();
    }

    public Class getWidgetClass()
    {
        return SendGroupWidget.class;
    }

    protected SendGroupWidget newWidget()
    {
        return new SendGroupWidget();
    }

    @Override
    public String getPath()
    {
        return "core/track/section";
    }

    /**
     * Returns the send group property, creating it on first use.
     */
    public UiGridPropertyType getParameter()
    {
        if (SendGroupWidgetType.descriptor == null) {
            // Its id 9178 is the id matched in setValue and getValue.
            SendGroupWidgetType.descriptor = new ObjectPropertyType("send_group", 9178, SendGroupWidgetType.INSTANCE, "float_core.send_group", "send_group", false, 257);
            // Flags the property with "not_engine" set to true.
            descriptor.put("not_engine", Boolean.TRUE);
        }
        assert Invariants.check(SendGroupWidgetType.descriptor != null);
        return SendGroupWidgetType.descriptor;
    }

    protected void setValue(final SendGroupWidget delegate, final int dependencyId, final Group object)
    {
        assert Invariants.check(delegate != null);
        // Id 0 is rejected.
        assert Invariants.check(dependencyId != 0);
        switch (dependencyId) {
            case 9178: {
                // Writes the field directly, bypassing setSource, so neither its null assertion
                // nor any hook runs.
                delegate.source = (SendGroupModel) object;
                break;
            }
            default: {
                super.writeValue(delegate, dependencyId, object);
                break;
            }
        }
    }

    public Group getValue(final SendGroupWidget delegate, final int dependencyId)
    {
        assert Invariants.check(delegate != null);
        assert Invariants.check(dependencyId != 0);
        switch (dependencyId) {
            // Three ids answer from the widget's parent, owner and container groups, 9178 returns
            // the source, and any other id falls back to the superclass.
            case 7598:
                return delegate.getParentGroup();
            case 7605:
                return delegate.getOwnerGroup();
            case 7661:
                return delegate.getContainerGroup();
            case 9178:
                return (Group) delegate.getSource();
            default:
                return super.readValue(delegate, dependencyId);
        }
    }

    @Override
    protected AbstractTimelineBase createNewWidget()
    {
        return this.newWidget();
    }

    /**
     * Passing a delegate that is not a SendGroupWidget throws ClassCastException in this and the
     * following overloads.
     */
    @Override
    public Group readValue(final EditorBounds delegate, final int dependencyId)
    {
        return this.getValue((SendGroupWidget) delegate, dependencyId);
    }

    @Override
    protected void writeValue(final EditorBounds delegate, final int dependencyId, final Group value)
    {
        this.setValue((SendGroupWidget) delegate, dependencyId, value);
    }

    @Override
    public Group readValue(final Component delegate, final int dependencyId)
    {
        return this.getValue((SendGroupWidget) delegate, dependencyId);
    }

    @Override
    protected void writeValue(final Component delegate, final int dependencyId, final Group value)
    {
        this.setValue((SendGroupWidget) delegate, dependencyId, value);
    }

    @Override
    protected void writeValue(final DataContext delegate, final int dependencyId, final Group value)
    {
        this.setValue((SendGroupWidget) delegate, dependencyId, value);
    }

    @Override
    public Group getContextValue(final DataContext delegate, final int dependencyId)
    {
        return this.getValue((SendGroupWidget) delegate, dependencyId);
    }

    @Override
    protected Group newGroup()
    {
        // Returns a fresh widget with no source, not yet initialized.
        return this.newWidget();
    }
}
