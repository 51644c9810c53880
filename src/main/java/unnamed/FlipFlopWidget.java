package unnamed;

import com.drarovan.flt.widget.core.timeline.ClipWidgetFactory;

/**
 * Shows one of two widgets for a clip, the full content or the simple preview, and flips between
 * them; each is made by the factory when first shown.
 */
public class FlipFlopWidget extends EditorStyle {
    private final ClipEditTarget clip;
    private final ClipWidgetFactory factory;
    private final ClipViewContext viewContext;
    private Component content;
    private Component simple;
    private boolean showingContent;

    protected FlipFlopWidget(final ClipEditTarget clip, final ClipWidgetFactory factory,
            final ClipViewContext viewContext) {
        this.clip = clip;
        this.factory = factory;
        this.viewContext = viewContext;
    }

    public static FlipFlopWidget create(final ClipEditTarget clip, final boolean showContent,
            final ClipWidgetFactory factory, final ClipViewContext viewContext) {
        final FlipFlopWidget widget = new FlipFlopWidget(clip, factory, viewContext);
        widget.show(showContent);
        return widget;
    }

    /** Shows the full content, or the simple preview. */
    public void show(final boolean showContent) {
        showingContent = showContent;
        if (showContent) {
            if (content == null) {
                content = factory.createContent(clip);
            }
            setContent(content);
        } else {
            if (simple == null) {
                simple = factory.createSimple(clip);
            }
            setContent(simple);
        }
    }

    public void flip() {
        show(!showingContent);
    }

    public boolean isShowingContent() {
        return showingContent;
    }
}
