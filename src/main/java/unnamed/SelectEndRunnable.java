/*
 * Packages one selectEnd call on a bridge and menu context as a Runnable to be executed later.
 */
package unnamed;

class SelectEndRunnable implements Runnable {

	final MenuContext item;
	final DeviceChainBridge handler;

	SelectEndRunnable(final DeviceChainBridge handler, final MenuContext item_ctx) {
		this.handler = handler;
		this.item = item_ctx;
	}

	@Override
	public void run() {
		handler.selectEnd(item);
	}

}
