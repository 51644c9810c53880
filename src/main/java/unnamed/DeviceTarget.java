package unnamed;

public interface DeviceTarget extends Handle {

    /** Whether the target sits on a host (a host context), where values can't go below 0. */
    boolean getHost();

    /** How positions of the target are read (absolute or relative). */
    PositionMode getMode();

    /** Sets the time range the target's points span. */
    void setRange(double start, double end);

    /** The locator that places the target's points in time. */
    Locator getLocator();
}
