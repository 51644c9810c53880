/*
 * create() sets up layout, applies the spec, then finishes the build; node registration sits in an
 * assert, so it runs only with assertions enabled.
 */
package unnamed;

public class ModuleView extends ViewBase {
    public static ModuleView create(final ViewSpec spec) {
        final ModuleView view = new ModuleView();
        view.initialize(spec);
        view.finishBuild();
        assert FloatCore.register(view.getNode());
        return view;
    }

    protected ModuleView() {
    }

    protected final void initialize(final ViewSpec spec) {
        super.setupLayout();
        this.applySpec(spec);
    }
}
