package unnamed;

public class NodeEditor {
}
