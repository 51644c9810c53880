/*
 * Creates a clip marker from a preset reference: the factory runs initFrom and then initialize,
 * and when assertions are enabled it checks that code generation is enabled for the marker's
 * state.
 */
package com.drarovan.flt.document.core.master.device;

import unnamed.PresetRef;
import unnamed.FloatCore;
import unnamed.Preset;

public class ClipMarker extends Drawable {
  public static ClipMarker create(PresetContext context, PresetRef presetRef) {
    final ClipMarker marker = new ClipMarker();
    marker.initFrom(context, presetRef);
    marker.initialize();
    assert FloatCore.isCodeGenEnabled(marker.getState());
    return marker;
  }

  protected ClipMarker() {
  }

  /**
   * Binds the context, resets, then sets the preset found in the context's library; a found object
   * that is not a Preset fails the cast.
   */
  protected final void initFrom(PresetContext context, PresetRef presetRef) {
    super.init(context, presetRef);
    reset();
    setPreset((Preset) context.getPresetLibrary().find(presetRef));
  }
}
