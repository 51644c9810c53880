package unnamed;

/**
 * TODO
 */
public interface SlotTrack {
}
