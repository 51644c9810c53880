/*
 * An input selector device bound to an InputTree. create initializes the input fields, sets the
 * "No input" placeholder and links the selection model to the tree's selection, then finishes
 * construction. select writes a chosen InputChoice into the tree, or clears the tree's input on
 * null. Labels come from LabeledPreference when the item is one. isCompatible rejects pairing a
 * track group with a track.
 */
package unnamed;

import java.util.EnumSet;

public class EnumFilterDevice extends InputSelectorBase {
	/**
	 * Starts as an empty set of SidechainSourceType. setSelectedTypes replaces the set object
	 * itself rather than copying into it.
	 */
	EnumSet selectedTypes;
	static final boolean assertionsDisabled = !EnumFilterDevice.class
			.desiredAssertionStatus();

	public static EnumFilterDevice create(InputTree tree) {
		EnumFilterDevice device = new EnumFilterDevice();
		device.initialize(tree);
		device.finishConstruction();
		if (assertionsDisabled || InputAssertions.verify(device.isConstructed()))
			return device;
		else
			throw new AssertionError();
	}

	protected EnumFilterDevice() {
		selectedTypes = EnumSet.noneOf(SidechainSourceType.class);
	}

	protected final void initialize(InputTree tree) {
		super.initInput(tree);
		initInputFields();
		setPlaceholder("No input");
		// Binding comes last, after the fields and the placeholder are set up.
		bindSelection(getSelectionModel(), tree.getSelection());
	}

	@Override
	ItemWriter createItemWriter() {
		return new InputItemWriter(this);
	}

	@Override
	public ItemLabel getItemLabel(Object obj) {
		if (obj instanceof com.drarovan.flt.prefs.LabeledPreference)
			return ((com.drarovan.flt.prefs.LabeledPreference) obj).getLabel();
		else
			return super.getItemLabel(obj);
	}

	@Override
	public void select(Object obj) {
		InputTree tree = getSource();

		// Null means no selection, so the tree's input is cleared instead of applying a choice.
		if (obj == null)
			tree.clearInput();
		else {
			// With assertions off, a non-InputChoice object fails at the cast with
			// ClassCastException instead.
			if (!assertionsDisabled
					&& !InputAssertions.ensure(obj instanceof InputChoice))
				throw new AssertionError();
			((InputChoice) obj).applyTo(tree);
		}
	}

	public void setSelectedTypes(EnumSet set) {
		selectedTypes = set;
	}

	@Override
	protected boolean isCompatible(Object obj, Object obj1) {
		// Order matters: a group followed by a track is rejected, while a track followed by a
		// group falls through to the base check.
		if ((obj instanceof TrackGroupRef)
				&& (obj1 instanceof TrackRef))
			return false;
		else
			return super.isCompatible(obj, obj1);
	}

}
