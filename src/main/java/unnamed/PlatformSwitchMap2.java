/*
 * Lookup table from each PlatformType constant's ordinal to a small case number, filled once when
 * the class loads so a switch can branch on the platform by index; unfilled slots stay 0.
 */
package unnamed;

import com.drarovan.extension.api.PlatformType;

class PlatformSwitchMap2
{
    static final int[] $SwitchMap$com$drarovan$extension$api$PlatformType = new int[PlatformType.values().length];
    
    static 
    {
        try
        {
            // Each entry is set in its own try, so a constant missing at runtime
            // (NoSuchFieldError) is skipped without stopping the others.
            $SwitchMap$com$drarovan$extension$api$PlatformType[PlatformType.WINDOWS.ordinal()] = 1;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            $SwitchMap$com$drarovan$extension$api$PlatformType[PlatformType.MAC.ordinal()] = 2;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            $SwitchMap$com$drarovan$extension$api$PlatformType[PlatformType.LINUX.ordinal()] = 3;
        }
        catch(NoSuchFieldError e) { }
    }
}
