package unnamed;

/**
 * A pad of a drum machine as its bank lists it: the pad, the value holding its device chain, and
 * whether it shows that a controller is on it.
 */
public interface DrumPadNode {

    DrumPad getPad();

    MeterSource getChain();

    void startIndicating();

    void stopIndicating();
}
