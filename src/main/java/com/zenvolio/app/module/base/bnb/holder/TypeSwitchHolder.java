/*
 * A three-tab switcher. A tapped area marks itself selected, clears the other two, then reports
 * its number to the TypeSelectListener. selectType can also be called directly to change the
 * selected tab without notifying the listener.
 */
package com.zenvolio.app.module.base.bnb.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvolio.app3013.R;

public class TypeSwitchHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private View infoLayout;
    private View houseTypeLayout;
    private View matingLayout;

    /**
     * May be null; taps then only update the selection state.
     */
    private TypeSelectListener listener;

    public TypeSwitchHolder(View itemView, TypeSelectListener listener) {
        super(itemView);
        this.listener = listener;
        infoLayout = itemView.findViewById(R.id.infoLl);
        infoLayout.setOnClickListener(this);
        houseTypeLayout = itemView.findViewById(R.id.houseTypeLl);
        houseTypeLayout.setOnClickListener(this);
        matingLayout = itemView.findViewById(R.id.matingLl);
        matingLayout.setOnClickListener(this);
    }

    public static RecyclerView.ViewHolder create(LayoutInflater inflater, ViewGroup parent,
                                       TypeSelectListener listener) {
        View view = inflater.inflate(R.layout.bnb_pop_type, parent, false);
        return new TypeSwitchHolder(view, listener);
    }

    /**
     * Types 1, 2 and 3 select the info, house-type and third areas. Any other value leaves all
     * three selection states unchanged.
     */
    public void selectType(int type) {
        switch (type) {
            case 1: {
                infoLayout.setSelected(true);
                houseTypeLayout.setSelected(false);
                matingLayout.setSelected(false);
                break;
            }
            case 2: {
                infoLayout.setSelected(false);
                houseTypeLayout.setSelected(true);
                matingLayout.setSelected(false);
                break;
            }
            case 3: {
                infoLayout.setSelected(false);
                houseTypeLayout.setSelected(false);
                matingLayout.setSelected(true);
                break;
            }

        }
    }

    @Override
    public void onClick(View v) {
        // The selection is applied before the listener fires, so the listener already sees the new
        // tab state.
        switch (v.getId()) {
            case R.id.infoLl: {
                selectType(1);
                if (listener != null) {
                    listener.onTypeSelected(1);
                }
                break;
            }
            case R.id.houseTypeLl: {
                selectType(2);
                if (listener != null) {
                    listener.onTypeSelected(2);
                }
                break;
            }
            case R.id.matingLl: {
                selectType(3);
                if (listener != null) {
                    listener.onTypeSelected(3);
                }
                break;
            }
        }
    }
}
