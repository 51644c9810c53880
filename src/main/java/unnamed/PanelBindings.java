package unnamed;

import com.drarovan.flt.document.core.iface.DocumentNode;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The bindings of a panel context: the content each panel shows for a device. A binding is active
 * from bind until unbind.
 */
public class PanelBindings {

    private final Map<DocumentNode, PanelBinding> bindings = new IdentityHashMap<>();

    /** Binds the content to the device; the binding's condition is true until it is unbound. */
    public PanelBinding bind(DocumentNode device, Component content) {
        final PanelBinding binding = new PanelBinding(device, content, new BooleanSetting2(true));
        bindings.put(device, binding);
        return binding;
    }

    /** Ends the binding of the device; its condition turns false. */
    public void unbind(DocumentNode device, PanelBinding binding) {
        if (bindings.get(device) == binding) {
            bindings.remove(device);
        }
        ((BooleanSetting2) binding.getActiveCondition()).setBoolValue(false);
    }
}
