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
        // listView may not exist yet. Starts a refresh, showing its header only when the adapter is empty.
        if(activity.listView != null)
            activity.listView.setRefreshing(activity.adapter.getCount() == 0);
    }
}
