package unnamed;

/**
 * A listener registered for one attribute of an object, addressed by the attribute's id.
 */
public interface AddressedListener extends EventListener {
}
