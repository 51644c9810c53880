/*
 * Singleton type descriptor for CatalogPanel, with CellWidget as its supertype and "core/online"
 * as its path; AbstractWidgetBase resolves through this instance. createTimeline and createGroup
 * each return a new CatalogPanel.
 */
package unnamed;

import java.util.List;

public class OnlineResourcesType extends CellWidget {

    public static final OnlineResourcesType INSTANCE = new OnlineResourcesType();

    private OnlineResourcesType()
    {
        super("online_resources_widget", 3110);
    }

    @Override
    public void init()
    {
        // Links this type under CellWidget's singleton.
        addSuperType(CellWidget.INSTANCE);
    }

    @Override
    protected void addItems(List list) {
        super.addItems(list);
    }

    @Override
    public void finish()
    {
        super.finish();
    }

    @Override
    public Class getDataClass() {
        return CatalogPanel.class;
    }

    protected CatalogPanel createInstance()
    {
        return new CatalogPanel();
    }

    @Override
    public String getPath() {
        return "core/online";
    }

    @Override
    protected AbstractTimelineBase createTimeline() {
        return createInstance();
    }

    @Override
    protected com.drarovan.ramona.core.Group createGroup() {
        return createInstance();
    }
}
