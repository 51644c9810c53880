package unnamed;

public interface ModulationSourceModel {
}
