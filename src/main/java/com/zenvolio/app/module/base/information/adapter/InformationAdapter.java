/*
 * Binds a list of Information items to rows of two layouts: an image row with title, label, source
 * and like and browse counts, and a video row with only a title and a cover sized from the screen
 * width. setItems swaps the list and refreshes; getView inflates by the type from getItemViewType,
 * keeps an InformationViewHolder as the row's tag and reuses it when the row is recycled. Images
 * load through Glide tied to the owning fragment.
 */
package com.zenvolio.app.module.base.information.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.module.base.information.bean.Information;
import com.zenvolio.app.module.base.information.list.InformationListFragment;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app3013.R;

import java.util.List;

public class InformationAdapter extends BaseAdapter {

    private List<Information> items;
    private InformationListFragment fragment;
    private LayoutInflater inflater;
    /**
     * Package-private so InformationViewHolder can size the video cover.
     */
    int imageHeight;
    private int imageWidth;

    public InformationAdapter(TopBarActivity context, InformationListFragment fragment) {
        this.fragment = fragment;
        inflater = LayoutInflater.from(context);
        // Width is the screen minus a 26.66 dp margin, height two thirds of it: if the screen is
        // 1080 px and the margin converts to 80 px, the cover is 1000 by 667.
        imageWidth = ScreenUtil.getScreenWidth() - ScreenUtil.dpToPx(26.66f);
        imageHeight = (int) (imageWidth * 0.667f);
    }

    // Shortens large counts with 万/千 units; narrow screens use a more compact form
    private String formatCount(int count) {
        int wan = count / 10000;
        int qian = (count - wan * 10000) / 1000;

        // Wider than 480 px: 12345 gives wan 1 and qian 2, so 1.2万, and 20500 gives 2万 because
        // qian is 0. At 480 px or less: 1500 gives 1千 and 25000 gives 2万. Counts not above the
        // threshold print as plain numbers.
        if (ScreenUtil.getScreenWidth() > 480) {
            if (count > 9999) {
                return wan + (qian > 0 ? "." + qian : "") + "万";
            }
        } else {
            if (count > 999) {
                return wan > 0 ? (wan + "万") : (qian + "千");
            }
        }
        return count + "";
    }

    public void setItems(List<Information> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list asks for no rows before setItems.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every value getItemViewType returns, which is only 0 or 1.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        Information item = (Information) getItem(position);
        int type = 0;
        // Item type 1 maps to the image layout and 2 to the video layout; any other type falls
        // back to the image layout.
        switch (item.getType()) {
            case 1:
                type = 0;
                break;
            case 2:
                type = 1;
                break;
        }
        return type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        InformationViewHolder viewHolder;
        // A new row gets a holder that tags itself onto the view; a recycled row already matches
        // this view type, since ListView only passes back views of the same type.
        if (convertView == null) {
            if (viewType == 0) {
                convertView = inflater.inflate(R.layout.list_item_information_image,
                        parent, false);
            } else if (viewType == 1) {
                convertView = inflater.inflate(R.layout.list_item_information_video,
                        parent, false);
            }
            viewHolder = new InformationViewHolder(this, convertView, viewType);
        } else {
            viewHolder = (InformationViewHolder) convertView.getTag();
        }

        Information item = items.get(position);

        // Both branches set visibility because a recycled row keeps the state of the item it last
        // showed; only the last row hides its divider.
        if (position == getCount() - 1) {
            viewHolder.divider.setVisibility(View.GONE);
        } else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }

        viewHolder.title.setText(item.getTitle());

        switch (viewType) {
            case 0:
                // Image rows request a 90 by 66.67 image, while video rows request the full
                // computed cover size.
                Glide.with(fragment).load(BaseUtils.transformImageUrl(item.getImage(),
                        90f, 66.67f)).centerCrop().placeholder(R.color.default_img).into
                        (viewHolder.image);

                // Label and source are hidden when empty and shown otherwise, again so recycled
                // rows drop stale values.
                if (TextUtils.isEmpty(item.getLabel())) {
                    viewHolder.tag.setVisibility(View.GONE);
                } else {
                    viewHolder.tag.setVisibility(View.VISIBLE);
                    viewHolder.tag.setText(item.getLabel());
                }

                if (TextUtils.isEmpty(item.getSource())) {
                    viewHolder.source.setVisibility(View.GONE);
                } else {
                    viewHolder.source.setVisibility(View.VISIBLE);
                    viewHolder.source.setText(item.getSource());
                }

                viewHolder.like.setText(formatCount(item.getPraiseNum()));
                viewHolder.scan.setText(formatCount(item.getBrowseNum()));
                break;
            case 1:
                Glide.with(fragment).load(BaseUtils
                        .transformImageUrl(item.getImage(), (float)
                                imageWidth, (float) imageHeight)).centerCrop()
                        .placeholder(R.color
                                .default_img).into(viewHolder.videoCover);
                break;
        }

        return convertView;
    }
}
