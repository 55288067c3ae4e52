/*
 * Shows EmoticonBean.Emoticon thumbnails from image files on disk, loaded by Glide. The
 * constructor stores only the context and the fragment. The list and the base path come later
 * through setters, and neither setter calls notifyDataSetChanged. Glide is bound to the fragment,
 * so loads follow that fragment's lifecycle.
 */
package com.zenvolio.emojilibrary.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zenvolio.emojilibrary.R;
import com.zenvolio.emojilibrary.bean.EmoticonBean;
import com.zenvolio.emojilibrary.fragment.EmojiPageFragment;

import java.io.File;
import java.util.List;

public class EmoticonAdapter extends BaseAdapter {

    private List<EmoticonBean.Emoticon> emoticons;
    private Context context;
    private String basePath;
    private EmojiPageFragment provider;

    public EmoticonAdapter(Context context,EmojiPageFragment provider){

        this.context = context;
        this.provider = provider;

    }

    public void setBasePath(String basePath) {
        this.basePath = basePath;
    }

    public void setEmoticons(List<EmoticonBean.Emoticon> emoticons) {
        this.emoticons = emoticons;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter is safe to attach before setEmoticons is
        // called.
        return emoticons!=null ? emoticons.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // The caller must pass a position below getCount; there is no bounds or null check here.
        return emoticons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The cell's image view is looked up only on first inflation; reused cells keep their
        // holder in the tag.
        if (convertView == null) {
            convertView = View.inflate(context,R.layout.emoticon_item, null);
            EmoticonViewHolder holder = new EmoticonViewHolder(this);
            holder.icon = (ImageView) convertView.findViewById(R.id.emoticon_icon);
            convertView.setTag(holder);
        }

        EmoticonBean.Emoticon emoticon = (EmoticonBean.Emoticon) getItem(position);
        EmoticonViewHolder holder = (EmoticonViewHolder) convertView.getTag();

        if (emoticon != null) {

            Glide.with(provider).load("file://"+basePath+ File.separator+"thumbnail"+File.separator+emoticon.getId()+".png").override(emoticon.getWidth(),emoticon.getHeight()).into(holder.icon);

        }

        return convertView;
    }
}
