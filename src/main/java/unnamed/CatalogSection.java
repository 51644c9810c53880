/*
 * Builds one catalog section from its JSON object. The id and title are read as text, an entry is
 * made for each object in the "entries" array, and nested sections come from
 * CatalogNode.Sections.of on the same object, which recurses back into this constructor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A titled section of a catalog: its entries, and the sections it holds.
 */
public class CatalogSection {
    private final String id;
    private final String title;
    private final List<CatalogEntry> entries;
    private final CatalogNode subSections;

    CatalogSection(final Map json) {
        id = CatalogEntry.text(json, "id");
        title = CatalogEntry.text(json, "title");
        final List<CatalogEntry> list = new ArrayList<CatalogEntry>();
        final Object items = json.get("entries");
        if (items instanceof List) {
            for (final Object item : (List) items) {
                if (item instanceof Map) {
                    list.add(new CatalogEntry((Map) item));
                }
            }
        }
        entries = Collections.unmodifiableList(list);
        // Reads this object's own "sections" key, so a section without one gets an empty node, not
        // null.
        subSections = CatalogNode.Sections.of(json);
    }

    public String getId() {
        return id;
    }

    /** The heading; null for a section shown without one. */
    public String getTitle() {
        return title;
    }

    public List<CatalogEntry> getEntries() {
        return entries;
    }

    public CatalogNode getSubSections() {
        return subSections;
    }
}
