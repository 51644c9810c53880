/*
 * Holds a non-negative value for a clip element. Setting it maps and rounds the value, and when
 * the result is longer than the element, it grows both the element and its lane.
 */
package unnamed;

abstract class AbstractAutomatedValue {

	protected ClipElement owner;

	private double value;

	protected AbstractAutomatedValue(ClipElement element) {
		owner = element;
		value = 0;
	}

	public ClipElement getOwner() {
		return owner;
	}

	public void setValue(double value, CrossingSource map) {
		assert Asserts.check(value >= 0);
		this.value = value;
		double oc = applyMapping(map, value);
		oc = BeatMath.round(oc);
		// The length only ever grows. The lane end is moved to start plus the new length before
		// the element's own length is set.
		if (oc > owner.getLength()) {
			final Lane alane = (Lane) owner.getParent();
			assert Asserts.check(alane != null);
			alane.ensureEnd(owner.getId(), owner.getStart() + oc);
			owner.setLength(oc);
		}

	}

	public double applyMapping(CrossingSource map, double value) {
		if (map != null && UndoRegistry.get().isMappingEnabled()) {
			return map.mapValue(value);
		} else {
			return value;
		}
	}

	public void deactivate() {
		if (owner != null) {
			owner.setActive(false);
		}

	}

}
