package unnamed;

public interface EditorInterface {
}
