package unnamed;

/**
 * An item of a layer panel: the values it chooses among, the value source it is bound to and
 * whether it is the selected item.
 */
public interface LayerItem extends FormatterSettings {
    BaseProperty getValueSource();

    boolean isSelected();
}
