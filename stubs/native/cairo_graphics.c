/*
 * Stand-in for the renderer's native library "cairo-graphics" (the Cairo graphics library, which
 * is not in the tree): the JNI functions of the com.drarovan.graphics.cairo classes, written
 * plainly. It keeps what the program asks it to keep and answers the sizes it asks for: surfaces
 * over the caller's pixel memory with Cairo's row stride, graphics contexts with their saved
 * states (transformation, clip, line and dash settings, source, font), the current point and the
 * extents of the path, patterns, font faces, font options, and scaled fonts whose metrics follow
 * their size. It draws nothing: fill, stroke, text and painting leave the pixels as they are.
 */
#include <jni.h>

#include <math.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

/* Surfaces: the caller's memory, its size and format (PixelFormat's order: ARGB32, RGB24_32, A8). */

typedef struct {
    void *data;
    int width, height, format, stride;
} Surface;

static int strideFor(int format, int width)
{
    int bits;
    if (width < 0)
        return -1;
    switch (format) {
    case 0: case 1: bits = 32; break;
    case 2: bits = 8; break;
    default: return -1;
    }
    /* Rows are whole bytes, aligned to four bytes. */
    return (((bits * width + 7) / 8) + 3) & ~3;
}

JNIEXPORT jint JNICALL
Java_com_drarovan_graphics_cairo_CairoBitmapSurface_strideForWidthNative(JNIEnv *env, jclass cls, jint format, jint width)
{
    return strideFor(format, width);
}

JNIEXPORT jlong JNICALL
Java_com_drarovan_graphics_cairo_CairoBitmapSurface_createForAddress(JNIEnv *env, jclass cls, jlong address, jint width, jint height, jint format)
{
    Surface *s;
    if (address == 0 || width < 0 || height < 0 || strideFor(format, width) < 0)
        return 0;
    s = calloc(1, sizeof *s);
    s->data = (void *) (intptr_t) address;
    s->width = width;
    s->height = height;
    s->format = format;
    s->stride = strideFor(format, width);
    return (jlong) (intptr_t) s;
}

JNIEXPORT void JNICALL
Java_com_drarovan_graphics_cairo_CairoSurface_dispose(JNIEnv *env, jclass cls, jlong surface)
{
    free((Surface *) (intptr_t) surface);
}

/* Font faces: the built-in ("toy") face, and faces made from font file data. */

typedef struct {
    int builtIn;
    size_t size;
} FontFace;

static FontFace toyFace = { 1, 0 };

JNIEXPORT jlong JNICALL
Java_com_drarovan_graphics_cairo_CairoGraphicsSystem_getToyFontFace(JNIEnv *env, jclass cls)
{
    return (jlong) (intptr_t) &toyFace;
}

/* Data in a font file format (TrueType, OpenType, a collection, WOFF) gives a face; other data 0. */
JNIEXPORT jlong JNICALL
Java_com_drarovan_graphics_cairo_freetype_CairoFreeTypeFontSystem_createFontFace(JNIEnv *env, jclass cls, jbyteArray data)
{
    static const unsigned char tags[][4] = { { 0, 1, 0, 0 }, { 'O', 'T', 'T', 'O' }, { 't', 'r', 'u', 'e' },
                                             { 't', 't', 'c', 'f' }, { 'w', 'O', 'F', 'F' }, { 'w', 'O', 'F', '2' } };
    unsigned char head[4];
    FontFace *face;
    size_t i;
    jsize length = data != NULL ? (*env)->GetArrayLength(env, data) : 0;
    if (length < 12)
        return 0;
    (*env)->GetByteArrayRegion(env, data, 0, 4, (jbyte *) head);
    for (i = 0; i < sizeof tags / sizeof tags[0]; i++) {
        if (memcmp(head, tags[i], 4) == 0) {
            face = calloc(1, sizeof *face);
            face->size = (size_t) length;
            return (jlong) (intptr_t) face;
        }
    }
    return 0;
}

JNIEXPORT void JNICALL
Java_com_drarovan_graphics_cairo_CairoFontFace_destroyFont(JNIEnv *env, jclass cls, jlong handle)
{
    FontFace *face = (FontFace *) (intptr_t) handle;
    if (face != NULL && !face->builtIn)
        free(face);
}

/* Font options: antialias mode, hint metrics, hint style and sub-pixel order, by their ordinals. */

typedef struct {
    int antialias, hintMetrics, hintStyle, subPixelOrder;
} FontOptions;

#define OPTIONS(handle) ((FontOptions *) (intptr_t) (handle))

