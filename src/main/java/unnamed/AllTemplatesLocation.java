/*
 * A device location named All Template Locations, built through create, which names and finishes
 * it, configures it and then self-checks under assertions; its root node and root item are each a
 * fresh instance made by create.
 */
package unnamed;

public class AllTemplatesLocation extends StandardDeviceBase implements DeviceOwnerSlot {

    public static AllTemplatesLocation create() {
        final AllTemplatesLocation l = new AllTemplatesLocation();
        l.setup();
        l.configure();
        assert Checks.holds(l.selfCheck());

        return l;
    }


    protected AllTemplatesLocation() {
        super();
    }


    protected final void setup() {
        super.setName("All Template Locations");
        this.finishSetup();
    }


    @Override
    public String getIconPath() {
        return "browser/all.svg";
    }


    @Override
    public FolderView getRootNode() {
        return create();
    }


    @Override
    public FolderCopy getRootItem() {
        return this.getRootNode();
    }
}
