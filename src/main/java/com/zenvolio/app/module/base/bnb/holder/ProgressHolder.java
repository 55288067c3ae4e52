/*
 * Holds the progress row's view, with no binding and no state; create inflates it without
 * attaching it to the parent.
 */
package com.zenvolio.app.module.base.bnb.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvolio.app3013.R;

public class ProgressHolder extends RecyclerView.ViewHolder{
    public ProgressHolder(View itemView) {
        super(itemView);
    }

    public static RecyclerView.ViewHolder create(LayoutInflater inflater, ViewGroup parent){
        View view = inflater.inflate(R.layout.holder_bnb_progress, parent, false);
        return new ProgressHolder(view);
    }
}
