package unnamed;

public class EventCopy {
}
