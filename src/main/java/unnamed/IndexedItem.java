package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * An entity that reports its own index.
 */
public interface IndexedItem extends Context2 {
	int getIndex();

	/** The item's index: the same as getIndex. */
	default int getItemIndex() {
		return getIndex();
	}

    String getLabel();

	/**
	 * Tells the listeners of an item that its index may have changed, as after the positions in
	 * its list shifted; an object that is no indexed item is left alone.
	 */
	static void updateIndex(final Object item) {
		if (item instanceof IndexedItem) {
			final IndexedItem indexed = (IndexedItem) item;
			final Listenable listenable = indexed.getListenable();
			if (listenable instanceof ChangeSupport) {
				((ChangeSupport) listenable).fireValueChanged(indexed, Integer.valueOf(indexed.getIndex()), null);
			}
		}
	}
}
