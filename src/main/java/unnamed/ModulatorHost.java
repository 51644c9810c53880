package unnamed;

public interface ModulatorHost {
}
