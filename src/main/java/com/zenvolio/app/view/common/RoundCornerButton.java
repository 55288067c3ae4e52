/*
 * Builds a button whose background and text colors follow the enabled, pressed and selected
 * states, and which draws an optional icon centered over its normal content. All of it comes from
 * styled attributes read once in initAttributes: each nonzero color becomes a rounded
 * GradientDrawable in a StateListDrawable or a row in a ColorStateList. The icon is then passed to
 * setCenterDrawable. setCenterDrawable, drawableStateChanged, verifyDrawable and onDraw work
 * together to keep that icon at its intrinsic size, matched to the view's state, able to animate,
 * and centered on every draw.
 */
package com.zenvolio.app.view.common;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.Button;

import com.zenvolio.app3013.R;

/**
 * 自定义圆角按钮
 * 属性:
 * 圆角大小
 * 正常、按下、disable、selected时的背景颜色和文字颜色
 * center drawable
 */
public class RoundCornerButton extends Button{
    /**
     * Icon drawn over the centre of the button; while it is set, this view is its drawable
     * callback.
     */
    private Drawable centerDrawable;// 中间的icon

    public RoundCornerButton(Context context) {
        this(context,null);
    }

    public RoundCornerButton(Context context, AttributeSet attrs) {
        // Supplies R.attr.customButtonStyle as the default style attribute, so a theme can style
        // every such button through that attribute.
        this(context, attrs, R.attr.customButtonStyle);
    }

