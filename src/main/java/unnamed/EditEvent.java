package unnamed;

/**
 * A pointer event that edits the items of a multi-edit interaction.
 */
public interface EditEvent {
}
