package unnamed;

import java.util.Objects;

/**
 * A condition that is true while a value equals a given one, such as the selected section's hash
 * equalling a section's own. Listeners hear each change of the value.
 */
public class ValueEquals implements Listenable {
	private final Listenable value;
	private final Object expected;

	public ValueEquals(Listenable value, Object expected) {
		this.value = value;
		this.expected = expected;
	}

	@Override
	public void addListener(EventListener listener) {
		value.addListener(listener);
	}

	@Override
	public void removeListener(EventListener listener) {
		value.removeListener(listener);
	}

	@Override
	public boolean isObservable() {
		return value.isObservable();
	}

	@Override
	public Object getValue() {
		return Boolean.valueOf(Objects.equals(value.getValue(), expected));
	}
}
