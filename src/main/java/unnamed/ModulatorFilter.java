package unnamed;

import java.util.Locale;
import java.util.function.Predicate;

/**
 * The filter of the modulator list: an entry passes when the search text of the view is empty, or
 * when its name or the name of its category contains the text (case is ignored). The category
 * buttons fill the search text with a category name, so they list that category.
 */
class ModulatorFilter implements Predicate {
    final ModulatorView view;

    ModulatorFilter(ModulatorView view) {
        this.view = view;
    }

    @Override
    public boolean test(Object item) {
        final String text = view.getSearchText();
        if (text == null || text.isEmpty()) {
            return true;
        }
        final String wanted = text.toLowerCase(Locale.ROOT);
        final ModulatorEntry entry = (ModulatorEntry) item;
        if (entry.getName() != null && entry.getName().toLowerCase(Locale.ROOT).contains(wanted)) {
            return true;
        }
        final int category = entry.getCategoryIndex();
        return category >= 0 && category < ModulatorView.modulatorNames.length
            && ModulatorView.modulatorNames[category].toLowerCase(Locale.ROOT).contains(wanted);
    }
}
