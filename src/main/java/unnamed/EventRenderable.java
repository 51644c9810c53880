package unnamed;

public class EventRenderable {
}
