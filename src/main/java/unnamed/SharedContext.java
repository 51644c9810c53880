package unnamed;

/**
 * A device base seen as the shared context its registry hands out; the concrete device bases are
 * these, so every instance-side view of a device base is the object itself.
 */
public abstract class SharedContext extends AbstractDeviceBase implements com.drarovan.ramona.core.Context2, ParameterInfo {

    protected SharedContext() {
    }
}