JNIEXPORT jlong JNICALL
Java_com_drarovan_graphics_cairo_CairoFontOptions_createDefault(JNIEnv *env, jclass cls)
{
    return (jlong) (intptr_t) calloc(1, sizeof(FontOptions));
}

JNIEXPORT void JNICALL
Java_com_drarovan_graphics_cairo_CairoFontOptions_setAntialiasMode(JNIEnv *env, jobject obj, jlong handle, jint mode)
{
    OPTIONS(handle)->antialias = mode;
}

JNIEXPORT void JNICALL
Java_com_drarovan_graphics_cairo_CairoFontOptions_setHintMetrics(JNIEnv *env, jobject obj, jlong handle, jint metrics)
{
    OPTIONS(handle)->hintMetrics = metrics;
}

JNIEXPORT void JNICALL
Java_com_drarovan_graphics_cairo_CairoFontOptions_setHintStyle(JNIEnv *env, jobject obj, jlong handle, jint style)
{
    OPTIONS(handle)->hintStyle = style;
}

JNIEXPORT void JNICALL
Java_com_drarovan_graphics_cairo_CairoFontOptions_setSubPixelOrder(JNIEnv *env, jobject obj, jlong handle, jint order)
{
    OPTIONS(handle)->subPixelOrder = order;
}

JNIEXPORT jint JNICALL
Java_com_drarovan_graphics_cairo_CairoFontOptions_getAntialiasMode(JNIEnv *env, jobject obj, jlong handle)
{
    return OPTIONS(handle)->antialias;
}

JNIEXPORT jint JNICALL
Java_com_drarovan_graphics_cairo_CairoFontOptions_getHintMetrics(JNIEnv *env, jobject obj, jlong handle)
{
    return OPTIONS(handle)->hintMetrics;
}

JNIEXPORT jint JNICALL
Java_com_drarovan_graphics_cairo_CairoFontOptions_getHintStyle(JNIEnv *env, jobject obj, jlong handle)
{
    return OPTIONS(handle)->hintStyle;
}

JNIEXPORT jint JNICALL
Java_com_drarovan_graphics_cairo_CairoFontOptions_getSubPixelOrder(JNIEnv *env, jobject obj, jlong handle)
{
    return OPTIONS(handle)->subPixelOrder;
}

JNIEXPORT void JNICALL
Java_com_drarovan_graphics_cairo_CairoFontOptions_destroy(JNIEnv *env, jobject obj, jlong handle)
{
    free(OPTIONS(handle));
}

/*
 * Scaled fonts: a face at a size. The metrics are those of a plain face scaled to the size: an
 * ascent of 0.8 em, a descent of 0.2 em, 1.2 em between baselines, and half an em for each
 * character of a text.
 */

typedef struct {
    FontFace *face;
    FontOptions options;
    double size;
} ScaledFont;

JNIEXPORT jlong JNICALL
Java_com_drarovan_graphics_cairo_CairoScaledFont_create(JNIEnv *env, jclass cls, jlong face, jlong options, jdouble size)
{
    ScaledFont *font = calloc(1, sizeof *font);
    font->face = (FontFace *) (intptr_t) face;
    if (options != 0)
        font->options = *OPTIONS(options);
    font->size = size;
    return (jlong) (intptr_t) font;
}

static double textAdvance(JNIEnv *env, const ScaledFont *font, jstring text)
{
    /* Characters, not UTF-16 units: a surrogate pair counts once. */
    jsize length = text != NULL ? (*env)->GetStringLength(env, text) : 0, i, count = 0;
    const jchar *chars;
    if (length == 0 || font == NULL)
        return 0;
    chars = (*env)->GetStringCritical(env, text, NULL);
    for (i = 0; i < length; i++) {
        if (!(chars[i] >= 0xDC00 && chars[i] <= 0xDFFF && i > 0 && chars[i - 1] >= 0xD800 && chars[i - 1] <= 0xDBFF))
            count++;
    }
    (*env)->ReleaseStringCritical(env, text, chars);
    return count * font->size * 0.5;
}

JNIEXPORT jobject JNICALL
Java_com_drarovan_graphics_cairo_CairoScaledFont_getFontExtents(JNIEnv *env, jclass cls, jlong handle)
{
    const ScaledFont *font = (const ScaledFont *) (intptr_t) handle;
    jclass type = (*env)->FindClass(env, "com/drarovan/graphics/FontExtents");
    jmethodID init = (*env)->GetMethodID(env, type, "<init>", "(DDDDD)V");
    return (*env)->NewObject(env, type, init, font->size * 0.8, font->size * 0.2, font->size * 1.2, font->size, 0.0);
}

