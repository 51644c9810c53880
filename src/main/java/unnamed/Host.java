package unnamed;

/**
 * The host side of an object: what a device, channel strip or container runs in. Hosts with
 * more to offer extend this type.
 */
public interface Host extends HostSettings, HostDevice {
}
