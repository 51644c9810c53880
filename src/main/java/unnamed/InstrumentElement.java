package unnamed;

/**
 * An element of an instrument track as track statistics read it: besides its place in the clip,
 * the values it contributes to the clip and device statistics of its track.
 */
public interface InstrumentElement extends ClipElement {

    /** The element's value for the clip statistics of its track. */
    double getClipStats();

    /** The element's value for the device statistics of its track. */
    double getDeviceStats();
}
