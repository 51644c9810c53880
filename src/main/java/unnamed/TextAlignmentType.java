package unnamed;

/**
 * Singleton enum setting of the text alignments of a number field: left, centre and right. Its
 * type id 9450 is a written one, above the range 9401-9449 of the registry's written factories.
 */
public class TextAlignmentType extends EnumSetting2 {
    public static final TextAlignmentType INSTANCE = new TextAlignmentType();

    private TextAlignmentType() {
        super("text_alignment", 9450);
    }

    @Override
    public TextAlignmentOption[] getValues() {
        return TextAlignmentOption.values();
    }
}
