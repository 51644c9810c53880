/*
 * A Runnable bound to a LibraryBrowser, which must be open, and built on the event thread.
 */
package unnamed;

abstract class OwnedRunnable implements Runnable {

	private final LibraryBrowser owner;

	public OwnedRunnable(LibraryBrowser p_owner) {
		assert Checks.require(p_owner != null);
		assert Checks.require(ThreadGuard.isEventThread());
		assert Checks.require(p_owner.isOpen());

		owner = p_owner;
	}

	public LibraryBrowser getOwner() {
		return owner;
	}

}
