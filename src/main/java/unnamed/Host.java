package unnamed;

/**
 * The host side of an object: what a device, channel strip or container runs in. Hosts with
 * more to offer extend this type.
 */
public interface Host extends HostSettings, HostDevice {

    /**
     * The key that the hosted objects' name property is recorded under: the host itself, so that each
     * kind of host keys its objects' names apart (AbstractNamedObject.getReference/changeName).
     */
    default Object getSource() {
        return this;
    }
}
