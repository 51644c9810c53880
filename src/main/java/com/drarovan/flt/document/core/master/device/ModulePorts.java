package com.drarovan.flt.document.core.master.device;

/**
 * Wires grid modules through their ports. A module's main input and output stand for the module
 * itself, and connecting an output to an input chains the two modules.
 */
public final class ModulePorts {
   private ModulePorts() {
   }

   /** The module's main input. */
   public static Object inputOf(ModuleNode module) {
      return module;
   }

   /** The module's main output. */
   public static Object outputOf(ModuleNode module) {
      return module;
   }

   /** Chains the module behind the output to the module behind the input; other ends are not wired. */
   public static void connect(Object from, Object to) {
      if (from instanceof GridModule && to instanceof GridModule)
         ModuleWiring.chain((GridModule) from, (GridModule) to);
   }
}
