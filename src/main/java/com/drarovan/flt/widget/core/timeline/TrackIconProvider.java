/*
 * Gives the icon file name for a note display kind: USED_AND_NAMED_NOTES gives "drum_pads.svg",
 * ALL_NOTES gives "piano_roll.svg", and any other kind gives null. getIconName casts its argument
 * to IconKind, so another type throws ClassCastException. Switching on a null kind throws
 * NullPointerException.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.CompositeStringProperty;
import unnamed.IconKind;
import unnamed.IconNameResolver;
import unnamed.LabelValue;

class TrackIconProvider implements IconNameResolver {

    final PresenterWidget owner;

    TrackIconProvider(final PresenterWidget presenter) {
        this.owner = presenter;
    }
    public LabelValue iconFor(final IconKind kind) {
        switch (kind) {
            case USED_AND_NAMED_NOTES:
                return new CompositeStringProperty("drum_pads.svg");
            case ALL_NOTES:
                return new CompositeStringProperty("piano_roll.svg");
            default:
                // Callers have to handle a null result for every kind except the two above.
                return null;
        }
    }

    @Override
    public LabelValue getIconName(final Object o) {
        return this.iconFor((IconKind) o);
    }
}
