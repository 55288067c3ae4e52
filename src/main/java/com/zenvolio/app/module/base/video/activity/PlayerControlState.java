package com.zenvolio.app.module.base.video.activity;

/**
 * 播放控制关联状态
 */
enum PlayerControlState {
    /**
     * Only three states; Show and Hide describe whether the playback control views are visible.
     */
    Idle,    //空闲状态
    Show,    //控制控件显示的状态
    Hide;    //控制控件隐藏的状态
}
