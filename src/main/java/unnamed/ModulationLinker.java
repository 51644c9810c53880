package unnamed;

/**
 * A document's modulation link state: the mapping a control is linking from (picked, waiting for
 * its target) and the mapping connected for linking, or null for each.
 */
public class ModulationLinker {
  private ModulationMapping linkedMapping;
  private ModulationMapping connectedMapping;

  public ModulationMapping getLinkedMapping() {
    return linkedMapping;
  }

  public void setLinkedMapping(ModulationMapping mapping) {
    linkedMapping = mapping;
  }

  /** Connects the mapping for linking; null ends the connection. */
  public void connect(ModulationMapping mapping) {
    connectedMapping = mapping;
  }
}
