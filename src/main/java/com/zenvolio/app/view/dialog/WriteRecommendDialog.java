/*
 * A dialog for writing a recommendation of up to 50 characters under an image, with two buttons
 * whose actions the caller supplies and a progress overlay. The window width is known only after
 * onCreate, so setImageUrl either loads the image at once or stores the URL for onCreate to load.
 * As the user types, afterTextChanged updates the remaining-count label and enables the left
 * button only when the text is non-empty and within the limit. showProgress and hideProgress fade
 * the overlay in and out, and show and dismiss reset it to hidden.
 */
package com.zenvolio.app.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app3013.R;
import com.zenvolio.emojilibrary.view.EmojiconEditText;

public class WriteRecommendDialog extends Dialog implements TextWatcher {
    private Activity activity;

    private Button leftBtn;
    private Button rightBtn;
    private EditText editText;
    private TextView countTv;
    private ImageView imageView;
    /**
     * Dialog width in pixels. It stays zero until onCreate sets it, which is how setImageUrl tells
     * whether it can load the image yet.
     */
    private int width;
    /**
     * Fraction of the screen width used for the dialog. A 1080 px screen gives 849 px.
     */
    private float ratio = 0.787f;
    /**
     * Package-visible so FadeOutListener can hide it.
     */
    View progressContainer;
    private Animation fadeInAnim;
    private Animation fadeOutAnim;
    private String imageUrl;

    public WriteRecommendDialog(Activity context) {
        super(context, R.style.MyDialog);
        this.activity = context;
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_write_recomm_words,
                null);
        progressContainer = view.findViewById(R.id.progressContainer);
        progressContainer.setOnClickListener(new ProgressClickListener(this));
        imageView = (ImageView) view.findViewById(R.id.imageView);
        leftBtn = (Button) view.findViewById(R.id.leftBtn);
        rightBtn = (Button) view.findViewById(R.id.rightBtn);
        countTv = (TextView) view.findViewById(R.id.countTv);
        editText = (EmojiconEditText) view.findViewById(R.id.editText);
        editText.addTextChangedListener(this);
        setContentView(view);

        initAnimations();
    }

    private void initAnimations() {
        fadeInAnim = AnimationUtils.loadAnimation(activity, R.anim.progress_fade_in);
        fadeOutAnim = AnimationUtils.loadAnimation(activity, R.anim.progress_fade_out);
        // Only the fade-out gets a listener, which hides the overlay once the animation ends. The
        // fade-in is paired with an immediate VISIBLE in showProgress.
        fadeOutAnim.setAnimationListener(new FadeOutListener(this));
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        leftBtn.setOnClickListener(listener);
    }

    public void setRightClickListener(View.OnClickListener listener) {
        rightBtn.setOnClickListener(listener);
    }

    public void setText(String text) {
        editText.setText(text);
        // Moves the cursor to the end of the new text.
        editText.setSelection(editText.getText().length());
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The remaining count is 50 minus the current length. Typing 53 characters shows -3/50 in
        // red and disables the left button, while 50 characters shows 0/50 and keeps the button
        // enabled. Empty text resets the label and disables the button.
        String text = s.toString();
        if (TextUtils.isEmpty(text)) {
            leftBtn.setEnabled(false);
            countTv.setText("50/50");
            countTv.setTextColor(activity.getResources().getColor(R.color.new_guidance));
        } else {
            int countLeft = 50 - editText.getText().length();
            countTv.setText(countLeft + "/50");
            if (countLeft >= 0) {
                leftBtn.setEnabled(true);
                countTv.setTextColor(activity.getResources().getColor(R.color.new_guidance));
            } else {
                leftBtn.setEnabled(false);
                countTv.setTextColor(activity.getResources().getColor(R.color.red));
            }
        }
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        // Before onCreate the width is 0, so only the URL is kept and onCreate later loads it at
        // the computed width.
        if (width != 0) {
            Glide.with(activity)
                    .load(BaseUtils.transformImageUrlWithSize(imageUrl, width, ScreenUtil.dpToPx(220.67f)))
                    .placeholder(R.color.default_img).centerCrop().into(imageView);
        }
    }


    public void showProgress() {
        // The guard avoids restarting the fade-in when the overlay is already shown.
        if (progressContainer.getVisibility() != View.VISIBLE) {
            progressContainer.startAnimation(fadeInAnim);
            progressContainer.setVisibility(View.VISIBLE);
        }
    }

    public void hideProgress() {
        // The overlay stays visible until FadeOutListener sets it to GONE at the end of the
        // animation.
        if (progressContainer.getVisibility() != View.GONE) {
            progressContainer.startAnimation(fadeOutAnim);
        }
    }

    @Override
    public void show() {
        // Resetting here makes every show start without the overlay, even if the dialog was closed
        // while progress was showing.
        progressContainer.setVisibility(View.GONE);
        super.show();
    }

    @Override
    public void dismiss() {
        progressContainer.setVisibility(View.GONE);
        super.dismiss();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs on the first show, so the window size and any stored image load take
        // effect only then.
        width = (int) (ScreenUtil.getScreenWidth() * ratio);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = width;
        getWindow().setAttributes(params);
        // Keeps the keyboard hidden when the dialog opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        if (imageUrl != null) {
            Glide.with(activity)
                    .load(BaseUtils.transformImageUrlWithSize(imageUrl, params.width, ScreenUtil.dpToPx(220.67f)))
                    .placeholder(R.color.default_img).centerCrop().into(imageView);
        }
    }
}