JNIEXPORT jobject JNICALL
Java_com_drarovan_graphics_cairo_CairoScaledFont_getTextExtents(JNIEnv *env, jclass cls, jlong handle, jstring text)
{
    const ScaledFont *font = (const ScaledFont *) (intptr_t) handle;
    double advance = textAdvance(env, font, text);
    jclass type = (*env)->FindClass(env, "com/drarovan/graphics/TextExtents");
    jmethodID init = (*env)->GetMethodID(env, type, "<init>", "(DDDDDD)V");
    /* Bearing, width and height of the ink, then the advance. */
    return (*env)->NewObject(env, type, init, 0.0, -font->size * 0.8, advance, advance > 0 ? font->size : 0.0,
                             advance, 0.0);
}

/* Patterns: gradients with their colour stops, and meshes with their patches. */

typedef struct {
    int kind; /* 0 linear, 1 radial, 2 mesh */
    double geometry[6];
    int stops, patches, inPatch, points;
} Pattern;

static jlong newPattern(int kind, double a, double b, double c, double d, double e, double f)
{
    Pattern *p = calloc(1, sizeof *p);
    p->kind = kind;
    p->geometry[0] = a; p->geometry[1] = b; p->geometry[2] = c;
    p->geometry[3] = d; p->geometry[4] = e; p->geometry[5] = f;
    return (jlong) (intptr_t) p;
}

#define PATTERN(handle) ((Pattern *) (intptr_t) (handle))

JNIEXPORT jlong JNICALL
Java_com_drarovan_graphics_cairo_CairoGradientPattern_createLinearGradientPattern(JNIEnv *env, jclass cls, jdouble x0, jdouble y0, jdouble x1, jdouble y1)
{
    return newPattern(0, x0, y0, x1, y1, 0, 0);
}

JNIEXPORT jlong JNICALL
Java_com_drarovan_graphics_cairo_CairoGradientPattern_createRadialGradientPattern(JNIEnv *env, jclass cls, jdouble cx0, jdouble cy0, jdouble r0, jdouble cx1, jdouble cy1, jdouble r1)
{
    return newPattern(1, cx0, cy0, r0, cx1, cy1, r1);
}

JNIEXPORT void JNICALL
Java_com_drarovan_graphics_cairo_CairoGradientPattern_addColorStopRGB(JNIEnv *env, jclass cls, jlong handle, jdouble offset, jdouble red, jdouble green, jdouble blue)
{
    PATTERN(handle)->stops++;
}

JNIEXPORT void JNICALL
Java_com_drarovan_graphics_cairo_CairoGradientPattern_addColorStopRGBA(JNIEnv *env, jclass cls, jlong handle, jdouble offset, jdouble red, jdouble green, jdouble blue, jdouble alpha)
{
    PATTERN(handle)->stops++;
}

JNIEXPORT jlong JNICALL
Java_com_drarovan_graphics_cairo_CairoMeshPattern_createMeshPattern(JNIEnv *env, jclass cls)
{
    return newPattern(2, 0, 0, 0, 0, 0, 0);
}

JNIEXPORT void JNICALL
Java_com_drarovan_graphics_cairo_CairoMeshPattern_beginPatch(JNIEnv *env, jclass cls, jlong handle)
{
    PATTERN(handle)->inPatch = 1;
    PATTERN(handle)->points = 0;
}

JNIEXPORT void JNICALL
Java_com_drarovan_graphics_cairo_CairoMeshPattern_endPatch(JNIEnv *env, jclass cls, jlong handle)
{
    if (PATTERN(handle)->inPatch)
        PATTERN(handle)->patches++;
    PATTERN(handle)->inPatch = 0;
}

JNIEXPORT void JNICALL
Java_com_drarovan_graphics_cairo_CairoMeshPattern_moveTo(JNIEnv *env, jclass cls, jlong handle, jdouble x, jdouble y)
{
    PATTERN(handle)->points = 1;
}

JNIEXPORT void JNICALL
Java_com_drarovan_graphics_cairo_CairoMeshPattern_lineTo(JNIEnv *env, jclass cls, jlong handle, jdouble x, jdouble y)
{
    PATTERN(handle)->points++;
}

JNIEXPORT void JNICALL
Java_com_drarovan_graphics_cairo_CairoMeshPattern_curveTo(JNIEnv *env, jclass cls, jlong handle, jdouble x1, jdouble y1, jdouble x2, jdouble y2, jdouble x3, jdouble y3)
{
    PATTERN(handle)->points++;
}

JNIEXPORT void JNICALL
Java_com_drarovan_graphics_cairo_CairoMeshPattern_setCornerColor(JNIEnv *env, jclass cls, jlong handle, jint corner, jdouble red, jdouble green, jdouble blue, jdouble alpha)
{
}

