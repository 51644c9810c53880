/*
 * Lookup tables that map the ordinal of TimelineToolMode and Direction constants to small case
 * numbers: LOOP, MOVE and SELECT to 1 to 3, and DOWN, UP, LEFT and RIGHT to 1 to 4. This lets a
 * switch branch on fixed numbers. Each entry is set in its own try block, so if a constant no
 * longer exists, the NoSuchFieldError is caught and only that slot stays 0. Because each array is
 * sized by values().length, constants not listed here also map to 0, which matches no case.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.Direction;

class TimelineSwitchMaps {
    static final int[] $SwitchMap$unnamed$Direction;
    static final int[] $SwitchMap$com$drarovan$flt$widget$core$timeline$TimelineToolMode = new int[TimelineToolMode.values().length];

    TimelineSwitchMaps() {
    }

    static {
        try {
            $SwitchMap$com$drarovan$flt$widget$core$timeline$TimelineToolMode[TimelineToolMode.LOOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$drarovan$flt$widget$core$timeline$TimelineToolMode[TimelineToolMode.MOVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$drarovan$flt$widget$core$timeline$TimelineToolMode[TimelineToolMode.SELECT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$Direction = new int[Direction.values().length];
        try {
            $SwitchMap$unnamed$Direction[Direction.DOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$Direction[Direction.UP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$Direction[Direction.LEFT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$Direction[Direction.RIGHT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
