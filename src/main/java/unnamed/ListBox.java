package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * A column of rows, one for each item it is given; the row factory makes the row of an item.
 * Setting the items or the factory builds the rows again.
 */
public class ListBox extends Box
{
	/** An item a list box shows: it has a name. */
	public interface Item
	{
		String getName();
	}

	/** Makes the row that shows an item. */
	public interface RowFactory
	{
		Component createRow(Item item);
	}

	private final List<Object> items = new ArrayList<>();
	private final List<Component> rows = new ArrayList<>();
	private RowFactory rowFactory;

	public ListBox()
	{
		super(0);
	}

	public static ListBox create()
	{
		return new ListBox();
	}

	public void setRowFactory(final RowFactory rowFactory)
	{
		this.rowFactory = rowFactory;
		rebuild();
	}

	/** The items: a collection or an array of them; null or anything else gives no items. */
	public void setItems(final Object items)
	{
		this.items.clear();
		if (items instanceof Collection) {
			this.items.addAll((Collection<?>) items);
		} else if (items instanceof Object[]) {
			Collections.addAll(this.items, (Object[]) items);
		}
		rebuild();
	}

	public List<Object> getItems()
	{
		return Collections.unmodifiableList(items);
	}

	/** The rows made for the items that are list box items, in item order. */
	public List<Component> getRows()
	{
		return Collections.unmodifiableList(rows);
	}

	private void rebuild()
	{
		for (final Component row : rows) {
			remove(row);
		}
		rows.clear();
		if (rowFactory == null) {
			return;
		}
		for (final Object item : items) {
			if (item instanceof Item) {
				final Component row = rowFactory.createRow((Item) item);
				if (row != null) {
					rows.add(row);
					add(row);
				}
			}
		}
	}
}
