package com.drarovan.flt.prefs;

import unnamed.Device2;

/**
 * The descriptor of the prefs service: the one service every prefs context resolves its document
 * through.
 */
public class PrefsService extends Device2 implements ServiceBase, ServiceContext {

    public static final PrefsService INSTANCE = new PrefsService();

    private PrefsService() {
        super("prefs_service", 0);
    }
}
