/*
 * Binds business messages into list rows showing title, description, an optional detail id,
 * relative time and a product image with rounded corners. getView creates a holder only when it
 * inflates a new row and stores it in the tag. bindView then sets every field, so a recycled row
 * never keeps another message's state. Read messages are drawn in gray with a desaturated image.
 */
package com.zenvolio.app.module.shopping.adapter;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.zenvolio.app.adapter.BaseListAdapter;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.DateUtil;
import com.zenvolio.app.database.bean.BusinessMessage;
import com.zenvolio.app.module.base.image.glide.direction.RoundedCornersTransformation;
import com.zenvolio.app3013.R;

import java.util.List;

public class LogisticsMsgAdapter extends BaseListAdapter<BusinessMessage> {

    /**
     * Built once and shared by every row; its radius is read from a dimension resource and
     * truncated to whole pixels.
     */
    private final RoundedCornersTransformation cornerTransform;

    public LogisticsMsgAdapter(Context context, List<BusinessMessage> data) {
        super(context, data);
        cornerTransform = new RoundedCornersTransformation(context, (int) context.getResources().getDimension(R.dimen.good_ru_16px));
    }

    public void bindView(int position, LogisticsMsgViewHolder holder) {
        BusinessMessage msg = getItem(position);
        holder.titleView.setText(msg.getTitle());
        holder.descView.setText(msg.getDesc());
        // An empty or null detail id hides the view with INVISIBLE, which keeps its space in the
        // layout.
        if (TextUtils.isEmpty(msg.getBusinessDetailId())) {
            holder.logisticsIdView.setVisibility(View.INVISIBLE);
        } else {
            holder.logisticsIdView.setVisibility(View.VISIBLE);
            holder.logisticsIdView.setText(msg.getBusinessDetailId());
        }
        holder.timeView.setText(DateUtil.formatRelativeDayTime(msg.getTime()));
        // Only isRead 0 counts as unread; both branches reset the text colors and the image filter
        // because rows are reused.
        if(msg.getIsRead()==0){
            holder.titleView.setTextColor(context.getResources().getColor(R.color.black));
            holder.detailView.setTextColor(context.getResources().getColor(R.color.black));
            holder.goodImageView.clearColorFilter();
        }else{
            holder.titleView.setTextColor(context.getResources().getColor(R.color.shopping_gray_text));
            holder.detailView.setTextColor(context.getResources().getColor(R.color.shopping_gray_text));
            ColorMatrix colorMatrix = new ColorMatrix();
            // Saturation 0 turns the product image grayscale.
            colorMatrix.setSaturation(0);
            ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
            holder.goodImageView.setColorFilter(colorFilter);
        }

        Glide.with(context).load(BaseUtils.transformImageUrl(msg.getGoodImg(), 68, 68)).placeholder(R.drawable.placeholder_rounded_corners_16px).bitmapTransform(cornerTransform).into(holder.goodImageView);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_logistics_msg, viewGroup, false);
            LogisticsMsgViewHolder holder = new LogisticsMsgViewHolder(this, convertView);
            convertView.setTag(holder);
        }
        // Relies on every reused row carrying the holder set above, since the tag is cast without
        // a check.
        bindView(position, (LogisticsMsgViewHolder) convertView.getTag());
        return convertView;
    }
}
