/*
 * A Runnable that, when run, notifies the target's listeners with the value the property holds at
 * that moment.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.NotifyingProperty;

final class DeferredNotifier
    implements Runnable {
    final NotifyingProperty target;

    DeferredNotifier(final NotifyingProperty target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.notifyListeners(target.getValue());
    }

}
