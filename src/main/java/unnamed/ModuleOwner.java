package unnamed;

public interface ModuleOwner {
}
