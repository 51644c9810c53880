/*
 * Defines the arranger view of a document panel. create builds and initialises an instance, and
 * createPanel gives the panel a handle built from this view's name and track bank. On each draw
 * the builder is cleared, then the skin's colours and its grid and border values are paired with
 * the handle's matching slots.
 */
package unnamed;

import com.drarovan.graphics.DrawContext;

public class ArrangerView extends DocumentPanelView{

    /**
     * Runs init and then postInit, so the name and icon are set before post-initialisation. The id
     * assertion is checked only when assertions are enabled.
     */
    public static ArrangerView create(String s1){
        ArrangerView u = new ArrangerView();
        u.init(s1);
        u.postInit();
        assert Assertions3.check(u.getId());
        return u;
    }

    protected ArrangerView(){
    }

    protected final void init(String s1){
        super.setName(s1);
        this.getCursorTrack();
        iconPath = "arranger.svg";
    }

    @Override
    public String getViewName(){
        return "Arranger";
    }

    protected ArrangerViewHandle createView(DocumentViewController viewController){
        return ArrangerViewHandle.create(this, viewController, this.getName(), this.getTrackBank());
    }

    @Override
    public void draw(ContentBuilder builder, DocumentViewController viewController, DrawContext drawContext){
        // Resetting first keeps entries from an earlier draw from staying in the builder.
        builder.reset();
        DocumentViewModel n = viewController.getDocumentView();
        ArrangerViewHandle handle = (ArrangerViewHandle)n.getHandle(this);
        Skin l = n.getController().getSkin();
        SkinColors i = l.getColors();
        builder.put(i.getBackground(), handle.get(DocumentViewController.BACKGROUND));
        builder.put(i.getText(), handle.get(DocumentViewController.TEXT));
        builder.put(i.getSelection(), handle.get(DocumentViewController.SELECTION));
        builder.put(l.getGrid(), handle.get(DocumentViewController.GRID));
        builder.put(l.getBorder(), handle.get(DocumentViewController.BORDER));
        builder.put(i.getIcon(), handle.get(ArrangerViewHandle.ICON));
    }

    @Override
    protected ViewPanel createPanel(DocumentViewController viewController){
        return this.createView(viewController);
    }
}
