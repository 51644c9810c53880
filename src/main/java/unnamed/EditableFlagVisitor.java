/*
 * Sets the first element of the shared flag array when any visited entry uses a localized resource
 * bundle; it never clears the flag.
 */
package unnamed;

final class EditableFlagVisitor implements EntryConsumer {
    final boolean[] hasEditDescription;

    EditableFlagVisitor(boolean[] flags) {
        hasEditDescription = flags;
    }

    @Override
    public void add(TextResolver resolver, String s) {
        if (resolver instanceof LocalizedResourceBundle)
            hasEditDescription[0] = true;
    }
}
