package unnamed;

import java.util.List;

/**
 * Edits the events of a selection while they are dragged: a move of whole events, of their start
 * or end (the loop region's edges), or of their stop time. Each edit begins, updates with the
 * current value, and is then finished or cancelled.
 */
public interface LoopRegionEditor {
  void beginEdit(List events);

  void updateEdit(double deltaTime);

  void commitEdit();

  void cancelEdit();

  void updateStopTime(double deltaTime);

  void commitStopTime(double deltaTime);

  void beginStartEdit(List events, LoopRegionFacet region);

  void updateStart(double time);

  void finishStartEdit();

  void cancelStartEdit();

  void beginEndEdit(List events, LoopRegionFacet region, boolean keepLength);

  void updateEnd(double time);

  void finishEndEdit();

  void cancelEndEdit();

  void beginMoveEdit(List events);

  void updateMove(double time);

  void finishMoveEdit();

  void cancelMoveEdit();
}
