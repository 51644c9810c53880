package unnamed;

public class NodeSelection {
}
