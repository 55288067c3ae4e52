/*
 * Text message row: the common views plus one content text.
 */
package com.zenvolio.app.module.base.chat.adapter;

import android.widget.TextView;

class TextHolder extends BaseHolder{
    public TextView contentText;
}
