/*
 * Checks that each OsType maps to its OperatingSystem constant and that null is rejected. It also
 * checks how isCompatibleWith treats bindings. The shared windowsOrLinux parent admits linux and
 * windows. Another system does not match, and neither does a child of the asking context. Bindings
 * that name no system, an empty array, or null leave every system compatible.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.windowing_system.OsType;
import org.junit.jupiter.api.Test;

class OperatingSystemTest
{
    @Test
    void mapsEachOsType()
    {
        assertSame(OperatingSystem.linux, OperatingSystem.fromOsType(OsType.LINUX));
        assertSame(OperatingSystem.macOsx, OperatingSystem.fromOsType(OsType.MAC_OSX));
        assertSame(OperatingSystem.windows, OperatingSystem.fromOsType(OsType.WINDOWS));
        assertThrows(IllegalStateException.class, () -> OperatingSystem.fromOsType(null));
    }

    @Test
    void bindingForSharedParentAppliesToLinuxAndWindowsOnly()
    {
        BindingContext[] shared = { OperatingSystem.windowsOrLinux };
        assertTrue(OperatingSystem.linux.isCompatibleWith(shared));
        assertTrue(OperatingSystem.windows.isCompatibleWith(shared));
        assertFalse(OperatingSystem.macOsx.isCompatibleWith(shared));
    }

    @Test
    void otherSystemsOrChildBindingsAreIncompatible()
    {
        assertFalse(OperatingSystem.linux.isCompatibleWith(new BindingContext[] { OperatingSystem.windows }));
        // The parent is incompatible when asked against its child linux, though linux is
        // compatible with the parent.
        assertFalse(OperatingSystem.windowsOrLinux.isCompatibleWith(new BindingContext[] { OperatingSystem.linux }));
        // Listing macOsx beside windows still makes windows incompatible.
        assertFalse(OperatingSystem.windows.isCompatibleWith(
            new BindingContext[] { OperatingSystem.windows, OperatingSystem.macOsx }));
    }

    @Test
    void nonSystemOrMissingBindingsDoNotConstrain()
    {
        assertTrue(OperatingSystem.macOsx.isCompatibleWith(new BindingContext[] { new BindingContext("editor") }));
        assertTrue(OperatingSystem.macOsx.isCompatibleWith(new BindingContext[0]));
        assertTrue(OperatingSystem.macOsx.isCompatibleWith(null));
    }
}
