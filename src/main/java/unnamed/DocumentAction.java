package unnamed;

public interface DocumentAction {
}
