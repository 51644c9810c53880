package unnamed;

public interface ValueObserver {
}
