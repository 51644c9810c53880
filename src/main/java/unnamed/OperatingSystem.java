/*
 * Binding contexts for operating systems, with windowsOrLinux as a shared parent of linux and
 * windows. fromOsType maps a platform type to one of these constants and throws for any other
 * type, and isCompatibleWith checks a list of bindings against one of them.
 */
package unnamed;

import com.drarovan.windowing_system.OsType;

public class OperatingSystem extends BindingContext {
    
    /**
     * Must stay above linux and windows, whose initializers pass it as their parent.
     */
    public static final OperatingSystem windowsOrLinux = new OperatingSystem("windows_or_linux");
    public static final OperatingSystem linux = new OperatingSystem("linux", windowsOrLinux);
    public static final OperatingSystem macOsx = new OperatingSystem("mac_osx");
    public static final OperatingSystem windows = new OperatingSystem("windows", windowsOrLinux);

    public OperatingSystem(final String id, final BindingContext... parents) {
        super(id, parents);
    }

    public OperatingSystem(final String id) {
        super(id);
    }

    public static OperatingSystem fromOsType(final OsType osType) {
        if (osType == OsType.LINUX) {
            return linux;
        } else if (osType == OsType.MAC_OSX) {
            return macOsx;
        } else if (osType == OsType.WINDOWS) {
            return windows;
        } else {
            throw new IllegalStateException("Unknown os type " + osType);
        }
    }

    public boolean isCompatibleWith(final BindingContext[] bindings) {
        // A null list and bindings that are not operating systems never block compatibility. An
        // operating-system binding blocks unless it equals this one or isChildOf holds for it.
        if (bindings != null) {
            for (BindingContext binding : bindings) {
                if (binding instanceof OperatingSystem && !binding.equals(this) && !isChildOf(binding)) {
                    return false;
                }
            }
        }
        return true;
    }
}
