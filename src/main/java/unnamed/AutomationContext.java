package unnamed;

public class AutomationContext {
}
