package unnamed;

/**
 * The keys the application binds its actions to.
 */
public enum cCX {
    ARA, AUn, Adz, Aml, BoG, CB, CJa, Cpx,
    Dl, Ei3, EuJ, Fp, Hht, Imf, KL1, KwL,
    LgY, Lum, NWx, Nh2, TRA, TnH, Tts, Tw,
    VJ, Vw, XzL, Yc, Z, aNN, ara, baM,
    cIO, cxk, dQT, fAv, gcm, gnQ, hBv, hYK,
    iM2, iS1, iWf, ik, jTj, l1x, mdO, mja,
    mqa, ndp, pbi, sl, uhq, vGw, vnQ, vub
}
