package unnamed;

/**
 * TODO
 */
public interface SlotSettings {
}
