package unnamed;

public interface EventListenerBase {
}
