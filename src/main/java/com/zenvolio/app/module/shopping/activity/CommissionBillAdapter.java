/*
 * Binds commission bills to list rows, each showing a goods image, the goods name, the order time,
 * the highlighted commission and a status label. Rows are grouped by day: each row compares its
 * order date with the previous item's date and shows a date header only when the day changes, and
 * a thin divider otherwise. The view holder is created on first inflation and stored as the view's
 * tag. The image is loaded through Glide with a placeholder and the activity's shared
 * transformation.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.adapter.BaseListAdapter;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.DateUtil;
import com.zenvolio.app.module.shopping.bean.CommissionBill;
import com.zenvolio.app3013.R;

import java.util.Date;
import java.util.List;

class CommissionBillAdapter extends BaseListAdapter<CommissionBill> {
    final CommissionDetailActivity activity;

    public CommissionBillAdapter(CommissionDetailActivity activity, Context context, List<CommissionBill> list) {
        super(context, list);
        this.activity = activity;
    }

    /**
     * Wraps the text in a font tag with a fixed color for Html.fromHtml, appending the text
     * unchanged.
     */
    private String highlight(String text) {
        StringBuilder sb = new StringBuilder();
        sb.append("<font color=\"").append("#ff5350").append("\">").append(text).append("</font>");
        return sb.toString();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.list_item_commission_business, parent, false);
            convertView.setTag(new CommissionBillViewHolder(this.activity, convertView));
        }
        CommissionBillViewHolder viewHolder = (CommissionBillViewHolder) convertView.getTag();
        CommissionBill bill = getItem(position);
        // A null previous bill is treated below as the start of a new date group.
        CommissionBill previousBill = getItem(position - 1);
        String date = DateUtil.formatChineseDate(bill.getOrderTime());
        // Example: two bills on one day followed by one on the next day. Rows 0 and 2 show the
        // date header; row 1 hides the header and shows the divider instead.
        if (previousBill == null || !date.equals(DateUtil.formatChineseDate(previousBill.getOrderTime()))) {
            viewHolder.timeSplit.setVisibility(View.VISIBLE);
            viewHolder.timeSplit.setText(date);
            viewHolder.splitLine.setVisibility(View.GONE);
        } else {
            viewHolder.timeSplit.setVisibility(View.GONE);
            viewHolder.splitLine.setVisibility(View.VISIBLE);
        }
        viewHolder.goodsName.setText(bill.getGoodsName());
        // The order time is read as epoch milliseconds and shown to the minute.
        viewHolder.time.setText(DateUtil.minuteFormat.format(new Date(bill.getOrderTime().longValue())));
        viewHolder.commission.setText(Html.fromHtml(this.activity.getString(R.string.comission) + highlight("￥" + bill.getCommission())));
        // Code 0 shows wait_enter_account, 1 enter_account, 2 processing, 4 refund and any other
        // value unknown, all in gray with no click listener. Only code 3 is red and gets a
        // CommissionUnbindClickListener. Clearing the listener in the other branches keeps a
        // recycled row from carrying over that handler.
        switch (bill.getStatus()) {
            case 0:
                viewHolder.status.setText(this.activity.getString(R.string.wait_enter_account));
                viewHolder.status.setTextColor(this.activity.getResources().getColor(R.color.shopping_gray_text));
                viewHolder.status.setOnClickListener(null);
                break;
            case 1:
                viewHolder.status.setText(this.activity.getString(R.string.enter_account));
                viewHolder.status.setTextColor(this.activity.getResources().getColor(R.color.shopping_gray_text));
                viewHolder.status.setOnClickListener(null);
                break;
            case 2:
                viewHolder.status.setText(this.activity.getString(R.string.processing));
                viewHolder.status.setTextColor(this.activity.getResources().getColor(R.color.shopping_gray_text));
                viewHolder.status.setOnClickListener(null);
                break;
            case 3:
                viewHolder.status.setText(this.activity.getString(R.string.unbind_account));
                viewHolder.status.setTextColor(this.activity.getResources().getColor(R.color.shopping_red));
                viewHolder.status.setOnClickListener(new CommissionUnbindClickListener(this));
                break;
            case 4:
                viewHolder.status.setText(this.activity.getString(R.string.refund));
                viewHolder.status.setTextColor(this.activity.getResources().getColor(R.color.shopping_gray_text));
                viewHolder.status.setOnClickListener(null);
                break;
            default:
                viewHolder.status.setText(this.activity.getString(R.string.unknown));
                viewHolder.status.setTextColor(this.activity.getResources().getColor(R.color.shopping_gray_text));
                viewHolder.status.setOnClickListener(null);
                break;
        }
        // The image URL is requested at 113 by 113, shows the rounded placeholder while loading,
        // and uses the activity's single imageTransformation instance.
        Glide.with(this.context).load(BaseUtils.transformImageUrl(bill.getImage(), 113.0f, 113.0f)).placeholder(R.drawable.placeholder_rounded_corners_16px).bitmapTransform(new Transformation[]{this.activity.imageTransformation}).into(viewHolder.goodsImage);
        return convertView;
    }
}
