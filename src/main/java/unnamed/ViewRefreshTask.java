/*
 * Refreshes the view node of the owner's current selection; nothing happens when nothing is
 * selected.
 */
package unnamed;

class ViewRefreshTask implements Runnable {
	private static final boolean $assertionsOff;
	final ViewRefresher owner;

	ViewRefreshTask(ViewRefresher viewRefresher) {
		this.owner = viewRefresher;
	}

	@Override
	public void run() {
		SelectionItem item = (SelectionItem) this.owner.selectionHolder.current();
		if (item != null) {
			ViewNode node = this.owner.findView(item);
			// A missing node fails here when assertions are on; otherwise the refresh is simply
			// skipped.
			if (!$assertionsOff && !Assertions3.holds(node != null)) {
				throw new AssertionError();
			}
			if (node != null) {
				node.refresh();
			}
		}
	}

	static {
		$assertionsOff = !ViewRefresher.class.desiredAssertionStatus();
	}
}
