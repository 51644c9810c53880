package unnamed;

import com.drarovan.flt.document.core.iface.ClipData;
import com.drarovan.ramona.core.Context2;

import java.util.Collection;

/**
 * The model a clip widget shows: the source of its clip, the clip's items, the item selected,
 * and whether the clip may be changed.
 */
public interface ClipWidgetModel extends WidgetHost {

  PresetSourceBase getSource();

  Collection getItems();

  Context2 getContext2();

  ClipTimelineView getView();

  /** The selected item of the clip. */
  ClipData getSelected();

  boolean isLocked();

  /** Selects the clip. */
  void select();

  /** Drags the selected item to time and value. */
  void onDrag(double time, double value, boolean selectMode, boolean constrain);
}
