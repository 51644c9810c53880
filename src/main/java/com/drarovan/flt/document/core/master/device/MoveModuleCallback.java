/*
 * Completes a move with a modifier once the task producing a module copy reports back. On success
 * it opens an undoable edit and adds the copy. It wires the copy between the context's source port
 * and the context, also feeding the moved module's output into it, then positions and selects the
 * copy and marks the grid modified. A failed result changes nothing.
 */
package com.drarovan.flt.document.core.master.device;

import java.util.ArrayList;

import unnamed.CollectionUtils;
import unnamed.ParameterContainer;
import unnamed.TaskResult;

class MoveModuleCallback implements ResultHandler
{
  final ParameterContainer context;

  final ModuleNode module;

  final ModuleGrid editor;

  MoveModuleCallback(ModuleGrid grid, ParameterContainer context, ModuleNode module)
  {
    this.editor = grid;
    this.context = context;
    this.module = module;
  }

  @Override
  public void onResult(TaskResult result) {
    if (!result.isFailed()) {
      // The copy is taken as the first value of the result.
      ModuleNode copy = (ModuleNode)result.getValues().get(0);

      ModuleNode originalModule = (ModuleNode)this.context.getAncestor(ModuleNode.class);
      this.editor.beginUndoable(new StringBuilder().append("Move ").append(this.module.getName()).append(" module (with modifier) on port").toString());
      this.editor.addModule(copy);
      ModuleGrid.access$1600(this.editor, this.module, true);

      // The copy's input is fed from both the context's source port and the moved module's output,
      // and the copy's output drives the context.
      ModulePorts.connect(this.context.getSourcePort(), ModulePorts.inputOf(copy));
      ModulePorts.connect(ModulePorts.outputOf(this.module), ModulePorts.inputOf(copy));
      ModulePorts.connect(ModulePorts.outputOf(copy), this.context);

      // Places the copy relative to the module that owns the context, then places the moved module
      // relative to the copy.
      this.editor.placeModuleAt(originalModule, copy);
      this.editor.placeModuleAt(copy, this.module);

      CollectionUtils.select(new ArrayList(this.editor.getModules()), copy);
      this.editor.onModified();
    }
  }
}
