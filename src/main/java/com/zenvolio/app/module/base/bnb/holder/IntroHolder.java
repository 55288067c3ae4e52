/*
 * Inflates the intro layout and shows the listing description from BnbDetailBean.getDesc in a
 * single TextView.
 */
package com.zenvolio.app.module.base.bnb.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvolio.app.module.base.bnb.bean.BnbDetailBean;
import com.zenvolio.app3013.R;

public class IntroHolder extends RecyclerView.ViewHolder {

    private View titleLayout;
    private TextView titleView;
    private TextView introText;

    public IntroHolder(View itemView) {
        super(itemView);
        titleLayout = itemView.findViewById(R.id.title_layout);
        titleView = (TextView) itemView.findViewById(R.id.title);
        introText = (TextView) itemView.findViewById(R.id.introTv);
    }

    public static RecyclerView.ViewHolder create(LayoutInflater inflater, ViewGroup parent){
        View view = inflater.inflate(R.layout.holder_bnb_intro, parent, false);
        return new IntroHolder(view);
    }

    /**
     * bundle must be non-null. The text is replaced on every bind, so a recycled holder always
     * shows the bean it was given last.
     */
    public void bind(BnbDetailBean bundle){
        introText.setText(bundle.getDesc());
    }
}
