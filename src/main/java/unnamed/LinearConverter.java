package unnamed;

/**
 * The display range of a linear value: the same bounds and step for every reference value,
 * nothing subtracted before display, and as many fraction digits as the step needs (a step of
 * 0.01 shows two).
 */
public class LinearConverter implements RangeConverter {
	private final LinearSpec spec;

	public LinearConverter(final LinearSpec spec) {
		this.spec = spec;
	}

	@Override
	public int getIndex(final double normalized) {
		return fractionDigits(spec.getStep());
	}

	@Override
	public double getBase(final double normalized) {
		return 0.0;
	}

	@Override
	public double getLower(final double normalized) {
		return spec.getLower();
	}

	@Override
	public double getUpper(final double normalized) {
		return spec.getUpper();
	}

	@Override
	public double getStep(final double normalized) {
		return spec.getStep();
	}

	/** The fraction digits that a step needs: 1 gives 0, 0.1 gives 1, 0.25 gives 2. */
	static int fractionDigits(final double step) {
		if (!(step > 0.0)) {
			return 0;
		}
		int digits = 0;
		double scaled = step;
		while (digits < 6 && Math.abs(scaled - Math.rint(scaled)) > 1e-9) {
			scaled *= 10.0;
			digits++;
		}
		return digits;
	}
}
