/*
 * For each MasterDevice visited, adds the listener unless the device is the newly selected node;
 * that node has all of its listeners cleared instead.
 */
package unnamed;

import com.drarovan.flt.document.core.master.device.MasterDevice;

class SelectionVisitor implements NodeVisitor<MasterDevice> {

    final SelectionNode node;
    final SelectionListener listener;
    final Project host;

    SelectionVisitor(final Project project, final SelectionNode newSelected, final SelectionListener listener1) {
        host = project;
        node = newSelected;
        listener = listener1;
    }

    @Override
    public void visit(final MasterDevice masterDevice) {
        // Compares by identity, so only that exact selected object is cleared.
        if (masterDevice != node) {
            masterDevice.getListeners().addListener(listener);
        }
        else {
            masterDevice.getListeners().clearListeners();
        }
    }
}
