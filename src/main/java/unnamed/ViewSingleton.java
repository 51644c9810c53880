/*
 * Lazily created view selection singleton from the view context, telling its base it is not
 * exclusive and is sticky.
 */
package unnamed;

import com.drarovan.flt.app.StudioApplication;

public class ViewSingleton extends ViewSingletonBase
{
    private static ViewSingleton instance;
    
    public static ViewSingleton getInstance()
    {
        if(instance == null) {
            // Built from the view context on the first call, then reused.
            instance = new ViewSingleton(StudioApplication.getInstance().getContextRegistry().getViewContext());
        }
        return instance;
    }
    
    private ViewSingleton(SingletonContext ramona)
    {
        super(ramona);
    }

    @Override
    protected boolean isExclusive()
    {
        return false;
    }

    @Override
    protected boolean isSticky()
    {
        return true;
    }


/** Called once by the module initializer, with the other selection kinds. */

public static void register() {


SelectionKinds.register(ViewSingleton.class);

}
}
