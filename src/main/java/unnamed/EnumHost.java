package unnamed;

/**
 * What an enum formatter formats for: the name shown before the value and the items of the
 * values.
 */
public interface EnumHost {
    String getName();

    IndexMapper getIndexMapper();
}
