package unnamed;

public class ClipInteractionState {
}
