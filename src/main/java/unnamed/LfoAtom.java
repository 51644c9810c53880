/*
 * LFO atom that create sets up in a fixed order. Base setup and controls come first, then defaults
 * such as the "LFO" name, then a consistency assertion. createControls registers rate, shape,
 * trigger, tempo sync, phase and retrigger controls and declares a scalar output. Each received
 * event passes only its value to processValue; the source and row are ignored.
 */
package unnamed;

public class LfoAtom
extends GeneratorAtom
implements EventReceiver
{
	public static LfoAtom create() {
		final LfoAtom atom = new LfoAtom();
		atom.initCommon();
		atom.applyDefaults();
		assert AtomAssertions.check(atom.isConsistent());
		return atom;
	}

	protected LfoAtom() {
	}

	protected final void initCommon() {
		super.initBase();
		initControls();
	}

	@Override public void applyDefaults() {
		super.applyDefaults();
		setName("LFO");
	}

	@Override protected void createControls() {
		// Rate spans 0.1 to 20 Hz with a default of 1.0, using a log10 scale and a linear scale.
		final ClipFactory rateBox = ClipFactory.fromTextWithSource("Rate", ParameterRange.createScaled(0.1, 20., 1.0, ValueScale.LOG10, ValueScale.LINEAR, ValueUnit.HERTZ));
		rateBox.setDescription("Rate of this atom. Depending on the setting of tempo sync, this is either given as clocks/second (Hz) or clocks/beat.");
		final ClipFactory phaseBox = ClipFactory.fromTextWithSource("Phase", ParameterRange.create(0., 1., 0., ValueScale.LINEAR, ValueUnit.PERCENT));
		phaseBox.setDescription("Phase offset which is used for tempo-sync.");
		final BooleanBox isTempoSyncOnBox = BooleanBox.create("Temposync");
		final ChoiceBox typeBox = ChoiceBox.createEnabled(EnumOptions.create(LfoShape.values(), 0));
		final TriggerBox triggerBox = TriggerBox.create("Trigger");
		triggerBox.setDescription("Re-trigger the clock when an event comes in. Not used when tempo-sync is on and the transport is playing.");
		final BooleanBox isTriggerNeededBox = BooleanBox.create("Retrigger");
		isTriggerNeededBox.setDescription("Whether re-trigger should be used at all. Don't send anything to trigger unless this is true.");
		// Every control except rate and shape is flagged as advanced.
		triggerBox.setAdvanced(true);
		isTempoSyncOnBox.setAdvanced(true);
		phaseBox.setAdvanced(true);
		isTriggerNeededBox.setAdvanced(true);
		// Controls are registered in this add order, which differs from the order they were
		// created above.
		addControl(rateBox);
		addControl(typeBox);
		addControl(triggerBox);
		addControl(isTempoSyncOnBox);
		addControl(phaseBox);
		addControl(isTriggerNeededBox);
		setOutputType(SignalTypes.of(SignalKind.SCALAR));
	}

	@Override
	public void receive(EventSource source, int value, int row) {
		processValue(value);
	}
}
