package unnamed;

public class ModuleGraphView {
}
