package unnamed;

public class AutomationChannel {
}
