/*
 * Entry visitor that passes only entries backed by a localized resource bundle to the edit action,
 * which adds a menu entry for each key to the builder.
 */
package unnamed;

class DescriptionEntryVisitor  implements EntryConsumer {
    final ContentBuilder menu;
    final EditDescriptionAction parent;

    DescriptionEntryVisitor(EditDescriptionAction parent, ContentBuilder menu) {
        this.parent = parent;
        this.menu = menu;
    }


    @Override
    public void add(TextResolver resolver, String s) {
        if (resolver instanceof LocalizedResourceBundle) {
            parent.addDescriptionEntry(menu, s,(LocalizedResourceBundle)resolver);
        }
    }
}
