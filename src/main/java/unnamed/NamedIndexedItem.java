package unnamed;

public class NamedIndexedItem extends AbstractItem {
	/**
	 * Name and index are set before finishCreate, so the item is complete when the check value is
	 * validated.
	 */
	public static NamedIndexedItem create(String p_name, int p_index) {
		final NamedIndexedItem retval = ((NamedIndexedItem)new NamedIndexedItem());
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
}
