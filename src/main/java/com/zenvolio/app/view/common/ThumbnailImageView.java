/*
 * Draws an image in one of two modes, then overlays a pressed tint and an optional corner
 * drawable. A drawable set while the glide_view_tag_id tag is present is drawn by ImageView
 * itself, plus a border and a pressed overlay that use rx and ry as corner radii when either is
 * positive. Every other image is turned into a bitmap and painted through a BitmapShader,
 * centre-cropped to fill the view. updateShader rebuilds the paints, rects and matrix whenever the
 * image, size or border width changes, but it waits until construction has finished.
 */
package com.zenvolio.app.view.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zenvolio.app3013.R;

/**
 * 方形图片带圆角
 */
public class ThumbnailImageView extends ImageView {

    /**
     * Reported by getScaleType and the only value setScaleType accepts. The shader matrix, not the
     * scale type, does the cropping in bitmap mode.
     */
    private static final ScaleType DEFAULT_SCALE_TYPE = ScaleType.FIT_START;
    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    private final RectF imageRect = new RectF();
    private final RectF borderRect = new RectF();
    private final Matrix shaderMatrix = new Matrix();
    private final Paint bitmapPaint = new Paint();

    /**
     * Opaque black until setBorderColor changes it. The border is stroked only in drawable mode,
     * and only when borderWidth is non-zero.
     */
    private int borderColor = 0xff000000;
    private int borderWidth = 0;


    private Bitmap bitmap;
    private BitmapShader shader;
    private int bitmapWidth;
    private int bitmapHeight;
    /**
     * Set in setFrame. updateDrawableBounds waits for it so the corner drawable is placed against
     * a real size.
     */
    private boolean frameSet = false;

    private boolean borderOverlay = false;
    private boolean pressed;
    private Paint pressedPaint = new Paint();
    private ColorFilter colorFilter;

    /**
     * Corner radii passed to drawRoundRect in drawable mode; when both are 0, the border and
     * pressed overlay are plain rectangles. setRx and setRy only store them, so a change appears
     * on the next draw.
     */
    private int rx, ry;


    private final Paint borderPaint = new Paint();

    /**
     * True after a drawable arrives on a tagged view; onDraw then goes through ImageView instead
     * of the shader. Only setImageBitmap, setImageResource and setImageURI set it back to false.
     */
    private boolean usingDrawable;
    /**
     * setupDone becomes true at the end of construction. Until then, updateShader only sets
     * pendingSetup, because the superclass constructor can call the overridden image setters
     * before this class's paint fields are initialised.
     */
    private boolean setupDone;
    private boolean pendingSetup;

    /**
     * Colour of the pressed overlay; a value of 0 turns the overlay off.
     */
    private int pressedColor;

    /**
     * Drawn last, over everything, at its intrinsic size and pinned to the bottom-right corner.
     */
    private Drawable rightBottomDrawable;

    public ThumbnailImageView(Context context) {
        super(context);

        // This constructor reads no attributes, so it takes the pressed colour straight from the
        // resource.
        pressedColor = getResources().getColor(R.color.list_item_pressed);
        applyScaleType();
    }

