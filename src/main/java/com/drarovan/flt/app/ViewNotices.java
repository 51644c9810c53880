package com.drarovan.flt.app;

import java.util.Map;
import java.util.WeakHashMap;

import unnamed.AbstractDocumentView;
import unnamed.ViewTab;

/**
 * The application's notices to its document views: the inspector tab that each view is asked to
 * bring to front (a control surface that made a launcher clip asks for the launcher clips tab).
 */
public final class ViewNotices {

    private final Map<AbstractDocumentView, ViewTab> frontTabs = new WeakHashMap<>();

    /** The notices for one view. */
    public ViewNotice forView(final AbstractDocumentView view) {
        return new ViewNotice(view);
    }

    /** The notices of one document view. */
    public final class ViewNotice {

        private final AbstractDocumentView view;

        ViewNotice(final AbstractDocumentView view) {
            this.view = view;
        }

        /** Asks the view to bring the tab to front; a missing view takes no notice. */
        public void showTab(final ViewTab tab) {
            if (view != null) {
                frontTabs.put(view, tab);
            }
        }
    }
}
