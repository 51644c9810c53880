package unnamed;

/**
 * TODO
 */
public interface DeviceChannel {
}
