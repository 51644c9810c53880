package unnamed;

public class EditorPlacement {
}
