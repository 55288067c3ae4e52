package com.zenvolio.app.module.base.account.activity;

class CountdownTickRunnable2 implements Runnable {

    final CountdownRunnable2 countdownTask;

    CountdownTickRunnable2(CountdownRunnable2 countdownTask) {
        this.countdownTask = countdownTask;
    }

    @Override
    public void run() {
        countdownTask.activity.resendTv.setEnabled(false);
        countdownTask.activity.resendTv.setText(countdownTask.activity.countdownSeconds + "秒");
        countdownTask.activity.countdownSeconds--;
    }
}
