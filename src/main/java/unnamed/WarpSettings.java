package unnamed;

/**
 * The warp settings of a clip: the options of granular warping (grain size, formant
 * preservation) that a warp mode adjusts (ClipWarpModeAdapter).
 */
public interface WarpSettings {

  void setGrainSize(WarpGrainSize size);

  void setPreserveFormants(boolean preserve);
}
