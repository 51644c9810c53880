package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A section of an inspector: a title, the items it shows and the footers below them, for the
 * parameter it is attached to. A subclass builds the content; reset restores the title.
 */
public abstract class AbstractSection {
    private String title = "";
    private ParameterType attachment;
    private final List items = new ArrayList();
    private final List footers = new ArrayList();
    private boolean built;

    protected AbstractSection() {
    }

    protected void initSection() {
        items.clear();
        footers.clear();
        built = false;
    }

    protected final void buildSection() {
        buildContent();
        built = true;
    }

    protected abstract void buildContent();

    public void reset() {
        title = "";
    }

    public String getTitle() {
        return title;
    }

    protected void setTitle(String title) {
        this.title = title;
    }

    public ParameterType getAttachment() {
        return attachment;
    }

    public void setAttachment(ParameterType attachment) {
        this.attachment = attachment;
    }

    protected void addItem(Object item) {
        items.add(item);
    }

    protected void addFooter(Object footer) {
        footers.add(footer);
    }

    public List getItems() {
        return Collections.unmodifiableList(items);
    }

    public List getFooters() {
        return Collections.unmodifiableList(footers);
    }

    public boolean isValid() {
        return built && title != null;
    }
}
