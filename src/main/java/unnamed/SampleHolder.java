package unnamed;

/**
 * A sample as a zone holds it: the zone plays the sample it is given.
 */
public interface SampleHolder {

    /** The sample as the zone keeps it. */
    ZoneSample toZoneSample();
}
