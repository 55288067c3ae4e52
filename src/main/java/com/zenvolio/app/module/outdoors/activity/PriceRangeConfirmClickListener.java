/*
 * Reads a minimum and maximum price from two EditTexts, treating empty as 0, then checks the
 * range. It either shows a toast and keeps the popup open, or closes pricePopup and sends
 * "min,max" to the current list fragment.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.fragment.BaseListFragment;

class PriceRangeConfirmClickListener implements View.OnClickListener {
    final ModulePageActivity activity;
    final EditText minPriceView;
    final EditText maxPriceView;

    PriceRangeConfirmClickListener(ModulePageActivity activity, EditText minPriceView, EditText maxPriceView) {
        this.activity = activity;
        this.minPriceView = minPriceView;
        this.maxPriceView = maxPriceView;
    }

    @Override
    public void onClick(View v) {
        int minPrice;
        int maxPrice;
        try {
            if (TextUtils.isEmpty(minPriceView.getText())) {
                minPrice = 0;
            } else {
                minPrice = Integer.parseInt(minPriceView.getText().toString());
            }

            if (TextUtils.isEmpty(maxPriceView.getText())) {
                maxPrice = 0;
            } else {
                maxPrice = Integer.parseInt(maxPriceView.getText().toString());
            }
        } catch (NumberFormatException e) {
            // A price above 2147483647 is no int; the popup stays open with the typed prices.
            BaseUtils.showToastShort(activity, "请输入正确的价格");
            return;
        }

        // A max of 0 passes whatever the minimum: min 50 with max 0 is accepted and sends "50,0",
        // while min 50 with max 20 is rejected.
        if (maxPrice < minPrice && maxPrice != 0) {
            BaseUtils.showToastShort(activity, "最大价格必须大于最小价格");
        } else {
            activity.pricePopup.dismiss();
            // Nulling the field makes DismissFirstPopupTouchListener treat the price popup as
            // closed.
            activity.pricePopup = null;
            ((BaseListFragment) activity.currentFragment).onKeywordCleared(minPrice + "," + maxPrice);
        }
    }
}
