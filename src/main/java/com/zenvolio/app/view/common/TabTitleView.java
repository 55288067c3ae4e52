/*
 * Tab label made of a title and a tip badge, inflated from one of two layouts depending on
 * informationStyle. When autoWidth is set, setText sizes the tab root to fit the measured title
 * plus badge room on both sides. It reports the width, or a failure, to EventStats.
 */
package com.zenvolio.app.view.common;

import android.content.Context;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app3013.R;

public class TabTitleView extends RelativeLayout {

    private TextView titleTv;

    private TextView tipTv;

    private RelativeLayout relativeLayout;

    private boolean informationStyle;

    private View rootView;

    private boolean autoWidth;

    public TabTitleView(Context context, boolean informationStyle, boolean autoWidth) {
        super(context);
        this.informationStyle = informationStyle;
        this.autoWidth = autoWidth;
        initViews();
    }

    private void initViews() {
        View inflate;
        if(informationStyle){
            inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_tab_information_title, this);
        }else{
            inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_tab_title, this);
        }

        // rootView and relativeLayout are looked up by the same id, so both refer to the same
        // view.
        rootView = findViewById(R.id.tab_view_root_rl);
        titleTv = (TextView) inflate.findViewById(R.id.title_tv);
        tipTv = (TextView) inflate.findViewById(R.id.tip_tv);
        relativeLayout = (RelativeLayout) inflate.findViewById(R.id.tab_view_root_rl);
    }

    public RelativeLayout getRelativeLayout() {
        return relativeLayout;
    }

    public TextView getTipTv() {
        return tipTv;
    }

    public TextView getTitleTv() {
        return titleTv;
    }

    public void setText(String text) {
        titleTv.setText(text);
        if (autoWidth && rootView!=null){
            try {
                TextPaint paint = titleTv.getPaint();
                TextPaint tipTvPaint = tipTv.getPaint();
                RelativeLayout.LayoutParams tipTvlayoutParams = (LayoutParams) tipTv.getLayoutParams();

                // Example: a 100 px title, a 4 px badge margin, 30 px for "99+" and 6 dp at 12 px
                // give 100 + (4 + 30 + 12) * 2 = 192 px.
                final float titleWidth = paint.measureText(text);
                // Room is reserved for the widest expected badge text rather than the badge's
                // current text.
                final float tipTvTxtWidth = tipTvPaint.measureText("99+");
                // leave room for the tip badge on both sides so the title stays centered
                int width = (int) (titleWidth + (tipTvlayoutParams.leftMargin + tipTvTxtWidth + ScreenUtil.dpToPx(6))*2);
                EventStats.trackEventValue("TabText","Tab minWidth"+String.valueOf(width));
                ViewGroup.LayoutParams params = rootView.getLayoutParams();
                params.width = width;
                rootView.setLayoutParams(params);
            } catch (Exception e) {
                EventStats.trackEventValue("TabText","set tab width Exception");
            }
        }

    }

}
