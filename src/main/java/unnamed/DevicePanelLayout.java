/*
 * Singleton descriptor registered under a fixed name and number that inherits from
 * DESCRIPTOR_BASE, reports DeviceView as its atom class and is not automatable. Each group it
 * creates is a new DeviceView, and INSTANCE is assigned in the static block at the end of the
 * class.
 */
package unnamed;

import java.util.List;

public class DevicePanelLayout extends SingletonDescriptor {
    public static final DevicePanelLayout INSTANCE;

    private DevicePanelLayout() {
        super("device_panel_layout", 2450);
    }
    
    @Override
    public void initProperties() {
        addSuperType(DESCRIPTOR_BASE);
    }
    
    @Override
    protected void fillList(List items) {
        super.fillList(items);
    }
    
    
    
    @Override
    public void onRefresh() {
        super.onRefresh();
    }
    
    
    
    @Override
    public Class getAtomClass() {
        return DeviceView.class;
    }
    
    protected DeviceView createPanel() {
        return new DeviceView();
    }
    
    
    @Override
    public boolean isAutomatable() {
        return false;
    }
    
    
    @Override
    protected com.drarovan.ramona.core.Group createGroup() {
        // The group comes from createPanel, so a subclass that overrides createPanel changes the
        // groups this descriptor builds.
        return createPanel();
    }
    
    
    static {
        INSTANCE = new DevicePanelLayout();
    }



}