JNIEXPORT void JNICALL
Java_com_drarovan_graphics_cairo_CairoPattern_dispose(JNIEnv *env, jclass cls, jlong handle)
{
    free(PATTERN(handle));
}

JNIEXPORT void JNICALL
Java_com_drarovan_graphics_cairo_CairoPath_dispose(JNIEnv *env, jclass cls, jlong handle)
{
    free((void *) (intptr_t) handle);
}

/*
 * Graphics contexts. The state that save and restore keep: the user-to-device transformation, the
 * clip (a rectangle in device pixels), the pen and the source. The path is kept as its current
 * point and the rectangle, in device pixels, that holds its points.
 */

typedef struct {
    double xx, yx, xy, yy, x0, y0;
} Matrix;

typedef struct State {
    struct State *saved;
    Matrix matrix;
    double clip[4]; /* left, top, right, bottom */
    double lineWidth, miterLimit, tolerance, dashOffset;
    double *dashes;
    int dashCount, fillRule, lineCap, operator, antialias;
    double source[4];
    long sourcePattern;
    ScaledFont *font;
} State;

typedef struct {
    Surface *surface;
    State *state;
    int hasPath, hasPoint;
    double pathBox[4];
    double pointX, pointY, startX, startY; /* user space */
} Context;

#define CONTEXT(handle) ((Context *) (intptr_t) (handle))

static void toDevice(const Matrix *m, double x, double y, double *dx, double *dy)
{
    *dx = m->xx * x + m->xy * y + m->x0;
    *dy = m->yx * x + m->yy * y + m->y0;
}

static int toUser(const Matrix *m, double x, double y, double *ux, double *uy)
{
    double det = m->xx * m->yy - m->xy * m->yx;
    if (det == 0)
        return 0;
    x -= m->x0;
    y -= m->y0;
    *ux = (m->yy * x - m->xy * y) / det;
    *uy = (m->xx * y - m->yx * x) / det;
    return 1;
}

static void multiply(Matrix *m, double xx, double yx, double xy, double yy, double x0, double y0)
{
    /* The new transformation applies first, then the current one. */
    Matrix r;
    r.xx = m->xx * xx + m->xy * yx;
    r.yx = m->yx * xx + m->yy * yx;
    r.xy = m->xx * xy + m->xy * yy;
    r.yy = m->yx * xy + m->yy * yy;
    r.x0 = m->xx * x0 + m->xy * y0 + m->x0;
    r.y0 = m->yx * x0 + m->yy * y0 + m->y0;
    *m = r;
}

static void addDevicePoint(Context *c, double x, double y)
{
    if (!c->hasPath) {
        c->pathBox[0] = c->pathBox[2] = x;
        c->pathBox[1] = c->pathBox[3] = y;
        c->hasPath = 1;
    } else {
        if (x < c->pathBox[0]) c->pathBox[0] = x;
        if (y < c->pathBox[1]) c->pathBox[1] = y;
        if (x > c->pathBox[2]) c->pathBox[2] = x;
        if (y > c->pathBox[3]) c->pathBox[3] = y;
    }
}

static void addPoint(Context *c, double x, double y)
{
    double dx, dy;
    toDevice(&c->state->matrix, x, y, &dx, &dy);
    addDevicePoint(c, dx, dy);
}

static void setPoint(Context *c, double x, double y)
{
    c->pointX = x;
    c->pointY = y;
    c->hasPoint = 1;
}

static void clearPath(Context *c)
{
    c->hasPath = 0;
    c->hasPoint = 0;
}

static void resetClipOf(Context *c)
{
    c->state->clip[0] = 0;
    c->state->clip[1] = 0;
    c->state->clip[2] = c->surface != NULL ? c->surface->width : 0;
    c->state->clip[3] = c->surface != NULL ? c->surface->height : 0;
}

static jdoubleArray newArray(JNIEnv *env, const double *values, int count)
{
    jdoubleArray array = (*env)->NewDoubleArray(env, count);
    if (array != NULL && count > 0)
        (*env)->SetDoubleArrayRegion(env, array, 0, count, values);
    return array;
}

JNIEXPORT jlong JNICALL
Java_com_drarovan_graphics_cairo_CairoGraphicsOutput_create(JNIEnv *env, jclass cls, jlong surface)
{
    Context *c = calloc(1, sizeof *c);
    c->surface = (Surface *) (intptr_t) surface;
    c->state = calloc(1, sizeof(State));
    c->state->matrix.xx = 1;
    c->state->matrix.yy = 1;
    c->state->lineWidth = 2;
    c->state->miterLimit = 10;
    c->state->tolerance = 0.1;
    c->state->source[3] = 1;
    resetClipOf(c);
    return (jlong) (intptr_t) c;
}

