package unnamed;

import com.drarovan.ramona.core.Context2;

import java.util.Collection;

/**
 * Receives what a launcher clip operation created: the slots filled, and the context they are
 * anchored at.
 */
public interface CallbackHolder {

  void setSlots(Collection slots);

  void setAnchor(Context2 anchor);
}
