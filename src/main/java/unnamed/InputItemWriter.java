package unnamed;

import com.drarovan.ramona.core.Group;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes the menu of an input selector: the inputs it offers, each one that can stand in the same
 * selection as the input chosen now.
 */
class InputItemWriter extends ItemWriter {
	private final InputSelectorBase owner;

	InputItemWriter(InputSelectorBase owner) {
		super(owner);
		this.owner = owner;
	}

	@Override
	void writeContents(ContentBuilder builder) {
		final Group items = owner.getItems();
		if (items == null) {
			return;
		}
		final List<SelectableItem> inputs = new ArrayList<>();
		for (final Object item : items.getAllAttached()) {
			if (item instanceof SelectableItem) {
				inputs.add((SelectableItem) item);
			}
		}
		writeList(builder, inputs);
	}

	@Override
	protected boolean accepts(SelectableItem item) {
		return owner.isCompatible(owner.getSelectedItem(), item);
	}
}
