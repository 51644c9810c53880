package unnamed;

public class AbstractInspectorPanel {
}
