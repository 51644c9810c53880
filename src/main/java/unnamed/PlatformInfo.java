package unnamed;

import com.drarovan.extension.api.PlatformType;

/**
 * The platform the application runs on, as extensions are told it.
 */
public final class PlatformInfo {

    private PlatformInfo() {
    }

    public static PlatformType currentType() {
        if (PlatformUtils.isWindows()) {
            return PlatformType.WINDOWS;
        }
        return PlatformUtils.isMac() ? PlatformType.MAC : PlatformType.LINUX;
    }
}
