/*
 * Singleton that keeps one object view per key: attach creates a view for the component's view
 * object, stores it and shows it, and detach removes the view and disposes it.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ObjectViewManager extends ViewManagerBase {
    public static final ObjectViewManager INSTANCE = new ObjectViewManager();

    @Override
    public void attach(Component e, ViewKey key) {
        // A key may be attached only once until it is detached.
        assert Checks2.check(!this.views.containsKey(key));

        ObjectView view = this.createView(e, key);
        this.views.put(key, view);
        view.setVisible(true);
    }

    protected ObjectView createView(Component e, ViewKey key) {
        ObjectView view = ObjectView.forKey(key);
        // A null component gives a view with no object.
        view.setObject(e != null ? e.getViewObject() : null);
        return view;
    }

    @Override
    public void detach(ViewKey key) {
        ObjectView view = (ObjectView)this.views.remove(key);

        assert Checks2.check(view != null);

        if (view != null) {
            view.dispose();
        }

    }

    private final Map views = new HashMap();


}
