/*
 * Drag interaction for editing object descriptions held in localized resource bundles. On reset it
 * opens the localization editor directly when selection is off and the first item's source yields
 * exactly one bundle-backed key. Otherwise it builds a popup menu at the stored origin that lists
 * the editable keys of each selection item. Keys come from an item's choice provider, if its
 * resolver is a bundle, and from visiting the item's entry source; each menu entry opens the
 * editor for its key.
 */
package unnamed;

import com.drarovan.windowing_system.NamedDataItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

class EditDescriptionAction extends AbstractDragInteraction{
    final ChangeEvent fm;
    final boolean select;
    final List entries;
    final double originX;
    final double originY;

    EditDescriptionAction(ChangeEvent fm, boolean select, List entries, double originX, double originY) {
        this.fm = fm;
        this.select = select;
        this.entries = entries;
        this.originX = originX;
        this.originY = originY;
    }

    @Override
    protected void verifyReset() {
        if (!select) {
            // Expects entries to be non-empty; only the first item is checked for the direct-edit
            // shortcut.
            SelectionItem first = (SelectionItem)entries.get(0);
            if (first.getDescribedObject() == null) {
                // Matches are stored flat as bundle then key, so one match gives size 2, with the
                // bundle at index 0 and the key at index 1.
                final List found = new ArrayList();
                first.getSource().visit((resolver,s)->{
                    if (resolver instanceof LocalizedResourceBundle) {
                        found.add(resolver);
                        found.add(s);
                    }
                });
                // exactly one editable entry: open the editor directly instead of showing a menu
                if (found.size() == 2) {
                    // The editor opens later through invokeLater, while the interaction detaches
                    // at once and returns without showing a menu.
                    AppContext.getInstance().invokeLater(()->{
                        LocalizationEditor.openEditor((LocalizedResourceBundle)found.get(0),(String)found.get(1));
                    });
                    detachFromView();
                    return;
                }
            }
        }
        ContentBuilder m = ContentBuilder.create(fm);
        Set set = new TreeSet();
        for (SelectionItem item : (List<SelectionItem>) entries) {
            addSelectionEntries(m, item, set);
            // Closing a section after each item keeps one item's entries apart from the next
            // item's entries.
            m.endSection();
        }
        // The double origin is truncated to long for the popup position.
        getPanel().show(m, new PopupRequest(fm, (long)originX, (long)originY),true);
    }

    private void addSelectionEntries(ContentBuilder m, SelectionItem item, Set set) {
        ChoiceProvider provider = item.getDescribedObject();
        if (provider != null) {
            TextResolver resolver = provider.getTextResolver();
            if (resolver instanceof LocalizedResourceBundle) {
                // The choices section appears only when the provider's resolver is a localized
                // bundle; the entry-source keys are visited in either case.
                m.beginSection("Choices");
                List lst = new ArrayList();
                provider.collectChoices(lst);
                for (String s : (List<String>) lst) {
                    addDescriptionEntry(m, s,(LocalizedResourceBundle)resolver);
                }
                m.endSection();
            }

        }
        item.getSource().visit(new DescriptionEntryVisitor(this, m));
    }

    void addDescriptionEntry(ContentBuilder m, String s, LocalizedResourceBundle bundle) {
        // The label is the key, followed by " = " and the resolved name when the bundle resolves
        // the key's NAME variant; a null result leaves the bare key.
        String name = bundle.resolveOrFallback(ItemDescriptor.joinName(s,ParameterLabelType.NAME),false);
        m.addAction(s + (name != null ? " = " + name : ""),()->{
            LocalizationEditor.openEditor(bundle,s);

        });
    }

    @Override
    public String getHint(double x, double y, InputModifiers modifiers) {
        return "Edit Object Description...";
    }

    @Override
    public NamedDataItem getCursorShape(double x, double y, InputModifiers modifiers) {
        return AppContext.editIcon;
    }

}
