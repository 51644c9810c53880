package unnamed;

/**
 * The display range of a beat-time value: the value is shown in beats as it is (bounds 0 and 1, so
 * nothing is scaled), snapped to the beat unit with as many fraction digits as the unit needs.
 * With ABSOLUTE nothing is taken off before display; with REMAINDER the whole beats are, so only
 * what is left past the last whole beat is shown (and typed text is put back on those beats).
 */
public class BeatTimeRange implements RangeConverter {
	private final TimeFormatMode mode;
	private final double beatUnit;

	public BeatTimeRange(final TimeFormatMode mode, final double beatUnit) {
		this.mode = mode;
		this.beatUnit = beatUnit;
	}

	@Override
	public int getIndex(final double normalized) {
		return LinearConverter.fractionDigits(beatUnit);
	}

	@Override
	public double getBase(final double normalized) {
		return mode == TimeFormatMode.REMAINDER ? Math.floor(normalized) : 0.0;
	}

	@Override
	public double getLower(final double normalized) {
		return 0.0;
	}

	@Override
	public double getUpper(final double normalized) {
		return 1.0;
	}

	@Override
	public double getStep(final double normalized) {
		return beatUnit;
	}
}
