/*
 * File clip holding a numeric value and a tempo-synced flag; FileInsertionHandler accepts a set
 * for track, clip and note targets only when every item is one of these.
 */
package com.drarovan.flt.document.core.iface.clipboard.clip;

import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.file.FileLocation;

import unnamed.BeatMath;
import unnamed.ParamMath;

public class ScaledFileClip extends ClipBase {
  private final double gain;
  private final boolean tempoSynced;

  public ScaledFileClip(FileLocation location, double gain, boolean tempoSynced) {
    super(location);
    this.gain = gain;
    this.tempoSynced = tempoSynced;
  }

  /**
   * When synced, the value is scaled by the project's current setting value through ParamMath,
   * then converted with BeatMath.toLinear; otherwise it is returned unchanged.
   */
  public double resolveGain(ProjectDocument document) {
    if (this.tempoSynced) {
      double settingValue = document.getState().getSettings().getValue();
      double scaled = ParamMath.scale(this.gain, settingValue, null);
      return BeatMath.toLinear(scaled);
    } else {
      return this.gain;
    }
  }

  @Override
  public boolean isValid() {
    return this.gain > 0.0;
  }
}
