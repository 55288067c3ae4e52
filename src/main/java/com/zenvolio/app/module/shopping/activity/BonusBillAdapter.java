/*
 * Binds team bonus bills to list rows. getView inflates a row or reuses a recycled one, keeping a
 * BonusBillViewHolder in the view's tag, and bindView fills in three things: the bonus amount, a
 * status label picked by the bill's status code, and an optional issued time. The amount line is
 * built as HTML, with the figure wrapped by highlight and parsed through Html.fromHtml. Rows are
 * recycled, so bindView sets text, color and visibility explicitly on every bind instead of
 * relying on the inflated layout's defaults.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import com.zenvolio.app.adapter.BaseListAdapter;
import com.zenvolio.app.util.DateUtil;
import com.zenvolio.app.module.shopping.bean.BonusBill;
import com.zenvolio.app3013.R;

import java.util.Date;
import java.util.List;

class BonusBillAdapter extends BaseListAdapter<BonusBill> {
    /**
     * Supplies the string and color resources used when binding, and is handed on to each new view
     * holder.
     */
    final TeamIncomeBonusDetailActivity activity;

    public BonusBillAdapter(TeamIncomeBonusDetailActivity activity, Context context, List<BonusBill> list) {
        super(context, list);
        this.activity = activity;
    }

    /**
     * Wraps the text in a font tag with a fixed color so Html.fromHtml renders it highlighted. The
     * text is appended as is, so it is parsed as HTML along with the tag.
     */
    private String highlight(String text) {
        StringBuilder sb = new StringBuilder();
        sb.append("<font color=\"").append("#ff5350").append("\">").append(text).append("</font>");
        return sb.toString();
    }

    private void bindView(BonusBillViewHolder viewHolder, int position) {
        BonusBill bill = getItem(position);
        // For a bonus of 12.5 the line becomes the team_bonus label followed by "￥12.5" in the
        // highlight color.
        viewHolder.moneyView.setText(Html.fromHtml(this.activity.getString(R.string.team_bonus) + highlight("￥" + bill.getBonus())));
        // Codes 0 and 1 both show enter_account in gray, 2 shows processing, 3 shows
        // unbind_account in red, 4 shows refund, and any other value shows unknown. Clearing the
        // click listener stops a recycled row from keeping a handler set for an earlier bill.
        switch (bill.getStatus()) {
            case 0:
                viewHolder.statusView.setText(this.activity.getString(R.string.enter_account));
                viewHolder.statusView.setTextColor(this.activity.getResources().getColor(R.color.shopping_gray_text));
                viewHolder.statusView.setOnClickListener(null);
                break;
            case 1:
                viewHolder.statusView.setText(this.activity.getString(R.string.enter_account));
                viewHolder.statusView.setTextColor(this.activity.getResources().getColor(R.color.shopping_gray_text));
                viewHolder.statusView.setOnClickListener(null);
                break;
            case 2:
                viewHolder.statusView.setText(this.activity.getString(R.string.processing));
                viewHolder.statusView.setTextColor(this.activity.getResources().getColor(R.color.shopping_gray_text));
                viewHolder.statusView.setOnClickListener(null);
                break;
            case 3:
                viewHolder.statusView.setText(this.activity.getString(R.string.unbind_account));
                viewHolder.statusView.setTextColor(this.activity.getResources().getColor(R.color.shopping_red));
                break;
            case 4:
                viewHolder.statusView.setText(this.activity.getString(R.string.refund));
                viewHolder.statusView.setTextColor(this.activity.getResources().getColor(R.color.shopping_gray_text));
                viewHolder.statusView.setOnClickListener(null);
                break;
            default:
                viewHolder.statusView.setText(this.activity.getString(R.string.unknown));
                viewHolder.statusView.setTextColor(this.activity.getResources().getColor(R.color.shopping_gray_text));
                viewHolder.statusView.setOnClickListener(null);
                break;
        }
        // A missing or zero send time hides the time line and ends the bind early.
        if (bill.getSendTime() == null || bill.getSendTime().longValue() == 0) {
            viewHolder.timeView.setVisibility(View.GONE);
            return;
        }
        // The view is made visible again here because a recycled row may have been hidden by an
        // earlier bill that had no send time.
        viewHolder.timeView.setVisibility(View.VISIBLE);
        // The send time is taken as epoch milliseconds and formatted to the minute after the
        // issued_time label.
        viewHolder.timeView.setText(this.activity.getString(R.string.issued_time) + DateUtil.minuteFormat.format(new Date(bill.getSendTime().longValue())));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BonusBillViewHolder viewHolder;
        // Only a newly inflated row pays for the view lookups; a reused row gets its holder back
        // from the tag.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.list_item_income_team, parent, false);
            viewHolder = new BonusBillViewHolder(this.activity, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (BonusBillViewHolder) convertView.getTag();
        }
        bindView(viewHolder, position);
        return convertView;
    }
}
