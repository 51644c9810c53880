package unnamed;

/**
 * A widget that shows how the modulation session in progress concerns its value: the mapping or
 * target, binding, or grid selection that the session applies.
 */
public interface Modulatable {
    void applyTarget(ModulationTarget target);

    void applyMapping(ModulationTarget mappingTarget);

    void applyBinding(ParameterBinding binding, int index);

    void applyTrackSelection(GridHandle handle, int steps, int lanes);
}
