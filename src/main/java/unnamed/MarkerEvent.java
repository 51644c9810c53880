package unnamed;

public class MarkerEvent {
}
