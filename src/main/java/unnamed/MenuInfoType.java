package unnamed;

/**
 * Singleton type of the menu info data that the engine sends for a plug-in's context menu: a
 * block of serialized bytes. It converts only to itself and to any.
 */
public final class MenuInfoType extends ValueType {
    private static final MenuInfoType INSTANCE = new MenuInfoType();

    public static MenuInfoType getInstance() {
        return INSTANCE;
    }

    private MenuInfoType() {
    }

    @Override
    public boolean isSameType(ValueType type) {
        return this == type;
    }

    @Override
    public boolean isConvertibleTo(ValueType type) {
        return type == this || type == AnyType.getInstance();
    }

    @Override
    public String toString() {
        return "menu_info";
    }
}