static void freeState(State *s)
{
    free(s->dashes);
    free(s);
}

JNIEXPORT void JNICALL
Java_com_drarovan_graphics_cairo_CairoGraphicsOutput_destroy(JNIEnv *env, jclass cls, jlong context)
{
    Context *c = CONTEXT(context);
    while (c->state != NULL) {
        State *saved = c->state->saved;
        freeState(c->state);
        c->state = saved;
    }
    free(c);
}

JNIEXPORT void JNICALL
Java_com_drarovan_graphics_cairo_CairoGraphicsOutput_save(JNIEnv *env, jclass cls, jlong context)
{
    Context *c = CONTEXT(context);
    State *copy = malloc(sizeof *copy);
    *copy = *c->state;
    if (c->state->dashCount > 0) {
        copy->dashes = malloc(c->state->dashCount * sizeof(double));
        memcpy(copy->dashes, c->state->dashes, c->state->dashCount * sizeof(double));
    }
    copy->saved = c->state;
    c->state = copy;
}

JNIEXPORT void JNICALL
Java_com_drarovan_graphics_cairo_CairoGraphicsOutput_restore(JNIEnv *env, jclass cls, jlong context)
{
    Context *c = CONTEXT(context);
    if (c->state->saved != NULL) {
        State *saved = c->state->saved;
        freeState(c->state);
        c->state = saved;
    }
}

JNIEXPORT void JNICALL
Java_com_drarovan_graphics_cairo_CairoGraphicsOutput_flushSurface(JNIEnv *env, jclass cls, jlong surface)
{
}

JNIEXPORT void JNICALL
Java_com_drarovan_graphics_cairo_CairoGraphicsOutput_translate(JNIEnv *env, jclass cls, jlong context, jdouble dx, jdouble dy)
{
    multiply(&CONTEXT(context)->state->matrix, 1, 0, 0, 1, dx, dy);
}

JNIEXPORT void JNICALL
Java_com_drarovan_graphics_cairo_CairoGraphicsOutput_scale(JNIEnv *env, jclass cls, jlong context, jdouble sx, jdouble sy)
{
    multiply(&CONTEXT(context)->state->matrix, sx, 0, 0, sy, 0, 0);
}

JNIEXPORT void JNICALL
Java_com_drarovan_graphics_cairo_CairoGraphicsOutput_rotate(JNIEnv *env, jclass cls, jlong context, jdouble angle)
{
    multiply(&CONTEXT(context)->state->matrix, cos(angle), sin(angle), -sin(angle), cos(angle), 0, 0);
}

JNIEXPORT void JNICALL
Java_com_drarovan_graphics_cairo_CairoGraphicsOutput_transform(JNIEnv *env, jclass cls, jlong context, jdouble xx, jdouble yx, jdouble xy, jdouble yy, jdouble x0, jdouble y0)
{
    multiply(&CONTEXT(context)->state->matrix, xx, yx, xy, yy, x0, y0);
}

JNIEXPORT void JNICALL
Java_com_drarovan_graphics_cairo_CairoGraphicsOutput_setTolerance(JNIEnv *env, jclass cls, jlong context, jdouble tolerance)
{
    CONTEXT(context)->state->tolerance = tolerance;
}

JNIEXPORT void JNICALL
Java_com_drarovan_graphics_cairo_CairoGraphicsOutput_setOperator(JNIEnv *env, jclass cls, jlong context, jint operator)
{
    CONTEXT(context)->state->operator = operator;
}

JNIEXPORT void JNICALL
Java_com_drarovan_graphics_cairo_CairoGraphicsOutput_setSourceRgba(JNIEnv *env, jclass cls, jlong context, jdouble red, jdouble green, jdouble blue, jdouble alpha)
{
    State *s = CONTEXT(context)->state;
    s->source[0] = red;
    s->source[1] = green;
    s->source[2] = blue;
    s->source[3] = alpha;
    s->sourcePattern = 0;
}

JNIEXPORT void JNICALL
Java_com_drarovan_graphics_cairo_CairoGraphicsOutput_setSourcePattern(JNIEnv *env, jclass cls, jlong context, jlong pattern)
{
    CONTEXT(context)->state->sourcePattern = (long) pattern;
}

JNIEXPORT void JNICALL
Java_com_drarovan_graphics_cairo_CairoGraphicsOutput_setSourceSurface(JNIEnv *env, jclass cls, jlong context, jlong surface, jdouble x, jdouble y)
{
    CONTEXT(context)->state->sourcePattern = (long) surface;
}

