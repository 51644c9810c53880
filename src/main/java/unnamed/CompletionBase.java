package unnamed;

public interface CompletionBase {
}
