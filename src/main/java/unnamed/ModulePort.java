package unnamed;

public interface ModulePort {
}
