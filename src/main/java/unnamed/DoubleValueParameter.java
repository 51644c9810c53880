/*
 * A parameter that holds one double value tied to a double attribute. create attaches the
 * attribute, sets the starting value and finishes setup. applyTo copies the value onto the node
 * attribute that has the same id. Each value change records a mergeable undo step before passing
 * the change on and refreshing the display.
 */
package unnamed;

import com.drarovan.ramona.core.Attribute;
import com.drarovan.ramona.core.DoubleAttribute;
import com.drarovan.ramona.core.Node;
import com.drarovan.ramona.core.UndoMerge;

public class DoubleValueParameter extends AbstractValueParameter
{
	static final boolean assertionsDisabled;

	static
	{
		assertionsDisabled = !DoubleValueParameter.class.desiredAssertionStatus();
	}

	public static DoubleValueParameter create(DoubleAttribute doubleAttribute, double d) {
		DoubleValueParameter parameter = new DoubleValueParameter();
		parameter.init(doubleAttribute, d);
		parameter.finishCreate();
		if (!assertionsDisabled && !Asserts.check(
				parameter.isValid())) {
			throw new AssertionError();
		}
		return parameter;
	}

	protected DoubleValueParameter() {
	}

	protected final void init(DoubleAttribute doubleAttribute, double d) {
		super.attach(doubleAttribute);
		setInitialValue(d);
	}

	@Override
	public void applyTo(Node node) {
		Attribute attribute;
		if (!assertionsDisabled && !Asserts.check(
				node != null)) {
			throw new AssertionError();
		}
		attribute = node.getAttribute(parameterId);
		// A node whose attribute with this id is missing, or is not a double attribute, is left
		// unchanged.
		if (attribute != null && (attribute instanceof DoubleAttribute)) {
			((DoubleAttribute) attribute).setDoubleValue(value);
		}
	}

	@Override
	public void setValueFrom(ParameterState other) {
		setValue(((DoubleValueParameter) other).getValue());
	}

	/**
	 * Returns the slot only when the owning track has the given id, and null otherwise.
	 */
	public ParameterSlot findTrackFor(TrackId trackId) {
		if (getOwnerTrack().getTrackId().equals(trackId)) {
			return getSlot();
		}
		return null;
	}

	@Override
	protected void onValueChanged(double d) {
		recordUndo("Change value", this,
				new UndoMerge(this, 100));
		super.onValueChanged(d);
		refreshDisplay();
	}

	@Override
	public Slot findTrack(TrackId trackId) {
		return findTrackFor(trackId);
	}
}
