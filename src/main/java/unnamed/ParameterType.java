package unnamed;

/**
 * The channel layout of a parameter or port: a single control value, or an audio signal with its
 * number of channels; PARENT takes the layout of the object it is attached to.
 */
public enum ParameterType
{
    SCALAR,
    MONO,
    STEREO,
    QUAD,
    SURROUND_5_1,
    OCTA,
    PARENT
}
