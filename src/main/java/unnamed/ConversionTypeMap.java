/*
 * Table from ConversionType ordinals to switch case numbers 1 to 4. Each entry is set in its own
 * try block that ignores NoSuchFieldError, so a constant missing at run time leaves its slot at 0
 * instead of failing class initialisation.
 */
package unnamed;

/**
 * Maps conversion types to switch case indices.
 */
class ConversionTypeMap {

    static final int[] $SwitchMap$unnamed$ConversionType = new int[ConversionType.values().length];

    static {
        try {
            $SwitchMap$unnamed$ConversionType[ConversionType.AUDIO_TO_AUDIO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ConversionType[ConversionType.AUDIO_TO_NOTE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ConversionType[ConversionType.NOTE_TO_NOTE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ConversionType[ConversionType.NOTE_TO_AUDIO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
