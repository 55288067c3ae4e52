/*
 * Builds the four shopping message conversations for the current role off the UI thread and shows
 * them in ShoppingSessionActivity. Each one starts with placeholder values, which are replaced by
 * the stored conversation's fields when the database has one, so every tab shows even before a
 * message exists. Progress is shown in onPreExecute and hidden in handleResult, which also toggles
 * the empty view and hands the list to the adapter.
 */
package com.zenvolio.app.module.shopping.activity;

import android.os.AsyncTask;
import android.view.View;

import com.zenvolio.app.database.bean.BusinessMessageConversation;
import com.zenvolio.app.database.handler.BusinessMessageConversationHandler;
import com.zenvolio.app3013.R;

import java.util.ArrayList;
import java.util.List;

class ConversationLoadTask extends AsyncTask<Void, Void, List<BusinessMessageConversation>> {
    final ShoppingSessionActivity activity;

    ConversationLoadTask(ShoppingSessionActivity activity) {
        this.activity = activity;
    }

    protected List<BusinessMessageConversation> loadConversations(Void... params) {
        // codes[i] pairs with titles[i], so the shop_msg_tab array must have at least four entries
        // in this order.
        int[] codes = new int[]{40012, 40010, 40011, 40013};
        String[] titles = activity.getResources().getStringArray(R.array.shop_msg_tab);
        List<BusinessMessageConversation> conversations = new ArrayList<BusinessMessageConversation>();
        for (int i = 0; i < codes.length; i++) {
            int syscode = codes[i];
            BusinessMessageConversation conversation = new BusinessMessageConversation();
            // The id joins role and syscode; for example, role 7 and code 40010 give "7_40010".
            conversation.setId(activity.roleId + "_" + syscode);
            conversation.setSyscode(syscode);
            conversation.setUnreadNumber(0);
            conversation.setName(titles[i]);
            conversation.setRid(activity.roleId);
            conversation.setLatestMsgTime(0);
            // With latest time 0, ConversationAdapter hides the time for a conversation that has
            // nothing stored.
            conversation.setLatestMsgDesc(activity.getString(R.string.not_message));
            BusinessMessageConversation c = BusinessMessageConversationHandler.getConversation(syscode, activity.roleId);
            if (c != null) {
                // Stored fields overwrite the placeholders, and the activity does the copying.
                activity.copyConversationFields(c, conversation);
            }
            conversations.add(conversation);
        }
        return conversations;
    }

    protected void handleResult(List<BusinessMessageConversation> result) {
        super.onPostExecute(result);
        activity.hideProgress();
        if (result != null) {
            // An empty list shows the empty view and still goes to the adapter; a null result only
            // shows the empty view.
            if (result.size() == 0) {
                activity.emptyView.setVisibility(View.VISIBLE);
            } else {
                activity.emptyView.setVisibility(View.GONE);
            }
            activity.conversationAdapter.setData(result);
            activity.conversationAdapter.notifyDataSetChanged();

        } else {
            activity.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected List<BusinessMessageConversation> doInBackground(Void... params) {
        return loadConversations(params);
    }

    @Override
    protected void onPostExecute(List<BusinessMessageConversation> result) {
        handleResult(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.showProgress();
    }
}
