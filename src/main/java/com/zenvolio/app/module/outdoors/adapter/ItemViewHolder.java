/*
 * Sets up one row of the article-writing list, choosing which child views to look up and which
 * click listeners to attach from the view type given at construction. Type 2 rows hold images,
 * type 3 rows hold videos, and type 4 is the row of add buttons. Every type except 4 also gets
 * add, delete, edit and location controls. Each listener keeps this holder and reads its adapter
 * position only at click time, so taps still act on the right item after rows move.
 */
package com.zenvolio.app.module.outdoors.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app3013.R;

class ItemViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {

    /**
     * Listeners reach the items, the activity and the adapter's helpers through this field as
     * holder.adapter.
     */
    final ArticleWriteAdapter adapter;
    TextView textView;
    ImageView imageView;
    TextView locationTv;
    private TextView addTitleTv, addWordsTv;
    TextView addImageTv, addVideoTv;
    ImageView addIv;
    private ImageView deleteIv, editIv;
    ImageView locationIv;

    public ItemViewHolder(ArticleWriteAdapter adapter, View itemView, int viewType) {
        super(itemView);
        this.adapter = adapter;

        // Row types 0 and 1 are the text rows. EditClickListener sends type 0 to editTitle and
        // type 1 to editWords.
        if (viewType == 0
                || viewType == 1) {
            textView = (TextView) itemView.findViewById(R.id.textView);
        }

        // Image and video rows share the imageView and locationTv lookups; only the click action
        // set below differs between them.
        if (viewType == 2
                || viewType == 3) {
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            locationTv = (TextView) itemView.findViewById(R.id.locationTv);
        }

        if (viewType == 2) {
            imageView.setOnClickListener(new ItemClickListener(this, adapter));
        }
        if (viewType == 3) {
            imageView.setOnClickListener(new OpenAttachmentListener(this, adapter));
        }

        // view type 4 is the row holding the add buttons
        if (viewType == 4) {
            addTitleTv = (TextView) itemView.findViewById(R.id.addTitleTv);
            addWordsTv = (TextView) itemView.findViewById(R.id.addWordsTv);
            addImageTv = (TextView) itemView.findViewById(R.id.addImageTv);
            addVideoTv = (TextView) itemView.findViewById(R.id.addVideoTv);

            addTitleTv.setOnClickListener(new AddTitleListener(this, adapter));
            addWordsTv.setOnClickListener(new AddWordsListener(this, adapter));
            addImageTv.setOnClickListener(new AddImageListener(this, adapter));
            addVideoTv.setOnClickListener(new AddVideoListener(this, adapter));
        }

        // Views not looked up for a row's type stay null, and only listeners that belong to that
        // type are attached, so none of them touches a missing view.
        if (viewType != 4) {
            addIv = (ImageView) itemView.findViewById(R.id.addIv);
            deleteIv = (ImageView) itemView.findViewById(R.id.deleteIv);
            editIv = (ImageView) itemView.findViewById(R.id.editIv);
            locationIv = (ImageView) itemView.findViewById(R.id.locationIv);

            // addIv opens or closes an add-button row directly below this one, and
            // ToggleExpandListener swaps its icon through holder.addIv.
            addIv.setOnClickListener(new ToggleExpandListener(this, adapter));
            deleteIv.setOnClickListener(new DeleteClickListener(this, adapter));
            editIv.setOnClickListener(new EditClickListener(this, adapter));
            locationIv.setOnClickListener(new RemoveLocationListener(this, adapter));
        }
    }


}