    public ThumbnailImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public ThumbnailImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Attributes are read from the CircleImageView styleable by raw index.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyle, 0);

        borderOverlay = a.getBoolean(2, false);
        pressedColor = a.getColor(3,
                getResources().getColor(R.color.list_item_pressed));


        rightBottomDrawable = a.getDrawable(4);

        rx = a.getDimensionPixelOffset(5, 0);
        ry = a.getDimensionPixelOffset(6, 0);

        if (rightBottomDrawable != null) {

            // frameSet is still false here, so this leaves the bounds unset; setFrame places the
            // drawable once the view has a size.
            updateDrawableBounds();

            invalidate();
        }

        a.recycle();

        // Must run last: it marks setup as done and replays any updateShader call the superclass
        // constructor triggered.
        applyScaleType();

    }

    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        // Only true is rejected. False is ignored rather than passed on, so ImageView never
        // adjusts its own bounds.
        if (adjustViewBounds) {
            throw new IllegalArgumentException("adjustViewBounds not supported.");
        }
    }

    private Bitmap createBitmapFromDrawable(Drawable drawable) {
        if (drawable == null) {
            return null;
        }

        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        Bitmap bitmap = null;
        try {
            Bitmap created;

            if (drawable instanceof ColorDrawable
                    || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                // A ColorDrawable, like any drawable without an intrinsic size, gets 2x2; that is
                // enough because the shader clamps and scales it.
                created = Bitmap.createBitmap(2, 2, BITMAP_CONFIG);
            } else {
                created = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
            }

            Canvas canvas = new Canvas(created);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            bitmap = created;
        } catch (Error e) {
            // An Error such as OutOfMemoryError is printed and null is returned; updateShader then
            // just invalidates.
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public ScaleType getScaleType() {
        // Always reports FIT_START, whatever setScaleType was given.
        return DEFAULT_SCALE_TYPE;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // Any other scale type is dropped silently.
        if (scaleType == DEFAULT_SCALE_TYPE) {
            super.setScaleType(scaleType);
        }
    }

    private void applyScaleType() {
        super.setScaleType(DEFAULT_SCALE_TYPE);

        setupDone = true;

        if (pendingSetup) {
            updateShader();
            pendingSetup = false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (usingDrawable) {
            super.onDraw(canvas);
            // The border is drawn only for a non-zero width, over the full view bounds, with
            // rounded corners when rx or ry is positive.
            if (0 != borderWidth) {
                if (rx > 0 || ry > 0) {
                    canvas.drawRoundRect(new RectF(0, 0, getWidth(),
                            getHeight()), rx, ry, borderPaint);
                } else {
                    canvas.drawRect(0, 0, getWidth(), getHeight(), borderPaint);
                }
            }

            // The pressed tint is drawn on top of the image and border, with the same corner rule.
            if (pressed && pressedColor != 0) {
                if (rx > 0 || ry > 0) {
                    canvas.drawRoundRect(new RectF(0, 0, getWidth(),
                            getHeight()), rx, ry, pressedPaint);
                } else {
                    canvas.drawRect(0, 0, getWidth(), getHeight(), pressedPaint);
                }

            }

        } else {
            // The shader paint fills the whole view; the matrix from updateShaderMatrix positions
            // the bitmap inside it.
            if (bitmap != null) {
                canvas.drawRect(0, 0, getWidth(), getHeight(), bitmapPaint);
            }

            if (pressed && pressedColor != 0) {
                canvas.drawRect(0, 0, getWidth(), getHeight(), pressedPaint);
            }
        }

        if (rightBottomDrawable != null) {
            rightBottomDrawable.draw(canvas);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilds the rects and matrix for the new size. This is usually the first updateShader
        // call that gets past the zero-size check.
        updateShader();
    }

    public void setBorderColor(int borderColor) {
        // An unchanged colour skips both the paint update and the redraw.
        if (borderColor == this.borderColor) {
            return;
        }

        this.borderColor = borderColor;
        borderPaint.setColor(this.borderColor);
        invalidate();
    }

    public void setBorderOverlay(boolean borderOverlay) {
        if (borderOverlay == this.borderOverlay) {
            return;
        }

        this.borderOverlay = borderOverlay;
        updateShader();
    }

    public void setBorderWidth(int borderWidth) {
        if (borderWidth == this.borderWidth) {
            return;
        }

        this.borderWidth = borderWidth;
        updateShader();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // Compared by reference. It is applied only to the shader paint and never handed to
        // ImageView, so drawable-mode drawing ignores it.
        if (cf == this.colorFilter) {
            return;
        }

        this.colorFilter = cf;
        bitmapPaint.setColorFilter(this.colorFilter);
        invalidate();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean result = super.setFrame(l, t, r, b);

        frameSet = true;

        updateDrawableBounds();

        return result;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        usingDrawable = false;
        super.setImageBitmap(bm);
        bitmap = bm;
        updateShader();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // A view tagged by Glide draws its drawable directly instead of
        // going through the bitmap shader.
        if (getTag(R.id.glide_view_tag_id) != null) {
            // updateShader runs before the drawable is stored; in drawable mode it only prepares
            // the border and pressed paints.
            usingDrawable = true;
            updateShader();
        }

        super.setImageDrawable(drawable);

        // Without the tag, usingDrawable keeps its previous value, so this conversion runs only if
        // the view is already in bitmap mode.
        if (!usingDrawable) {
            bitmap = createBitmapFromDrawable(drawable);
            updateShader();
        }
    }

    @Override
    public void setImageResource(int resId) {
        usingDrawable = false;
        super.setImageResource(resId);
        // The resource is loaded by ImageView first, then read back through getDrawable and
        // rasterised.
        bitmap = createBitmapFromDrawable(getDrawable());
        updateShader();
    }

    @Override
    public void setImageURI(Uri uri) {
        usingDrawable = false;
        super.setImageURI(uri);
        // A null URI leaves no bitmap, so updateShader only requests a redraw and onDraw paints no
        // image.
        bitmap = uri != null ? createBitmapFromDrawable(getDrawable()) : null;
        updateShader();
    }

    private void updateShader() {
        // Deferred until applyScaleType runs at the end of construction, which then repeats this
        // call.
        if (!setupDone) {
            pendingSetup = true;
            return;
        }

        // Skips only when both width and height are zero; onSizeChanged calls again once the view
        // is laid out.
        if (getWidth() == 0 && getHeight() == 0) {
            return;
        }

        // With nothing to shade in bitmap mode, only a redraw is requested, and onDraw skips the
        // bitmap.
        if (bitmap == null && !usingDrawable) {
            invalidate();
            return;
        }


        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);

        // The view size minus the border on both sides, anchored at 0,0. A 200 x 100 view with
        // borderWidth 4 gives 0,0,192,92, which is also the rect the bitmap is scaled into.
        borderRect.set(0, 0, getWidth() - borderWidth * 2, getHeight() - borderWidth * 2);

        pressedPaint.setAntiAlias(true);
        pressedPaint.setColor(pressedColor);

        if (!usingDrawable) {
            // Outside imageRect, for example the strip left by a border, CLAMP stretches the
            // bitmap's edge pixels across the rest of the view.
            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            bitmapPaint.setAntiAlias(true);
            bitmapPaint.setShader(shader);
            imageRect.set(borderRect);
            bitmapHeight = bitmap.getHeight();
            bitmapWidth = bitmap.getWidth();

            updateShaderMatrix();
            invalidate();
        }
    }

    /**
     * Scales the bitmap to fill the image rect, centered.
     */
    private void updateShaderMatrix() {
        float scale;
        float dx = 0;
        float dy = 0;

        shaderMatrix.set(null);

        // Compares aspect ratios by cross-multiplying. For a 400 x 200 bitmap in a 100 x 100 rect,
        // 40000 > 20000, so scale = 100 / 200 = 0.5 and dx = (100 - 200) * 0.5 = -50, which crops
        // both sides.
        if (bitmapWidth * imageRect.height() > imageRect.width() * bitmapHeight) {
            scale = imageRect.height() / bitmapHeight;
            dx = (imageRect.width() - bitmapWidth * scale) * 0.5f;
        } else {
            scale = imageRect.width() / bitmapWidth;
            dy = (imageRect.height() - bitmapHeight * scale) * 0.5f;
        }

        shaderMatrix.setScale(scale, scale);
        // Offsets are rounded by (int)(d + 0.5), which truncates toward zero, so -50 becomes -49.
        shaderMatrix.postTranslate((int) (dx + 0.5f) + imageRect.left, (int) (dy + 0.5f) + imageRect.top);

        shader.setLocalMatrix(shaderMatrix);
    }

    @Override
    protected void dispatchSetPressed(boolean pressed) {
        // Only records the state and redraws; onDraw paints the pressed overlay from this flag.
        if (pressed) {
            this.pressed = true;
            invalidate();
        } else {
            this.pressed = false;
            invalidate();
        }
    }

    private void updateDrawableBounds() {
        if (rightBottomDrawable != null && frameSet) {
            // Aligns the drawable's intrinsic size to the bottom-right corner. A 120 x 80 view
            // with a 24 x 24 drawable gives bounds 96,56,120,80.
            int l = getWidth() - rightBottomDrawable.getIntrinsicWidth();
            int r = getWidth();
            int t = getHeight() - rightBottomDrawable.getIntrinsicHeight();
            int b = getHeight();
            rightBottomDrawable.setBounds(l, t, r, b);
        }

    }

    public void setDrawableRightBottomResource(@DrawableRes int id) {
        // Replaces the corner drawable; its bounds are set only once a frame exists.
        this.rightBottomDrawable = ContextCompat.getDrawable(getContext(), id);
        updateDrawableBounds();
        invalidate();
    }


    public void setRx(int rx) {
        this.rx = rx;
    }

    public void setRy(int ry) {
        this.ry = ry;
    }
}
