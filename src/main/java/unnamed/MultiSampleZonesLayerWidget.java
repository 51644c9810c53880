package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * State of a multi-sample zones layer widget. Setters tell the listeners of the property; store
 * and apply only assign.
 */
public class MultiSampleZonesLayerWidget extends com.drarovan.ramona.core.Group {

    public MultiSampleZonesLayerWidget() {
    }

    public static MultiSampleZonesLayerWidget create() {
        return new MultiSampleZonesLayerWidget();
    }
}
