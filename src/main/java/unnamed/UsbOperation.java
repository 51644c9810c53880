package unnamed;

/**
 * An operation performed on an open device handle.
 */
interface UsbOperation {
  /**
   * Runs while the handle lock is held, with the handle known to be open; failures are thrown
   * unchecked.
   */
  void perform();
}
