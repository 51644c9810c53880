package unnamed;

/**
 * Something that listeners can be told about when it changes.
 */
public interface Notifiable {
}
