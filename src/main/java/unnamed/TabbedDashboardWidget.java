/*
 * A singleton widget type registered beneath CellWidget.INSTANCE; its base and its gig both come
 * from createNode, and the other overrides only defer to the superclass.
 */
package unnamed;

import com.drarovan.ramona.core.Gig;

import java.util.List;

public class TabbedDashboardWidget extends CellWidget {

   public final static TabbedDashboardWidget INSTANCE = new TabbedDashboardWidget();
    
    private TabbedDashboardWidget()
    {
        super("tabbed_dashboard_widget", 3013);
    }
    
    /**
     * Lets subclasses give their own id and device type id.
     */
    protected TabbedDashboardWidget(final String id, final int deviceTypeId)
    {
        super(id, deviceTypeId);
    }

    @Override
    public void register()
    {
        registerUnder(CellWidget.INSTANCE);
    
    }

    @Override
    protected void addItems(List<String> minItems)
    {
        super.addItems(minItems);
    
    }

    @Override
    public void onInit()
    {
        super.onInit();
    
    }

    @Override
    public Class getNodeClass()
    {
        return CoreWidgetNode.class;
    }

    /**
     * createBase and createGig each call this, so each gets a separate node, and overriding it
     * changes both.
     */
    protected CoreWidgetNode createNode()
    {
        return new CoreWidgetNode();
    }

    @Override
    public String getCategory()
    {
        return "core";
    }

    @Override
    protected WidgetCore createBase()
    {
        return createNode();
    }

    @Override
    protected Gig createGig()
    {
        return createNode();
    }
}
