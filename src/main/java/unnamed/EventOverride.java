package unnamed;

public class EventOverride {
}
