/*
 * Holds one ClipEventCore value and fires a change event carrying the new and old values when the
 * value is replaced.
 */
package unnamed;

public class ObjectValueProperty
	extends ObjectValueBase
{

	public ObjectValueProperty(ClipEventCore value)
	{
		super();
		this.value = value;
	}

	public void setTypedValue(ClipEventCore value) {
		// The check is by identity, so assigning the same instance fires nothing. setValue with
		// another type throws ClassCastException.
		if (value != this.value) {
			ClipEventCore old = this.value;
			this.value = value;
			fireValueChanged(this, value, old);
		}
	}

	public ClipEventCore getTypedValue() {
		return this.value;
	}

	@Override
	public void setValue(Object value) {
		setTypedValue((ClipEventCore) value);
	}

	@Override
	public Object getValue() {
		return getTypedValue();
	}

	ClipEventCore value;
}
