package unnamed;

import com.drarovan.flt.document_view_settings.ViewSettings;

/**
 * The main window's panels in the running program (StartBehindMachineId "Class#method"): the document
 * view controller of the new project holds a view for each panel of its display's layout, the
 * arranger (the note editor layout's default panel) and the device view among them, each in a
 * panel frame; the controller's panel actions, run as their key bindings run them, reach those
 * views: the note editor is selected as the third sub panel of its group, which shows the arranger;
 * the arranger is hidden and shown again, its window jumps back to its start, and the device
 * panel is hidden and shown. What is not so fails the steps.
 */
final class ArrangerPanelActions {

    private ArrangerPanelActions() {
    }

    static Object steps(final MainWindow window) {
        final DocumentViewController view = (DocumentViewController) window.findPanelFor(window.getCurrentProject());
        // The arranger is the note editor layout's default panel, shown once its group selects it.
        run(view, DocumentViewController.selectSubPanel3Action);
        return (java.util.concurrent.Callable<Object>) () -> {
            final String failed = check(window);
            return failed == null ? null : new AssertionError(failed);
        };
    }

    private static String check(final MainWindow window) {
        final DocumentViewController view = (DocumentViewController) window.findPanelFor(window.getCurrentProject());
        final ArrangerView panel = (ArrangerView) view.findPanel(ArrangerView.class);
        final ArrangerPanelView arranger = view.getArrangerView();
        if (panel == null || arranger == null || view.getView(panel) != arranger
                || ((ArrangerViewHandle) arranger).getView() != panel || ((ArrangerViewHandle) arranger).getController() != view
                || WidgetRegistry.findEnclosing(arranger, PanelFrame.class) == null || view.getDeviceView() == null) {
            return "the main window holds a view of each panel of its layout, its arranger among them";
        }

        final ViewSettings settings = view.getViewSettings();
        if (!"note_editor".equals(view.getLayoutContainer().getSelectionProperty(settings).getValue())) {
            return "the note editor is selected in its group";
        }
        run(view, DocumentViewController.toggleArrangerAction);
        final boolean hidden = !arranger.getArrangerArea().isVisible();
        run(view, DocumentViewController.toggleArrangerAction);
        if (!hidden || !arranger.getArrangerArea().isVisible()) {
            return "the arranger is hidden and shown again";
        }
        arranger.getArrangerArea().setScrollPosition(16.0);
        run(view, DocumentViewController.jumpToBeginningOfArrangerWindowAction);
        if (arranger.getArrangerArea().getScrollPosition() != 0.0) {
            return "the arranger's window jumps to its start";
        }

        final HasValue devicePanelVisible = ((DeviceView) view.findPanel(DeviceView.class)).getVisibleProperty(settings);
        run(view, DocumentViewController.toggleDevicePanelAction);
        final boolean deviceHidden = !devicePanelVisible.getBoolValue();
        run(view, DocumentViewController.toggleDevicePanelAction);
        if (!deviceHidden || !devicePanelVisible.getBoolValue()) {
            return "the device panel is hidden and shown again";
        }

        return null;
    }

    /** Runs the controller's binding of the action, as its key runs it. */
    private static void run(final DocumentViewController view, final ActionDef action) {
        for (final Object binding : view.getActions()) {
            if (binding instanceof ItemBinding && ((ItemBinding) binding).getId() == action) {
                ((ItemBinding) binding).run();
                return;
            }
        }
        throw new IllegalStateException("no binding of " + action.getName());
    }
}
