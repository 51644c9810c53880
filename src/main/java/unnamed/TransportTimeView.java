/*
 * Module publishing transport state as ten outputs: playing and pre-roll flags, beat time
 * variants, beats per frame, seconds, BPM, ticks and bar length. create runs init, complete and,
 * when assertions are on, a describe() check; activation changes trigger a refresh, and change
 * events forward their value to update.
 */
package unnamed;

public class TransportTimeView extends ModuleBase implements TransportListener {
	static final boolean assertionsDisabled = !TransportTimeView.class.desiredAssertionStatus();

	protected TransportTimeView() {
	}

	public static TransportTimeView create() {
		TransportTimeView view = new TransportTimeView();
		view.init();
		view.complete();
		if (!assertionsDisabled && !CreationAssertions.isValid(view.describe()))
			throw new AssertionError();
		return view;
	}

	protected final void init() {
		super.initModule();
		buildPorts();
	}

	@Override
	protected void addPorts() {
		// Outputs are added in this sequence whichever branch runs, so both branches keep the same
		// count and order.
		addOutput(BooleanParameterFactory.createNamed("Playing"));
		// useAlternatePorts picks the alternate factory for Beat Time, Seconds, Beats+Shuffle,
		// Steady Beat Time and Bar Length QN; the other outputs do not depend on it.
		if (useAlternatePorts) {
			addOutput(AlternateParameterFactory.createNamed("Beat Time", ParameterType.SCALAR));
		} else {
			addOutput(ParameterFactory.createNamed("Beat Time", ParameterType.SCALAR));
		}
		addOutput(ParameterFactory.createNamed("Beats/frame", ParameterType.SCALAR));
		if (useAlternatePorts) {
			addOutput(AlternateParameterFactory.createNamed("Seconds", ParameterType.SCALAR));
		} else {
			addOutput(ParameterFactory.createNamed("Seconds", ParameterType.SCALAR));
		}
		addOutput(ParameterFactory.createNamed("BPM", ParameterType.SCALAR));
		addOutput(ListParameterFactory.createNamed("Ticks", (LevelParameter) null));
		if (useAlternatePorts) {
			addOutput(AlternateParameterFactory.createNamed("Beats+Shuffle", ParameterType.SCALAR));
			addOutput(AlternateParameterFactory.createNamed("Steady Beat Time", ParameterType.SCALAR));
		} else {
			addOutput(ParameterFactory.createNamed("Beats+Shuffle", ParameterType.SCALAR));
			addOutput(ParameterFactory.createNamed("Steady Beat Time", ParameterType.SCALAR));
		}
		addOutput(BooleanParameterFactory.createNamed("Is Within Pre-Roll"));
		if (useAlternatePorts) {
			addOutput(AlternateParameterFactory.createNamed("Bar Length QN", ParameterType.SCALAR));
		} else {
			addOutput(ParameterFactory.createNamed("Bar Length QN", ParameterType.SCALAR));
		}
	}

	@Override
	protected void setActive(boolean active) {
		super.setActive(active);
		// The refresh runs after the superclass has applied the new state.
		refresh();
	}

	@Override
	public void onChanged(ChangeSource source, int value, int other) {
		// Only value is used; source and other are ignored.
		update(value);
	}
}
