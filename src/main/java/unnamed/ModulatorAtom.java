package unnamed;

public interface ModulatorAtom {
}
