package unnamed;

/**
 * A container of devices that the file overview shows as a section; listeners are told when its
 * selection changes.
 */
public interface DeviceTarget2 extends Container {
    void addListener(EventListener listener);

    void removeListener(EventListener listener);
}
