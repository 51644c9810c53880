/*
 * When a view tree exists and an item is selected, moves the selection to the node four positions
 * after that item's key and fires a change.
 */
package unnamed;

class MoveSelectionTask implements Runnable {
	final ViewRefresher owner;

	MoveSelectionTask(ViewRefresher viewRefresher) {
		this.owner = viewRefresher;
	}

	@Override
	public void run() {
		if (this.owner.viewTree != null) {
			SelectionItem item = (SelectionItem) this.owner.selectionHolder.current();
			if (item != null) {
				SelectionKey key = item.getKey();
				int index = this.owner.viewTree.indexOf(key);
				// Does nothing when the key is not found (-1) or sits past index 123, or when the
				// later node has no item.
				if (index != -1 && index <= 123) {
					SelectionItem nextItem = this.owner.viewTree.nodeAt(index + 4).getItem();
					if (nextItem != null) {
						this.owner.selectionHolder.select(nextItem);
						this.owner.selectionHolder.fireChanged();
					}
				}
			}
		}
	}
}
