package unnamed;

/**
 * The start of a press that no gesture has taken yet.
 */
public interface PressStartEvent {
}
