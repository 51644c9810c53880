package unnamed;

public interface TimelineSelection {
}
