/*
 * A device view that shows an envelope editor inside a padded box coloured with the track item's
 * colour. Parameter changes rebuild the current envelope from the three values of
 * EnvelopeSettings, and parameter removal clears it. Activation starts the settings' owner before
 * base activation, and deactivation stops it after base deactivation.
 */
package unnamed;

public class ChainedEnvelopeDevice extends AbstractHandleBase
{

	/**
	 * The creation order is fixed: initialize builds the editor, finishCreation runs afterwards,
	 * and the assertion checks that the instance reports itself initialized.
	 */
	public static ChainedEnvelopeDevice create12()
	{
		ChainedEnvelopeDevice inst = new ChainedEnvelopeDevice();
		inst.initialize();
		inst.finishCreation();
		assert Assertions3.check(inst.isInitialized());
		return inst;
	}

	protected ChainedEnvelopeDevice()
	{
	}

	protected final void initialize()
	{
		super.initialize();
		this.onInit();
		// The editor exists only from this point on, after the base initialize and onInit, and the
		// parameter callbacks dereference it.
		this.envelope = EnvelopeEditor.create();
		this.envelope.setMode(EnvelopeGrid.BAR);
		this.envelope.setLength(new BeatLength(5L));
		this.envelope.setListener(new EnvelopeChangeListener(this));
		PaddedBox pad = PaddedBox.forNodeUniform(this.envelope, 1);
		pad.setBackground((ColorValue) getTrackItem().getColor());
		this.addPaintable((Paintable) pad);
	}

	@Override
	protected void onParameterChanged(final ParameterOwner param)
	{
		super.onParameterChanged(param);
		// Base handling runs first. The parameter must be an EnvelopeSettings, or the cast throws.
		EnvelopeSettings owner = (EnvelopeSettings) param;
		this.envelope.setEnvelope(
				this.envelope.getCurrent(),
				EnvelopeShape.create(owner.getFirstValue(),
						owner.getSecondValue(), owner.getThirdValue()));
	}

	@Override
	protected void onParameterRemoved(final ParameterOwner param)
	{
		// The current envelope is cleared before the base removal runs.
		this.envelope.clearCurrent(this.envelope.getCurrent());
		super.onParameterRemoved(param);
	}

	final EnvelopeSettings getSettings()
	{
		return (EnvelopeSettings) getSourceObject();
	}

	@Override
	protected void onActivate()
	{
		// The owner starts before base activation and stops only after base deactivation, so it
		// runs across the whole active period.
		this.getSettings().getOwner().start();
		super.onActivate();
	}

	@Override
	protected void onDeactivate()
	{
		super.onDeactivate();
		this.getSettings().getOwner().stop();
	}

	private EnvelopeEditor envelope;
}
