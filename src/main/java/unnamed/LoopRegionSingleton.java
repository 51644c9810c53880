/*
 * Lazily created loop-region selection singleton from the application's loop region context,
 * reporting its own selection-scoped setting key.
 */
package unnamed;

import com.drarovan.flt.app.StudioApplication;

public class LoopRegionSingleton extends LoopRegionSingletonBase
{
    private static LoopRegionSingleton instance;
    
    /**
     * Selection-scoped key that getSettingKey returns for the instance.
     */
    public static final SettingKey LOOP_REGION_SELECTION = new SettingKey("arranger_clip_loop_region_selection", SettingScope.SELECTION);
    
    public static LoopRegionSingleton getInstance()
    {
        if(instance == null) {
            // Built from the loop region context on the first call, then reused.
            instance = new LoopRegionSingleton(StudioApplication.getInstance().getContextRegistry().getLoopRegionContext());
        }
        return instance;
    }
    
    private LoopRegionSingleton(SingletonContext ramona)
    {
        super(ramona);
    }

    @Override
    public SettingKey getSettingKey()
    {
        return LOOP_REGION_SELECTION;
    }


/** Called once by the module initializer, with the other selection kinds. */

public static void register() {


// Registers the class alongside the other selection kinds.
SelectionKinds.register(LoopRegionSingleton.class);

}
}
