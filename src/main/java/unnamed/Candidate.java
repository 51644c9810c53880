package unnamed;

/**
 * Something offered to a device to attach or run, checked before the device takes it.
 */
public interface Candidate {
}
