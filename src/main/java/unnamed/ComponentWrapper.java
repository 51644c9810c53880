package unnamed;

public class ComponentWrapper {
}
