package unnamed;

public interface CancelableAction {
}
