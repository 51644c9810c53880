package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

/**
 * A kind of content the browser shows (files, devices, presets, samples, projects, collections):
 * its name, the class of its content, the title and icon of its tab, and how its content, editor
 * panel and controller are made. Kinds without a content of their own in the file factory only
 * name their tab.
 */
public abstract class ContentKind {
    public static final ContentKind FILES = new Named("files");
    public static final ContentKind DEVICES = new Named("devices");
    public static final ContentKind PRESETS = new Named("presets");
    public static final ContentKind SAMPLES = new SampleContentKind();
    public static final ContentKind PROJECTS = new ProjectContentKind();
    public static final ContentKind MULTI_SAMPLES = new MultiSampleContentKind();
    public static final ContentKind COLLECTIONS = new Named("collections");
    public static final ContentKind MODULES = new Named("modules");
    public static final ContentKind DEVICE = new Named("device");
    public static final ContentKind PRESET = new Named("preset");
    public static final ContentKind PLUGIN = new Named("plugin");

    protected ContentKind() {
    }

    public abstract String getName();

    public abstract Class getContentClass();

    public abstract ContentRef extractContent(AudioFileFactory factory);

    public abstract FileOverviewPanel createEditor(ProjectDocument document, ContentRef content, ViewState viewState);

    public abstract BrowserPanel2 createController(ProjectDocument document, ContentRef content, ViewState viewState,
            SearchResultsPager pager);

    /** The content of this kind that the factory's document holds. */
    public ContentRef createRef(final AudioFileFactory factory) {
        return extractContent(factory);
    }

    /** The editor panel of the content, which must be of this kind. */
    public FileOverviewPanel createPanel(final ProjectDocument document, final ContentRef content,
            final ViewState viewState) {
        assert content == null || getContentClass().isInstance(content);
        return createEditor(document, content, viewState);
    }

    /** The tab's title. */
    public String getTitleKey() {
        return AppContext.getString("browser." + getName());
    }

    public String getIconPath() {
        return "browser/browser_tab_" + getName() + ".svg";
    }

    /** A search session over this kind of content. */
    public Object createSession(final Object context) {
        throw new IllegalStateException("No search session for " + getName());
    }

    @Override
    public String toString() {
        return getName();
    }

    /** An overview panel of the content, of the kind named. */
    static FileOverviewPanel overview(final ProjectDocument document, final ContentRef content,
            final ViewState viewState, final String kind) {
        return new Overview(document, content, viewState, kind);
    }

    /** The overview panel of a content that the browser's tab of its kind shows. */
    private static final class Overview extends FileOverviewPanel {
        private final String kind;

        Overview(final ProjectDocument document, final ContentRef content, final ViewState viewState,
                final String kind) {
            this.kind = kind;
            initialize(content, document, viewState);
        }

        @Override
        protected String getTypeName() {
            return kind + "_browser";
        }
    }

    /** A kind named by its tab, whose content the factory's document holds under its name; it has no controller. */
    private static final class Named extends ContentKind {
        private final String name;

        Named(final String name) {
            this.name = name;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public Class getContentClass() {
            return ContentRef.class;
        }

        /** The content of this kind that the factory's document holds. */
        @Override
        public ContentRef extractContent(final AudioFileFactory factory) {
            return factory.getDocument().getContent(name);
        }

        @Override
        public FileOverviewPanel createEditor(final ProjectDocument document, final ContentRef content,
                final ViewState viewState) {
            return overview(document, content, viewState, name);
        }

        @Override
        public BrowserPanel2 createController(final ProjectDocument document, final ContentRef content,
                final ViewState viewState, final SearchResultsPager pager) {
            throw new IllegalStateException("No controller for " + name);
        }
    }
}
