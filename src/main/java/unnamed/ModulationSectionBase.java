package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

import java.util.ArrayList;

/**
 * Base of the inspector sections of a device's modulation: it keeps the section's context and
 * items (mixed when they differ), lays its content out in a row, and binds widget properties to
 * model values for as long as it exists.
 */
public abstract class ModulationSectionBase extends EditorStyle {
    /** The items a section shows; mixed when they are not all alike. */
    protected static class Items extends ArrayList<Object> {
        private boolean mixed;

        public boolean isMixed() {
            return mixed;
        }

        public void setMixed(final boolean mixed) {
            this.mixed = mixed;
        }
    }

    /** The looks of a panel's sections, found in the theme by the section's name. */
    protected static class SectionStyles {
        private final com.drarovan.flt.widget.theme.Theme theme;

        SectionStyles(final com.drarovan.flt.widget.theme.Theme theme) {
            this.theme = theme;
        }

        /** The metrics of the named section: the padding the theme holds under its name, else the theme's padding. */
        public PanelMetrics get(final String name) {
            final Object style = theme.lookup(name);
            final PaddingProvider padding = style instanceof PaddingProvider ? (PaddingProvider) style : theme.getPaddingStyle();
            return new PanelMetrics(padding.getPadding());
        }
    }

    protected final Items items = new Items();
    private SectionContext context;
    private ProjectDocument document;
    private final SettingsBuilder settings = new SettingsBuilder();
    private boolean created;

    protected ModulationSectionBase() {
    }

    /** The section looks of the theme this section is shown in. */
    protected SectionStyles getSectionStyles() {
        return new SectionStyles(getTheme());
    }

    /** Keeps the context, and the details it gives of its device as the section's item. */
    protected final void initSection(final SectionContext context, final boolean mixed, final ProjectDocument document) {
        this.context = context;
        this.document = document;
        items.setMixed(mixed);
        if (context instanceof DeviceDetails) {
            items.add(context);
        }
    }

    /** Builds the content once the section is set up. */
    protected void initContent() {
        populateSettings(settings);
        final RowLayout row = createRowLayout();
        layoutContent(row);
        setContent(row);
    }

    public void finishCreation() {
        created = true;
    }

    public boolean isCreated() {
        return created;
    }

    public SectionContext getContext() {
        return context;
    }

    public ProjectDocument getDocument() {
        return document;
    }

    protected void populateSettings(final SettingsBuilder settings) {
    }

    protected void applySettings(final SettingsBuilder settings) {
    }

    protected boolean allowsDrop() {
        return true;
    }

    protected void layoutContent(final RowLayout row) {
    }

    protected RowLayout createRowLayout() {
        return RowLayout.row(3);
    }

    protected void addChildren(final RowLayout row, final Component[] children) {
        for (final Component child : children) {
            row.addChild(child);
        }
    }

    /** A text field over the value, for a row of the section. */
    protected TextEdit createRow(final Listenable value) {
        return TextEdit.create(value);
    }

    /** The cell padded like the section's other cells. */
    protected Component wrapCell(final Component cell) {
        return PaddedBox.uniform(cell, 3);
    }

    protected void addCell(final RowLayout row, final Component cell) {
        row.addChild(cell);
    }

    /** Lets the target follow the source from now on. */
    protected void bindParameter(final AbstractSetting target, final Listenable source) {
        target.setValue(source.getValue());
        source.addListener(event -> target.setValue(source.getValue()));
    }

    /** Rebuilds the content for new items. */
    protected void onRefreshItems() {
        repaint();
    }

    protected void onRefresh() {
        repaint();
    }

    @Override
    public void dispose() {
        applySettings(settings);
        super.dispose();
    }
}
