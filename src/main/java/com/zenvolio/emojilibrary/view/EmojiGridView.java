/*
 * A grid of emoticons or emoji that shows an enlarged preview in a separate window above a
 * long-pressed cell, and moves it as the finger slides over other cells. Each ACTION_DOWN is
 * intercepted to install the long-click listener, which calls showPopup to add the preview through
 * the WindowManager. After that, ACTION_MOVE events call updateHoverPopup, and ACTION_UP, CANCEL
 * or OUTSIDE remove the preview. The adapter type picks the layout: an EmoticonAdapter gets an
 * image loaded from the path given to setPath, and any other adapter is taken to hold Emojicon
 * items shown as text with a name. While a long press is active the parent is told not to
 * intercept touches, so it cannot take over the slide.
 */
package com.zenvolio.emojilibrary.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.emojilibrary.R;
import com.zenvolio.emojilibrary.adapter.EmoticonAdapter;
import com.zenvolio.emojilibrary.bean.EmoticonBean;
import com.zenvolio.emojilibrary.emojis.Emojicon;
import com.zenvolio.emojilibrary.util.EmoticonFileUtils;

public class EmojiGridView extends GridView{

    private View popupView;
    private WindowManager windowManager;
    private WindowManager.LayoutParams popupParams;
    /**
     * Last position updateHoverPopup moved the preview to; no update is done while the finger
     * stays on it.
     */
    int hoverPosition;
    /**
     * Set through setShowDel. When true, updateHoverPopup leaves the preview in place over
     * position 20.
     */
    boolean showDelete;
    /**
     * True from a long click that opened a preview until the next down, up, cancel or outside
     * event. While true, the parent may not intercept and the final up is not passed on.
     */
    boolean longPressActive;
    private String path;
    private LayoutInflater inflater;


    public EmojiGridView(Context context , AttributeSet attrs){
        super(context,attrs);
        inflater = LayoutInflater.from(context);
    }


    /**
     * Clearing popupView marks that no preview is shown, which the touch handlers and
     * updateHoverPopup check.
     */
    private void dismissPopup(){
        if (popupView != null){
            windowManager.removeView(popupView);
            popupView = null;
        }
    }

