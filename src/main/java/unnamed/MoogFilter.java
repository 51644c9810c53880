/*
 * A filter device. create builds it by initializing the base and the defaults and then resetting,
 * and the reset also names it "Moog LPF". initializeScalar adds a context-built parameter, then
 * Freq on a pitch curve in semitones and Resonance on a linear curve in percent, then a summary.
 */
package unnamed;

public class MoogFilter extends FilterBase
{
	static final boolean assertionsDisabled;

	static
	{
		assertionsDisabled = !MoogFilter.class.desiredAssertionStatus();
	}

	public static MoogFilter create() {
		MoogFilter filter = new MoogFilter();
		filter.initialize();
		filter.reset();
		if (!assertionsDisabled && !Asserts.check(
				filter.isValid())) {
			throw new AssertionError();
		}
		return filter;
	}

	protected void initialize() {
		initBase();
		initDefaults();
	}

	protected MoogFilter() {
	}

	@Override
	public void reset() {
		super.reset();
		setName("Moog LPF");
	}

	@Override
	protected void initializeScalar() {
		addParameter(ParameterFactory.create(getContext()));
		addParameter(ClipFactory.fromTextWithSource("Freq", LevelParameter.create(0.0, 127.0, 60.0, CurveType.PITCH, NumericUnit.SEMITONES)));
		addParameter(ClipFactory.fromTextWithSource("Resonance", LevelParameter.create(0.0, 1.0, 0.0, CurveType.LINEAR, NumericUnit.PERCENT)));
		addSummary(ParameterFactory.summary(getContext()));
	}
}
