package unnamed;

public class ModulationAccess {
}
