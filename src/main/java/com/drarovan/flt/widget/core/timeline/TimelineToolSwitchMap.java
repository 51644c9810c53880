/*
 * Holds three int tables, indexed by enum ordinal, that map TimelineTool, KeypadPosition and
 * Direction constants to small case numbers starting at 1. A lookup reads
 * table[constant.ordinal()], so the number depends on which constant it is, not on its position in
 * the enum. Every table is filled once, in the static initializer, and any slot left unassigned
 * stays 0, Java's default for int arrays.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.Direction;
import unnamed.KeypadPosition;

// ordinal lookup tables for switches over these enums
class TimelineToolSwitchMap {
    static final int[] $SwitchMap$unnamed$Direction;
    static final int[] $SwitchMap$unnamed$KeypadPosition;
    /**
     * This array is created in its own initializer, which runs before the static block because it
     * appears first. The other two arrays are created inside the block, right before they are
     * filled.
     */
    static final int[] $SwitchMap$com$drarovan$flt$widget$core$timeline$TimelineTool = new int[TimelineTool.values().length];

    static {
        // Each assignment has its own catch, so a constant the loaded enum lacks
        // (NoSuchFieldError) leaves just its slot at 0 and the rest still load. For example, if
        // PENCIL has ordinal 0, then table[0] becomes 1.
        try {
            $SwitchMap$com$drarovan$flt$widget$core$timeline$TimelineTool[TimelineTool.PENCIL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarovan$flt$widget$core$timeline$TimelineTool[TimelineTool.SELECT_CLIPS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarovan$flt$widget$core$timeline$TimelineTool[TimelineTool.TIME_SELECTION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarovan$flt$widget$core$timeline$TimelineTool[TimelineTool.DELETE_CLIPS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarovan$flt$widget$core$timeline$TimelineTool[TimelineTool.DELETE_TIME.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarovan$flt$widget$core$timeline$TimelineTool[TimelineTool.DELETE_SELECTED_CLIPS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarovan$flt$widget$core$timeline$TimelineTool[TimelineTool.MOVE_CLIPS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarovan$flt$widget$core$timeline$TimelineTool[TimelineTool.COPY_CLIPS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarovan$flt$widget$core$timeline$TimelineTool[TimelineTool.DRAG_CLIP_START.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarovan$flt$widget$core$timeline$TimelineTool[TimelineTool.DRAG_CLIP_END.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        // The twelve TimelineTool constants are numbered 1 to 12 in the order listed here.
        try {
            $SwitchMap$com$drarovan$flt$widget$core$timeline$TimelineTool[TimelineTool.DRAG_CLIP_START_LOOPING.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarovan$flt$widget$core$timeline$TimelineTool[TimelineTool.DRAG_CLIP_END_LOOPING.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        // Only FIVE, FOUR, EIGHT, THREE and NINE get numbers, 1 to 5 in that order; every other
        // keypad position maps to 0.
        $SwitchMap$unnamed$KeypadPosition = new int[KeypadPosition.values().length];
        try {
            $SwitchMap$unnamed$KeypadPosition[KeypadPosition.FIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$KeypadPosition[KeypadPosition.FOUR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$KeypadPosition[KeypadPosition.EIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$KeypadPosition[KeypadPosition.THREE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$KeypadPosition[KeypadPosition.NINE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // RIGHT, DOWN, LEFT and UP map to 1, 2, 3 and 4.
        $SwitchMap$unnamed$Direction = new int[Direction.values().length];
        try {
            $SwitchMap$unnamed$Direction[Direction.RIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Direction[Direction.DOWN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Direction[Direction.LEFT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Direction[Direction.UP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
