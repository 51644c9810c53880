package unnamed;

import com.drarovan.flt.document.core.master.device.DeviceElement;

/**
 * Hands each observed device element to a device handler, with the kind it was observed as.
 */
public class DeviceHandlerAdapter implements EventListener {
    private final DeviceKind kind;
    private final DeviceHandler handler;

    public DeviceHandlerAdapter(final DeviceKind kind, final DeviceHandler handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public void eventOccurred(final Object event) {
        handler.deviceFound(kind, (DeviceElement) event);
    }
}
