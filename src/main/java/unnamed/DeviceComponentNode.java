package unnamed;

/**
 * The component node of an {@link AbstractDeviceNode22}, wrapped through {@link ComponentType}: the model role that
 * getDeviceNode hands out as its context and parameter info. (ComponentNode is the padded UI box.)
 */
public abstract class DeviceComponentNode extends AbstractDeviceNode22
      implements com.drarovan.ramona.core.Context2, ParameterInfo {
   protected DeviceComponentNode() {
   }
}