    /**
     * Rounds to the nearest pixel, so 45 dp at density 1.5 gives 67.5 + 0.5 = 68.
     */
    public int dpToPx(float dp){
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    private void updateHoverPopup(int eventX,int eventY){
        int toPosition = pointToPosition(eventX,eventY);
        // Stops when there is no preview, when the finger is still on the shown cell, or when it
        // is on position 20 while showDelete is set.
        if ((toPosition == 20 && showDelete) || popupView == null || toPosition == hoverPosition){
            return;
        }
        // pointToPosition gives -1 between or outside cells, which leaves the preview where it
        // was.
        if (toPosition > -1){
            // Child views exist only for visible rows, so the position is made relative to the
            // first visible one.
            ViewGroup viewGroup = (ViewGroup) getChildAt(toPosition - getFirstVisiblePosition());
            int[] locations = new int[2];
            viewGroup.getLocationOnScreen(locations);
            if (getAdapter() instanceof EmoticonAdapter){

                EmoticonBean.Emoticon emoticon = (EmoticonBean.Emoticon)getItemAtPosition(toPosition - getFirstVisiblePosition());
                ImageView imageView = (ImageView)popupView.findViewById(R.id.emoticon_show);
                EmoticonFileUtils.loadEmoticonImage(getContext(),path,imageView,emoticon);
                // The image preview's bottom edge is placed at the cell's top, using the preview's
                // measured height.
                popupParams.y = locations[1] - popupView.getHeight();
            }else{
                Emojicon emojicon = (Emojicon)getItemAtPosition(toPosition - getFirstVisiblePosition());

                EmojiconTextView textView = (EmojiconTextView)popupView.findViewById(R.id.emojicon_icon_show);
                textView.setText(emojicon.getEmoji());

                TextView nameTextView = (TextView)popupView.findViewById(R.id.emojicon_icon_name);
                nameTextView.setText(emojicon.getName());
                // The emoji preview is lowered by the cell height, so its bottom lines up with the
                // cell's bottom.
                popupParams.y = locations[1] - popupView.getHeight() + viewGroup.getHeight();
            }
            // Centres the preview on the cell: a 200 px preview over a 120 px cell at x=300 goes
            // to 300 - 40 = 260.
            popupParams.x = locations[0] - ((popupView.getWidth() - viewGroup.getWidth()) / 2);
            windowManager.updateViewLayout(popupView, popupParams);
            hoverPosition = toPosition;
        }
        return;
    }



    /**
     * Replaces any existing preview. The window is neither touchable nor focusable, so touches
     * keep reaching the grid. Its first position uses fixed dp sizes because the new view has not
     * been measured yet.
     */
    private void showPopup(View anchor,Object obj){
        dismissPopup();

        popupParams = new WindowManager.LayoutParams();
        // TOP|LEFT gravity makes x and y absolute screen coordinates, matching
        // getLocationOnScreen.
        popupParams.gravity = Gravity.TOP | Gravity.LEFT;
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        View contentView ;
        if (getAdapter() instanceof EmoticonAdapter){

            contentView = inflater.inflate(R.layout.dialog_emoticon_item,null,false);
            ImageView imageView = (ImageView)contentView.findViewById(R.id.emoticon_show);
            EmoticonBean.Emoticon emoticon = (EmoticonBean.Emoticon)obj;
            EmoticonFileUtils.loadEmoticonImage(getContext(),path,imageView,emoticon);
            // The image preview's top goes 110 dp above the cell's top, and it is centred assuming
            // a width of 100 dp.
            popupParams.y = location[1] - dpToPx(110);
            popupParams.x = location[0] - ((dpToPx(100) - anchor.getWidth()) / 2);
        }else{
            contentView = inflater.inflate(R.layout.dialog_emoji_item,null,false);
            EmojiconTextView textView = (EmojiconTextView)contentView.findViewById(R.id.emojicon_icon_show);
            Emojicon emojicon = (Emojicon)obj;
            textView.setText(emojicon.getEmoji());

            TextView nameTextView = (TextView)contentView.findViewById(R.id.emojicon_icon_name);
            nameTextView.setText(emojicon.getName());
            // The emoji preview's top goes 100 dp above the cell's bottom, and it is centred
            // assuming a width of 45 dp.
            popupParams.y = location[1] - dpToPx(100) + anchor.getHeight();
            popupParams.x = location[0] - ((dpToPx(45) - anchor.getWidth()) / 2);
        }
        popupParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        popupParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        popupParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        popupParams.format = PixelFormat.TRANSLUCENT;
        popupParams.windowAnimations = 0;
        // The WindowManager is first fetched here, and dismissPopup uses it only when popupView is
        // set, which happens only after this call.
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(contentView, popupParams);
        popupView = contentView;
    }

    private class EmojiItemLongClickListener implements OnItemLongClickListener {

        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            // The view's own coordinates, relative to the grid, are used to check that the press
            // landed on a cell. The item is still taken from the listener's position.
            int pos = EmojiGridView.this.pointToPosition((int) view.getX(), (int) view.getY());
            ViewGroup v = (ViewGroup) view;
            if (parent.getAdapter() instanceof EmoticonAdapter){
                if (pos != GridView.INVALID_POSITION) {
                    longPressActive = true;
                    EmoticonBean.Emoticon emoticon = (EmoticonBean.Emoticon) parent.getItemAtPosition(position);
                    showPopup(v, emoticon);
                }
            }else{
                // Position 20 never opens an emoji preview, whatever showDelete is.
                if (pos != GridView.INVALID_POSITION && pos != 20) {
                    longPressActive = true;
                    Emojicon emojicon = (Emojicon) parent.getItemAtPosition(position);
                    showPopup(v, emojicon);
                }
            }
            // Returning true consumes the long click, so no item click follows it.
            return true;
        }
    }

    private boolean onTouchDown(MotionEvent ev){
        // A new listener is installed on every down event before the usual interception check
        // runs.
        setOnItemLongClickListener(new EmojiItemLongClickListener());
        return super.onInterceptTouchEvent(ev);
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The grid handles these gestures itself only while a preview is shown.
        if (popupView != null && hoverPosition != -1) {
            int eventX = (int) ev.getX();
            int eventY = (int) ev.getY();
            switch (ev.getAction()) {
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    longPressActive = false;
                    dismissPopup();
                    break;
                case MotionEvent.ACTION_UP:
                    dismissPopup();
                    // After a long press the up is reported as unhandled and not passed to
                    // GridView, so it does not also count as a tap.
                    if (longPressActive) {
                        longPressActive = false;
                        return false;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    updateHoverPopup(eventX, eventY);
                    break;

                default:
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Each new gesture clears longPressActive first. The flag then decides on every event
        // whether the parent may intercept, so a scrolling parent cannot steal the slide during a
        // preview.
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                longPressActive = false;
                break;
        }

        if (longPressActive) {
            getParent().requestDisallowInterceptTouchEvent(true);
        } else {
            getParent().requestDisallowInterceptTouchEvent(false);
        }


        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                return onTouchDown(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setShowDel(boolean showDel) {
        this.showDelete = showDel;
    }
}
