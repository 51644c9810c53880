package unnamed;

public class TimelineRenderer {
}
