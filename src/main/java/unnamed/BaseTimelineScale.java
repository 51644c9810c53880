package unnamed;

public abstract class BaseTimelineScale {
}
