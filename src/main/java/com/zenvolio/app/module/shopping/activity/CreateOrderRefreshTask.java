/*
 * Runnable that calls cancelOrder on CreateOrderActivity when its paid flag is true and
 * goToOrderDetailAfterPay otherwise. The flag is read when run, not at construction.
 */
package com.zenvolio.app.module.shopping.activity;

class CreateOrderRefreshTask implements Runnable {

    final CreateOrderActivity activity;

    CreateOrderRefreshTask(CreateOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.paid) {
            activity.cancelOrder();
        } else {
            activity.goToOrderDetailAfterPay();
        }
    }
}
