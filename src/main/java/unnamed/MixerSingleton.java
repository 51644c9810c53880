/*
 * Lazily created mixer selection singleton, built directly on AbstractSingleton rather than a
 * kind-specific base.
 */
package unnamed;

import com.drarovan.flt.app.StudioApplication;

public class MixerSingleton extends AbstractSingleton
{
    private static MixerSingleton instance;
    
    public static MixerSingleton getInstance()
    {
        if(instance == null) {
            // Built from the mixer context on the first call, then reused.
            instance = new MixerSingleton(StudioApplication.getInstance().getContextRegistry().getMixerContext());
        }
        return instance;
    }
    
    private MixerSingleton(SingletonContext ramona)
    {
        super(ramona);
    }


/** Called once by the module initializer, with the other selection kinds. */

public static void register() {


SelectionKinds.register(MixerSingleton.class);

}
}
