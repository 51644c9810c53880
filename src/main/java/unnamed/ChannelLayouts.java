/*
 * Converts between channel layouts and channel counts, in both directions.
 */
package unnamed;

public class ChannelLayouts {

    /**
     * SCALAR counts as one channel like MONO, and PARENT as two; any other layout yields 0.
     */
    public static int getChannelCount(final ParameterType channelLayout) {
        switch (channelLayout) {
            case SCALAR:
            case MONO: {
                return 1;
            }
            case STEREO: {
                return 2;
            }
            case QUAD: {
                return 4;
            }
            case SURROUND_5_1: {
                return 6;
            }
            case OCTA: {
                return 8;
            }
            case PARENT:
                return 2;
            default: {
                return 0;
            }
        }
    }

    /**
     * Both 5 and 6 map to SURROUND_5_1, and 0 maps to PARENT, whose count is 2, so the two methods
     * do not round-trip for 0 or 5. Any other count, such as 3, throws.
     */
    public static ParameterType channelLayoutFor(final int count) {
        switch (count) {
            case 1: {
                return ParameterType.MONO;
            }
            case 2: {
                return ParameterType.STEREO;
            }
            case 4: {
                return ParameterType.QUAD;
            }
            case 5:
            case 6: {
                return ParameterType.SURROUND_5_1;
            }
            case 8: {
                return ParameterType.OCTA;
            }
            case 0: {
                return ParameterType.PARENT;
            }
            default: {
                throw new IllegalStateException("unknown channel count");
            }
        }
    }

    /**
     * Two layouts match when they are identical or their counts agree, so MONO matches SCALAR and
     * STEREO matches PARENT.
     */
    public static boolean isSameChannelCount(final ParameterType layout1, final ParameterType layout2) {
        if (layout1 == layout2) {
            return true;
        }
        return getChannelCount(layout1) == getChannelCount(layout2);
    }
}
