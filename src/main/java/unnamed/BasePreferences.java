/*
 * Builds the plain preferences page and provides static helpers for labelled rows, labels, titles,
 * headers and columns. Building takes two steps: create calls buildLayout, which runs the defaults
 * and initBase, makes a content layout with spacing 7 and installs it as root, and then calls
 * finishInit. Subclasses call buildLayout from their own build step and append their widgets with
 * addWidget. Colours and styles are read from the running StudioApplication's theme.
 */
package unnamed;

import com.drarovan.base.geom.Anchor;
import com.drarovan.base.geom.Orientation;
import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.prefs.Preferences;

public class BasePreferences extends AbstractPreferencesBase {
    /**
     * Null until buildLayout runs, so addWidget needs buildLayout to have been called first.
     */
    private Layout content;

    /**
     * The layout has to exist before finishInit; the assertion checks the root set by buildLayout
     * and only runs when assertions are enabled.
     */
    public static BasePreferences create() {
        BasePreferences page = new BasePreferences();
        page.buildLayout();
        page.finishInit();
        assert WidgetChecks.isValid(page.getRoot());
        return page;
    }

    protected BasePreferences() {
    }

    /**
     * Runs the superclass defaults and initBase before the content layout is made, then installs
     * it with setRoot so getRoot returns it; final so subclasses call it rather than replace it.
     */
    protected final void buildLayout() {
        super.initDefaults();
        initBase();
        content = Layout.empty();
        content.setSpacing(7);
        setRoot(content);
    }

    /**
     * Places label and control in one layout along the given orientation, with a gap of 3 when
     * horizontal and 0 when vertical. The label is wrapped in an EditorStyle anchored top-left,
     * with the Themes palette and no fill.
     */
    public static Component buildRow(LabelValue labelText, Component control, Orientation orientation) {
        Layout layout = Layout.withOrientation(orientation);
        layout.setSpacing(orientation.isHorizontal() ? 3 : 0);
        final TextLabel label = createLabel(labelText);
        label.setAnchor(Anchor.LEFT);
        EditorStyle topLeftNode = EditorStyle.create(label, true, true);
        topLeftNode.setPalette(Themes.INSTANCE);
        topLeftNode.setFill(Decorations.none());
        topLeftNode.setAnchor(Anchor.TOP_LEFT);
        layout.add(topLeftNode);
        layout.add(control);
        return layout;
    }

    public static Component horizontalRow(String textString, Component control) {
        return buildRow(new StringValue(textString), control, Orientation.HORIZONTAL);
    }

    public static Component verticalRow(String textString, Component control) {
        return buildRow(new StringValue(textString), control, Orientation.VERTICAL);
    }

    /**
     * Takes its colour from the primary colour of the current application theme's label style each
     * time it is called.
     */
    public static TextLabel createLabel(LabelValue labelText) {
        TextLabel textLabel = TextLabel.withLabel(labelText);
        textLabel.setColor((LabelColor) StudioApplication.getInstance().getTheme().getLabelStyle().getPrimaryColor());
        textLabel.setAnchor(Anchor.TOP_LEFT);
        return textLabel;
    }

    public static TextLabel createLabel(String textString) {
        return createLabel(new StringValue(textString));
    }

    /**
     * Unlike createLabel, this sets the text colour from the theme's text style foreground and
     * sets no anchor.
     */
    public static TextLabel createTitle(LabelValue textString) {
        TextLabel label = TextLabel.withLabelValue(textString);
        label.setTextColor((ForegroundColor) StudioApplication.getInstance().getTheme().getTextStyle().getForegroundColor());
        return label;
    }

    public static TextLabel createTitle(String textString) {
        return createTitle(new StringValue(textString));
    }

    /**
     * Only the sign of margin matters: any positive value adds a shadow fill and a minimum height
     * of 50, so 1 and 40 give the same header, while zero or a negative value gives a plain one.
     */
    public static Header createHeader(LabelValue textString, int margin) {
        Header header = Header.create(textString);
        header.setColor(StudioApplication.getInstance().getTheme().getTextStyle().getForegroundColor());
        if (margin > 0) {
            final Shadows shadows = Shadows.create();
            header.setFill(shadows);
            header.setMinHeight(50);
        }
        return header;
    }

    public static Header createHeader(String textString, int margin) {
        return createHeader(new StringValue(textString), margin);
    }

    /**
     * Same as a margin of 0: no shadow fill and no minimum height.
     */
    public static Header createHeader(String textString) {
        return createHeader(textString, 0);
    }

    /**
     * Behaves exactly like columnWithDividers.
     */
    protected static Component column(Component... content) {
        return columnWithDividers(content);
    }

    /**
     * A spacer goes in only when the layout already holds an item, so three components give
     * component, spacer, component, spacer, component, and a single component gets no spacer.
     */
    protected static Component columnWithDividers(Component... content) {
        Layout layout = Layout.withSize(8);
        for (Component component : content) {
            if (layout.size() > 0) {
                layout.add(Decorations.spacer());
            }
            layout.add(component);
        }
        return layout;
    }

    /**
     * The label's minimum width of 0 lets it shrink, and its box has zero margins and no fill;
     * pack runs after both label and control are added.
     */
    public static Component buildLabeledRow(String labelText, Component control) {
        Layout layout = Layout.withKind(3);
        layout.setWeight(0.5f);
        TextLabel label = TextLabel.withText(labelText);
        label.setMinWidth(0.0f);
        PaddedBox boxedLabel = PaddedBox.forNodeWithMargins(label, 0, 0, 0, 0);
        boxedLabel.setFlagged(true);
        final Fill base = Decorations.none();
        boxedLabel.setFill(base);
        layout.add(boxedLabel);
        layout.add(control);
        layout.pack();
        return layout;
    }

    /**
     * Appends after any widgets already added, inside the layout made by buildLayout.
     */
    protected void addWidget(Component node) {
        content.add(node);
    }

    /**
     * Looked up from the running application on each call.
     */
    protected Preferences getSettings() {
        return StudioApplication.getInstance().getPreferences();
    }

    /**
     * The Themes instance doubles as the background brush for panels and buttons on the pages.
     */
    protected Brush getBackground() {
        return Themes.INSTANCE;
    }

    /**
     * A row whose label is a label value, or any other text object shown as its text (none: an
     * empty label).
     */
    public static Component horizontalRow(Object label, Component control) {
        // A LabelValue is used as it is; null gives an empty label, and any other object, for
        // example the integer 5, shows as "5".
        if (label instanceof LabelValue) {
            return buildRow((LabelValue) label, control, Orientation.HORIZONTAL);
        }
        return horizontalRow(label == null ? "" : String.valueOf(label), control);
    }

    /** The resources the page's widgets are drawn with, its icons among them: the page's theme. */
    protected com.drarovan.flt.widget.theme.Theme getResources() {
        return getTheme();
    }

    /** What the page's sections are drawn with, their metrics among it: the page's theme. */
    protected com.drarovan.flt.widget.theme.Theme getBrush() {
        return getTheme();
    }

    /** The text style the page's panels draw their labels and icons in: the application theme's. */
    protected com.drarovan.flt.widget.theme.ThemeTextStyle getPanelHost() {
        return StudioApplication.getInstance().getTheme().getTextStyle();
    }

    /** The metrics of the application's theme. */
    protected ThemeMetrics getMetrics() {
        return StudioApplication.getInstance().getTheme().getMetrics();
    }
}
