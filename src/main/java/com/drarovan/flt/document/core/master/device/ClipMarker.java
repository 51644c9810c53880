package com.drarovan.flt.document.core.master.device;

import unnamed.PresetRef;
import unnamed.FloatCore;
import unnamed.Preset;

/**
 * Marker drawable bound to a preset found in the context's preset library.
 */
public class ClipMarker extends Drawable {
  /**
   * Init order: bind to the context, reset, attach the preset, then initialize.
   */
  public static ClipMarker create(PresetContext as, PresetRef linear_out) {
    final ClipMarker marker = new ClipMarker();
    marker.initFrom(as, linear_out);
    marker.initialize();
    assert FloatCore.isCodeGenEnabled(marker.getState());
    return marker;
  }

  protected ClipMarker() {
  }

  protected final void initFrom(PresetContext as, PresetRef linear_out) {
    super.init(as, linear_out);
    reset();
    setPreset((Preset) as.getPresetLibrary().find(linear_out));
  }
}
