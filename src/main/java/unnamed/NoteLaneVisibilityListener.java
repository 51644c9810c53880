/*
 * Visibility handler that init registers for a note lane editor. makeItemVisible casts the given
 * object to Context2, which throws for any other type, and passes it to showItem.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;

class NoteLaneVisibilityListener implements MenuContext {
    final NoteLaneEditor editor;

    NoteLaneVisibilityListener(final NoteLaneEditor editor) {
        super();
        this.editor = editor;
    }

    public void showItem(final Context2 context2) {
    }

    @Override
    public void makeItemVisible(final Object o) {
        this.showItem((Context2) o);
    }
}
