/*
 * create() runs base setup, builds content, then finishes the build; node registration sits in an
 * assert, so it runs only with assertions enabled.
 */
package unnamed;

public class PanelView extends PanelViewBase {
    public static PanelView create() {
        final PanelView view = new PanelView();
        view.initialize();
        view.finishBuild();
        assert FloatCore.register(view.getNode());
        return view;
    }

    protected PanelView() {
    }

    protected void initialize() {
        super.onSetup();
        this.buildContent();
    }
}
