package com.drarovan.flt.widget.core.timeline;

import unnamed.ContentBuilder;
import unnamed.InsertParent;

/**
 * Base of the popups that pick a channel: it opens under a parent widget and builds its content
 * again whenever its state is reset.
 */
public abstract class AbstractChannelWidget {

    private InsertParent parent;
    private ContentBuilder content;
    private boolean valid;

    protected void setParent(final InsertParent parent) {
        this.parent = parent;
    }

    public InsertParent getParent() {
        return parent;
    }

    /** Builds the content from scratch. */
    protected void resetState() {
        content = ContentBuilder.create(this);
        buildContent(content);
    }

    protected void buildContent(final ContentBuilder builder) {
    }

    public ContentBuilder getContent() {
        return content;
    }

    /** Ends construction; the widget is valid once it has a parent and content. */
    protected void afterInit() {
        valid = parent != null && content != null;
    }

    public boolean isValid() {
        return valid;
    }
}