JNIEXPORT void JNICALL
Java_com_drarovan_graphics_cairo_CairoGraphicsOutput_maskPattern(JNIEnv *env, jclass cls, jlong context, jlong pattern)
{
}

JNIEXPORT void JNICALL
Java_com_drarovan_graphics_cairo_CairoGraphicsOutput_maskSurface(JNIEnv *env, jclass cls, jlong context, jlong surface, jdouble x, jdouble y)
{
}

JNIEXPORT void JNICALL
Java_com_drarovan_graphics_cairo_CairoGraphicsOutput_setAntialias(JNIEnv *env, jclass cls, jlong context, jint quality)
{
    CONTEXT(context)->state->antialias = quality;
}

JNIEXPORT void JNICALL
Java_com_drarovan_graphics_cairo_CairoGraphicsOutput_setLineWidth(JNIEnv *env, jclass cls, jlong context, jdouble width)
{
    CONTEXT(context)->state->lineWidth = width;
}

JNIEXPORT void JNICALL
Java_com_drarovan_graphics_cairo_CairoGraphicsOutput_setDash(JNIEnv *env, jclass cls, jlong context, jdoubleArray dashes, jdouble offset)
{
    State *s = CONTEXT(context)->state;
    jsize count = dashes != NULL ? (*env)->GetArrayLength(env, dashes) : 0;
    free(s->dashes);
    s->dashes = NULL;
    s->dashCount = count;
    s->dashOffset = offset;
    if (count > 0) {
        s->dashes = malloc(count * sizeof(double));
        (*env)->GetDoubleArrayRegion(env, dashes, 0, count, s->dashes);
    }
}

JNIEXPORT jdoubleArray JNICALL
Java_com_drarovan_graphics_cairo_CairoGraphicsOutput_getDash(JNIEnv *env, jclass cls, jlong context)
{
    const State *s = CONTEXT(context)->state;
    return newArray(env, s->dashes, s->dashCount);
}

JNIEXPORT void JNICALL
Java_com_drarovan_graphics_cairo_CairoGraphicsOutput_setFillRule(JNIEnv *env, jclass cls, jlong context, jint rule)
{
    CONTEXT(context)->state->fillRule = rule;
}

JNIEXPORT void JNICALL
Java_com_drarovan_graphics_cairo_CairoGraphicsOutput_setLineCap(JNIEnv *env, jclass cls, jlong context, jint cap)
{
    CONTEXT(context)->state->lineCap = cap;
}

JNIEXPORT void JNICALL
Java_com_drarovan_graphics_cairo_CairoGraphicsOutput_setMiterLimit(JNIEnv *env, jclass cls, jlong context, jdouble limit)
{
    CONTEXT(context)->state->miterLimit = limit;
}

/* Paths */

JNIEXPORT void JNICALL
Java_com_drarovan_graphics_cairo_CairoGraphicsOutput_newPath(JNIEnv *env, jclass cls, jlong context)
{
    clearPath(CONTEXT(context));
}

JNIEXPORT void JNICALL
Java_com_drarovan_graphics_cairo_CairoGraphicsOutput_closePath(JNIEnv *env, jclass cls, jlong context)
{
    Context *c = CONTEXT(context);
    if (c->hasPoint)
        setPoint(c, c->startX, c->startY);
}

JNIEXPORT void JNICALL
Java_com_drarovan_graphics_cairo_CairoGraphicsOutput_moveTo(JNIEnv *env, jclass cls, jlong context, jdouble x, jdouble y)
{
    Context *c = CONTEXT(context);
    setPoint(c, x, y);
    c->startX = x;
    c->startY = y;
}

JNIEXPORT void JNICALL
Java_com_drarovan_graphics_cairo_CairoGraphicsOutput_relMoveTo(JNIEnv *env, jclass cls, jlong context, jdouble x, jdouble y)
{
    Context *c = CONTEXT(context);
    Java_com_drarovan_graphics_cairo_CairoGraphicsOutput_moveTo(env, cls, context, c->pointX + x, c->pointY + y);
}

JNIEXPORT void JNICALL
Java_com_drarovan_graphics_cairo_CairoGraphicsOutput_lineTo(JNIEnv *env, jclass cls, jlong context, jdouble x, jdouble y)
{
    Context *c = CONTEXT(context);
    if (c->hasPoint)
        addPoint(c, c->pointX, c->pointY);
    else {
        c->startX = x;
        c->startY = y;
    }
    addPoint(c, x, y);
    setPoint(c, x, y);
}

