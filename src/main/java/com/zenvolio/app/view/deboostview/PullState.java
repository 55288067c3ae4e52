/*
 * The two states PullLayout records when its animations end; isOpen reads them.
 */
package com.zenvolio.app.view.deboostview;

public enum PullState {
    Open, Close;
}
