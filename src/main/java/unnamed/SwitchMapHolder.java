/*
 * Lookup tables that turn an enum constant's ordinal into a 1-based case number, for switches over
 * four enums: LoopMode, ZoneLoopMode, PlayMode and ZonePlayMode. The field names do not all match
 * their enums: the LoopPlaybackMode table is indexed by ZoneLoopMode, PlayOrder by PlayMode and
 * PlayOrderMode by ZonePlayMode. For example, the slot at LoopMode.PING_PONG.ordinal() reads 3.
 */
package unnamed;

class SwitchMapHolder {
    static final int[] $SwitchMap$unnamed$PlayOrderMode;
    static final int[] $SwitchMap$unnamed$PlayOrder;
    static final int[] $SwitchMap$unnamed$LoopPlaybackMode;
    /**
     * Each table is sized from values().length, so a constant with no entry reads 0 and matches
     * none of the listed cases.
     */
    static final int[] $SwitchMap$unnamed$LoopMode = new int[LoopMode.values().length];

    static {
        // NoSuchFieldError is swallowed so that a constant absent at run time leaves its slot at 0
        // instead of failing class setup.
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
        $SwitchMap$unnamed$LoopPlaybackMode = new int[ZoneLoopMode.values().length];
        try {
            $SwitchMap$unnamed$LoopPlaybackMode[ZoneLoopMode.OFF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$LoopPlaybackMode[ZoneLoopMode.LOOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$LoopPlaybackMode[ZoneLoopMode.PING_PONG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$PlayOrder = new int[PlayMode.values().length];
        try {
            $SwitchMap$unnamed$PlayOrder[PlayMode.ALWAYS_PLAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$PlayOrder[PlayMode.ROUND_ROBIN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$PlayOrderMode = new int[ZonePlayMode.values().length];
        try {
            $SwitchMap$unnamed$PlayOrderMode[ZonePlayMode.ALWAYS_PLAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$PlayOrderMode[ZonePlayMode.ROUND_ROBIN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
