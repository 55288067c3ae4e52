/*
 * Runnable that blocks its thread, sampling the indicator's horizontal scroll every 50 ms. It
 * returns once two samples 50 ms apart are equal.
 */
package com.zenvolio.app.view.common;

class TabScrollWatcher implements Runnable {
    final TabPageIndicator indicator;
    int lastScrollX;

    TabScrollWatcher(TabPageIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void run() {
        do {
            lastScrollX = this.indicator.getScrollX();

            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } while (indicator.getScrollX() != lastScrollX);
    }
}
