package unnamed;

/**
 * Where a project made from a template comes from: the engine host that makes it; the project has
 * no file, and so no name, until it is saved.
 */
public class UnnamedSource {
   private final EngineHost engineHost;

   public UnnamedSource(EngineHost engineHost) {
      this.engineHost = engineHost;
   }

   public EngineHost getEngineHost() {
      return engineHost;
   }
}
