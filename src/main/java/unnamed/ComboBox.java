package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/**
 * A control that shows one item of a list and lets the user pick another; the change listener
 * hears each item picked.
 */
public class ComboBox extends Component
{
	private final List<Object> items = new ArrayList<>();
	private Object selectedItem;
	private ValueCache valueCache;
	private Consumer<Object> changeListener;

	public static ComboBox create()
	{
		return new ComboBox();
	}

	public void setItems(final Collection<?> items)
	{
		this.items.clear();
		if (items != null) {
			this.items.addAll(items);
		}
		if (selectedItem != null && !this.items.contains(selectedItem)) {
			selectedItem = null;
		}
	}

	public List<Object> getItems()
	{
		return Collections.unmodifiableList(items);
	}

	/** Shows the item; an item not in the list is ignored. The listener is not told. */
	public void setSelectedItem(final Object item)
	{
		if (items.contains(item)) {
			selectedItem = item;
		}
	}

	public Object getSelectedItem()
	{
		return selectedItem;
	}

	/** Picks the item as the user does: shows it and tells the change listener. */
	public void select(final Object item)
	{
		if (!items.contains(item) || item == selectedItem) {
			return;
		}
		selectedItem = item;
		if (changeListener != null) {
			changeListener.accept(item);
		}
	}

	public void setChangeListener(final Consumer<Object> changeListener)
	{
		this.changeListener = changeListener;
	}

	public void setValueCache(final ValueCache valueCache)
	{
		this.valueCache = valueCache;
	}

	public ValueCache getValueCache()
	{
		return valueCache;
	}
}
