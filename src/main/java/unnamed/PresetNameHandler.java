/*
 * Action handler that, on every handled action, passes its fixed preset name to the owning
 * browser's applyPresetName.
 */
package unnamed;

class PresetNameHandler extends com.drarovan.ramona.core.ActionHandler {
   final String presetName;
   final PresetBrowser owner;

   PresetNameHandler(PresetBrowser owner, String name) {
      super();
      this.owner = owner;
      this.presetName = name;
   }

   @Override
   public void handle(com.drarovan.ramona.core.ActionContext e) {
      this.owner.applyPresetName(this.presetName);
   }
}
