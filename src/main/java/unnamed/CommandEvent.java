package unnamed;

public class CommandEvent {
}