JNIEXPORT void JNICALL
Java_com_drarovan_graphics_cairo_CairoGraphicsOutput_relLineTo(JNIEnv *env, jclass cls, jlong context, jdouble x, jdouble y)
{
    Context *c = CONTEXT(context);
    Java_com_drarovan_graphics_cairo_CairoGraphicsOutput_lineTo(env, cls, context, c->pointX + x, c->pointY + y);
}

/* The points of a curve lie within its control points, so those bound it. */
JNIEXPORT void JNICALL
Java_com_drarovan_graphics_cairo_CairoGraphicsOutput_curveTo(JNIEnv *env, jclass cls, jlong context, jdouble x1, jdouble y1, jdouble x2, jdouble y2, jdouble x3, jdouble y3)
{
    Context *c = CONTEXT(context);
    if (c->hasPoint)
        addPoint(c, c->pointX, c->pointY);
    else {
        c->startX = x1;
        c->startY = y1;
    }
    addPoint(c, x1, y1);
    addPoint(c, x2, y2);
    addPoint(c, x3, y3);
    setPoint(c, x3, y3);
}

JNIEXPORT void JNICALL
Java_com_drarovan_graphics_cairo_CairoGraphicsOutput_relCurveTo(JNIEnv *env, jclass cls, jlong context, jdouble dx1, jdouble dy1, jdouble dx2, jdouble dy2, jdouble dx3, jdouble dy3)
{
    Context *c = CONTEXT(context);
    const double x = c->pointX, y = c->pointY;
    Java_com_drarovan_graphics_cairo_CairoGraphicsOutput_curveTo(env, cls, context, x + dx1, y + dy1, x + dx2, y + dy2, x + dx3, y + dy3);
}

/* An arc is bounded by its circle; it ends at its second angle. */
JNIEXPORT void JNICALL
Java_com_drarovan_graphics_cairo_CairoGraphicsOutput_arc(JNIEnv *env, jclass cls, jlong context, jdouble cx, jdouble cy, jdouble radius, jdouble angle1, jdouble angle2)
{
    Context *c = CONTEXT(context);
    if (c->hasPoint)
        addPoint(c, c->pointX, c->pointY);
    else {
        c->startX = cx + radius * cos(angle1);
        c->startY = cy + radius * sin(angle1);
    }
    addPoint(c, cx - radius, cy - radius);
    addPoint(c, cx + radius, cy - radius);
    addPoint(c, cx - radius, cy + radius);
    addPoint(c, cx + radius, cy + radius);
    setPoint(c, cx + radius * cos(angle2), cy + radius * sin(angle2));
}

JNIEXPORT void JNICALL
Java_com_drarovan_graphics_cairo_CairoGraphicsOutput_rectangle(JNIEnv *env, jclass cls, jlong context, jdouble x, jdouble y, jdouble w, jdouble h)
{
    Context *c = CONTEXT(context);
    addPoint(c, x, y);
    addPoint(c, x + w, y);
    addPoint(c, x, y + h);
    addPoint(c, x + w, y + h);
    setPoint(c, x, y);
    c->startX = x;
    c->startY = y;
}

/* A rectangle given in device pixels, whatever the transformation. */
JNIEXPORT void JNICALL
Java_com_drarovan_graphics_cairo_CairoGraphicsOutput_deviceRectangle(JNIEnv *env, jclass cls, jlong context, jdouble x, jdouble y, jdouble w, jdouble h)
{
    Context *c = CONTEXT(context);
    double ux, uy;
    addDevicePoint(c, x, y);
    addDevicePoint(c, x + w, y + h);
    if (toUser(&c->state->matrix, x, y, &ux, &uy)) {
        setPoint(c, ux, uy);
        c->startX = ux;
        c->startY = uy;
    }
}

JNIEXPORT void JNICALL
Java_com_drarovan_graphics_cairo_CairoGraphicsOutput_fill(JNIEnv *env, jclass cls, jlong context, jboolean preserve)
{
    if (!preserve)
        clearPath(CONTEXT(context));
}

JNIEXPORT void JNICALL
Java_com_drarovan_graphics_cairo_CairoGraphicsOutput_stroke(JNIEnv *env, jclass cls, jlong context, jboolean preserve)
{
    if (!preserve)
        clearPath(CONTEXT(context));
}

/* Whether the point, in user space, lies in the path's extents, widened by half the pen. */
static jboolean inPath(Context *c, double x, double y, double margin)
{
    double dx, dy;
    if (!c->hasPath)
        return JNI_FALSE;
    toDevice(&c->state->matrix, x, y, &dx, &dy);
    return dx >= c->pathBox[0] - margin && dx <= c->pathBox[2] + margin
        && dy >= c->pathBox[1] - margin && dy <= c->pathBox[3] + margin;
}

