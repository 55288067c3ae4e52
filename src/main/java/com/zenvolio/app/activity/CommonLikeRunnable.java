package com.zenvolio.app.activity;

class CommonLikeRunnable
    implements Runnable
{
    final CommonLikeActivity activity;

    CommonLikeRunnable(CommonLikeActivity commonlikeactivity)
    {
        super();
        activity = commonlikeactivity;
    }

    @Override
    public void run()
    {
        // listView may not exist yet. The empty view shows exactly when the adapter has no items.
        if(activity.listView != null)
            activity.listView.showEmptyView(activity.adapter.getCount() == 0);
    }
}
