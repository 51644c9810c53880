package unnamed;

public class DebugHook {
}
