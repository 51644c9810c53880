package unnamed;

import com.drarovan.base.sound.MidiPitchConverter;

/**
 * The format of the key knobs of a sample (root, low and high key, 0 to 127): the note name of
 * the key, such as "C3".
 */
public final class ValueFormats implements ValueFormatter {

    private static final ValueFormats INSTANCE = new ValueFormats();

    private ValueFormats() {
    }

    public static ValueFormats getInstance() {
        return INSTANCE;
    }

    @Override
    public String format(double value, boolean compact, boolean toDisplay) {
        return MidiPitchConverter.noteName((int) Math.round(value));
    }
}
