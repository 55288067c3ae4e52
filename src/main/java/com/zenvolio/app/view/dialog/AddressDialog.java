/*
 * A dialog that shows a titled list in a window 80% as wide as the display, with its height
 * following the content. The constructors inflate and bind the layout, so callers can set the
 * list's adapter and item click handling through setAdapter and setOnItemClickListener as soon as
 * the dialog exists. Tapping outside the window closes it.
 */
package com.zenvolio.app.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app3013.R;

public class AddressDialog extends Dialog{

    private ListView addressList;
    private TextView titleTv;

    private BaseAdapter adapter;

    public AddressDialog(Activity context) {
        this(context, R.style.MyDialog);
        initView(context);
    }
    public AddressDialog(Activity context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    private void initView(Activity context){
        View view = getLayoutInflater().inflate(R.layout.dialog_choose_address, null);
        titleTv = (TextView) view.findViewById(R.id.tv_title);
        addressList = (ListView) view.findViewById(R.id.lv_address);
        setContentView(view);
        // The width is 80% of the display width in pixels, so a 1080 px display gives an 864 px
        // wide window.
        getWindow().setLayout((int) (BaseUtils.getDisplayMetrics(context).widthPixels*0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener){
        addressList.setOnItemClickListener(listener);
    }

    /**
     * The adapter is kept in a field and also handed to the list, which then draws its rows.
     */
    public void setAdapter(BaseAdapter adapter){
        this.adapter = adapter;
        addressList.setAdapter(adapter);
    }
}
