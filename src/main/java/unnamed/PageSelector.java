package unnamed;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Which of a device's pages of remote controls is current. Moving between pages is done here on
 * the page list; subclasses keep the list and the current page.
 */
public abstract class PageSelector {

    public abstract List getPages();

    public abstract PageTarget getCurrentPage();

    public abstract void setCurrentPage(PageTarget page);

    /** Told with a pair of the new and the old page when the current page changes. */
    public abstract void addSelectedPageListener(EventListener listener);

    public abstract void removeSelectedPageListener(EventListener listener);

    public void selectPageAt(final int index) {
        final List pages = getPages();
        if (index >= 0 && index < pages.size()) {
            setCurrentPage((PageTarget) pages.get(index));
        }
    }

    public void selectFirst() {
        selectPageAt(0);
    }

    public void selectLast() {
        selectPageAt(getPages().size() - 1);
    }

    public void selectNext(final boolean wrap) {
        selectBy(1, wrap);
    }

    public void selectPrevious(final boolean wrap) {
        selectBy(-1, wrap);
    }

    private void selectBy(final int step, final boolean wrap) {
        final List pages = getPages();
        final int size = pages.size();
        if (size == 0) {
            return;
        }
        int index = pages.indexOf(getCurrentPage()) + step;
        if (wrap) {
            index = (index + size) % size;
        }
        selectPageAt(index);
    }

    /** The next page whose name matches the regular expression. */
    public void selectNextMatching(final String expression, final boolean wrap) {
        selectMatching(expression, 1, wrap);
    }

    public void selectPreviousMatching(final String expression, final boolean wrap) {
        selectMatching(expression, -1, wrap);
    }

    private void selectMatching(final String expression, final int step, final boolean wrap) {
        final Pattern pattern = Pattern.compile(expression);
        final List pages = getPages();
        final int size = pages.size();
        final int current = pages.indexOf(getCurrentPage());
        for (int i = 1; i <= size; i++) {
            int index = current + step * i;
            if (index < 0 || index >= size) {
                if (!wrap) {
                    return;
                }
                index = (index % size + size) % size;
            }
            final PageTarget page = (PageTarget) pages.get(index);
            final Object name = page.getNameValue().getValue();
            if (name != null && pattern.matcher(name.toString()).find()) {
                setCurrentPage(page);
                return;
            }
        }
    }
}
