package unnamed;

/**
 * Looks up the spec's colour in the renderer's current palette each time it is asked.
 */
class PopupColorProvider implements ColorProvider
{
    PopupColorProvider( PopupRenderer wire, PopupValue spec )
    {
        this.wire_ = wire;
        this.spec_ = spec;
    }

    @Override
    public ChangeEvent2 getColor( Object state )
    {
        // The state argument is ignored; the result depends only on the spec and the palette.
        return PanelFactory.lookupColor( spec_.getColor(), wire_.getPalette() );
    }

    final PopupValue spec_;
    final PopupRenderer wire_;
}
