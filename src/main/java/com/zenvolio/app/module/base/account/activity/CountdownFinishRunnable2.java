package com.zenvolio.app.module.base.account.activity;

class CountdownFinishRunnable2 implements Runnable {

    final CountdownRunnable2 countdownTask;

    CountdownFinishRunnable2(CountdownRunnable2 countdownTask) {
        this.countdownTask = countdownTask;
    }

    @Override
    public void run() {
        countdownTask.activity.countdownExecutor.shutdown();
        countdownTask.activity.resendTv.setText("重新发送");
        countdownTask.activity.resendTv.setEnabled(true);
    }
}
