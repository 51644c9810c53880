/*
 * Lazily created clip selection singleton built from the application's clip context, registered as
 * a selection kind by register.
 */
package unnamed;

import com.drarovan.flt.app.StudioApplication;

public class ClipSingleton extends ClipSingletonBase
{
    private static ClipSingleton instance;
    
    public static ClipSingleton getInstance()
    {
        // Created on the first call and reused afterward.
        if(instance == null) {
            instance = new ClipSingleton(StudioApplication.getInstance().getContextRegistry().getClipContext());
        }
        return instance;
    }
    
    private ClipSingleton(SingletonContext context)
    {
        super(context);
    }


/** Called once by the module initializer, with the other selection kinds. */

public static void register() {


SelectionKinds.register(ClipSingleton.class);

}
}
