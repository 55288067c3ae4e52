/*
 * Draws an image clipped to a circle, with an optional ring border, a tinted overlay while
 * pressed, and a small drawable pinned to the bottom-right corner. An image set directly is turned
 * into a Bitmap and painted through a BitmapShader, whose matrix center-crops it into the circle.
 * A drawable set while the view carries the Glide tag is drawn by ImageView itself, and only the
 * border and overlay are painted on top. updateShader works out radii and paints from the current
 * size and border settings, and it runs again whenever these change or the image changes.
 */
package com.zenvolio.app.view.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zenvolio.app3013.R;

public class CircleImageView extends ImageView {

    private static final ScaleType defaultScaleType = ScaleType.FIT_START;
    private static final Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

    /**
     * Set to true when a drawable arrives while the Glide tag is present; it switches drawing to
     * ImageView's own onDraw and skips the shader setup. Only setImageBitmap, setImageResource and
     * setImageURI set it back to false.
     */
    private boolean fromGlide;
    private final RectF drawRect = new RectF();
    private final RectF viewRect = new RectF();
    private final Matrix shaderMatrix = new Matrix();
    private final Paint bitmapPaint = new Paint();
    private final Paint borderPaint = new Paint();
    private boolean pressed;
    private int pressedColor;
    private float pressedRadius;
    private Paint pressedPaint = new Paint();

    private int borderColor = Color.BLACK;
    private int borderWidth = 0;

    private Bitmap image;
    private BitmapShader shader;
    private int bitmapWidth;
    private int bitmapHeight;

    private float imageRadius;
    private float borderRadius;

    private ColorFilter colorFilter;

    /**
     * ready stays false until initView runs. An updateShader call before that only sets
     * pendingSetup, and initView replays it.
     */
    private boolean ready;
    private boolean pendingSetup;

    private boolean borderOverlay = false;

    //右下角的显示控件
    private Drawable drawableRightBottom;

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attribute indexes 0 to 4 hold, in order, border width, border color, border overlay,
        // pressed color and the corner drawable.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyle, 0);

        borderWidth = a.getDimensionPixelSize(0, 0);
        borderColor = a.getColor(1, Color.BLACK);
        borderOverlay = a.getBoolean(2, false);

        pressedColor = a.getColor(3,  getResources().getColor(R.color.image_overlay));
        drawableRightBottom = a.getDrawable(4);
        if(drawableRightBottom!=null){
            // layoutDone is still false at this point, so nothing is placed yet; setFrame
            // positions the drawable once the view has bounds.
            updateDrawableBounds();
            invalidate();
        }
        a.recycle();

