package unnamed;

/**
 * The display range of a value shown along a curve: the bounds and step of the curve's range,
 * nothing subtracted before display, and as many fraction digits as the step needs.
 */
public class CurveConverter implements RangeConverter {
	private final CurveSpec spec;

	public CurveConverter(final CurveSpec spec) {
		this.spec = spec;
	}

	public CurveType getCurve() {
		return spec.getCurve();
	}

	@Override
	public int getIndex(final double normalized) {
		return LinearConverter.fractionDigits(spec.getStep());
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
}
