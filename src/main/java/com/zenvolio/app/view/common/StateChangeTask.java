/*
 * Runnable that applies a fixed FooterState to its LoadingFooter, used by setStateDelayed to defer
 * the change.
 */
package com.zenvolio.app.view.common;

class StateChangeTask implements Runnable {
    final LoadingFooter owner;

    final FooterState state;

    StateChangeTask(LoadingFooter loadingFooter, FooterState footerState) {
        this.owner = loadingFooter;
        this.state = footerState;
    }

    @Override
    public void run() {
        owner.setState(state);
    }
}
