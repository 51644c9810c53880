/*
 * Lays out a text label beside the content of a label panel: left, right, above or below it.
 * Setters for text, position, colours and line count forward to the label child and invalidate
 * size or layout. computePreferredSize then adds the label's room to the base size, and
 * layoutChildren places the label and recomputes the content offsets. The label is hidden whenever
 * its text is empty, which takes it out of both calculations.
 */
package unnamed;

import com.drarovan.base.geom.LongSize;

/**
 * A component panel with a text label.
 *
 */
public class LabelledContainer extends BaseLabelPanel
{
    /**
     * The child that shows the label text; it is hidden whenever labelText is empty.
     */
    private Icon labelLayout;


    /**
     * Creates a new panel.
     *
     * @return The panel.
     */
    public static LabelledContainer create()
    {
        // The constructor is protected, so panels come from this method, which completes
        // initialization before the readiness assert.
        final LabelledContainer panel = new LabelledContainer();
        panel.initLayout();
        panel.completeInitialization();
        assert Checks2.isReady(panel.getInitializationState());
        return panel;
    }


    public static LabelledContainer createWithValues(final String labelValue, final String componentValue)
    {
        // Builds a ready panel through create and only then sets label and value, so both setters
        // act on an initialized panel.
        final LabelledContainer panel = create();
        panel.setLabel(labelValue);
        panel.setValue(componentValue);
        return panel;
    }


    protected LabelledContainer()
    {
    }


    protected final void initLayout()
    {
        super.initializeContainer();
        applyDefaults();
        // Created and added once here; every later setter works on this same child.
        labelLayout = Icon.create();

        add(labelLayout);
    }


    @Override
    protected void updateLabel(final String value)
    {
        // Runs after super.updateLabel, so the label child shows labelText as the superclass
        // leaves it.
        super.updateLabel(value);
        labelLayout.setText(labelText);
        labelLayout.setVisible(!labelText.isEmpty());
        invalidatePreferredSize();
        invalidateLayout();
    }


    @Override
    protected void setLabelPosition(final LabelPosition textPosition)
    {
        super.setLabelPosition(textPosition);
        invalidatePreferredSize();
        invalidateLayout();
    }


    @Override
    protected void onPrimaryColorChanged(final ChangeEvent2 event)
    {
        super.onPrimaryColorChanged(event);
        // Colour changes move the label's colours but not its size, so only the layout is
        // invalidated.
        labelLayout.setPrimaryColor((Color2) primaryColor);
        invalidateLayout();
    }


    @Override
    protected void onSecondaryColorChanged(final ChangeEvent2 event)
    {
        super.onSecondaryColorChanged(event);
        labelLayout.setSecondaryColor((Color2) secondaryColor);
        invalidateLayout();
    }


    @Override
    protected void setLineCount(final int lines)
    {
        super.setLineCount(lines);
        invalidatePreferredSize();
        invalidateLayout();
    }


    @Override
    protected LongSize computePreferredSize()
    {
        // With the label at LEFT, content width 100, label width 40 and gap 5 gives 145; with
        // empty content it gives 40. The gap counts only if the label has width, and Math.max
        // keeps the width at least 1. ABOVE or BELOW takes the wider of the two and adds the label
        // height, plus the gap only when content is present.
        final LongSize size = super.computePreferredSize();
        if (labelLayout.isVisible())
        {
            if ((labelPosition == LabelPosition.LEFT) || (labelPosition == LabelPosition.RIGHT))
            {
                final long labelWidth = labelLayout.getPreferredWidth();
                if (!contentText.isEmpty())
                    size.setWidth(Math.max(1L, size.getWidth() + labelWidth + (labelWidth > 0 ? labelGap : 0)));
                else
                    size.setWidth(Math.max(1L, labelWidth));
                size.setHeight(Math.max(size.getHeight(), labelLayout.getPreferredHeight()));
            }
            else
            {
                size.setWidth(Math.max(size.getWidth(), labelLayout.getPreferredWidth()));
                size.setHeight(size.getHeight() + labelLayout.getPreferredHeight());
                if (!contentText.isEmpty())
                    size.setHeight(size.getHeight() + labelGap);
            }
        }
        return size;
    }


    @Override
    protected void layoutChildren()
    {
        if (labelLayout.isVisible())
        {
            // The label is sized to its preferred size. For ABOVE or BELOW with width 200, label
            // width 40 and alignment 0.5, it is placed at x = round(160 * 0.5) = 80.
            labelLayout.setSize(labelLayout.getPreferredSize());
            long newX = 0, newY = 0;
            if ((labelPosition == LabelPosition.ABOVE) || (labelPosition == LabelPosition.BELOW))
            {
                newX = Math.round((getWidth() - labelLayout.getWidth()) * labelAlignment);
                newY = (labelPosition == LabelPosition.ABOVE) ? 0 : getHeight() - labelLayout.getHeight();
            }
            else
            {
                newX = (labelPosition == LabelPosition.LEFT) ? 0 : getWidth() - labelLayout.getWidth();
                newY = Math.round((getHeight() - labelLayout.getHeight()) * labelAlignment);
            }
            labelLayout.setPosition(newX, newY);
        }
        // Runs even when the label is hidden, so the offsets return to zero once the label has no
        // width.
        updateContentOffsets();
    }


    /**
     * Half of the extra height beyond the base preferred size, never negative; height 30 over a
     * base of 20 gives 5. It vertically centres content beside a LEFT or RIGHT label.
     */
    protected float computeLabelOffset()
    {
        final LongSize size = super.computePreferredSize();
        return Math.max(0, (getHeight() - size.getHeight()) * 0.5f);
    }


    protected void updateContentOffsets()
    {
        float oldOffsetY = contentOffsetY;
        float oldOffsetX = contentOffsetX;
        // Empty content or a label without width cancels both offsets. LEFT shifts content right
        // by the label width plus the gap, ABOVE shifts it down by the label height plus the gap,
        // and RIGHT and BELOW need no shift on the label's side.
        if (getContentText().isEmpty() || (labelLayout.getWidth() <= 0))
        {
            contentOffsetY = 0;
            contentOffsetX = 0;
        }
        else if (getLabelPosition() == LabelPosition.LEFT)
        {
            contentOffsetY = computeLabelOffset();
            contentOffsetX = labelLayout.getWidth() + labelGap;
        }
        else if (getLabelPosition() == LabelPosition.RIGHT)
        {
            contentOffsetY = computeLabelOffset();
            contentOffsetX = 0;
        }
        else if (getLabelPosition() == LabelPosition.ABOVE)
        {
            contentOffsetY = labelLayout.getHeight() + labelGap;
            contentOffsetX = 0;
        }
        else if (getLabelPosition() == LabelPosition.BELOW)
        {
            contentOffsetY = 0;
            contentOffsetX = 0;
        }

        // Invalidates only when an offset actually changed, so calling this from layoutChildren
        // stops requesting layout once the offsets settle.
        if ((contentOffsetX != oldOffsetX) || (contentOffsetY != oldOffsetY))
            invalidateLayout();
    }
}
