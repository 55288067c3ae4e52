/*
 * Layout showing a description that gets an expand/collapse link once it reaches ten lines.
 * setText formats the text, sets state to 2 and clears layoutPending. The next onLayout then
 * checks the line count once: shorter text hides the link, and longer text gets a posted
 * ToggleExpandTask. A click on the link clears layoutPending, so the following layout posts
 * another toggle.
 */
package com.zenvolio.app.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.util.TextFormatter;
import com.zenvolio.app3013.R;

public class CollapsibleTextView extends LinearLayout implements View.OnClickListener {

    TextView descTv;
    TextView operateTv;
    int state;
    String expandText;
    String collapseText;
    /**
     * Cleared by a click or new text. While it is set, later layouts skip the line-count check.
     */
    private boolean layoutPending;
    private Context context;

    public CollapsibleTextView(Context context) {
        this(context, null);
        this.context = context;
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        View inflate = inflate(context, R.layout.layout_collapsible_text, this);
        descTv = (TextView) inflate.findViewById(R.id.desc_tv);
        operateTv = (TextView) inflate.findViewById(R.id.desc_op_tv);
        operateTv.setOnClickListener(this);
        this.collapseText = "收起";
        this.expandText = "全文";
    }

    public TextView getDescTv() {
        return descTv;
    }

    public CharSequence getText() {
        return descTv.getText();
    }

    @Override
    public void onClick(View v) {
        layoutPending = false;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!layoutPending) {
            layoutPending = true;
            int lineCount = descTv.getLineCount();
            // A view clamped to ten lines still reports ten, so collapsed text passes this check
            // again and a click can expand it.
            if (lineCount < 10) {
                state = 0;
                operateTv.setVisibility(GONE);
            } else {
                // Posting moves the change out of the layout pass. The layout triggered by
                // setMaxLines then skips this block because layoutPending is still set.
                post(new ToggleExpandTask(this));
            }
        }
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener l) {
        descTv.setOnLongClickListener(l);
    }

    public final void setText(CharSequence desc) {
        if (context instanceof BaseActivity) {
            // The text is set only for a BaseActivity context, but the raw string is stored as the
            // tag in every case.
            descTv.setText(TextFormatter.formatText(desc.toString(), context));
        }
        descTv.setTag(desc.toString());
        descTv.setMovementMethod(ClickSpanMovementMethod.getInstance());
        state = 2;
        layoutPending = false;
        requestLayout();
    }
}
