package unnamed;

public class AutomationTrack {
}
