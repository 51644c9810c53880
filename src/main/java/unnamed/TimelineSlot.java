package unnamed;

public class TimelineSlot {
}
