/*
 * A press-and-release interaction for a script text. When the gesture ends it first runs the
 * superclass handling, then asks its panel to run the text. It reports that it allows no drag and
 * returns the text as its hint at any position.
 */
package unnamed;

class ScriptTextHandler extends AbstractDragInteraction
{
    ScriptTextHandler(final ScriptablePanel panel, final String text)
    {
        m_owner = panel;
        m_text = text;
    }

    @Override
    public void onGestureEnd(final GestureEndEvent aGesture)
    {
        super.onGestureEnd(aGesture);
        m_owner.runScript(m_text);
    }

    @Override
    public boolean allowsDrag()
    {
        return false;
    }

    @Override
    public String getHint(final double x, final double y,
                          final InputModifiers modifs)
    {
        return m_text;
    }


    final ScriptablePanel m_owner;
    final String m_text;
}
