package unnamed;

public interface PendingStateHolder {
}
