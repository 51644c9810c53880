/*
 * Lazily created track bank selection singleton from the application's track bank context.
 */
package unnamed;

import com.drarovan.flt.app.StudioApplication;

public class TrackBankSingleton extends TrackBankSingletonBase
{
    private static TrackBankSingleton instance;
    
    public static TrackBankSingleton getInstance() 
    {
        if(instance == null) {
            // Built on the first call, then reused.
            instance = new TrackBankSingleton(StudioApplication.getInstance().getContextRegistry().getTrackBankContext());
        }
        return instance;
    }
    
    private TrackBankSingleton(SingletonContext ramona)
    {
        super(ramona);
    }


/** Called once by the module initializer, with the other selection kinds. */

public static void register() {


// Registers the class alongside the other selection kinds.
SelectionKinds.register(TrackBankSingleton.class);

}
}
