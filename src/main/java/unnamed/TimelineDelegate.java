package unnamed;

public interface TimelineDelegate {
}
