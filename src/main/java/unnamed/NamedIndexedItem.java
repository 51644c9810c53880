package unnamed;

public class NamedIndexedItem extends AbstractItem {
	/**
	 * Name and index are set before finishCreate, so the item is complete when the check value is
	 * validated.
	 */
	public static NamedIndexedItem create(String p_name, int p_index) {
		final NamedIndexedItem retval = new NamedIndexedItem();
		retval.initialize(p_name, p_index);
		retval.finishCreate();
		assert Asserts.check(retval.getCheckValue());
		return retval;
	}
	
	protected NamedIndexedItem() {
	}
	
	protected final void initialize(String p_name, int p_index) {
		super.setName(p_name);
		setIndex(p_index);
	}

	/** The item's value (parameter 816 of its preset type); set directly, it tells nobody. */
	int value;

	private final ChangeSupport valueListeners = new ChangeSupport();

	public int getValue() {
		return value;
	}

	/** Changes the value; the listeners hear of it only when it differs. */
	public void setValue(int newValue) {
		if (newValue != value) {
			updateValue(newValue);
		}
	}

	/** Stores the value and tells the listeners. */
	public void updateValue(int newValue) {
		final int old = value;
		value = newValue;
		valueListeners.fireValueChanged(this, Integer.valueOf(newValue), Integer.valueOf(old));
	}

	public void addListener(EventListener listener) {
		valueListeners.addListener(listener);
	}

	public void removeListener(EventListener listener) {
		valueListeners.removeListener(listener);
	}

	/** Names the item after the id of the parameter whose value it holds (as PresetRef creates it). */
	public void setId(String id) {
		setName(id);
	}
}
