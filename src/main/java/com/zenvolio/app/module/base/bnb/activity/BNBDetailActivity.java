/*
 * Shows a detail page for one item whose long id comes from the launching Intent, hosting a
 * BnbDetailFragment in the content_fragment container and offering a share action on the right
 * icon. start stores the id under "id". onCreate sets the layout and share icon, then calls
 * onLeftLongClick, which passes that id into the fragment's arguments and commits it. onRightClick
 * reads the detail the fragment has loaded and, once it is non-null, builds a share card whose
 * click payload carries the same id.
 */
package com.zenvolio.app.module.base.bnb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.module.base.bnb.bean.BnbDetailBean;
import com.zenvolio.app.module.base.bnb.list.BnbDetailFragment;
import com.zenvolio.app.view.dialog.CardShareDialog;
import com.zenvolio.app3013.R;

import org.json.JSONException;
import org.json.JSONObject;

public class BNBDetailActivity extends TopBarActivity {

    private BnbDetailFragment fragment;

    /**
     * Callers should launch through here so the id lands under the "id" extra that both
     * onLeftLongClick and onRightClick read back; a missing extra reads as 0.
     */
    public static void start(long id, Context context) {
        Intent intent = new Intent(context, BNBDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    private void onLeftLongClick() {
        setTitle("青禾客栈");
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        fragment = new BnbDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("id", getIntent().getLongExtra("id", 0));
        fragment.setArguments(bundle);
        // replace rather than add, so a repeat call swaps in a fresh fragment under the tag
        // "fragment" instead of stacking a second one.
        beginTransaction.replace(R.id.content_fragment, fragment, "fragment").commit();
    }

    @Override
    public void onLeftClick() {
        super.onLeftClick();
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        // The fragment field is assigned in onCreate before any click can arrive; while
        // getBnbDetail returns null, tapping share does nothing.
        BnbDetailBean detail = fragment.getBnbDetail();
        if (detail != null) {
            CommonCard card = new CommonCard();
            card.setCardType(0);
            card.setCardTitle(detail.getName());
            card.setCardDescr(detail.getDesc());
            // The first image becomes the card picture; with a null or empty image list the
            // picture is set to an empty string.
            if (detail.getImageList() != null && detail.getImageList().size() > 0) {
                card.setCardImage(detail.getImageList().get(0));
            } else {
                card.setCardImage("");
            }
            // The payload nests p as a string inside o: for id 7, o holds aid 38 and p holds the
            // text form of an object with id 7.
            JSONObject o = new JSONObject();
            JSONObject p = new JSONObject();
            try {
                p.put("id", getIntent().getLongExtra("id", 0));
                o.put("aid", 38);
                o.put("p", p.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            card.setCardClick(o.toString());
            CardShareDialog.getInstance().showWithFlag(this, card, false);
        }
    }

    @Override
    public void onTopViewClick() {
        super.onTopViewClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bnb_detail);
        setRightIconResource(R.drawable.ic_information_share);
        onLeftLongClick();
    }
}
