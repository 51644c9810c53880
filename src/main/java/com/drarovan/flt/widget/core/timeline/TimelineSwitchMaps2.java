/*
 * Holds three int arrays for TimelineTool, ClickCount and Direction, indexed by enum ordinal and
 * filled once when the class is first used.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.ClickCount;
import unnamed.Direction;

// Ordinal lookup tables used by switch statements over these enums
class TimelineSwitchMaps2 {
	/**
	 * Each entry holds the case number for that constant, counting from 1. Ordinals that are not
	 * listed stay 0, which matches no case.
	 */
	static final int[] $SwitchMap$unnamed$Direction;
	static final int[] $SwitchMap$unnamed$ClickCount;
	static final int[] $SwitchMap$com$drarovan$flt$widget$core$timeline$TimelineTool = new int[TimelineTool.values().length];

	static {
		try {
			// Each store sits in its own try, so a NoSuchFieldError for a constant missing at run
			// time leaves only that entry at 0 and the class still loads.
			$SwitchMap$com$drarovan$flt$widget$core$timeline$TimelineTool[TimelineTool.PENCIL.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$drarovan$flt$widget$core$timeline$TimelineTool[TimelineTool.TIME_SELECTION.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$drarovan$flt$widget$core$timeline$TimelineTool[TimelineTool.DELETE_TIME.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$drarovan$flt$widget$core$timeline$TimelineTool[TimelineTool.MOVE_TIME.ordinal()] = 4;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$drarovan$flt$widget$core$timeline$TimelineTool[TimelineTool.COPY_TIME.ordinal()] = 5;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$unnamed$ClickCount = new int[ClickCount.values().length];
		try {
			$SwitchMap$unnamed$ClickCount[ClickCount.THREE.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$unnamed$Direction = new int[Direction.values().length];
		try {
			$SwitchMap$unnamed$Direction[Direction.RIGHT.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$unnamed$Direction[Direction.LEFT.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$unnamed$Direction[Direction.UP.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
	}
}
