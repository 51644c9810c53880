package unnamed;

public interface TimelineComponent {
}
