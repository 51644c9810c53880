package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The selection handler of a note editor over one of its chain selections: the first selected
 * item is put in focus, a commit brings the selection in line and a cancel puts it back. The
 * object stored for each group (and a value set on it) is kept here.
 */
public class ChainSelectionHandler implements SelectionHandler
{
	private final ChainSelectionBase selection;
	private final Map<Group, Object> stored = new HashMap<>();
	private Group focusBefore;

	public ChainSelectionHandler(final ChainSelectionBase selection)
	{
		this.selection = selection;
		this.focusBefore = selection.getSelected();
	}

	@Override
	public void onSelectionUpdate(final List selectedItems)
	{
		selection.setCurrent(selectedItems == null || selectedItems.isEmpty() ? null : (Context2) selectedItems.get(0));
	}

	@Override
	public void onCommit()
	{
		selection.commit();
		focusBefore = selection.getSelected();
	}

	@Override
	public void onCancel()
	{
		selection.setCurrent(focusBefore);
		selection.commit();
	}

	@Override
	public void onValueSet(final Group group, final double newValue)
	{
		stored.put(group, newValue);
	}

	@Override
	public Object load(final Group group)
	{
		return stored.get(group);
	}

	@Override
	public void store(final Group group, final Object object)
	{
		stored.put(group, object);
	}
}
