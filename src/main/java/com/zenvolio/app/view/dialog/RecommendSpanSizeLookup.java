/*
 * Span rule for RecommendDialog's three-column grid: items of view type 1 take a full row, and
 * every other item takes one cell.
 */
package com.zenvolio.app.view.dialog;

import android.support.v7.widget.GridLayoutManager;

class RecommendSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final RecommendDialog owner;

    RecommendSpanSizeLookup(RecommendDialog owner) {
        this.owner = owner;
    }

    // 类型为1的条目占满一整行，其余占一格
    @Override
    public int getSpanSize(int position) {
        // Without an adapter every item takes one span, which avoids a null dereference.
        return owner.adapter != null && owner.adapter.getItemViewType(position) == 1 ? 3 : 1;
    }
}
