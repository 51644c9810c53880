package unnamed;

public class AutomationPoint {
}
