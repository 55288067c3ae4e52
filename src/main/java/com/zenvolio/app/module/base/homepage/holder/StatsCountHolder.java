/*
 * View holder that looks up four stat rows in the item layout (online time, browse, sale and other
 * counts), each as a container view plus its text view, along with a root view. It only holds
 * these references and binds no data itself.
 */
package com.zenvolio.app.module.base.homepage.holder;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.TextView;

import com.zenvolio.app3013.R;

public class StatsCountHolder extends ViewHolder {
    public final TextView onlineTimeText;
    public final TextView browseCountText;
    public final TextView saleCountText;
    public final TextView otherCountText;
    public final View onlineTimeView;
    public final View browseCountView;
    public final View saleCountView;
    public final View otherCountView;
    /**
     * Looked up by R.id.item_rootView inside the item view; it is the only field here that is not
     * final.
     */
    public View itemRoot;

    public StatsCountHolder(View itemView) {
        super(itemView);
        // findViewById returns null for an id that is missing from the inflated layout, so the
        // layout must contain all nine ids used here.
        itemRoot = itemView.findViewById(R.id.item_rootView);
        onlineTimeView = itemView.findViewById(R.id.onlineTime);
        browseCountView = itemView.findViewById(R.id.browseCount);
        saleCountView = itemView.findViewById(R.id.saleCount);
        otherCountView = itemView.findViewById(R.id.otherCount);
        onlineTimeText = (TextView) itemView.findViewById(R.id.onlineTimeTxt);
        browseCountText = (TextView) itemView.findViewById(R.id.browseCountTxt);
        saleCountText = (TextView) itemView.findViewById(R.id.saleCountTxt);
        otherCountText = (TextView) itemView.findViewById(R.id.otherCountTxt);

    }
}
