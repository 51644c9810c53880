/*
 * Adapts a timeline lookup source to LookupAdapter: each lookup is forwarded to the owner's
 * resolve, and editing is never allowed.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.Component;
import unnamed.LookupAdapter;
import unnamed.PresetSourceBase;

class TimelineLookupAdapter extends LookupAdapter {
    final TimelineLookupSource owner;

    TimelineLookupAdapter( TimelineLookupSource lookupAdapter) {
        this.owner = lookupAdapter;
    }

    @Override
    public boolean allowsEditing() {
        return false;
    }

    @Override
    public Component lookup( PresetSourceBase source) {
        return owner.resolve(source);
    }
}
