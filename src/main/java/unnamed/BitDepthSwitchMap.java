/*
 * Maps each SampleBitDepth ordinal to a switch case number (INT16 1, INT24 2, FLOAT32 3); any
 * other slot stays 0.
 */
package unnamed;

class BitDepthSwitchMap {
    static final int[] $SwitchMap$unnamed$SampleBitDepth = new int[SampleBitDepth.values().length];

    static {
        // Stores are guarded one by one, so a constant missing at run time leaves only its own
        // slot 0.
        try {
            $SwitchMap$unnamed$SampleBitDepth[SampleBitDepth.INT16.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$SampleBitDepth[SampleBitDepth.INT24.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$SampleBitDepth[SampleBitDepth.FLOAT32.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
