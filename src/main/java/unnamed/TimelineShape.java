package unnamed;

public class TimelineShape {
}
