package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;

/**
 * A list of devices shown with an icon and a text each, both taken from the item through the
 * providers; one item at a time can be selected.
 */
public class DeviceList extends Component implements LabelContent {

    private final List<Object> items = new ArrayList<Object>();
    private LabelMode labelMode;
    private AutoSize height;
    private IconNameResolver iconProvider;
    private Function<Object, String> textProvider;
    private Object selectedItem;
    private ColorProvider colorProvider;
    private String styleName;

    protected DeviceList() {
    }

    public static DeviceList create() {
        return new DeviceList();
    }

    public void setLabelMode(LabelMode labelMode) {
        this.labelMode = labelMode;
        repaint();
    }

    public void setHeight(AutoSize height) {
        this.height = height;
    }

    public void setIconProvider(IconNameResolver iconProvider) {
        this.iconProvider = iconProvider;
        repaint();
    }

    @Override
    public void setIconResolver(IconNameResolver resolver) {
        setIconProvider(resolver);
    }

    @Override
    public void setColorProvider(ColorProvider provider) {
        this.colorProvider = provider;
        repaint();
    }

    public ColorProvider getColorProvider() {
        return colorProvider;
    }

    @Override
    public void setStyleName(String styleName) {
        this.styleName = styleName;
        repaint();
    }

    public String getStyleName() {
        return styleName;
    }

    public void setTextProvider(Function<Object, String> textProvider) {
        this.textProvider = textProvider;
        repaint();
    }

    /**
     * Shows the items of a collection or an array; null shows none. A selected item that is no
     * longer listed is deselected.
     */
    public void setItems(Object items) {
        this.items.clear();
        if (items instanceof Collection) {
            this.items.addAll((Collection<?>) items);
        } else if (items instanceof Object[]) {
            this.items.addAll(Arrays.asList((Object[]) items));
        } else if (items != null) {
            this.items.add(items);
        }
        if (selectedItem != null && !this.items.contains(selectedItem)) {
            selectedItem = null;
        }
        repaint();
    }

    public Object getSelectedItem() {
        return selectedItem;
    }

    public void select(Object item) {
        if (items.contains(item)) {
            selectedItem = item;
            repaint();
        }
    }

    public void deselect(Object item) {
        if (item != null && item == selectedItem) {
            selectedItem = null;
            repaint();
        }
    }

    /** The icon name of an item, or null without an icon provider. */
    public LabelValue getIcon(Object item) {
        return iconProvider == null ? null : iconProvider.getIconName(item);
    }

    /** The text of an item: the text provider's, else the item's own. */
    public String getText(Object item) {
        return textProvider != null ? textProvider.apply(item) : String.valueOf(item);
    }

    /** The label mode under its other name (IconsOnlyPanel's). */
    public void setMode(LabelMode labelMode) {
        setLabelMode(labelMode);
    }
}
