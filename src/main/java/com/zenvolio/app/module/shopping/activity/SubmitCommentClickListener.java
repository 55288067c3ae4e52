/*
 * Checks and sends one goods row's comment: it rejects a row with no images and empty text, sets
 * flag from the toggle's selected state, then either uploads the images with the comment (type 2)
 * or submits the text alone (type 1).
 */
package com.zenvolio.app.module.shopping.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvolio.app.util.BaseUtils;

class SubmitCommentClickListener implements View.OnClickListener {
    final OrderCommentActivity activity;
    final CommentItem item;
    final EditText editText;
    final TextView toggleView;

    SubmitCommentClickListener(OrderCommentActivity activity, CommentItem item, EditText editText,
                               TextView toggleView) {
        this.activity = activity;
        this.item = item;
        this.editText = editText;
        this.toggleView = toggleView;
    }

    @Override
    public void onClick(View v) {
        // Null and empty image data count the same; the row passes if it has either images or
        // non-empty text.
        if ((this.item.adapter.getData() == null || this.item.adapter.getData().size() == 0) && TextUtils.isEmpty(this.editText.getText().toString())) {
            BaseUtils.showToastShort(activity, "内容不能为空");
            return;
        }
        int flag = toggleView.isSelected() ? 1 : 0;
        if (this.item.adapter.getData() != null && this.item.adapter.getData().size() > 0) {
            // With images present the text may be empty; for example, one picked image and blank
            // text still takes this path.
            activity.uploadImagesAndComment(this.item.id, this.item.goodsSerial.getGoodsId(), this.item.goodsSerial.getProperty(), 2, flag, this.item.adapter.getData(), this.editText.getText().toString());
        } else {
            // This path has no images, so the URL list argument is null.
            activity.submitComment(this.item.id, this.item.goodsSerial.getGoodsId(), this.editText.getText().toString(), null, this.item.goodsSerial.getProperty(), 1, flag);
        }
    }
}
