/*
 * Maps each PlatformType ordinal to a fixed case number: LINUX 1, WINDOWS 2, MAC 3; any other
 * constant stays 0.
 */
package unnamed;

import com.drarovan.extension.api.PlatformType;

class PlatformSwitchMap4 {
    static final int[] $SwitchMap$com$drarovan$extension$api$PlatformType = new int[PlatformType.values().length];

    static {
        // Catching NoSuchFieldError skips a constant the loaded PlatformType lacks, leaving its
        // slot 0.
        try {
            $SwitchMap$com$drarovan$extension$api$PlatformType[PlatformType.LINUX.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$drarovan$extension$api$PlatformType[PlatformType.WINDOWS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$drarovan$extension$api$PlatformType[PlatformType.MAC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
