package unnamed;

public class InteractionEvent {
}
