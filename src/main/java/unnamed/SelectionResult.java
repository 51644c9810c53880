package unnamed;

public class SelectionResult {
}
