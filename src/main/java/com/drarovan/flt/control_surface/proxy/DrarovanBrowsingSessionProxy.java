/*
 * Browsing session proxy that also exposes creator and tags filter columns. Every connect and
 * disconnect overload, whether it gets an Object or a ContentRef, casts to BrowsingSession and
 * goes through one typed method. That method runs the base class step first and then points the
 * two filter proxies at the session's creator and tags columns, or clears them.
 */
package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.controller.api.DrarovanBrowsingSession;
import com.drarovan.extension.controller.api.BrowserFilterColumn;

import unnamed.Assertions3;
import unnamed.BrowsingSession;
import unnamed.ContentRef;

public abstract class DrarovanBrowsingSessionProxy extends BrowsingSessionProxy implements DrarovanBrowsingSession {

    /**
     * Creates a new DrarovanBrowsingSessionProxy
     *
     * @param parent         The parent object
     * @param browserProxy   The proxy for the browser
     * @param sessionTypeIdx The session type index
     * @param columnIdx      The column index
     */
    protected DrarovanBrowsingSessionProxy(ControlSurfaceObject parent, BrowserProxy browserProxy,
            int sessionTypeIdx, int columnIdx) {
        super(parent, browserProxy, sessionTypeIdx, columnIdx);
    }

    @Override
    public BrowserFilterColumn getCreatorFilter() {
        return mCreatorFilter;
    }

    @Override
    public BrowserFilterColumn getTagsFilter() {
        return mTagsFilter;
    }

    /**
     * The filter proxies exist from construction and are reused across sessions; only their
     * targets change here.
     */
    protected void connectToTarget(BrowsingSession target) {
        assert Assertions3.check(target != null);
        super.connectToTarget(target);

        mCreatorFilter.setTarget(target.creatorColumn());
        mTagsFilter.setTarget(target.tagsColumn());
    }

    protected void disconnectFromTarget(BrowsingSession target) {
        assert Assertions3.check(target != null);

        super.disconnectFromTarget(target);
        mCreatorFilter.clearTarget();
        mTagsFilter.clearTarget();
    }

    /**
     * A target that is not a BrowsingSession fails the cast with a ClassCastException.
     */
    @Override
    protected void disconnectFromTarget(ContentRef target) {
        disconnectFromTarget((BrowsingSession)target);
    }

    @Override
    protected void connectToTarget(ContentRef targetContentRef) {
        connectToTarget((BrowsingSession) targetContentRef);
    }

    @Override
    protected void disconnectFromTarget(Object target) {
        disconnectFromTarget((BrowsingSession)target);
    }

    @Override
    protected void connectToTarget(Object target) {
        connectToTarget((BrowsingSession) target);
    }

    /**
     * Fixed proxies that the getters return even while no session is connected.
     */
    private BrowserFilterColumnProxy mCreatorFilter = new BrowserFilterColumnProxy(this);
    private BrowserFilterColumnProxy mTagsFilter = new BrowserFilterColumnProxy(this);
}
