/*
 * Confirm handler for the price filter. It reads the minimum and maximum fields, treating an empty
 * field as 0, and checks the range. If the range passes, it closes the popup and runs the tab's
 * search with the filter "min,max". Bad input only shows a toast and keeps the popup open.
 */
package com.zenvolio.app.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.fragment.ModulesFragment;

class PriceRangeConfirmListener
    implements android.view.View.OnClickListener
{
    final IndexActivity activity;
    final EditText maxPriceEdit;
    final EditText minPriceEdit;
    final int position;

    PriceRangeConfirmListener(IndexActivity indexactivity, EditText minEdit, EditText maxEdit, int tabPosition)
    {
        super();
        activity = indexactivity;
        minPriceEdit = minEdit;
        maxPriceEdit = maxEdit;
        position = tabPosition;
    }

    @Override
    public void onClick(View view)
    {
        int minPrice;
        int maxPrice;
        try
        {
            // Emptiness is checked before parsing, so an empty field never reaches parseInt. Text
            // with non-digits also lands in the catch. A leading minus parses, so "-5" is read as
            // -5.
            if(TextUtils.isEmpty(minPriceEdit.getText()))
                minPrice = 0;
            else
                minPrice = Integer.parseInt(minPriceEdit.getText().toString());
            if(TextUtils.isEmpty(maxPriceEdit.getText()))
                maxPrice = 0;
            else
                maxPrice = Integer.parseInt(maxPriceEdit.getText().toString());
        }
        catch(NumberFormatException e)
        {
            // A price above 2147483647 is no int; the popup stays open.
            BaseUtils.showToastShort(activity, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u4ef7\u683c");
            return;
        }
        // A maximum of 0 means no upper limit
        if(maxPrice < minPrice && maxPrice != 0)
        {
            // Example: min 50 and max 20 give this toast, while min 50 and max 0 pass and search
            // "50,0".
            BaseUtils.showToastShort(activity, "\u6700\u5927\u4ef7\u683c\u5fc5\u987b\u5927\u4e8e\u6700\u5c0f\u4ef7\u683c");
            return;
        } else
        {
            // Nulled after dismissal so the touch listener sees no open popup.
            activity.priceFilterPopup.dismiss();
            activity.priceFilterPopup = null;
            ((ModulesFragment)activity.getTabFragment(position)).search((new StringBuilder()).append(minPrice).append(",").append(maxPrice).toString());
            return;
        }
    }
}
