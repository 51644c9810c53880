package unnamed;

import com.drarovan.base.geom.LongRectangle;

import java.util.List;

/**
 * Devices dragged over a plug-in device panel: the insertion index is the number of device
 * windows that lie before the pointer along the panel's orientation.
 */
class DeviceChainDropTarget implements DragPositionSource {

    final PluginDeviceBase owner;
    private int index = -1;

    DeviceChainDropTarget(final PluginDeviceBase owner) {
        this.owner = owner;
    }

    @Override
    public Component getHost() {
        return owner;
    }

    @Override
    public int getInsertionIndex() {
        return index;
    }

    @Override
    public void moveTo(final double x, final double y) {
        final boolean horizontal = owner.getOrientation().isHorizontal();
        final double position = horizontal ? x : y;
        int count = 0;
        for (final Component window : (List<Component>) owner.getChildrenOf(PluginDeviceWindow.class)) {
            final LongRectangle bounds = window.getBounds();
            final double center = horizontal ? (bounds.getX() + bounds.getMaxX()) / 2.0 : (bounds.getY() + bounds.getMaxY()) / 2.0;
            if (center < position) {
                count++;
            }
        }
        index = count;
    }
}
