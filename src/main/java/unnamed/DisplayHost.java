/*
 * Connects one Display to the application's model and acts as the display's hub. Each display
 * event first updates the windows this host paints, then goes to the host's change listeners, and
 * then goes to the EventDispatcher, which owns pointer, focus and drag state. The host also caches
 * font providers, images and convolution masks under string keys built from style or path, scale
 * and layer. It keeps an ordered list of display items with one active item and a root listener
 * that exists only while the list is non-empty. It keeps the focus, hover, selection, title and
 * tooltip state, and a popup refresh that is queued as a task and then run later on the UI thread.
 */
package unnamed;

import static unnamed.Debug.check;
import static unnamed.Debug.logger;

import com.drarovan.graphics.AccumulateMode;
import com.drarovan.graphics.Bitmap;
import com.drarovan.graphics.FontProvider;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.GraphicsFactory;
import com.drarovan.graphics.NamedAsset;
import com.drarovan.graphics.PixelFormat;
import com.drarovan.graphics.RenderTarget;
import com.drarovan.graphics.ScaledRenderTarget;
import com.drarovan.graphics.Vector2;
import com.drarovan.graphics.cairo.CairoBitmap;
import com.drarovan.ramona.expression.eval.ExpressionEvaluator;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.windowing_system.Display;
import com.drarovan.windowing_system.TextTask;
import com.drarovan.windowing_system.TopLevelWindowHandle;
import com.drarovan.windowing_system.WindowPlacement;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class DisplayHost {
    private final AppContext appContext;
    /**
     * Package-private so collaborators in this package can reach it. showInWindow and removeWindow
     * also synchronize on this object when they switch its active state.
     */
    final Display display;

    /**
     * Created in the constructor with this host as its owner. The listener, interaction, focus and
     * pending-gesture methods below all delegate to it.
     */
    private final EventDispatcher dispatcher;

    public DisplayHost(final AppContext pAppContext, final Display pDisplay) {
        assert check(pAppContext != null);
        assert check(pDisplay != null);
        appContext = pAppContext;
        display = pDisplay;
        dispatcher = new EventDispatcher(this);

        // Field initializers run before the constructor body, so the flag settings declared at the
        // end of the class already exist when they are registered here.
        expressionEvaluator = new ExpressionEvaluator(appContext.getExpressionContext());
        // is_control_pressed reads shadowFlag, is_shift_pressed reads highlightFlag and
        // is_alt_pressed reads pressedFlag. The protected setShadowFlag, setHighlightFlag and
        // setPressedFlag setters change the values these functions see.
        expressionEvaluator.registerFunction("is_control_pressed", ReturnType.BOOLEAN, shadowFlag);
        expressionEvaluator.registerFunction("is_shift_pressed", ReturnType.BOOLEAN, highlightFlag);
        expressionEvaluator.registerFunction("is_alt_pressed", ReturnType.BOOLEAN, pressedFlag);
        // Called only after all three functions are registered, so the prepared evaluator knows
        // each of them.
        expressionEvaluator.prepare();

        // The image loader reads PNG files for loadPngImage. The text cache resolves font textures
        // for loadTexture. Both draw on the display's graphics factory.
        imageLoader = new ImageLoader(appContext.getResourceLoader(), display.getGraphics());
        textCache = new TextCache(appContext.getFontSource(), display.getGraphics());
    }

    public void refreshDisplay() {
        // Lets the display process its queued events; handleEvent receives them when they belong
        // to this host's display.
        display.pumpEvents();
    }

    public AppContext getModel() {
        return appContext;
    }

    public Display getDisplay() {
        return display;
    }

    public Document getDocument() {
        return appContext.getDocument();
    }

    EventDispatcher getDispatcher() {
        return dispatcher;
    }

    /** The state of the pointer's input on this display: the dispatcher that keeps its gestures and keys. */
    public EventDispatcher getPointerState() {
        return getDispatcher();
    }

    public ExpressionEvaluator getExpressionEvaluator() {
        return expressionEvaluator;
    }

    public GraphicsFactory getGraphicsContext() {
        return display.getGraphics();
    }

    /** The factory of the graphics contexts that measure without a paint pass: the display's graphics. */
    public GraphicsFactory getContextFactory() {
        return getGraphicsContext();
    }

    public void handleEvent(final DisplayEvent pEvent) {
        assert check(pEvent != null);
        // Events from another display are a programming error; only this host's display may feed
        // it.
        assert check(pEvent.getDisplay() == display);

        // The input is first broadcast to the registered listeners, after
        // that it is handed to the dispatcher.
        dispatchEvent(pEvent);
        dispatcher.dispatchDisplayEvent(pEvent);
    }


    /**
     * Each call returns a new vector, configured by the app context for the given layer.
     * getOrCreateBitmap passes it to every new font provider.
     */
    public Vector2 createBitmapSurface(final int pLayer) {
        final Vector2 surface = getGraphicsContext().createVector();
        appContext.configureSurface(surface, pLayer);
        return surface;
    }

    public NamedAsset loadTexture(final String pPath) {
        assert check(pPath != null);
        assert check(!pPath.isEmpty());

        // The family name is parsed as a ZipPath and loaded through the text cache, not through
        // the image loader used for PNG files.
        final ZipPath path = ZipPath.parse(pPath);
        return textCache.load(path);
    }

    /**
     * A null style falls back to the default font style from the UI settings. Providers are cached
     * by family, size, layer and text scale, and are rebuilt when the style is invalidated.
     */
    public FontProvider getOrCreateBitmap(final FontStyle pStyle, final Component pComponent) {
        final FontStyle style = pStyle != null ? pStyle : getModel().getUiContext().getSettings().getDefaultFontStyle();
        final String styleName = buildBitmapKey(style, pComponent);
        FontProvider bitmap = bitmapCache.get(styleName);
        // A cached provider is rebuilt when its style is flagged as invalidated, even though its
        // key is unchanged. The new provider replaces the old one under the same key.
        if (bitmap == null || style.isInvalidated()) {
            final NamedAsset texture = loadTexture(style.getFamily());
            // The point size is the component's text scale times the style size. For example,
            // scale 1.5 and size 12 give a provider of 18.0.
            bitmap = getDisplay().getGraphics().createFontProvider(texture, (float) (pComponent.getTextScale() * style.getSize()),
                    createBitmapSurface(pComponent.getLayer()));
            for (final FontEntry f : style.getFallbacks()) {
                // Each fallback style is resolved through this same method and cache, using the
                // same component. Fallback providers are therefore built and cached before this
                // provider is stored.
                bitmap.addFallback(getOrCreateBitmap(f.getStyle(), pComponent), f.getScale());
            }

            assert check(bitmap != null);
            bitmapCache.put(styleName, bitmap);
            // Cleared only after the new provider is cached, so the next call with the same style
            // and component returns it from bitmapCache.
            style.clearInvalidated();
        }

        return bitmap;
    }

    /**
     * The text scale is part of the key. Two components on the same layer with different text
     * scales get their own providers, for example "Sans-12.0-2-1.5".
     */
    private String buildBitmapKey(final FontStyle pStyle, final Component pComponent) {
        // Built only from the family, size, layer and text scale. Two styles that agree on these
        // four values share one provider.
        return pStyle.getFamily() +
                "-" +
                pStyle.getSize() +
                "-" +
                pComponent.getLayer() +
                "-" +
                pComponent.getTextScale();
    }

    public FontProvider getBitmap(final Component pComponent) {
        // A null style makes getOrCreateBitmap use the default font style from the settings.
        return getOrCreateBitmap(null, pComponent);
    }

    public RenderTarget loadImage(final String pPath, final double pScale) throws IOException {
        assert check(pPath != null);
        assert check(!pPath.isEmpty());

        // The key combines the path with the scale in percent. For example, "icons/a.png" at scale
        // 1.25 becomes "icons/a.png@125".
        final String imageName = buildImageKey(pPath, pScale);

        RenderTarget image = imageCache.get(imageName);
        // A cache hit returns before the extension is checked, so each path and scale pair is
        // decoded at most once.
        if (image != null)
            return image;

        // The extension check is case sensitive: "x.SVG" is not recognised and reaches the
        // IOException.
        if (pPath.endsWith(".svg")) {
            image = loadSvgImage(pPath, pScale);
        } else if (pPath.endsWith(".png")) {
            image = loadPngImage(pPath, pScale);
        } else {
            throw new IOException("Unsupported image file type");
        }

        assert check(image != null);
        imageCache.put(imageName, image);
        return image;
    }

    private RenderTarget loadSvgImage(final String pPath, final double pScale) throws IOException {
        // The stream comes from a CacheFile over the resource loader and is opened before the try
        // block, so it is closed whether or not the SVG is parsed.
        final InputStream fileStream = new CacheFile(appContext.getResourceLoader(), pPath).openStream();
        try {
            return getGraphicsContext().createSvgImage(fileStream, null, pScale);
        } finally {
            try {
                fileStream.close();
            } catch (final IOException e) {
                // A failure while closing is only logged. An image that was already created is
                // still returned, and an exception from createSvgImage still propagates.
                logger.logError(e);
            }
        }
    }

    private RenderTarget loadPngImage(final String pPath, final double pScale) throws IOException {
        final RenderTarget rawImage = imageLoader.load(ZipPath.parse(pPath));
        // The loaded image is treated as 1.0 scale. Any other requested scale wraps it in a
        // ScaledRenderTarget with the ratio pScale / 1.0. For example, 2.0 gives a wrapper at 2.0,
        // and 1.0 returns the raw image itself.
        double scaleFactor = (double) 1.0;
        if (scaleFactor != pScale) {
            return new ScaledRenderTarget(rawImage, (double) pScale / scaleFactor);
        } else {
            return rawImage;
        }
    }

    public RenderTarget getShadowImage(final String pFileName, final double pScale) throws IOException {
        // Every cell of the 3 by 3 kernel holds one ninth, so each output pixel sums its
        // neighbourhood with equal weights. The divisor 0.5 is passed on to the convolution.
        final double m1 = 1.0 / 9.0f;
        final float sm[][] = new float[][]{
                {(float) m1, (float) m1, (float) m1},
                {(float) m1, (float) m1, (float) m1},
                {(float) m1, (float) m1, (float) m1}
        };
        // The effect suffix keeps the shadow mask apart from the plain image in the shared cache.
        return applyImageEffect(pFileName, pScale, "@shadow", sm, 0.5f);
    }

    public RenderTarget getHighlightImage(final String pFileName, final double pScale) throws IOException {
        final float matrix[][] = new float[][]{
                {1, 2, 0},
                {0, 0, 0},
                {0, 0, 0}
        };
        // Uses the same pipeline as the shadow, with this kernel, a divisor of 1 and the
        // "@highlight" suffix in its cache key.
        return applyImageEffect(pFileName, pScale, "@highlight", matrix, 1);
    }

    private RenderTarget applyImageEffect(final String pFileName, final double pScale, final String pEffect, final float[][] pMatrix, final float pDivisor) throws IOException {
        // The key extends the plain image's key. For example, "icons/a.png" at scale 1.5 with the
        // shadow effect becomes "icons/a.png@150@shadow".
        final String imageName = buildImageKey(pFileName, pScale) + pEffect;
        RenderTarget shadow = imageCache.get(imageName);
        if (shadow != null) {
            return shadow;
        }

        // Goes through loadImage, so the unaffected image is loaded and cached as well, and an
        // unsupported extension throws here.
        final RenderTarget image = loadImage(pFileName, pScale);
        if (image == null)
            return null;

        final int imageWidth = image.getWidth();
        final int imageHeight = image.getHeight();

        // The image is first drawn into an alpha-only A8 bitmap, so the convolution works on
        // coverage alone.
        final Bitmap bmp = new CairoBitmap(imageWidth, imageHeight, PixelFormat.A8);
        final GraphicsContext gc = bmp.createGraphicsContext();
        image.attach(gc, 0, 0);
        gc.assertValid();

        final CairoBitmap effectMask = new CairoBitmap(imageWidth, imageHeight, PixelFormat.A8);
        // The mask is computed from the temporary bitmap with SUM accumulation. The temporary
        // context and bitmap are disposed only after this call, because it still reads them.
        effectMask.applyConvolution(bmp, pMatrix, AccumulateMode.SUM, 1, 1, pDivisor);
        gc.dispose();
        bmp.dispose();

        // The mask is stored in imageCache and returned from there on later calls; only the
        // temporary bitmap is disposed here.
        imageCache.put(imageName, effectMask);
        return effectMask;
    }

    private String buildImageKey(final String pFileName, final double pScale) {
        // The scale is rounded to whole percent. For example, 1.5 becomes 150 and 1.004 becomes
        // 100, so scales that differ by less than half a percent share one entry.
        return pFileName + "@" + Integer.toString((int) Math.round(pScale * 100));
    }

    public void addListener(final DisplayListener pListener) {
        assert check(pListener != null);

        // These listeners belong to the dispatcher. They are separate from the DisplayHostListener
        // list that dispatchEvent notifies.
        dispatcher.addListener(pListener);
    }

    public void removeListener(final DisplayListener pListener) {
        assert check(pListener != null);

        dispatcher.removeListener(pListener);
    }

    /**
     * Items attached with animation are remembered in pendingItems. An item gets a presenter only
     * once. A later attach with an existing presenter just moves it to the new owner.
     */
    protected void attachItem(final DisplayItem pItem, final ItemOwner pComponent,
                              final boolean pAnimate) {
        assert check(pItem != null);
        assert check(pItem.getComponent() != null);
        assert check(pComponent != null);
        assert check(pComponent.isAttachable());
        assert check(pComponent.getDisplayHost() == this);

        if (pAnimate) {
            pendingItems.add(pItem);
        }
        ItemPresenter itemState = itemStates.get(pItem);
        // The presenter takes the item's component as its paintable, and the owner's depth and
        // style.
        if (itemState == null) {
            itemState = ItemPresenter.create();
            itemState.setHost(this);
            itemState.setPaintable((Paintable) pItem.getItemComponent());
            itemState.setItemOwner(pComponent);
            itemState.setDepth(pComponent.getDepth());
            itemState.setStyle((Style) pComponent.getStyle());
            itemState.setVisible(true);
            // Only a ready presenter is stored and its item added to the display list. Otherwise
            // the paintable is cleared, the item is not added, and an animated item is disposed.
            if (itemState.isReady()) {
                itemStates.put(pItem, itemState);
                addItem(pItem);
            } else {
                itemState.setPaintable((Paintable) null);
                if (pAnimate) {
                    pItem.dispose();
                }
            }
        } else {
            itemState.setItemOwner(pComponent);
        }
    }

    public final void animateItem(final DisplayItem pItem, final long pLocation, final long pSize,
                                  final boolean pIsDown, final boolean pRequireHover) {
        // Each call builds a new animation for the given location, size and direction and runs it
        // on the item right away.
        final ItemAnimation animation = new ItemAnimation(this, pLocation, pSize, pIsDown);
        animation.run(pItem, pRequireHover);
    }

    public void addItem(final DisplayItem pItem) {
        assert check(pItem != null);
        assert check(!items.contains(pItem));
        assert check(pItem.getItemComponent().getDisplayHost() == this);

        // The first item resets pointer and focus and creates the RootItem, which is registered as
        // a dispatcher listener. Later items only refresh the existing root.
        if (items.isEmpty()) {
            assert check(rootItem == null);
            dispatcher.resetPointer();
            dispatcher.resetFocus();

            // Add the system-level listener
            rootItem = new RootItem(this);
            addListener(rootItem);
        } else {
            rootItem.refresh();
        }
        items.add(pItem);
        pItem.onAttached();
        // The first item added to an empty host becomes the active item. Later additions leave the
        // active item unchanged.
        if (activeItem == null) {
            this.setActiveItem(pItem);
        }
    }

    public void removeItem(final DisplayItem pItem) {
        assert check(pItem != null);

        // Removing an item that is not in the list does nothing, so repeated removal is harmless.
        if (!items.contains(pItem)) {
            return;
        }

        assert check(items.contains(pItem));
        assert check(rootItem != null);

        // A new active item is chosen while pItem is still in the list, because getPreviousItem
        // and getNextItem assert that it is present. The previous item is preferred. For example,
        // removing active B from [A, B, C] activates A, and removing active A activates B.
        if (activeItem == pItem) {
            DisplayItem newActive = getPreviousItem(pItem);
            if (newActive == null)
                newActive = getNextItem(pItem);
            // When pItem was the only item, both neighbours are null and the active item becomes
            // null.
            setActiveItem(newActive);
        }

        pItem.setOwner(null);
        items.remove(pItem);
        // The presenter is hidden, emptied, dropped from the map and disposed, so a later
        // attachItem for the same item creates a new one.
        final ItemPresenter state = itemStates.get(pItem);
        if (state != null) {
            state.setVisible(false);
            state.setPaintable((Paintable) null);
            itemStates.remove(pItem);
            state.dispose();
        }

        pItem.onDetached();
        // Once the list is empty, the root listener is unregistered and the root and active item
        // are cleared. This restores the invariants that checkInvariants asserts.
        if (items.isEmpty()) {
            // The item is disposed and dropped from the pending animated items only when its
            // removal empties the list.
            if (pendingItems.contains(pItem)) {
                pendingItems.remove(pItem);
                pItem.dispose();
            }
            if (rootItem != null) {
                removeListener(rootItem);
                rootItem = null;
                activeItem = null;
            }
        }
    }

    /**
     * Static, so one flag is shared by every DisplayHost. isBusy reports it for the whole
     * application.
     */
    private static boolean layoutInProgress = false;

    void layoutItems(final DisplayItem pItem, final ItemLayout pLayout, final boolean pImmediate) {
        assert check(AppContext.getInstance().isUiThread());

        List<DisplayItem> detachable = null;
        // Detachable items are collected only for an immediate layout when a relayout is needed.
        // They are hidden before the layout runs and removed after it.
        if (pImmediate && !items.isEmpty() && pLayout.isRelayoutNeeded()) {
            // The list is copied so the loop does not iterate over the live list.
            final List<DisplayItem> open = new ArrayList<>(items);
            for (final DisplayItem item : open) {
                if (item.isDetachable()) {
                    final ItemPresenter itemState = itemStates.get(item);
                    if (itemState != null) {
                        itemState.setVisible(false);
                    }
                    if (detachable == null) {
                        detachable = new ArrayList<>(open.size());
                    }
                    detachable.add(item);
                }
            }
        }
        final Component component = pItem.getComponent();
        assert check(component != null);
        // The layout runs only when the item's component is interactive. The static flag marks the
        // span of apply() so that isBusy can refuse a drag during it.
        if (component != null && component.isInteractive()) {
            assert check(!layoutInProgress);
            layoutInProgress = true;
            pLayout.apply();
            layoutInProgress = false;
        }

        // Removal happens after the layout, so the layout still sees the items that are being
        // detached, in their hidden state.
        if (detachable != null) {
            for (final DisplayItem item : detachable) {
                removeItem(item);
            }
        }
    }

    public boolean removeItemsAfter(final DisplayItem pItem) {
        final int itemIndex = items.indexOf(pItem);
        if (itemIndex < 0)
            return false;

        boolean didRemove = false;
        // Removing shifts the following items down to the same index.
        final int i = itemIndex + 1;
        // i never changes. Each removal pulls the next item down into index i. For example, [A, B,
        // C, D] after B removes C and then D. The result is false when pItem is absent or already
        // last.
        while (i < items.size()) {
            final DisplayItem item = items.get(i);
            removeItem(item);
            didRemove = true;
            assert check(!items.contains(item));
        }

        return didRemove;
    }

    public void clearItems() {
        if (items.isEmpty()) {
            return;
        }

        // Items are always taken from the front. The last removeItem call clears the root listener
        // and the active item, which the asserts below confirm.
        while (!items.isEmpty()) {
            final DisplayItem item = items.get(0);
            removeItem(item);
            assert check(!items.contains(item));
        }

        assert check(rootItem == null);
        assert check(activeItem == null);
    }

    private void refreshItemsFor(final Component pComponent) {
        assert check(pComponent != null);

        if (!items.isEmpty()) {
            // The loop runs over a copy, because removeItem changes items. Each item whose
            // component is pComponent or lies beneath it gets onHide before it is removed.
            for (final DisplayItem item : new ArrayList<>(items)) {
                final Component itemComponent = item.getComponent();
                assert check(itemComponent != null);
                if (itemComponent != null && (itemComponent == pComponent || itemComponent.isDescendantOf(pComponent))) {
                    item.onHide();
                    removeItem(item);
                }
            }
        }
    }

    public void refreshAllItems() {
        // onHide runs for every item while the list is still intact; clearItems then removes them
        // one by one.
        for (final DisplayItem pItem : items) {
            pItem.onHide();
        }
        clearItems();
    }

    public DisplayItem getActiveItem() {
        return activeItem;
    }

    public void setActiveItem(final DisplayItem pItem) {
        if (pItem != null) {
            assert check(items.contains(pItem));
            assert check(rootItem != null);

            // Only the newly active item's owner listener is notified. Passing null clears the
            // active item without any notification.
            final ChangeEvent ownerListener = pItem.getItemComponent().getOwnerListener();
            assert check(ownerListener != null);
            if (ownerListener != null) {
                ownerListener.notifyActivated();
            }
        }

        activeItem = pItem;
    }

    public DisplayItem getNextItem(final DisplayItem pItem) {
        assert check(pItem != null);
        assert check(items.contains(pItem));

        // Returns null for the last item. getPreviousItem mirrors this and returns null for the
        // first item.
        final int currentIndex = items.indexOf(pItem) + 1;
        if (currentIndex >= items.size())
            return null;

        return items.get(currentIndex);
    }

    public DisplayItem getPreviousItem(final DisplayItem pItem) {
        assert check(pItem != null);
        assert check(items.contains(pItem));

        final int currentIndex = items.indexOf(pItem) - 1;
        if (currentIndex < 0)
            return null;

        return items.get(currentIndex);
    }

    public DisplayItem getVisibleItem(final DisplayItem pItem) {
        assert check(pItem != null);
        // Walks backwards through earlier items until it finds one that is not hidden. For
        // example, in [A, B, C] with B and C hidden, C yields A. The result is null when every
        // earlier item is hidden.
        if (!pItem.isHidden())
            return pItem;

        final DisplayItem back = getPreviousItem(pItem);
        if (back != null) {
            return getVisibleItem(back);
        } else  {
            return null;
        }
    }

    public DisplayItem hitTest(final double pX, final double pY) {
        // The scan runs from the end of the list, so a later item wins over an earlier one where
        // they overlap. Only items with interactive components are tested.
        for (int i = items.size() - 1; i >= 0; --i) {
            final DisplayItem item = items.get(i);
            final Component c = item.getItemComponent();
            if (c.isInteractive()) {
                final LongRectangle bounds = c.getBounds();
                // The bounds are shifted by the component's origin offset before the test, so pX
                // and pY are compared in display coordinates.
                bounds.move(c.getOriginOffset());
                if (bounds.contains(pX, pY)) {
                    return item;
                }
            }
        }
        return null;
    }

    public AbstractDragInteraction getHoverTarget() {
        return dispatcher.getInteraction();
    }

    public void setFocusTarget(final AbstractDragInteraction pTarget,
                               final MouseButton pButton, final InputModifiers pModifiers) {
        // A window without a document (the activation dialog, before any project) keeps no hover flag.
        if (getDocument() != null) {
            // Hover stays allowed unless the target accepts drags and does not allow hover.
            getDocument().setHoverAllowed(!pTarget.acceptsDrag() || pTarget.allowsHover());
        }
        // Both target properties and the active interaction are cleared around the start of the
        // new interaction, so the dispatcher's interaction is the only one that stays current.
        focusedTarget.setValue(null);
        hoverTarget.setValue(null);

        dispatcher.startInteraction(pTarget, pButton, pModifiers);
        ActiveInteraction.setActiveInteraction((AbstractDragInteraction) null);
    }

    public void clearFocus() {
        if (getDocument() != null) {
            getDocument().setHoverAllowed(true);
        }
        dispatcher.cancelInteraction();
    }

    public Property getFocusProperty() {
        return focusedTarget;
    }

    void setHoverTarget(final AbstractDragInteraction pTarget, final InputModifiers pModifiers) {
        // Works on focusedTarget. An equal target, as judged by Objects.equals, is a no-op, so
        // onRelease and endSession run only on a real change.
        final AbstractDragInteraction current = (AbstractDragInteraction) focusedTarget.getValue();
        if (Objects.equals(current, pTarget)) {
            return;
        }

        if (current != null) {
            current.endSession();
        }

        AbstractDragInteraction realTarget = null;
        if (pTarget != null) {
            // The new target always gets onRelease and becomes the focused value. It becomes the
            // ActiveInteraction only if it accepts key release; otherwise the active interaction
            // is set to null.
            pTarget.onRelease(pModifiers);

            if (pTarget.acceptsKeyRelease()) {
                realTarget = pTarget;
            }
        }

        focusedTarget.setValue(pTarget);
        ActiveInteraction.setActiveInteraction(realTarget);
    }

    void clearHover() {
        final AbstractDragInteraction current = (AbstractDragInteraction) focusedTarget.getValue();
        // Ends the current session and empties focusedTarget, without touching ActiveInteraction
        // or the hover property.
        if (current != null) {
            current.endSession();
            focusedTarget.setValue(null);
        }
    }

    public void setTitle(final String pTitle) {
        // A null title is stored as an empty string, so the property never holds null. The
        // subtitle follows the same rule.
        titleText.setValue(pTitle != null ? pTitle : "");
    }

    public LabelValue getTitleProperty() {
        return titleText;
    }

    public void setSubtitle(final String pTitle) {
        subtitleText.setValue(pTitle != null ? pTitle : "");
    }

    public LabelValue getSubtitleProperty() {
        return subtitleText;
    }

    public void setSelection(final Selection pTarget) {
        // Null is always written. A value equal to the current one is skipped, so the property is
        // not set again with an equal selection.
        if (pTarget == null || !pTarget.equals(selectedTarget.getValue())) {
            selectedTarget.setValue(pTarget);
        }
    }

    public Property getSelectionProperty() {
        return selectedTarget;
    }

    void updateHover(final AbstractDragInteraction pTarget, final double pX, final double pY,
                     final InputModifiers pModifiers) {
        final AbstractDragInteraction current = (AbstractDragInteraction) hoverTarget.getValue();
        // The position and modifiers are not used here; only a change of target updates the hover
        // property.
        if (!Objects.equals(current, pTarget)) {
            hoverTarget.setValue(pTarget);
        }
    }

    void clearHoverTarget() {
        hoverTarget.setValue(null);
    }

    public void scheduleRefresh(final Component pTarget, final ItemOwner pContext) {
        // A newer request replaces an older one that has not yet run, so only the latest target
        // and owner are shown.
        pendingTarget = pTarget;
        pendingTargetOwner = pContext;
        flushRefresh();
    }

    private void flushRefresh() {
        // refreshScheduled keeps at most one runRefresh queued at a time, however many requests
        // come in before it runs.
        if (!refreshScheduled) {
            refreshScheduled = true;
            getModel().scheduleTask(this::runRefresh);
        }
    }

    private void runRefresh() {
        // Reset first, so a request made while this task runs queues a new task.
        refreshScheduled = false;
        if (pendingTarget != null) {
            final Component target = pendingTarget;
            final ItemOwner context = pendingTargetOwner;
            AppContext.getInstance().invokeLater(() -> {
                // The lambda runs later. It acts only if no newer request replaced the pair
                // captured here, and then leaves that newer request to its own run. An owner that
                // is no longer valid hides the popup instead of showing it.
                if (pendingTarget == target && pendingTargetOwner == context) {
                    if (!context.isValid()) {
                        hidePopup();
                    } else {
                        showPopup(target, context);
                    }
                    // The pending pair is cleared only when it was the one handled, so a newer
                    // request is not lost.
                    pendingTarget = null;
                    pendingTargetOwner = null;
                }
            });
        } else {
            // Nothing was pending when the task ran, which is how cancelRefresh ends up hiding the
            // popup.
            AppContext.getInstance().invokeLater(this::hidePopup);
        }
    }

    private void showPopup(final Component pTarget, final ItemOwner pContext) {
        assert (check(pTarget != null));
        assert check(pContext != null);
        assert check(pContext.isValid());
        assert check(pContext.getDisplayHost() == this);

        // An existing popup is retargeted and given the new owner instead of being rebuilt, and it
        // keeps its palette, font and spacing.
        if (popupState != null) {
            if (popupState.getTarget() != pTarget) {
                popupState.setTarget(pTarget);
            }
            popupState.setItemOwner(pContext);
        } else {
            assert check(popupState == null);
            final UiContext context = appContext.getUiContext();
            final Theme theme = context.getTheme();
            final FontInfo font = theme.getFontInfo();
            // A new popup takes its palette and font from the UI theme, ignores input, gets fixed
            // padding and spacing, and is shown.
            popupState = ItemPresenter.create();
            popupState.setTarget(pTarget);
            popupState.setPalette(theme.getPalette());
            popupState.setInteractive(false);
            if (font != null) {
                popupState.setFontInfo(font.getInfo());
            }
            popupState.setPaddingX(7);
            popupState.setPaddingY(7);
            popupState.setSpacingX(3);
            popupState.setSpacingY(3);
            popupState.setItemOwner(pContext);
            popupState.setVisible(true);
        }
    }

    /** Shows the menu content at the request's point (its content's placement), focused when asked to. */
    public void show(final ContentBuilder pContent, final PopupRequest pRequest, final boolean pFocus) {
        assert check(pContent != null);
        pContent.showAt(pRequest, pFocus);
    }

    public final void showTextPopup(final String pText, final int pWidth, final ItemOwner pContext) {
        // The text goes into the single shared placeholderText, which is then shown as the popup
        // target. A later call therefore replaces the text of an earlier one.
        configureText(pText, pWidth);
        scheduleRefresh(placeholderText, pContext);
    }

    private void hidePopup() {
        if (popupState != null) {
            popupState.setVisible(false);
            popupState.setTarget((Component) null);
            popupState.dispose();
            popupState = null;
        }
    }

    public void cancelRefresh() {
        // A refresh is queued only if there is something to hide. Because the pending pair is
        // cleared right after, the queued runRefresh finds no target and hides the popup, and any
        // lambda still in flight sees a mismatch and does nothing.
        if (popupState != null || pendingTarget != null) {
            flushRefresh();
        }
        pendingTarget = null;
        pendingTargetOwner = null;
    }

    void openWindow(final WindowPlacement pAppearance, final ClipboardBuilder pChange,
                    final ChangeEvent pEvent, final WindowRequest pRequest) {
        assert check(!pChange.isEmpty());

        // Cancels any ongoing interaction and resets the focus before
        // the window is opened.
        dispatcher.cancelInteraction();
        dispatcher.resetFocus();

        setTitle(null);
        setSubtitle(null);

        // Opens the window
        final TopLevelWindowHandle window = pEvent.getWindowHandle();
        assert check(window != null);
        window.open(pAppearance, pChange, pRequest.getPlacement(), pRequest.isModal());
    }

    public boolean isDisplayFocused() {
        // Reports the display's touch-active state. canAcceptDrop uses this to decide whether the
        // drop source must be accepting.
        return display.isTouchActive();
    }

    protected final TextTask createWindowHandle(final Component pComponent) {
        // The display's text task is reused and given a new DisplayTask for the component on each
        // call, which replaces any task set before.
        final TextTask window = display.getTextTask();
        window.setTask(new DisplayTask(this, pComponent));
        return window;
    }

    public Clipboard getScreenSize() {
        return display.getClipboard();
    }

    void dispatchChange(final ChangeEvent pEvent) {
        // Change events go straight to the dispatcher, and flushListeners asks it to deliver what
        // it holds.
        dispatcher.handleChange(pEvent);
    }

    public void flushListeners() {
        dispatcher.flushEvents();
    }

    protected void removeComponent(final Component pComponent) {
        // Drops the items and targets that refer to the component or one
        // of its descendants.
        assert check(pComponent != null);
        assert check(pComponent.isInteractive() || pComponent instanceof ChangeEvent);
        assert check(pComponent.getDisplayHost() == this);
        // Dispatcher registrations go first. Then the items of the component's subtree are
        // removed. Then the focused and hover targets are cleared if their owner is the component
        // or one of its descendants.
        dispatcher.unregister(pComponent);
        refreshItemsFor(pComponent);
        if (focusedTarget.getValue() != null) {
            final Component owner = ((AbstractDragInteraction) focusedTarget.getValue()).getOwner();
            if (owner == pComponent || owner.isDescendantOf(pComponent)) {
                clearHover();
                assert check(focusedTarget.getValue() == null);
            }
        }
        if (hoverTarget.getValue() != null) {
            final Component owner = ((AbstractDragInteraction) hoverTarget.getValue()).getOwner();
            if (owner == pComponent || owner.isDescendantOf(pComponent)) {
                clearHoverTarget();
                assert check(hoverTarget.getValue() == null);
            }
        }
    }

    void dispatchItemState(final ItemPresenter pItem) {
        dispatcher.updateItemState(pItem);
    }

    public void addChangeListener(final DisplayHostListener pListener) {
        assert check(pListener != null);
        // Listeners are managed only on the UI thread, and adding one twice, or removing one that
        // is absent, fails the asserts.
        assert check(!listeners.contains(pListener));
        assert check(appContext.isUiThread());
        listeners.add(pListener);
    }

    public void removeChangeListener(final DisplayHostListener pListener) {
        assert check(pListener != null);
        assert check(listeners.contains(pListener));
        assert check(appContext.isUiThread());
        listeners.remove(pListener);
    }

    void dispatchEvent(final Event pEvent) {
        assert check(pEvent != null);
        assert check(appContext.isUiThread());
        // Window painting and resizing are handled before any listener sees the event.
        handleWindowEvent(pEvent);
        if (!listeners.isEmpty()) {
            // Listeners are called from a snapshot array, so a listener may add or remove
            // listeners while it is being notified.
            final DisplayHostListener[] array = listeners.toArray(new DisplayHostListener[listeners.size()]);
            for (final DisplayHostListener r : array) {
                r.dispatch(pEvent);
            }
        }
    }

    void notifyHover(final AbstractDragInteraction pComponent) {
        assert check(pComponent != null);
        assert check(appContext.isUiThread());
        // The same snapshot is used here as in dispatchEvent. This method and notifyHoverState run
        // even when the list is empty.
        final DisplayHostListener[] array = listeners.toArray(new DisplayHostListener[listeners.size()]);
        for (final DisplayHostListener r : array) {
            r.notifyHover(pComponent);
        }
    }

    void notifyHoverState(final AbstractDragInteraction pComponent, final boolean pHover) {
        assert check(pComponent != null);
        assert check(appContext.isUiThread());
        final DisplayHostListener[] array = listeners.toArray(new DisplayHostListener[listeners.size()]);
        for (final DisplayHostListener r : array) {
            r.notifyHoverState(pComponent, pHover);
        }
    }

    IntMultiMap getItemSet() {
        return dispatcher.getPendingItems();
    }

    public GestureCapture findAttachedItem(final Component pComponent) {
        // Walks the dispatcher's pending gesture trackers and returns the first capture whose
        // owner is pComponent, compared by identity. Trackers without a capture are skipped.
        final Iterator iterator = getItemSet().getValues().iterator();
        while (iterator.hasNext()) {
            final GestureCapture capture = ((GestureTracker) iterator.next()).getTarget();
            if (capture != null) {
                if (capture.getOwner() == pComponent)
                    return capture;
            }
        }

        return null;
    }

    /**
     * Holds both plain images and effect masks, under keys from buildImageKey; entries are only
     * ever added here.
     */
    private final Map<String, RenderTarget> imageCache = new HashMap<>();
    private final TextCache textCache;
    private final Map<String, FontProvider> bitmapCache = new HashMap<>();
    private final List<DisplayItem> items = new ArrayList<>();
    private RootItem rootItem;
    /**
     * One presenter per attached item. attachItem fills it and removeItem disposes and removes the
     * entries.
     */
    private final Map<DisplayItem, ItemPresenter> itemStates = new HashMap<>();
    private ItemPresenter popupState;

    private void configureText(final String pText, final int pWidth) {
        placeholderText.getLayout().setText(pText);
        // The text is always set in the "Bold" face of the placeholder's font families.
        placeholderText.setFace(placeholderText.getContext().getFontFamilies().findFace("Bold"));
        // The longest line, in characters, is compared with pWidth. For example, "ab\ncdef" has a
        // longest line of 4, so a width of 3 turns wrapping on at width 3, while a width of 4
        // keeps it on one line.
        final boolean singleLine = maxLineLength(pText) <= pWidth;
        if (singleLine) {
            placeholderText.setWrapping(false);
        } else {
            placeholderText.setWrapping(true);
            placeholderText.setWidth(pWidth);
        }
    }

    private static int maxLineLength(final String pText) {
        int maxLineLength = 0;
        int charCount = 0;
        // Counts characters between newlines and keeps the largest count. For example, "ab\ncdef"
        // gives 2, then 4, and the result is 4; an empty string gives 0, and a trailing newline
        // adds a final count of 0.
        for (int i = 0; i < pText.length(); ++i) {
            char ch = pText.charAt(i);
            if (ch == '\n') {
                maxLineLength = Math.max(maxLineLength, charCount);
                charCount = 0;
            } else {
                charCount++;
            }
        }
        maxLineLength = Math.max(maxLineLength, charCount);
        return maxLineLength;
    }

    protected void setShadowFlag(final boolean pFlag) {
        shadowFlag.setBoolValue(pFlag);
    }

    protected void setHighlightFlag(final boolean pFlag) {
        highlightFlag.setBoolValue(pFlag);
    }

    protected void setPressedFlag(final boolean pFlag) {
        pressedFlag.setBoolValue(pFlag);
    }

    public boolean isEnabled() {
        // isEnabled reads hoverFlag, which setEnabledFlag sets and which is not registered with
        // the expression evaluator.
        return hoverFlag.getBoolValue();
    }

    protected void setEnabledFlag(final boolean pFlag) {
        hoverFlag.setBoolValue(pFlag);
    }

    public boolean canAcceptDrop(final DropPayload pPayload) {
        assert check(pPayload != null);

        // Three checks can refuse the drop. A focused display refuses a source that is not
        // accepting, the current interaction may reject it, and any pending gesture capture may
        // reject it. If none of them refuses, the drop is accepted.
        if (isDisplayFocused() && !pPayload.getSource().isAccepting()) {
            return false;
        }

        final AbstractDragInteraction item = getHoverTarget();
        if (item != null && !item.acceptsDrop(pPayload)) {
            return false;
        }

        final Iterator iterator = getItemSet().getValues().iterator();
        while (iterator.hasNext()) {
            final GestureCapture capture = ((GestureTracker) iterator.next()).getTarget();
            if (capture != null) {
                if (!capture.acceptsDrop(pPayload)) {
                    return false;
                }
            }
        }
        return true;
    }

    public Animator getAnimator() {
        return AppContext.getInstance().getAnimator(this);
    }

    public ModifierMap getCachedItem(final int pItem) {
        // The int is a modifier mask. A ModifierMap is created the first time a mask is requested
        // and is returned from modifierCache after that.
        assert check(InsertModifier.isValidMask(pItem));
        ModifierMap instance = (ModifierMap) modifierCache.getValue(pItem);
        if (instance == null) {
            instance = new ModifierMap(pItem, getDisplay().getInputState());
            modifierCache.put(pItem, instance);
        }

        return instance;
    }

    private final IntMultiMap modifierCache = new HashIntMultiMap(5);
    private final ExpressionEvaluator expressionEvaluator;

    public void checkInvariants() {
        // The invariants kept by addItem and removeItem are that the root exists exactly when
        // items are present, and that the active item is null exactly when the list is empty, and
        // otherwise belongs to it.
        assert check((rootItem == null) ? items.isEmpty() : true);
        assert check((rootItem == null) ? activeItem == null : true);
        assert check((activeItem != null) ? items.contains(activeItem) : true);
        assert check((activeItem != null) ? rootItem != null : true);
        assert check(!items.isEmpty() ? activeItem != null : true);
    }

    /**
     * These settings back the expression functions registered in the constructor.
     */
    private final Listenable shadowFlag = new BooleanSetting2(false);
    private final Listenable highlightFlag = new BooleanSetting2(false);
    private final Listenable pressedFlag = new BooleanSetting2(false);
    private final Listenable hoverFlag = new BooleanSetting2(false);
    /**
     * setHoverTarget and clearHover change focusedTarget. updateHover and clearHoverTarget change
     * hoverTarget. setFocusTarget clears both.
     */
    private final Property focusedTarget = new SimpleProperty();
    private final Property hoverTarget = new SimpleProperty();
    private final LabelValue titleText = new SvgIcon("");
    private final LabelValue subtitleText = new SvgIcon("");
    private Property selectedTarget = new SimpleProperty();
    private final List<DisplayHostListener> listeners = new ArrayList<>(3);
    /**
     * Items attached with pAnimate. They are disposed by attachItem when their presenter is not
     * ready, or by removeItem when their removal empties the list.
     */
    private final Set<DisplayItem> pendingItems = new HashSet<>();
    /**
     * The pending popup target and owner, written by scheduleRefresh and consumed or cleared by
     * runRefresh and cancelRefresh. refreshScheduled is true from flushRefresh until runRefresh
     * begins.
     */
    private Component pendingTarget;
    private ItemOwner pendingTargetOwner;
    private boolean refreshScheduled;
    private final PlaceholderText placeholderText = PlaceholderText.create("");
    private DisplayItem activeItem;
    private final ImageLoader imageLoader;

    /** The tooltip shown over the display and its priority and placement; no text when none is shown. */
    private String tooltipText;
    private int tooltipPriority;
    private TooltipPlacement tooltipPlacement;
    private final PointerState pointer = new PointerState();

    /**
     * Shows the tooltip at the placement. A tooltip of a higher priority that is shown already
     * stays.
     */
    public void showTooltip(final String pText, final int pPriority, final TooltipPlacement pPlacement) {
        assert check(pText != null);
        // The first tooltip is always taken. After that, an equal or higher priority replaces the
        // current one. For example, with priority 5 shown, a request at 3 is ignored and one at 5
        // replaces it.
        if (tooltipText == null || pPriority >= tooltipPriority) {
            tooltipText = pText;
            tooltipPriority = pPriority;
            tooltipPlacement = pPlacement;
        }
    }

    public void hideTooltip() {
        tooltipText = null;
        // The priority is reset to 0 so that the next tooltip is accepted whatever its priority.
        tooltipPriority = 0;
        tooltipPlacement = null;
    }

    /** The text of the tooltip shown, or null. */
    public String getTooltipText() {
        return tooltipText;
    }

    public TooltipPlacement getTooltipPlacement() {
        return tooltipPlacement;
    }

    /** The mouse pointer over this display. */
    public PointerState getPointer() {
        return pointer;
    }

    /**
     * Whether a layout of the display items is running; a drag must not start in the middle of
     * one.
     */
    public boolean isBusy() {
        // Reads the static flag, so it is true while any host is inside pLayout.apply().
        return layoutInProgress;
    }

    // The names the widgets use for getOrCreateBitmap when they take this host as their font cache.

    public FontProvider resolve(final FontStyle style, final Component component) {
        return getOrCreateBitmap(style, component);
    }

    public FontProvider getFont(final FontStyle style, final Component component) {
        return getOrCreateBitmap(style, component);
    }

    public FontProvider lookup(final FontStyle style, final Component component) {
        return getOrCreateBitmap(style, component);
    }

    public FontProvider createFont(final FontStyle style, final Component component) {
        return getOrCreateBitmap(style, component);
    }

    /**
     * The paint the rows of a timeline's lanes are drawn with: a vertical gradient over the view's
     * height, from its foreground (row) colour at the top to its background colour at the bottom.
     */
    public com.drarovan.graphics.Gradient createPaint(final com.drarovan.flt.widget.core.timeline.TimelineWidget2 view) {
        final com.drarovan.graphics.Gradient gradient = new com.drarovan.graphics.Gradient(
            getGraphicsContext().getDefaultContext().createLinearPattern(0.0, 0.0, 0.0, view.getHeight()));
        gradient.addColorStop(0.0, view.createForeground());
        gradient.addColorStop(1.0, view.createBackground(false));
        return gradient;
    }

    /** The font grid labels are drawn in for the component: its theme's small font. */
    public FontProvider getGridFont(final Component pComponent) {
        return getOrCreateBitmap(pComponent.getTheme().getFonts().getSmall(), pComponent);
    }

    // ---- the windows of the display and the components they show ----

    /** The root component each window of this display shows, in the order the windows opened. */
    private final Map<TopLevelWindowHandle, Component> windowRoots = new java.util.LinkedHashMap<>();

    /**
     * Shows the root component in the window, at the given size: from now on the root is laid out
     * and painted into the window's buffer at the display's frames, and the display's input for
     * the window goes to it. The display's frames run while it has a window.
     */
    public void showInWindow(final TopLevelWindowHandle pWindow, final Component pRoot, final long pWidth, final long pHeight) {
        assert check(pWindow != null && pRoot != null);
        windowRoots.put(pWindow, pRoot);
        // The root fills the window from the origin. repaint marks it for the next PaintEvent that
        // paintWindows handles.
        pRoot.setBounds(0, 0, pWidth, pHeight);
        pRoot.repaint();
        synchronized (display) {
            display.setActive(true);
        }
    }

    /** The window is closed: its root takes no more input and is painted no more. */
    public void removeWindow(final TopLevelWindowHandle pWindow) {
        final Component root = windowRoots.remove(pWindow);
        // A running interaction is cancelled when its owner is the closed window's root or lies
        // beneath it, so no drag outlives its window.
        final AbstractDragInteraction interaction = dispatcher.getInteraction();
        if (root != null && interaction != null && interaction.getOwner() != null
                && (interaction.getOwner() == root || interaction.getOwner().isDescendantOf(root))) {
            dispatcher.cancelInteraction();
        }
        // Only the last window closing turns the display off; while any window remains the display
        // stays active.
        if (windowRoots.isEmpty()) {
            // Under the display's lock, as the frame timer begins its frames (DisplayRefreshTask).
            synchronized (display) {
                display.setActive(false);
            }
        }
    }

    /** The root component the window shows, or null when it shows none of this host's. */
    public Component getWindowRoot(final com.drarovan.windowing_system.PlatformWindow pWindow) {
        // Looks the window up by map key. A window that was never passed to showInWindow, or that
        // was removed, gives null.
        return windowRoots.get(pWindow);
    }

    /** The windows of the display that show a root component, in the order they opened. */
    public List<TopLevelWindowHandle> getWindows() {
        // Returns a copy in opening order, so callers may show or remove windows while iterating
        // it.
        return new ArrayList<>(windowRoots.keySet());
    }

    /**
     * A frame of the display paints its windows; a window that changed its size lays its root out
     * at the new size.
     */
    private void handleWindowEvent(final Event pEvent) {
        if (pEvent instanceof PaintEvent) {
            paintWindows();
        } else if (pEvent instanceof WindowResizedEvent) {
            final WindowResizedEvent resized = (WindowResizedEvent) pEvent;
            // A resize of a window with no root here is ignored.
            final Component root = windowRoots.get(resized.getWindow());
            if (root != null) {
                root.setBounds(0, 0, resized.getWidth(), resized.getHeight());
            }
        }
    }

    /**
     * Lays out each window's root that changed since its last layout and paints each root that
     * changed since its last frame into its window's buffer, clipped to the window.
     */
    private void paintWindows() {
        // Iterates a copy of the entries, so windows can be shown or removed during painting.
        for (final Map.Entry<TopLevelWindowHandle, Component> entry : new ArrayList<>(windowRoots.entrySet())) {
            final TopLevelWindowHandle window = entry.getKey();
            final Component root = entry.getValue();
            // Layout is validated for every root, even one that will not be painted this frame.
            root.validateTreeLayout();
            // Because of short-circuiting, renderFrame is called only for a root that is dirty and
            // visible, and a false result skips the frame.
            if (!root.isDirty() || !root.isVisible() || !window.renderFrame()) {
                continue;
            }
            final LongRectangle bounds = root.getBounds();
            final GraphicsContext graphics = window.getSource();
            try {
                graphics.save();
                // The clip is the root's own width and height from the origin, which matches the
                // bounds set by showInWindow and the resize handling.
                graphics.clipToRectangle(new com.drarovan.base.geom.DoubleRectangle(0.0, 0.0, bounds.getWidth(), bounds.getHeight()));
                root.paintFrame(graphics);
                graphics.restore();
            } finally {
                // The graphics are disposed, and the root's bounds flushed to the window, even
                // when painting throws. In that case restore is skipped.
                graphics.dispose();
                window.flushRegions(java.util.Collections.singletonList(bounds), true);
            }
        }
    }

    /** Runs the task later, on the application's task queue, as the host schedules its refreshes. */
    public void schedule(final Runnable task) {
        // Uses the same application task queue as the popup refresh in flushRefresh.
        getModel().scheduleTask(task);
    }
}
