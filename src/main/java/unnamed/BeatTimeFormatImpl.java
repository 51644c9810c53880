package unnamed;

import com.drarovan.extension.controller.api.BeatTimeFormatter;

/**
 * The layout of beat times as text: bars, beats, ticks and sub-ticks joined by a separator, each
 * with its number of digits.
 */
public class BeatTimeFormatImpl implements BeatTimeFormatter {

    private final String separator;
    private final int barDigits;
    private final int tickDigits;
    private final int beatDigits;
    private final int subtickDigits;

    public BeatTimeFormatImpl(final String separator, final int barDigits, final int tickDigits, final int beatDigits, final int subtickDigits) {
        this.separator = separator;
        this.barDigits = barDigits;
        this.tickDigits = tickDigits;
        this.beatDigits = beatDigits;
        this.subtickDigits = subtickDigits;
    }
}
