/*
 * Builds a vertical stack of TextLabels, one for each list item, and aligns all of them at once.
 */
package unnamed;

import java.util.List;

/**
 * A column of text labels, one for each line, aligned alike.
 */
public class LabelColumn extends LayoutBox {
    private HorizontalAlignment alignment = HorizontalAlignment.LEFT;

    protected LabelColumn() {
        super(false, 0L);
    }

    public static LabelColumn of(List labels) {
        final LabelColumn column = new LabelColumn();
        // Each item becomes its String.valueOf text, so a null item shows "null".
        for (final Object label : labels)
            column.add(TextLabel.create(String.valueOf(label)));
        return column;
    }

    public HorizontalAlignment getTextAlignment() {
        return alignment;
    }

    public void setAlignment(HorizontalAlignment alignment) {
        this.alignment = alignment;
        // LEFT maps to 0, CENTER to 0.5 and any other alignment to 1. The new value reaches only
        // the children present now.
        final float at = alignment == HorizontalAlignment.LEFT ? 0f : alignment == HorizontalAlignment.CENTER ? 0.5f : 1f;
        for (final Component label : getChildren())
            label.setAlignment(at);
    }
}
