package unnamed;

/**
 * Something attached to a device, such as a controller mapping, that goes along when it is copied.
 */
public interface Attachment {
}
