package unnamed;

public interface TaskDelegate {
}
