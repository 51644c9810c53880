package unnamed;

public class TimelineItemHolder {
}
