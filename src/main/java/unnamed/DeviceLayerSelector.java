/*
 * Provides one shared device layer selection, shown under the name Layer, built lazily on the
 * application's device layer root and identified under the layer selection setting id.
 */
package unnamed;

import com.drarovan.flt.app.StudioApplication;

public class DeviceLayerSelector extends LayerSelectionBase {

    public static final SelectionId SELECTION =
            new SelectionId("device_layer_selection", LayerSelectionBase.SETTING);

    private static DeviceLayerSelector instance;

    public static DeviceLayerSelector getInstance() {
        // The first call builds the instance from the application's selection roots; this method
        // always makes this exact class, even though the protected constructor allows subclasses.
        if (instance == null) {
            instance = new DeviceLayerSelector(StudioApplication.getInstance().getSelectionRoots().getDeviceLayerRoot());
        }
        return instance;
    }


    protected DeviceLayerSelector(final SelectionRoot root) {
        super(root);
    }


    @Override
    public SelectionId getSelectionId() {
        return SELECTION;
    }


    @Override
    public String getDisplayName() {
        return "Layer";
    }


/** Called once by the module initializer, with the other selection kinds. */

public static void register() {


SelectionKinds.register(DeviceLayerSelector.class);

}
}
