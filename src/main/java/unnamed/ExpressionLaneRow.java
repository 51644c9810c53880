/*
 * Wraps an expression curve editor as a component's content and keeps three display flags for it:
 * header shown (on by default), ruler shown and resizable. Changing the header or ruler flag
 * repaints the row.
 */
package unnamed;

import com.drarovan.flt.widget.core.timeline.ExpressionCurveEditor;

/**
 * A lane row around an expression curve editor, with an optional header and ruler, that may be
 * resized by dragging its edge.
 */
public class ExpressionLaneRow extends Component {
    private ExpressionCurveEditor curveView;
    private boolean showHeader = true;
    private boolean resizable;
    private boolean showRuler;

    /**
     * Keeps the editor for getCurveView and also makes it the row's content.
     */
    public static ExpressionLaneRow wrap(ExpressionCurveEditor editor) {
        final ExpressionLaneRow row = new ExpressionLaneRow();
        row.curveView = editor;
        row.setContent(editor);
        return row;
    }

    protected ExpressionLaneRow() {
    }

    public ExpressionCurveEditor getCurveView() {
        return curveView;
    }

    public boolean isShowHeader() {
        return showHeader;
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
        repaint();
    }

    public boolean isResizable() {
        return resizable;
    }

    /**
     * Unlike the header and ruler flags, this only stores the value and does not repaint.
     */
    public void setResizable(boolean resizable) {
        this.resizable = resizable;
    }

    public boolean isShowRuler() {
        return showRuler;
    }

    public void setShowRuler(boolean showRuler) {
        this.showRuler = showRuler;
        repaint();
    }
}
