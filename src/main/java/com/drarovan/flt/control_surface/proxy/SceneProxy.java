/*
 * Mirrors one scene node for a script: its name, its colour and the bank position given at
 * construction. On connect it copies the scene's current name, listens for renames and points the
 * colour proxy at the scene's colour. Disconnect undoes each step and resets the name to empty.
 * Launch is called on the control surface thread but runs later through exec, reading the target
 * at that time, so nothing is launched if the proxy has lost its target in between.
 */
package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.controller.api.IntegerValue;
import com.drarovan.extension.controller.api.Scene;
import com.drarovan.extension.controller.api.SettableColorValue;
import com.drarovan.extension.controller.api.StringValue;
import com.drarovan.flt.control_surface.values.ComputedIntegerValue;
import com.drarovan.flt.control_surface.values.ComputedStringValue;
import com.drarovan.flt.control_surface.values.SettableColorValueProxy;
import com.drarovan.flt.document.core.iface.ProjectDocument;

import unnamed.Assertions3;
import unnamed.ContainerNode2;
import unnamed.EventListener;
import unnamed.ValuePair3;

/**
 * A scene of a scene bank: its name, colour and position, and launching it.
 */
public class SceneProxy extends ControlSurfaceDocumentObjectProxy<ContainerNode2> implements Scene, BankItemWithPosition {

   /**
    * The event is taken as a value pair whose first element is the new name.
    */
   private final EventListener mNameListener = event -> nameChanged((ValuePair3) event);
   private final ComputedStringValue mName;
   private final SettableColorValueProxy mColor;
   private final ComputedIntegerValue mSceneIndex;

   public SceneProxy(ControlSurfaceObject parent, int index) {
      super(parent);
      mName = new ComputedStringValue(this);
      mColor = new SettableColorValueProxy(this);
      // Starts at the slot index the bank passed in, independent of which scene is the target.
      mSceneIndex = new ComputedIntegerValue(this, index);
   }

   @Override
   public Class getTargetType() {
      return ContainerNode2.class;
   }

   @Override
   protected ProjectDocument getDocumentFromTarget(ContainerNode2 scene) {
      // Found by walking up the scene's ancestors to the project document it belongs to.
      return (ProjectDocument) scene.getAncestor(ProjectDocument.class);
   }

   @Override
   public ComputedIntegerValue getBankItemPosition() {
      return mSceneIndex;
   }

   @Override
   protected void connectToTarget(ContainerNode2 target) {
      // The declared target type is the general container node, but a connected target must be a
      // scene; any other node fails this cast.
      final unnamed.Scene scene = (unnamed.Scene) target;
      // Seeds the name before listening, so it is set even if no rename follows.
      mName.setValue(scene.getName());
      scene.addNameListener(mNameListener);
      // The colour proxy gets both the scene's colour value and its colour target.
      mColor.setTarget(scene.getColor(), scene.getColorTarget());
   }

   @Override
   protected void disconnectFromTarget(ContainerNode2 target) {
      ((unnamed.Scene) target).removeNameListener(mNameListener);
      // Reset to an empty string so a scene-less slot reads as unnamed rather than keeping the old
      // name.
      mName.setValue("");
      mColor.clearTarget();
   }

   private void nameChanged(ValuePair3 event) {
      mName.setValue((String) event.getFirst());
   }

   @Override
   public void launch() {
      assert Assertions3.check(isControlSurfaceThread());
      exec(() -> {
         // Read inside the task rather than when launch is called, since the target can change
         // before the task runs.
         final ContainerNode2 scene = getTarget();
         if (scene != null) {
            scene.launch(true);
         }
      });
   }

   @Override
   public StringValue name() {
      return mName;
   }

   @Override
   public SettableColorValue color() {
      return mColor;
   }

   @Override
   public IntegerValue sceneIndex() {
      return mSceneIndex;
   }
}
