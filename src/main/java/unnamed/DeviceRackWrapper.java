/*
 * Editor component that only hands the given timeline editor to its base constructor.
 */
package unnamed;

import com.drarovan.ramona.core.EditorComponent;

public class DeviceRackWrapper extends EditorComponent {
    public DeviceRackWrapper(final TimelineEditor timeEdOverride) {
        super(timeEdOverride);
    }

}
