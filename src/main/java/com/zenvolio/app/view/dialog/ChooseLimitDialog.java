/*
 * Wraps a plain Dialog that lists strings and shows a check mark on the one equal to the selected
 * value. Call show first: it builds the dialog, view and list, binds the shared LimitAdapter and
 * returns this, so the other setters can be chained. The adapter reads items, selected and
 * inflater straight from this object, so setItems and setSelected only swap a field and ask the
 * list to redraw.
 */
package com.zenvolio.app.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.List;

public class ChooseLimitDialog {

    private Dialog dialog;
    private ListView listView;
    /**
     * Package-visible so LimitAdapter can inflate rows with it. It is set in show.
     */
    LayoutInflater inflater;
    private ViewGroup dialogView;
    String selected = "";
    List<String> items = new ArrayList<>();

    /**
     * Created along with the object, so setItems and setSelected can run before show. Until then
     * they only update fields.
     */
    private BaseAdapter adapter = new LimitAdapter(this);

    public ChooseLimitDialog show(Activity activity) {
        inflater = activity.getLayoutInflater();
        dialog = new Dialog(activity, R.style.MyDialog);
        dialogView = (ViewGroup) inflater.inflate(R.layout.dialog_choose_limit, null);
        listView = (ListView) dialogView.findViewById(R.id.limit_list);
        listView.setAdapter(adapter);
        dialog.setContentView(dialogView);
        dialog.getWindow().setLayout((int) (BaseUtils.getDisplayMetrics(activity).widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(new ChooseLimitDismissListener(this));
        dialog.show();
        return this;
    }

    /**
     * Needs show to have run first, because listView is created there.
     */
    public ChooseLimitDialog setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        listView.setOnItemClickListener(itemClickListener);
        return this;
    }

    /**
     * A null title hides the title view. This needs show first, because dialogView is looked up
     * here.
     */
    public ChooseLimitDialog setTitle(String text) {
        TextView textView = (TextView) dialogView.findViewById(R.id.tvTitle);
        if (text != null) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        } else {
            textView.setVisibility(View.GONE);
        }
        return this;
    }

    public ChooseLimitDialog setItems(List<String> items) {
        this.items = items;
        adapter.notifyDataSetChanged();
        return this;
    }

    /**
     * Clearing the reference makes a second call do nothing.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public ChooseLimitDialog setSelected(String selected) {
        this.selected = selected;
        adapter.notifyDataSetChanged();
        return this;
    }

}
