package unnamed;

/**
 * Owner of the edits that write nothing.
 */
interface ListenerOwner {
}
