/*
 * Builds object views tied to a main window, found from the given panel or, when there is no
 * panel, from the application's export target.
 */
package unnamed;

import com.drarovan.flt.app.StudioApplication;

public class AppResolver extends ObjectViewManager {
    public static final AppResolver INSTANCE41 = new AppResolver();

    @Override
    protected ObjectView createView(final Component panel, final ViewKey spec) {
        final MainWindow window =
                (panel != null)
                        ? MainWindow.fromPanel(panel)
                        : StudioApplication.getInstance().getExportTarget();
        // No window was found, so the parent's default view is used.
        if (window == null)
            return super.createView(panel, spec);
        return DeviceWindowView.create(spec, window);
    }

}
