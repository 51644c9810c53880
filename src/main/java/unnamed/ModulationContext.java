package unnamed;

public class ModulationContext {
}