    public RoundCornerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context,attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs){
        // Attributes are read by plain position 0 to 9, so this order must match the declaration
        // order of R.styleable.RoundCornerButton. Both default style arguments are 0, so values
        // come from the XML attributes, their style and the theme.
        TypedArray a=context.obtainStyledAttributes(attrs, R.styleable.RoundCornerButton,0,0);
        // A missing radius gives 0, which means square corners.
        int cornerRadius = a.getDimensionPixelOffset(0,0);

        // For every color below, 0 means "not set". A color given as fully transparent is
        // therefore treated as if it were absent.
        int backgroundColor = a.getColor(1,0);
        int pressedBackgroundColor = a.getColor(2, 0);
        int disableBackgroundColor = a.getColor(3,0);
        int selectedBackgroundColor = a.getColor(4,0);

        int defaultTextColor = a.getColor(5, 0);
        int pressedTextColor = a.getColor(6, 0);
        int disableTextColor = a.getColor(7, 0);
        int selectedTextColor = a.getColor(8, 0);

        Drawable centerDrawable = a.getDrawable(9);

        // Every value is read before recycling, because the TypedArray must not be touched
        // afterwards.
        a.recycle();

        // 设置背景色
        StateListDrawable stateListDrawable = null;
        // StateListDrawable picks the first entry whose states match, in the order they were
        // added. The order is disabled, pressed, selected, then the normal catch-all. For example,
        // a disabled button that is also selected shows the disabled color.
        if(disableBackgroundColor != 0){
            GradientDrawable disableDrawable = new GradientDrawable();
            disableDrawable.setColor(disableBackgroundColor);
            disableDrawable.setCornerRadius(cornerRadius);

            stateListDrawable = new StateListDrawable();
            // The negative attribute matches when the view is not enabled.
            stateListDrawable.addState(new int[]{-android.R.attr.state_enabled},disableDrawable);
        }
        if(pressedBackgroundColor != 0){
            GradientDrawable pressDrawable = new GradientDrawable();
            pressDrawable.setColor(pressedBackgroundColor);
            pressDrawable.setCornerRadius(cornerRadius);

            // The list is created only once some background color is given. With no colors set,
            // the existing background is left unchanged.
            if(stateListDrawable==null) stateListDrawable = new StateListDrawable();
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed},pressDrawable);
        }

        if(selectedBackgroundColor != 0){
            GradientDrawable selectedDrawable = new GradientDrawable();
            selectedDrawable.setColor(selectedBackgroundColor);
            selectedDrawable.setCornerRadius(cornerRadius);

            if(stateListDrawable==null) stateListDrawable = new StateListDrawable();
            stateListDrawable.addState(new int[]{android.R.attr.state_selected},selectedDrawable);
        }

        if(backgroundColor != 0){
            GradientDrawable normalDrawable = new GradientDrawable();
            normalDrawable.setColor(backgroundColor);
            normalDrawable.setCornerRadius(cornerRadius);

            if(stateListDrawable==null) stateListDrawable = new StateListDrawable();
            // An empty state set matches every state, so it has to be added last or it would hide
            // the entries after it.
            stateListDrawable.addState(new int[]{},normalDrawable);
        }

        // 设置文字颜色
        int[][] states = new int[4][];
        // Parallel arrays with room for four entries. idx counts how many slots are filled, and
        // the rows keep the same first-match order as the background.
        int[] colors = new int[4];
        int idx =0;
        if(disableTextColor != 0 ){
            states[idx] = new int[]{-android.R.attr.state_enabled};
            colors[idx] = disableTextColor;
            idx++;
        }

        if(pressedTextColor != 0){
            states[idx] = new int[]{ android.R.attr.state_pressed};
            colors[idx] = pressedTextColor;
            idx++;
        }

        if(selectedTextColor != 0){
            states[idx] = new int[]{ android.R.attr.state_selected};
            colors[idx] = selectedTextColor;
            idx++;
        }

        if(defaultTextColor != 0){
            states[idx] = new int[]{};
            colors[idx] = defaultTextColor;
            idx++;
        }

        if(stateListDrawable != null){
            // The background is replaced only when at least one background color was given.
            setBackgroundDrawable(stateListDrawable);
        }

        if(idx != 0 ){
            // The arrays are trimmed to exactly idx rows, so no empty slot reaches ColorStateList.
            // For example, if only the pressed and default text colors are given, idx is 2 and the
            // list gets two rows.
            if(idx < states.length){
                int[][] newStates = new int[idx][];
                int[] newColors = new int[idx];
                for(int i=0; i< idx; i++ ){
                    newStates[i] = states[i];
                    newColors[i] = colors[i];
                }

                ColorStateList stateList = new ColorStateList(newStates,newColors);
                setTextColor(stateList);
            }else{
                ColorStateList stateList = new ColorStateList(states,colors);
                setTextColor(stateList);
            }
        }

        // The attribute may be absent; a null drawable simply leaves no icon.
        setCenterDrawable(centerDrawable);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Gives the icon the same drawable state as the button, such as pressed or disabled, so a
        // stateful icon changes along with the background.
        int[] myDrawableState = getDrawableState();
        Drawable drawable= this.centerDrawable;
        if(drawable != null && drawable.isStateful()){
            drawable.setState(myDrawableState);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(centerDrawable != null){
            // setCenterDrawable places the bounds at (0,0), so right and bottom are the icon's
            // width and height. For a 200x80 view with a 40x40 icon, the shift is (80,20), using
            // integer division.
            final Rect bounds = centerDrawable.getBounds();
            // Saving and restoring keeps the translation from affecting anything drawn later on
            // this canvas.
            canvas.save();
            canvas.translate((getWidth() - bounds.right ) / 2, (getHeight() - bounds.bottom) / 2);
            centerDrawable.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Accepting the icon here lets its invalidate and scheduling calls reach this view, which
        // animated drawables need.
        return who == centerDrawable || super.verifyDrawable(who);
    }

    public void setCenterDrawable(Drawable dr){
        // Detaches the old icon and cancels anything it scheduled, so it can no longer redraw this
        // view once replaced.
        if(centerDrawable != null){
            centerDrawable.setCallback(null);
            unscheduleDrawable(centerDrawable);
        }
        int[] fromDrawableState = getDrawableState();
        if(dr != null){
            if(dr.isStateful()){
                dr.setState(fromDrawableState);
            }

            // The bounds start at (0,0) with the intrinsic size, which the centering arithmetic in
            // onDraw depends on.
            dr.setBounds(0,0,dr.getIntrinsicWidth(),dr.getIntrinsicHeight());
            dr.setCallback(this);
        }
        centerDrawable = dr;
        invalidate();
    }

    public void setCenterDrawableResource(@DrawableRes int id){
        // A resource id of 0 clears the icon instead of loading a resource.
        if(id == 0 ){
            setCenterDrawable(null);
        }else {
            final Drawable dr = ContextCompat.getDrawable(getContext(), id);
            setCenterDrawable(dr);
        }
    }
}
