package unnamed;

/**
 * The document behind an audio file factory: the project, sample or multi-sample content it holds,
 * which the content kinds read out of it.
 */
public interface ContentDocument {

    ProjectContent getProject();

    WidgetContainer getSample();

    MultiSampleContent getMultiSample();

    /** The content of the kind (its name, as "devices" or "samples"), the browser tab of that kind shows. */
    ContentRef getContent(String kind);
}
