package unnamed;

import com.drarovan.ramona.core.Context2;

import java.util.Collection;

/**
 * The result callback of a launcher clip operation that hands what the operation created to a
 * callback holder: a collection of slots as its slots, a context as its anchor. A failure hands
 * it nothing.
 */
class HolderCallback implements ResultCallback {
  private final CallbackHolder holder;

  HolderCallback(final CallbackHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onSuccess(final Object result) {
    if (result instanceof Collection) {
      holder.setSlots((Collection) result);
    } else if (result instanceof Context2) {
      holder.setAnchor((Context2) result);
    }
  }

  @Override
  public void onError(final Exception error) {
  }
}
