package unnamed;

/**
 * Chooses the bus a track or device reads from or writes to; null is the default bus.
 */
public class IoBusSelectorNode extends BaseObject {

    private Object bus;

    public Object getBus() {
        return bus;
    }

    public void setBus(Object bus) {
        this.bus = bus;
    }
}
