package unnamed;

/**
 * What a truncating enum formatter formats for.
 */
public interface FormatterSettings extends EnumHost {
}
