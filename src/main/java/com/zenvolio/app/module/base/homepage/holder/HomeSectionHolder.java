/*
 * Serves as the base view holder for home page sections and binds the shared section header and
 * the "more" tail. bindTitle picks one of two title layouts by the title's show type, looks up the
 * title subviews inside the chosen layout, and then fills the main text, the optional action text,
 * the subtitle and the tail. Subclasses call bindTitle from their own bind methods and then fill
 * their section bodies.
 */
package com.zenvolio.app.module.base.homepage.holder;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.module.base.homepage.bean.HomeTypeContent;
import com.zenvolio.app3013.R;

/**
 * The title subview fields stay null until bindTitle binds a title, and they point into whichever
 * title layout was chosen last.
 */
public class HomeSectionHolder extends ViewHolder {
    public View itemRootView;
    public LinearLayout titleLayout2;
    public RelativeLayout titleLayout1;
    public TextView moreText;
    public TextView titleText;
    public TextView actionTitleText;
    public TextView subTitleText;
    public View subView;
    public View actionView;
    public View tagView;

    public HomeSectionHolder(View itemView) {
        super(itemView);
        itemRootView = itemView.findViewById(R.id.item_rootView);
        titleLayout2 = (LinearLayout) itemView.findViewById(R.id.title_layout2);
        titleLayout1 = (RelativeLayout) itemView.findViewById(R.id.title_layout1);
        moreText = (TextView) itemView.findViewById(R.id.function_more);

    }

    /**
     * The views are looked up again on every title bind, because a recycled holder can switch
     * between the two title layouts.
     */
    private void bindViews(View main) {
        titleText = (TextView) main.findViewById(R.id.title);
        actionTitleText = (TextView) main.findViewById(R.id.action_title);
        subTitleText = (TextView) main.findViewById(R.id.sub_title);
        subView = main.findViewById(R.id.sub_view);
        // the action view is looked up in the whole item view, not in the title layout
        actionView = itemView.findViewById(R.id.action_view);
        tagView = main.findViewById(R.id.tag);
    }

    public void bindTitle(final HomeTypeContent content, final BaseActivity activity) {
        // When there is no content or no title, both title layouts are hidden and the title fields
        // keep their earlier values.
        if (content == null || content.getTitle() == null) {
            titleLayout1.setVisibility(View.GONE);
            titleLayout2.setVisibility(View.GONE);
        } else {
            if (content.getTitle() != null) {
                //判断标题的样式
                if (content.getTitle().getShowType() == 2) {
                    // Show type 2 uses the second title layout and any other value uses the first,
                    // and the layout not chosen is hidden.
                    titleLayout1.setVisibility(View.GONE);
                    titleLayout2.setVisibility(View.VISIBLE);
                    bindViews(titleLayout2);
                } else {
                    titleLayout1.setVisibility(View.VISIBLE);
                    titleLayout2.setVisibility(View.GONE);
                    bindViews(titleLayout1);
                }
                titleText.setText(content.getTitle().getText());
                // A non-empty description becomes a tappable action title that routes the title's
                // action; otherwise the action title and its action view are hidden and disabled.
                if (!TextUtils.isEmpty(content.getTitle().getDesc())) {
                    actionTitleText.setText(content.getTitle().getDesc());
                    if (actionView != null) {
                        actionView.setVisibility(View.VISIBLE);
                    }
                    actionTitleText.setVisibility(View.VISIBLE);
                    actionTitleText.setClickable(true);
                    actionTitleText.setEnabled(true);
                    actionTitleText.setOnClickListener(new TitleClickListener(this, activity, content));
                } else {
                    actionTitleText.setEnabled(false);
                    actionTitleText.setVisibility(View.GONE);
                    if (actionView != null) {
                        actionView.setVisibility(View.GONE);
                    }
                }
                // A leftShow value of 1 hides the tag view; no other branch here changes the tag
                // view, so otherwise it keeps the visibility set by the layout or an earlier bind.
                if (content.getTitle().getLeftShow() == 1) {
                    if (tagView != null) {
                        tagView.setVisibility(View.GONE);
                    }
                }

                // The subtitle and its container show only when the sub text is non-empty, so
                // recycled holders drop a stale subtitle.
                if (!TextUtils.isEmpty(content.getTitle().getSubText())) {
                    subTitleText.setText(content.getTitle().getSubText());
                    if (subView != null) {
                        subView.setVisibility(View.VISIBLE);
                    }
                    subTitleText.setVisibility(View.VISIBLE);
                } else {
                    subTitleText.setVisibility(View.GONE);
                    if (subView != null) {
                        subView.setVisibility(View.GONE);
                    }
                }
            } else {
                titleLayout1.setVisibility(View.GONE);
                titleLayout2.setVisibility(View.GONE);
            }
        }
        // Sections whose layout has no "more" view skip the tail entirely.
        if (moreText != null) {
            if (content.getTail() == null || TextUtils.isEmpty(content.getTail().getDesc())) {
                moreText.setVisibility(View.GONE);

            } else {
                moreText.setVisibility(View.VISIBLE);
                // Fake bold is set on the TextPaint so the tail text looks bold without a bold
                // typeface.
                TextPaint tp = moreText.getPaint();
                tp.setFakeBoldText(true);
                moreText.setText(content.getTail().getDesc());
                moreText.setOnClickListener(new TailClickListener(this, activity, content));
            }
        }
    }

}