        // Runs last so that a replayed updateShader sees the border values just read. With no size
        // yet it returns early, and the real setup happens in onSizeChanged.
        initView();
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context) {
        super(context);
        pressedColor  = getResources().getColor(R.color.image_overlay);
        initView();
    }

    /**
     * 将Drawable 内容转换成Bitmap
     */
    private Bitmap toBitmap(Drawable drawable) {
        Bitmap result = null;
        Bitmap bitmap = null;
        // A BitmapDrawable gives its bitmap directly. A ColorDrawable is painted into a 2x2
        // bitmap, which the shader matrix later scales up. Any other drawable is painted at its
        // intrinsic size.
        if (drawable != null) {
            try {
                if (drawable instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable)drawable).getBitmap();
                } else {
                    if (drawable instanceof ColorDrawable) {
                        bitmap = Bitmap.createBitmap(2, 2, bitmapConfig);
                    } else {
                        bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), bitmapConfig);
                    }

                    Canvas canvas = new Canvas(bitmap);
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                }
                result = bitmap;
            }catch (Error | IllegalArgumentException e){
                e.printStackTrace();
            }
        }
        return result;
    }

    private void initView() {
        super.setScaleType(defaultScaleType);
        ready = true;//可以进行shader设置了

        if (pendingSetup) {
            updateShader();
            pendingSetup = false;
        }
    }
    private boolean layoutDone = false;

    private void updateDrawableBounds(){
        if(drawableRightBottom!=null&&layoutDone){
            // Anchors the drawable's intrinsic size to the bottom-right corner, shifted up and
            // left by borderWidth when drawableInsideBorder is set. Example: a 200x200 view, a
            // 40x40 drawable and border 4 give bounds 156,156 to 196,196.
            int left = getWidth()- drawableRightBottom.getIntrinsicWidth();
            int right = getWidth();
            int top = getHeight()- drawableRightBottom.getIntrinsicHeight();
            int bottom = getHeight();
            if(drawableInsideBorder){
                left -=borderWidth;
                right-=borderWidth;
                top-=borderWidth;
                bottom-=borderWidth;
            }
            drawableRightBottom.setBounds(left,top,right,bottom);
        }
    }
    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // Marks that bounds exist, so from here on updateDrawableBounds can place the corner
        // drawable.
        layoutDone = true;
        updateDrawableBounds();
        return changed;
    }

    /**
     * 创建圆形画刷
     */
    private void updateShader() {
        if (!ready) {//不满足条件，无法更新
            pendingSetup = true;
            return;
        }
        // Before the first layout both sides are 0 and there is nothing to size; onSizeChanged
        // calls this again once the size is known.
        if (getWidth() == 0 && getHeight() == 0) {//参数不正确 宽高都为0
            return;
        }
        if (image == null&&!fromGlide) {//没有图片 且不是glide设置
            invalidate();
            return;
        }
        borderPaint.setStyle(Paint.Style.STROKE);//空心
        borderPaint.setAntiAlias(true);//抗锯齿
        borderPaint.setColor(borderColor);//空心边框颜色
        borderPaint.setStrokeWidth(borderWidth);
        viewRect.set(0, 0,getWidth(), getHeight());//view宽高
        // Every circle uses the shorter side. The border stroke is centered on borderRadius, so
        // with side 200 and border 4 it spans radius 96 to 100 and reaches the view edge.
        // pressedRadius is its inner edge, 96.
        int totalWidth = Math.min(getWidth(), getHeight());//宽高取最小值
        borderRadius = (totalWidth - borderWidth) / 2f;//边框半径
        pressedPaint.setAntiAlias(true);
        pressedPaint.setColor(pressedColor);
        pressedRadius = (totalWidth - borderWidth*2) / 2f;//按压态遮罩区域半径

        if(!fromGlide){

            shader = new BitmapShader(image, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            bitmapPaint.setAntiAlias(true);//抗锯齿
            bitmapPaint.setShader(shader);//设置图像圆形画刷

            drawRect.set(viewRect);
            // Without overlay, the image area shrinks by the border width on each side. A 200x200
            // view with border 4 leaves 192x192 and an image radius of 96, meeting the border's
            // inner edge. With overlay, the image runs under the border.
            if (!borderOverlay) {
                drawRect.inset(borderWidth, borderWidth);
            }
            imageRadius = Math.min(drawRect.height() / 2.0f, drawRect.width() / 2.0f);

            bitmapHeight = image.getHeight();
            bitmapWidth = image.getWidth();

            updateShaderMatrix();
            invalidate();
        }
    }

    /**
     * 设置图像圆形Matrix
     */
    private void updateShaderMatrix() {
        float scale;
        float dx = 0;
        float dy = 0;

        shaderMatrix.set(null);

        // Cross-multiplied aspect check. A bitmap that is relatively wider than drawRect is scaled
        // to its height and centered horizontally; otherwise it is scaled to its width and
        // centered vertically. Either way the image covers the rect.
        if (bitmapWidth * drawRect.height() > drawRect.width() * bitmapHeight) {
            scale = drawRect.height() / bitmapHeight;
            dx = (drawRect.width() - bitmapWidth * scale) * 0.5f;
        } else {
            scale = drawRect.width() / bitmapWidth;
            dy = (drawRect.height() - bitmapHeight * scale) * 0.5f;
        }

        shaderMatrix.setScale(scale, scale);
        // Offsets are rounded to whole pixels and then moved to drawRect's corner. Example: a
        // 400x200 bitmap in a 192x192 rect scales by 0.96 to 384 wide, so dx is -96 and the
        // overflow splits evenly between both sides.
        shaderMatrix.postTranslate((int) (dx + 0.5f) + drawRect.left, (int) (dy + 0.5f) + drawRect.top);

        shader.setLocalMatrix(shaderMatrix);
    }

    private boolean drawableInsideBorder =false;

    /**
     * drawableInsideBorder is stored before the bounds are recomputed, so the new value takes
     * effect at once; resource 0 removes the corner drawable.
     */
    public void setDrawableResource(@DrawableRes int drawableResource,boolean drawableInsideBorder){
        this.drawableInsideBorder =drawableInsideBorder;
        if (drawableResource == 0) {
            drawableRightBottom = null;
        } else {
            drawableRightBottom = ContextCompat.getDrawable(getContext(),drawableResource);
        }
        updateDrawableBounds();
        invalidate();
    }

    @Override
    protected void dispatchSetPressed(boolean pressedEnable) {
        if(pressedEnable){
            pressed = true;
            invalidate();
        }else {
            pressed = false;
            invalidate();
        }
    }

    public int getBorderColor() {
        return borderColor;
    }
    public int getBorderWidth() {
        return borderWidth;
    }

    @Override
    public ScaleType getScaleType() {
        return defaultScaleType;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Glide path: ImageView draws the drawable, which setImageDrawable padded inside the
        // border, and then the border and overlay circles go on top.
        if(fromGlide){
            super.onDraw(canvas);
            if(borderWidth != 0){
                canvas.drawCircle(getWidth()/2f, getHeight()/2f,borderRadius,borderPaint);
            }
            if(isClickable()&&pressed&& pressedColor!=0){
                canvas.drawCircle(getWidth()/2f,getHeight()/2f,pressedRadius,pressedPaint);
            }
        }else {
            if (image != null) {//画图
                canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, imageRadius, bitmapPaint);
            }

            if (borderWidth != 0) {//有边框 画边框
                canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, borderRadius, borderPaint);
            }

            if(isClickable()&&pressed&& pressedColor!=0){
                canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, pressedRadius, pressedPaint);
            }
        }

        // Drawn last so the corner drawable stays above the image, the border and the overlay.
        if(drawableRightBottom!=null){
            drawableRightBottom.draw(canvas);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // Height is forced to the measured width, so the view is square whatever height the layout
        // asks for.
        setMeasuredDimension(width, width);//View 宽高测量值，动态填充。
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShader();//动态改变绘图画布。
    }

    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        if (adjustViewBounds) {//不支持按比例 动态调整边框
            throw new IllegalArgumentException("adjustViewBounds not supported.");
        }
    }

    /**
     * 设置边框颜色
     */
    public void setBorderColor(int borderColor) {
        if (borderColor == this.borderColor) {
            return;
        }

        // A color change alters no geometry, so a repaint is enough and updateShader does not need
        // to run.
        this.borderColor = borderColor;
        borderPaint.setColor(this.borderColor);
        invalidate();
    }

    public void setBorderColorResource(@ColorRes int borderColorRes) {
        setBorderColor(getContext().getResources().getColor(borderColorRes));
    }

    public void setBorderOverlay(boolean borderOverlay) {
        if (borderOverlay == this.borderOverlay) {
            return;
        }

        // Overlay and width change drawRect and the radii, so the shader setup is redone.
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
        if (cf == this.colorFilter) {
            return;
        }

        // The filter goes onto bitmapPaint, which paints only the non-Glide image; ImageView's own
        // filter is left unchanged.
        this.colorFilter = cf;
        bitmapPaint.setColorFilter(this.colorFilter);
        invalidate();
    }

    /**
     * Same as setDrawableResource except that the current drawableInsideBorder setting is kept.
     */
    public void setDrawableRightBottomResource(@DrawableRes int drawableRightBottomResource){
        if (drawableRightBottomResource == 0) {
            drawableRightBottom = null;
        } else {
            drawableRightBottom = ContextCompat.getDrawable(getContext(),drawableRightBottomResource);
        }
        updateDrawableBounds();
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        fromGlide=false;
        super.setImageBitmap(bm);
        image = bm;
        updateShader();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // updateShader runs before the drawable is set because on this path it only prepares the
        // border and overlay paints and radii. When the tag is absent, fromGlide keeps its
        // previous value.
        if(getTag(R.id.glide_view_tag_id) !=null){
            fromGlide = true;
            updateShader();
            if(!borderOverlay && borderWidth!=0){
                // Padding each side by the border width keeps ImageView's drawing inside the ring,
                // unless the border is meant to overlap the image.
                setPadding(borderWidth,borderWidth,borderWidth,borderWidth);
            }
        }
        super.setImageDrawable(drawable);
        if(!fromGlide){
            image = toBitmap(drawable);
            updateShader();
        }
    }

    @Override
    public void setImageResource(@DrawableRes int resId) {
        fromGlide=false;
        super.setImageResource(resId);
        image = toBitmap(getDrawable());
        updateShader();
    }

    @Override
    public void setImageURI(Uri uri) {
        fromGlide=false;
        super.setImageURI(uri);
        // A null uri clears the image, and updateShader then only repaints.
        image = uri!=null?toBitmap(getDrawable()):null;
        updateShader();
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (scaleType == defaultScaleType) {
            super.setScaleType(scaleType);
        }
    }
}
