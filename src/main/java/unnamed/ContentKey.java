package unnamed;

import java.util.Objects;

/**
 * Names one piece of content of a timeline: two keys of the same object are equal.
 */
public final class ContentKey {
    public ContentKey(final Object content) {
        this.content = content;
    }

    public Object getContent() {
        return content;
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof ContentKey && Objects.equals(content, ((ContentKey) o).content);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(content);
    }

    private final Object content;
}
