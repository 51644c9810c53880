package unnamed;

/**
 * The parameters an envelope device shows: the three values of its envelope shape, and the owner
 * that runs while the device is active.
 */
public interface EnvelopeSettings {
    double getFirstValue();

    double getSecondValue();

    double getThirdValue();

    /** The range the envelope's values lie in. */
    double getMin();

    double getMax();

    Owner getOwner();

    /** What runs the envelope: started when its device activates, stopped when it deactivates. */
    interface Owner {
        void start();

        void stop();
    }
}
