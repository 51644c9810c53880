package unnamed;

public class ComponentNode {
}
