package com.zenvolio.emojilibrary.fragment;

import com.zenvolio.emojilibrary.bean.EmoticonBean;

/**
 * The host of an EmojiconsFragment that sends the emoticon (sticker) tapped.
 */
public interface EmoticonClickListener {

    void onEmoticonClicked(EmoticonBean.Emoticon emoticon);
}
