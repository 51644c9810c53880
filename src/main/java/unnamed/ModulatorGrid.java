package unnamed;

public interface ModulatorGrid {
}
