/*
 * Provides one shared selection for device chain slots, built lazily on the application's device
 * chain slot root and identified by an id under the base selection's parent id.
 */
package unnamed;

import com.drarovan.flt.app.StudioApplication;

public class DeviceChainSlotSelector extends SelectionBase {

    public static final SelectionId SELECTION =
            new SelectionId("device_chain_slot_selection", SelectionBase.PARENT_ID);

    private static DeviceChainSlotSelector instance;

    public static DeviceChainSlotSelector getInstance() {
        // Built on first use, so the application and its selection roots must exist by then; later
        // calls return the same instance.
        if (instance == null) {
            instance = new DeviceChainSlotSelector(StudioApplication.getInstance().getSelectionRoots().getDeviceChainSlotRoot());
        }
        return instance;
    }


    private DeviceChainSlotSelector(final SelectionRoot root) {
        super(root);
    }


    @Override
    public SelectionId getSelectionId() {
        return SELECTION;
    }


/** Called once by the module initializer, with the other selection kinds. */

public static void register() {


SelectionKinds.register(DeviceChainSlotSelector.class);

}
}
