package unnamed;

public interface AutomationHandle {
}
