package unnamed;

public class ModulationSourcePasteResult {
}
