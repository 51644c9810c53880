package com.drarovan.flt.document.core.master.device;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * A move of modules inside a module grid, started from one module; onFinish runs when the move
 * ends.
 */
abstract class MoveAction {
   private final ModuleGrid grid;
   private final ModuleNode module;
   private final List movedModules;

   protected MoveAction(ModuleGrid grid, ModuleNode module, Collection movedModules) {
      this.grid = grid;
      this.module = module;
      this.movedModules = new ArrayList(movedModules);
   }

   public ModuleGrid getGrid() {
      return grid;
   }

   /** The module the move was started from. */
   public ModuleNode getModule() {
      return module;
   }

   public List getMovedModules() {
      return Collections.unmodifiableList(movedModules);
   }

   public abstract void onFinish();
}
