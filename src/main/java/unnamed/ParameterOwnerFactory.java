package unnamed;

import com.drarovan.flt.document.core.master.device.DeviceDescriptor;

/**
 * Makes the owner of a device's parameters from the device's description: what the parameters
 * belong to, and the transaction kind their changes are recorded as.
 */
public final class ParameterOwnerFactory {

    /**
     * The owner of the parameters of one device.
     */
    public static final class Owner {
        private final DeviceDescriptor descriptor;
        private final Object transactionKind;

        Owner(DeviceDescriptor descriptor, Object transactionKind) {
            this.descriptor = descriptor;
            this.transactionKind = transactionKind;
        }

        public DeviceDescriptor getDescriptor() {
            return descriptor;
        }

    }

    private ParameterOwnerFactory() {
    }

    public static Owner create(DeviceDescriptor descriptor, Object transactionKind) {
        return new Owner(descriptor, transactionKind);
    }
}
