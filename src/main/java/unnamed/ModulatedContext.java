package unnamed;

public class ModulatedContext {
}
