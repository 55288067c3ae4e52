/*
 * List adapter that shows the activity's recommended roles, one row per entry in activity.roles,
 * each with a circle-cropped avatar and the nickname. Rows are recycled: a new row inflates
 * list_item_recommend and keeps its views in a ViewHolder tag, and a reused row reads them back.
 * The roles list is read again on every call, not copied.
 */
package com.zenvolio.app.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app3013.R;

class RecommendRoleAdapter extends BaseAdapter
{
    final IndexActivity activity;

    RecommendRoleAdapter(IndexActivity indexactivity)
    {
        super();
        activity = indexactivity;
    }

    @Override
    public int getCount()
    {
        return activity.roles.size();
    }

    @Override
    public Object getItem(int position)
    {
        // Returns the position itself, not the role at that position.
        return Integer.valueOf(position);
    }

    @Override
    public long getItemId(int position)
    {
        return (long)position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewgroup)
    {
        ViewHolder viewholder;
        // The role is looked up first, so each call binds the row at its own position even on a
        // recycled view.
        UserRole userrole = activity.roles.get(position);
        if(view == null)
        {
            viewholder = new ViewHolder();
            // Inflated with a null parent, so the row's root layout params are not resolved
            // against the list.
            view = activity.layoutInflater.inflate(R.layout.list_item_recommend, null);
            viewholder.icon = (ImageView)view.findViewById(R.id.item_iv);
            viewholder.title = (TextView)view.findViewById(R.id.item_name_tv);
            view.setTag(viewholder);
        } else
        {
            viewholder = (ViewHolder)view.getTag();
        }
        // The avatar URL is sized to avatar_size_normal for both width and height, loaded with a
        // placeholder and cropped to a circle. Glide replaces any earlier request on a recycled
        // image view.
        Glide.with(activity).load(BaseUtils.transformImageUrlWithSize(userrole.getImgPath(), activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal), activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal))).placeholder(R.drawable.placeholder_avatar144).bitmapTransform(new Transformation[] {
            new CircleCrop(activity)
        }).into(viewholder.icon);
        viewholder.title.setText(userrole.getNickname());
        return view;
    }

    /** The views of one row, kept in the row's tag. */
    static class ViewHolder {
        ImageView icon;
        TextView title;
    }
}
