package unnamed;

public class RangeTimelineContext {
}
