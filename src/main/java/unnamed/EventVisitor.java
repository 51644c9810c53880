package unnamed;

public class EventVisitor {
}
