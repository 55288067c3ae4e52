/*
 * On a long press of a favorite, builds and shows a dialog with a single 删除 button. The button's
 * DeleteClickListener gets the raw list position and does the deletion, and a
 * DialogDismissListener is attached. FavoriteActivity registers this listener only outside picking
 * mode.
 */
package com.zenvolio.app.module.base.collect.activity;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app3013.R;

class CollectLongClickListener implements AdapterView.OnItemLongClickListener {
    final FavoriteActivity activity;

    CollectLongClickListener(FavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   int position, long id) {
        final Dialog dialog = new Dialog(activity, R.style.MyDialog);
        TextView del_item = new TextView(activity.getApplicationContext());
        del_item.setTextColor(activity.getResources().getColor(R.color.black));
        del_item.setGravity(Gravity.CENTER);
        del_item.setText("删除");
        del_item.setBackgroundResource(R.drawable.dialog_bg);
        del_item.setOnClickListener(new DeleteClickListener(this, dialog, position));
        del_item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.67f);
        // The button fills the dialog's width and is 50dp tall.
        dialog.setContentView(del_item, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dpToPx(50f)));
        DisplayMetrics dm = BaseUtils.getDisplayMetrics(activity);
        // The window is 80% of screen width, e.g. 864px on a 1080px screen, with height fitting
        // the button.
        dialog.getWindow().setLayout((int) (dm.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(new DialogDismissListener(this));
        dialog.show();
        // Returning true consumes the long press, so the item click listener does not also fire.
        return true;
    }
}
