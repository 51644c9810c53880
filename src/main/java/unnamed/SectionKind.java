package unnamed;

/**
 * The sections of a clip editor context, by the kind of clips they hold.
 */
public enum SectionKind
{
    ARRANGER_CLIPS
}
