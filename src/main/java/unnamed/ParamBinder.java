package unnamed;

/**
 * Ties the controls of a sample editor to the parameters of one sample zone: each parameter as a
 * value that a control binds to.
 */
public interface ParamBinder {

    Listenable getRoot();

    Listenable getKeyTrack();

    Listenable getFineTune();

    Listenable getGain();

    Listenable getReverse();

    Listenable getSampleStart();

    Listenable getSampleEnd();

    Listenable getLoop();

    Listenable getLoopStart();

    Listenable getLoopEnd();

    /** The sample of the zone, whose file the range and loop knobs are sized to. */
    SampleFileSource getSample();
}
