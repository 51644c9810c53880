/*
 * The singleton device type for modules placed in a module grid. It turns a selection whose main
 * object is a module in a grid into a ModuleInsertionSelection, and it inserts a list of modules
 * into the grid found from that list. To find the place after an insertion point, it steps past a
 * device's width, or one slot past an empty point. Counts and clamping add no limits here: the
 * minimum and default counts are zero, and indices and offsets pass through unchanged.
 */
package unnamed;

import com.drarovan.flt.document.core.master.device.ClipRegion;
import com.drarovan.flt.document.core.master.device.DeviceContainer;
import com.drarovan.flt.document.core.master.device.DeviceModule;
import com.drarovan.flt.document.core.master.device.GridItem;
import com.drarovan.flt.document.core.master.device.GridModule;
import com.drarovan.flt.document.core.master.device.ModuleGrid;
import com.drarovan.flt.document.core.master.device.ModuleGridLookup;
import com.drarovan.ramona.core.Group;

import java.util.ArrayList;
import java.util.List;

public class ModuleDeviceType extends AbstractDeviceType {
    private static final ModuleDeviceType instance;

    static {
        instance = new ModuleDeviceType();
    }

    public static ModuleDeviceType getInstance() {
        return instance;
    }

    private ModuleDeviceType() {
    }

    protected ModuleInsertionSelection createModuleDevice(DeviceContainer container, GridItem selectedDevice, List newItems) {
        // Copies the new items into a new list before building the selection.
        List deviceList = new ArrayList<GridItem>(newItems);
        return new ModuleInsertionSelection((ModuleGrid) container, (GridModule) selectedDevice, deviceList);
    }

    @Override
    public Session createFromContext(SelectionContext context) {
        // Returns a session only when the main object is a DeviceModule, a grid is found for the
        // selection, and the selection contains that object; in every other case it returns null.
        Group mainObject = context.getMainObject();
        if (mainObject instanceof DeviceModule) {
            List selection = context.getSelection();
            ModuleGrid rootModule = ModuleGridLookup.findGrid(selection);
            if (rootModule != null && selection.contains(mainObject)) {
                return new ModuleInsertionSelection(rootModule, (GridModule) mainObject, selection);
            }
        }
        return null;
    }

    @Override
    public boolean isTopLevel() {
        return true;
    }

    @Override
    protected int getMinCount(DeviceContainer deviceContainer) {
        return 0;
    }

    @Override
    protected int getDefaultCount(DeviceContainer deviceContainer) {
        return 0;
    }

    @Override
    int clampIndex(DeviceContainer deviceContainer, int index) {
        return index;
    }

    @Override
    int clampOffset(DeviceContainer deviceContainer, int offset) {
        return offset;
    }


    @Override
    public InsertionPoint findAdjacent(EditorContext deviceBase, InsertionPoint insertionPoint, boolean searchBefore) {
        assert Asserts.check(insertionPoint != null);
        DeviceContainer container;
        int adjacentIndex;
        int adjacentTrackIndex;
        if (insertionPoint instanceof TrackDocumentInsertionPoint) {
            TrackDocumentInsertionPoint trackInsertionPoint = (TrackDocumentInsertionPoint) insertionPoint;
            container = trackInsertionPoint.getDevice();
            // The slot after an empty insertion point is the next slot on the same channel: slot 3
            // gives 4.
            adjacentIndex = trackInsertionPoint.getSlotIndex() + 1;
            adjacentTrackIndex = trackInsertionPoint.getChannelIndex();
        } else {
            DeviceInsertionPoint deviceInsertionPoint = (DeviceInsertionPoint) insertionPoint;
            GridItem device = (GridItem) deviceInsertionPoint.getDevice();
            container = device.getContainer();
            // The place after a device starts right past its width: index 2 with width 3 gives 5,
            // on the same track.
            adjacentIndex = device.getIndex() + device.getWidth();
            adjacentTrackIndex = device.getTrackIndex();
        }
        assert Asserts.check(container != null);
        GridItem adjacentDevice = container.getItemAt(adjacentIndex, adjacentTrackIndex);
        // the device right after the given position, or an empty insertion point there
        if (adjacentDevice != null) {
            return DeviceInsertionPoint.forDevice(adjacentDevice);
        } else {
            return TrackDocumentInsertionPoint.create(container, adjacentIndex, adjacentTrackIndex);
        }
    }


    @Override
    public String getTypeName() {
        return "module";
    }

    @Override
    public boolean accepts(Group group) {
        return group instanceof DeviceModule;
    }

    @Override
    protected int getTypeId() {
        return 1901;
    }

    @Override
    public EditorView createView(EditorContext deviceBase, Project project) {
        return TitleEditor.create(deviceBase, project);
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public void attachTo(List list, EditorContext callback) {
        // Nothing is inserted when no grid is found; once a grid is found, list.get(0) needs a
        // non-empty list, and the whole list is passed along with a handler built from the
        // callback.
        ModuleGrid moduleGrid = (ModuleGrid) ClipRegion.findContainer(list);
        if (moduleGrid != null) {
            moduleGrid.insertModules((GridModule) list.get(0), list, DeviceInsertHandler.create(callback, this));
        }
    }

    /**
     * The insertion point in the module grid of the context's main object: at the selected
     * module's place, or at the grid's origin when the grid itself is selected; null outside a grid.
     */
    public Element2 findInsertionPoint(EditorContext context) {
        final Group selected = context.getMainObject();
        if (selected == null) {
            return null;
        }
        // The selection may be the grid itself or anything below it.
        final ModuleGrid grid = selected instanceof ModuleGrid ? (ModuleGrid) selected
                : (ModuleGrid) selected.findAncestor(ModuleGrid.class);
        if (grid == null) {
            return null;
        }
        if (selected instanceof GridModule) {
            // The selected module's own x and y become the coordinates of the insertion point.
            return grid.createInsertionPoint(((GridModule) selected).getX(), ((GridModule) selected).getY(), null);
        }
        return grid.createInsertionPoint(0, 0, null);
    }

    @Override
    public void activate(EditorContext context) {
        Element2 activeInsertionPoint = context.getInsertionPoint();
        // Keeps the context's insertion point only if its device type is this one; otherwise it
        // looks one up in the grid.
        if (activeInsertionPoint == null || activeInsertionPoint.getDeviceType(context, true) != this) {
            activeInsertionPoint = this.findInsertionPoint(context);
        }
        if (activeInsertionPoint != null) {
            Group selectedObject = context.getMainObject();
            // Given an insertion point and a selected module inside a grid, focus moves to the
            // grid's owner.
            if (selectedObject instanceof DeviceModule) {
                context.getSelection();
                ModuleGrid grid = (ModuleGrid) selectedObject.findAncestor(ModuleGrid.class);
                if (grid != null) {
                    context.setFocus(grid.getOwner());
                }
            }
        }
    }

    @Override
    protected InsertionSelection createDevice(DeviceContainer container, GridItem selectedDevice, List newItems) {
        // Delegates to createModuleDevice, which copies the new items first.
        return createModuleDevice(container, selectedDevice, newItems);
    }
}
