package unnamed;

public interface TimelineHostSource {
}
