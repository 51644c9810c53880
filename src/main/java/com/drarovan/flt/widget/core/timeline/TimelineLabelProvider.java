/*
 * A label provider that holds its owning label host but answers DefaultLabels.EMPTY for every
 * value.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.DefaultLabels;
import unnamed.LabelProvider;
import unnamed.LabelValue;

class TimelineLabelProvider
    implements LabelProvider {
    final LabelHost owner;

    TimelineLabelProvider(final LabelHost owner) {
        this.owner = owner;
    }

    @Override
    public LabelValue getLabel(Object value) {
        return DefaultLabels.EMPTY;
    }

}
