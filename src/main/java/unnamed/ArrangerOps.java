package unnamed;

import java.util.List;

/**
 * Operations that put clips into the arranger of a track.
 */
public final class ArrangerOps {

  private ArrangerOps() {
  }

  /** Imports the tempo of the imported files into target's project; the position does not matter. */
  public static void importArrangerTempo(TypedNode target, ImportFiles files, double position) {
    LauncherClipOps.importTempoAutomation(target, files, 0);
  }

  /** Places the clips of items, taken from source, into target's arranger at time. */
  public static void insertArrangerSource(Project project, List items, Source source, TypedNode target, double time, boolean copy, WarpSettings warp) {
    try {
      target.placeArrangerClips(items, time, copy, null, warp);
    } catch (TrackException e) {
      Diagnostics.log.error("Could not insert arranger clips into " + project, e);
    }
  }

  /** Like insertArrangerSource, reporting to completion. */
  public static void insertArrangerSourceAsync(Project project, List items, Source source, TypedNode target, double time, boolean copy, WarpSettings warp, Completion completion) {
    try {
      target.placeArrangerClips(items, time, copy, null, warp);
    } catch (TrackException e) {
      if (completion != null) {
        completion.fail(e);
      }
      return;
    }
    if (completion != null) {
      completion.complete();
    }
  }

  /**
   * Places the clips of items, dragged from the tree item source, into target's arranger at time.
   * The clips are placed at time as they come, so their offsets are kept either way.
   */
  public static void insertArrangerTreeItems(Project project, List items, TreeItem source, TypedNode target, double time, boolean copy, boolean preserveOffset, WarpSettings warp) throws TrackException {
    target.placeArrangerClips(items, time, copy, null, warp);
  }

  /** Like insertArrangerTreeItems, reporting to completion. */
  public static void insertArrangerTreeItemsAsync(Project project, List items, TreeItem source, TypedNode target, double time, boolean copy, boolean preserveOffset, WarpSettings warp, Completion completion) {
    try {
      insertArrangerTreeItems(project, items, source, target, time, copy, preserveOffset, warp);
    } catch (TrackException e) {
      if (completion != null) {
        completion.fail(e);
      }
      return;
    }
    if (completion != null) {
      completion.complete();
    }
  }

  /**
   * Copies (or moves) the arranger clips of from's time selection t0..t1, given as items, into
   * dest's arranger at origin.
   */
  public static void copyArrangerEvents(Project project, TypedNode from, double t0, double t1, List items, TypedNode dest, double origin, double duration, boolean copy, boolean crossfade, WarpSettings warp) throws TrackException {
    dest.placeArrangerClips(items, origin, copy, null, warp);
  }

  /** Like copyArrangerEvents, reporting to completion. */
  public static void copyArrangerEventsAsync(Project project, TypedNode from, double t0, double t1, List items, TypedNode dest, double origin, double duration, boolean copy, boolean crossfade, WarpSettings warp, Completion completion) {
    try {
      copyArrangerEvents(project, from, t0, t1, items, dest, origin, duration, copy, crossfade, warp);
    } catch (TrackException e) {
      if (completion != null) {
        completion.fail(e);
      }
      return;
    }
    if (completion != null) {
      completion.complete();
    }
  }
}
