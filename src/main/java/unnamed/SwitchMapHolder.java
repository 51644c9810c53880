package unnamed;

/**
 * Maps each enum's ordinal to a fixed case number so switches stay stable when enum constants are
 * reordered; a value of 0 means no case matches.
 */
class SwitchMapHolder {
    static final int[] $SwitchMap$unnamed$PlayOrderMode;
    static final int[] $SwitchMap$unnamed$PlayOrder;
    static final int[] $SwitchMap$unnamed$LoopPlaybackMode;
    static final int[] $SwitchMap$unnamed$LoopMode = new int[LoopMode.values().length];

    static {
        // Each entry sits in its own try so a constant missing from the enum at run time leaves
        // only that slot at 0 instead of failing class initialization.
        try {
            $SwitchMap$unnamed$LoopMode[LoopMode.OFF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$LoopMode[LoopMode.LOOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$LoopMode[LoopMode.PING_PONG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$LoopPlaybackMode = new int[LoopPlaybackMode.values().length];
        try {
            $SwitchMap$unnamed$LoopPlaybackMode[LoopPlaybackMode.OFF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$LoopPlaybackMode[LoopPlaybackMode.LOOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$LoopPlaybackMode[LoopPlaybackMode.PING_PONG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$PlayOrder = new int[PlayOrder.values().length];
        try {
            $SwitchMap$unnamed$PlayOrder[PlayOrder.ALWAYS_PLAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$PlayOrder[PlayOrder.ROUND_ROBIN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$PlayOrderMode = new int[PlayOrderMode.values().length];
        try {
            $SwitchMap$unnamed$PlayOrderMode[PlayOrderMode.ALWAYS_PLAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$PlayOrderMode[PlayOrderMode.ROUND_ROBIN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
