/*
 * Shows a device search as a text-only list of device names. create() must be used so that
 * buildContent runs before finishCreation. The search callbacks then replace the list's items and
 * keep its selection in line with the search's selected device.
 */
package unnamed;

import java.util.List;

public class DeviceLabelPanel extends AbstractCoreItem implements unnamed.render.TimelineClipRenderer {
    
    DeviceList content;
    
    
    public static DeviceLabelPanel create() {
        DeviceLabelPanel item = new DeviceLabelPanel();
        item.buildContent();
        item.finishCreation();
        assert ViewAssert.isTrue(item.isValid());
        return item;
    }
    
    protected DeviceLabelPanel() {}
    
    /**
     * Content must be built between initView/lockInit and setContent; create() calls this once,
     * before finishCreation marks the item valid.
     */
    protected final void buildContent() {
        super.initView();
        lockInit();
        this.content = DeviceList.create();
        content.setLabelMode(LabelMode.TEXT_ONLY);
        content.setHeight(AutoSize.get());
        // Null items and items with no tags get a NamedIcon without the "device/" prefix; every
        // other item gets "device/" plus its icon name.
        content.setIconProvider(obj ->  {
            DeviceItem item = (DeviceItem ) obj;
            if (item == null || item.getTags().isEmpty()) {
            	return new NamedIcon(""); 
            } else {
            	String id = "device/" + item.getIconName();
            	return new NamedIcon(id);
            }
        });
        // The cast has no null check, so the list must never ask for the text of a null item.
        content.setTextProvider(item -> {
        	DeviceItem itemX = (DeviceItem ) item;
        	return itemX.getName();
        });
        setContent(content);
    }
    
    @Override
    protected void onSearchUpdated(DeviceSearch input) {
        content.setItems(input.getResult().getDevices());
        // Items are replaced first, so the sync compares the list's current selection with the
        // search's chosen device against the new items.
        syncSelection(content.getSelectedItem(), input.getSelectedDevice());
    }
    
    @Override
    protected void onSearchCleared(DeviceSearch input) {
        // Deselects before clearing, so no selection is left on an item that is no longer listed.
        content.deselect(content.getSelectedItem());
        content.setItems((Object) null);
    }
    
    @Override
    protected void onResultsChanged(List matches) {
        content.setItems(matches);
    }
    
    public DeviceList getContent() {
        return content;
    }    
    
    
}
