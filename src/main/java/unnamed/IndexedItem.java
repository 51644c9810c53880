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
}
