package unnamed;

public interface TimelineModelSource {
}
