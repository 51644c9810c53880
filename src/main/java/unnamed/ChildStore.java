package unnamed;

public interface ChildStore {
}
