/*
 * An abstract writer that fills a ContentBuilder with entries for its owning SelectorWidgetModel.
 * writeTo wraps the subclass's writeContents in the owner's beginEdit/endEdit pair. Subclasses
 * emit items through writeItem or writeList, which skip any item that accepts rejects and
 * otherwise add an entry built by the owner.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public abstract class ItemWriter {
	private final SelectorWidgetModel owner;

	protected ItemWriter(SelectorWidgetModel owner) {
		this.owner = owner;
	}

	abstract void writeContents(ContentBuilder contentbuilder);

	void writeItem(ContentBuilder contentbuilder, SelectableItem item, boolean enabled) {
		if (!accepts(item)) {
			return;
		} else {
			ItemEntry entry = owner.createEntry(item);

			entry.setEnabled(enabled);
			contentbuilder.addEntry(entry);
			return;
		}
	}

	void writeList(ContentBuilder builder, Collection col) {
		// Every element is written as enabled, and each must be a SelectableItem or the cast
		// throws.
		for (Iterator it = col.iterator(); it.hasNext(); writeItem(builder,
				(SelectableItem) it.next(),
				true))
			;
	}

	void writeString(ContentBuilder contentbuilder, String str) {
		contentbuilder.addText(str);
	}

	void writeTo(ContentBuilder builder) {
		ClipEditActions actions = owner.getEditActions();

		// If writeContents throws, endEdit is not reached.
		actions.beginEdit();
		writeContents(builder);
		actions.endEdit();
	}

	protected abstract boolean accepts(SelectableItem item);
}
