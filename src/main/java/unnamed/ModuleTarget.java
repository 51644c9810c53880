package unnamed;

public interface ModuleTarget {
}