JNIEXPORT jboolean JNICALL
Java_com_drarovan_graphics_cairo_CairoGraphicsOutput_inStroke(JNIEnv *env, jclass cls, jlong context, jdouble x, jdouble y)
{
    Context *c = CONTEXT(context);
    const Matrix *m = &c->state->matrix;
    return inPath(c, x, y, c->state->lineWidth / 2 * sqrt(fabs(m->xx * m->yy - m->xy * m->yx)));
}

JNIEXPORT jboolean JNICALL
Java_com_drarovan_graphics_cairo_CairoGraphicsOutput_inFill(JNIEnv *env, jclass cls, jlong context, jdouble x, jdouble y)
{
    return inPath(CONTEXT(context), x, y, 0);
}

/* Clipping narrows the clip to the path's extents and, as in Cairo, clears the path. */
JNIEXPORT void JNICALL
Java_com_drarovan_graphics_cairo_CairoGraphicsOutput_clip(JNIEnv *env, jclass cls, jlong context)
{
    Context *c = CONTEXT(context);
    double *clip = c->state->clip;
    if (!c->hasPath) {
        clip[2] = clip[0];
        clip[3] = clip[1];
    } else {
        if (c->pathBox[0] > clip[0]) clip[0] = c->pathBox[0];
        if (c->pathBox[1] > clip[1]) clip[1] = c->pathBox[1];
        if (c->pathBox[2] < clip[2]) clip[2] = c->pathBox[2];
        if (c->pathBox[3] < clip[3]) clip[3] = c->pathBox[3];
        if (clip[2] < clip[0]) clip[2] = clip[0];
        if (clip[3] < clip[1]) clip[3] = clip[1];
    }
    clearPath(c);
}

JNIEXPORT void JNICALL
Java_com_drarovan_graphics_cairo_CairoGraphicsOutput_resetClip(JNIEnv *env, jclass cls, jlong context)
{
    resetClipOf(CONTEXT(context));
}

/* The clip in user space: the rectangle that holds the device clip's corners taken back. */
JNIEXPORT jdoubleArray JNICALL
Java_com_drarovan_graphics_cairo_CairoGraphicsOutput_clipExtents(JNIEnv *env, jclass cls, jlong context)
{
    const State *s = CONTEXT(context)->state;
    double box[4] = { 0, 0, 0, 0 }, x, y;
    int i;
    for (i = 0; i < 4; i++) {
        if (!toUser(&s->matrix, s->clip[(i & 1) ? 2 : 0], s->clip[(i & 2) ? 3 : 1], &x, &y))
            return newArray(env, box, 4);
        if (i == 0 || x < box[0]) box[0] = x;
        if (i == 0 || y < box[1]) box[1] = y;
        if (i == 0 || x > box[2]) box[2] = x;
        if (i == 0 || y > box[3]) box[3] = y;
    }
    return newArray(env, box, 4);
}

JNIEXPORT jdoubleArray JNICALL
Java_com_drarovan_graphics_cairo_CairoGraphicsOutput_deviceClipExtents(JNIEnv *env, jclass cls, jlong context)
{
    return newArray(env, CONTEXT(context)->state->clip, 4);
}

JNIEXPORT jdoubleArray JNICALL
Java_com_drarovan_graphics_cairo_CairoGraphicsOutput_surfaceExtents(JNIEnv *env, jclass cls, jlong surface)
{
    const Surface *s = (const Surface *) (intptr_t) surface;
    double box[4] = { 0, 0, s->width, s->height };
    return newArray(env, box, 4);
}

JNIEXPORT void JNICALL
Java_com_drarovan_graphics_cairo_CairoGraphicsOutput_paintSurface(JNIEnv *env, jclass cls, jlong context, jlong surface, jdouble x, jdouble y, jdouble scale, jdouble alpha)
{
}

/* Text */

JNIEXPORT void JNICALL
Java_com_drarovan_graphics_cairo_CairoGraphicsOutput_setScaledFont(JNIEnv *env, jclass cls, jlong context, jlong font)
{
    CONTEXT(context)->state->font = (ScaledFont *) (intptr_t) font;
}

/* Showing text moves the current point on by the text's advance, as Cairo does. */
JNIEXPORT void JNICALL
Java_com_drarovan_graphics_cairo_CairoGraphicsOutput_showText(JNIEnv *env, jclass cls, jlong context, jstring text)
{
    Context *c = CONTEXT(context);
    if (c->hasPoint)
        setPoint(c, c->pointX + textAdvance(env, c->state->font, text), c->pointY);
}
