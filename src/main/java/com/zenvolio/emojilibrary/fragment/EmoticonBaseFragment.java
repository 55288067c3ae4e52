package com.zenvolio.emojilibrary.fragment;

import android.support.v4.app.Fragment;
import android.widget.AdapterView;

import com.zenvolio.emojilibrary.EmojiCallback;

/**
 * A page of emoticons: hands the one tapped to its callback.
 */
public abstract class EmoticonBaseFragment extends Fragment implements AdapterView.OnItemClickListener {

    protected EmojiCallback callback;

    public void setCallback(EmojiCallback callback) {
        this.callback = callback;
    }
}
