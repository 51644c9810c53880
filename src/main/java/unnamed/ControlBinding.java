/*
 * Ties one entry of a ToggleValueSet, whose name is stored lowercased, to a selected item and to a
 * boolean adapter that is true exactly while an item is set.
 */
package unnamed;

public class ControlBinding {

    /**
     * Field initializers run before this body, so the adapter and listener already exist when the
     * initialize hook runs. The listener is attached only after that hook. A null name throws when
     * it is lowercased.
     */
    protected ControlBinding(final ToggleValueSet set, final String name) {
        owner = set;
        lowercaseName = name.toLowerCase();
        initialize();
        owner.getItems().addListener(listener);
    }

    protected void initialize() {
    }

    public Listenable getValueAdapter() {
        return valueAdapter;
    }

    public SelectableItem getValue() {
        return value;
    }

    /**
     * The adapter's value is written directly from whether a selection exists, so passing null
     * clears it to false.
     */
    public void setValue(final SelectableItem selected) {
        value = selected;
        valueAdapter.setBoolValueDirect(selected != null);
    }

    final ToggleValueSet owner;
    final String lowercaseName;
    SelectableItem value;

    private final ExclusiveBoolAdapter valueAdapter = new ExclusiveBoolAdapter(this);
    private final BooleanValue2 listener = new ControlBindingListener(this);
}
