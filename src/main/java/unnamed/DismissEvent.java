package unnamed;

public class DismissEvent {
}
