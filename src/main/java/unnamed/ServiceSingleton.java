/*
 * Single wrapper around the application's service context, built lazily on first request; register
 * adds the class to SelectionKinds.
 */
package unnamed;

import com.drarovan.flt.app.StudioApplication;

public class ServiceSingleton extends ServiceWrapper {

    private static ServiceSingleton instance = null;

    public static ServiceSingleton getInstance() {
        if (instance == null) {

            // Built on the first call from the running application's service context; every later
            // call returns the same object.
            instance = new ServiceSingleton(StudioApplication.getInstance().getContexts().getServiceContext());
        }
        return instance;
    }

    private ServiceSingleton(final ServiceContext studio) {
        super(studio);
    }


/** Called once by the module initializer, with the other selection kinds. */

public static void register() {


SelectionKinds.register(ServiceSingleton.class);

}
}
