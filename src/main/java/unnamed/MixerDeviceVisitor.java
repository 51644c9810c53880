/*
 * Sets the first cell of a caller-supplied boolean array when it visits an active device other
 * than the excluded mixer, so the caller reads the result after the walk.
 */
package unnamed;

import com.drarovan.flt.document.core.master.device.DeviceNode;

class MixerDeviceVisitor implements DeviceVisitor {

    @Override
    public void visit(Object device) {
        // Any visited object must be a DeviceNode, or this cast throws ClassCastException.
        visit((DeviceNode) device);

    }

    public void visit(DeviceNode d) {
        if (d != exclude && d.getState().isActive()) {
            found[0] = true;
        }
    }

    final MixerDevice exclude;
    final boolean[] found;
    final Project project;

    MixerDeviceVisitor(Project project, MixerDevice exclude, boolean[] found) {
        this.project = project;
        this.exclude = exclude;
        this.found = found;
    }
}
