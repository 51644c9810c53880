package unnamed;

/**
 * The model of an equaliser point as its view binds it: the label, the keys of the members its
 * root, output, input and gain slots show, its modulator, and whether it has the optional extras.
 */
public interface ClipLaneRenderer extends LaneRenderer
{
    PointLabelSource getLabelSource();

    Object getRootKey();

    Object getOutputKey();

    Object getInputKey();

    Object getGainKey();

    /** The modulator of the point; a ModulatedSource also has an amount. */
    Object getModulator();

    /** Whether the point has the extra input and gain views. */
    boolean isOptional();
}
