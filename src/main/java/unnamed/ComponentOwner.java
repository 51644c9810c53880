package unnamed;

public interface ComponentOwner {
}
