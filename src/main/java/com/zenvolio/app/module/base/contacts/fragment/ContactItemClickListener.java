/*
 * Routes a tap on a contact row according to the fragment's mode. In mode 0, rows with ids -2, -3
 * and -4 open the new-friends, chat group and circle lists, and any other row opens that contact's
 * profile. Mode 1 either opens the circle list for a result or hands the tapped contact straight
 * back through handleContactResult. Modes 2 to 9 toggle the contact's check or, for rows -3 and
 * -4, open the group or circle list with the content being shared and wait for a result. Those
 * group and circle rows cast the host activity to ChooseContactSendActivity to read that content,
 * so they only work inside it.
 */
package com.zenvolio.app.module.base.contacts.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.module.base.chat.activity.ChatGroupListActivity;
import com.zenvolio.app.module.base.chat.activity.ChooseContactSendActivity;
import com.zenvolio.app.module.base.circle.activity.CircleListActivity;
import com.zenvolio.app.module.base.contacts.activity.NewFriendsActivity;
import com.zenvolio.app.module.base.contacts.activity.PersonalProfileActivity;
import com.zenvolio.app.util.JsonUtils;

class ContactItemClickListener implements AdapterView.OnItemClickListener {
    ContactItemClickListener(ContactsListFragment listFragment) {
        fragment = listFragment;
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int index, long id) {
        // The list has a header row, so positions are shifted by one
        Contact contact = fragment.displayContacts.get(index - 1);
        // A mode with no case here, such as 10, makes the tap do nothing.
        switch (fragment.mode) {
            case 0:
                // Ids -2, -3 and -4 pick fixed destinations; any other id is used as the role id
                // for the profile screen.
                if (contact.getId() == -2) {
                    // Hides the adapter's tip before moving to the new-friends screen.
                    fragment.adapter.setTipVisible(false);
                    Intent intent = new Intent(fragment.getActivity(), NewFriendsActivity.class);
                    fragment.startActivity(intent);
                } else if (contact.getId() == -3) {
                    Intent intent = new Intent(fragment.getActivity(), ChatGroupListActivity.class);
                    fragment.startActivity(intent);
                } else if (contact.getId() == -4) {
                    Intent intent = new Intent(fragment.getActivity(), CircleListActivity.class);
                    intent.putExtra("extra_title", "圈子");
                    // The circle list gets, as the extra "id", the current user's role for the
                    // host activity's interest; every circle branch below builds it the same way,
                    // looked up again on each tap.
                    intent.putExtra("id", AppApplication.getCurrentUserRole(fragment.activity.getInterestId()).getId());
                    fragment.startActivity(intent);
                } else {
                    Intent intent = new Intent(fragment.getActivity(), PersonalProfileActivity.class);
                    intent.putExtra("extra_role_id", contact.getId());
                    // Contacts whose user id is 1000 also get extra_is_wheat set to true; for
                    // others that extra stays unset.
                    if (contact.getUserId() == 1000L) {
                        intent.putExtra("extra_is_wheat", true);
                    }
                    fragment.startActivity(intent);
                }
                // Every mode 0 branch starts a plain activity and expects no result.
                break;
            case 1:
                // In mode 1 only row -4 leaves this screen; every other row, including -2 and -3,
                // is returned as the chosen contact, with null and 0 as the other two arguments.
                if (contact.getId() == -4) {
                    Intent intent = new Intent(fragment.getActivity(), CircleListActivity.class);
                    intent.putExtra("extra_title", "选择圈子");
                    intent.putExtra("id", AppApplication.getCurrentUserRole(fragment.activity.getInterestId()).getId());
                    // Type 4 here differs from the type 3 used by the circle branches of modes 2
                    // and 4 to 9, and the answer comes back under request code 208.
                    intent.putExtra("type", 4);
                    // Calling startActivityForResult on the fragment delivers the answer to the
                    // fragment's onActivityResult.
                    fragment.startActivityForResult(intent, 208);
                } else {
                    fragment.handleContactResult(contact, null, 0);
                }
                break;
            case 2:
                // The feed is serialized to JSON because the intent carries it as a string extra
                // under feed_string.
                if (contact.getId() == -3) {
                    // The cast needs the host to be ChooseContactSendActivity; in any other
                    // activity it throws ClassCastException when this row is tapped.
                    ChooseContactSendActivity chooseContactSendActivity = (ChooseContactSendActivity) fragment.getActivity();
                    Intent intent = new Intent(fragment.getActivity(), ChatGroupListActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("feed_string", JsonUtils.toJson(chooseContactSendActivity.getFeed()));
                    fragment.startActivityForResult(intent, 203);
                } else if (contact.getId() == -4) {
                    ChooseContactSendActivity chooseContactSendActivity = (ChooseContactSendActivity) fragment.getActivity();
                    Intent intent = new Intent(fragment.getActivity(), CircleListActivity.class);
                    intent.putExtra("extra_title", "选择圈子");
                    // club_send_type carries the mode number, 2, while type stays 3; the group and
                    // circle branches of a mode share one request code, here 203.
                    intent.putExtra("club_send_type", 2);
                    intent.putExtra("feed_string", JsonUtils.toJson(chooseContactSendActivity.getFeed()));
                    intent.putExtra("id", AppApplication.getCurrentUserRole(fragment.activity.getInterestId()).getId());
                    intent.putExtra("type", 3);
                    fragment.startActivityForResult(intent, 203);
                }else {
                    // Ordinary rows toggle their check through the fragment instead of leaving the
                    // screen.
                    fragment.toggleCheck(contact);
                }
                break;
            case 3:
                // Mode 3 only toggles checks, so taps on the group or circle rows are ignored.
                if (contact.getId() == -3 || contact.getId() == -4) {
                    return;
                }
                fragment.toggleCheck(contact);
                break;
            // Modes 4 to 9 follow one pattern. Row -3 opens the group list with type set to the
            // mode, and row -4 opens the circle list with type 3 and club_send_type set to the
            // mode. Both carry the same payload and request code: mode 4 uses 201, mode 5 204,
            // mode 6 205, mode 7 206, mode 8 207 and mode 9 209.
            case 4:
                if (contact.getId() == -3) {
                    ChooseContactSendActivity chooseContactSendActivity = (ChooseContactSendActivity) fragment.getActivity();
                    Intent intent = new Intent(fragment.getActivity(), ChatGroupListActivity.class);
                    intent.putExtra("type", 4);
                    // The object from getObj is put on the intent as it is, whereas mode 5 turns
                    // its share message into JSON under the same "obj" key.
                    intent.putExtra("obj", chooseContactSendActivity.getObj());
                    fragment.startActivityForResult(intent, 201);
                }else if (contact.getId() == -4) {
                    ChooseContactSendActivity chooseContactSendActivity = (ChooseContactSendActivity) fragment.getActivity();
                    Intent intent = new Intent(fragment.getActivity(), CircleListActivity.class);
                    intent.putExtra("extra_title", "选择圈子");
                    // The circle id is the current role's id, looked up from the host activity's
                    // interest id on each tap.
                    intent.putExtra("id", AppApplication.getCurrentUserRole(fragment.activity.getInterestId()).getId());
                    intent.putExtra("type", 3);
                    intent.putExtra("club_send_type", 4);
                    intent.putExtra("obj", chooseContactSendActivity.getObj());
                    fragment.startActivityForResult(intent, 201);
                } else {
                    fragment.toggleCheck(contact);
                }
                break;
            case 5:
                if (contact.getId() == -3) {
                    ChooseContactSendActivity chooseContactSendActivity = (ChooseContactSendActivity) fragment.getActivity();
                    Intent intent = new Intent(fragment.getActivity(), ChatGroupListActivity.class);
                    intent.putExtra("type", 5);
                    intent.putExtra("obj", JsonUtils.toJson(chooseContactSendActivity.getShareMsg()));
                    fragment.startActivityForResult(intent, 204);
                } else if (contact.getId() == -4) {
                    ChooseContactSendActivity chooseContactSendActivity = (ChooseContactSendActivity) fragment.getActivity();
                    Intent intent = new Intent(fragment.getActivity(), CircleListActivity.class);
                    intent.putExtra("extra_title", "选择圈子");
                    intent.putExtra("id", AppApplication.getCurrentUserRole(fragment.activity.getInterestId()).getId());
                    intent.putExtra("type", 3);
                    intent.putExtra("club_send_type", 5);
                    // Serializing the share message to JSON lets it travel as a string extra.
                    intent.putExtra("obj", JsonUtils.toJson(chooseContactSendActivity.getShareMsg()));
                    fragment.startActivityForResult(intent, 204);
                } else {
                    fragment.toggleCheck(contact);
                }
                break;
            case 6:
                if (contact.getId() == -3) {
                    ChooseContactSendActivity chooseContactSendActivity = (ChooseContactSendActivity) fragment.getActivity();
                    Intent intent = new Intent(fragment.getActivity(), ChatGroupListActivity.class);
                    intent.putExtra("type", 6);
                    // Only the image URL travels with the intent.
                    intent.putExtra("imageUrl", chooseContactSendActivity.getImageUrl());
                    fragment.startActivityForResult(intent, 205);
                } else if (contact.getId() == -4) {
                    ChooseContactSendActivity chooseContactSendActivity = (ChooseContactSendActivity) fragment.getActivity();
                    Intent intent = new Intent(fragment.getActivity(), CircleListActivity.class);
                    intent.putExtra("extra_title", "选择圈子");
                    intent.putExtra("id", AppApplication.getCurrentUserRole(fragment.activity.getInterestId()).getId());
                    intent.putExtra("type", 3);
                    intent.putExtra("club_send_type", 6);
                    intent.putExtra("imageUrl", chooseContactSendActivity.getImageUrl());
                    // Request code 205 is shared with the group branch above, so a result from
                    // either list arrives with the same code.
                    fragment.startActivityForResult(intent, 205);
                } else {
                    fragment.toggleCheck(contact);
                }
                break;

            case 7:
                if (contact.getId() == -3) {
                    ChooseContactSendActivity chooseContactSendActivity = (ChooseContactSendActivity) fragment.getActivity();
                    Intent intent = new Intent(fragment.getActivity(), ChatGroupListActivity.class);
                    intent.putExtra("type", 7);
                    // The shared link goes under "url".
                    intent.putExtra("url", chooseContactSendActivity.getUrl());
                    fragment.startActivityForResult(intent, 206);
                } else if (contact.getId() == -4) {
                    ChooseContactSendActivity chooseContactSendActivity = (ChooseContactSendActivity) fragment.getActivity();
                    Intent intent = new Intent(fragment.getActivity(), CircleListActivity.class);
                    intent.putExtra("extra_title", "选择圈子");
                    intent.putExtra("id", AppApplication.getCurrentUserRole(fragment.activity.getInterestId()).getId());
                    intent.putExtra("type", 3);
                    intent.putExtra("club_send_type", 7);
                    intent.putExtra("url", chooseContactSendActivity.getUrl());
                    fragment.startActivityForResult(intent, 206);
                } else {
                    fragment.toggleCheck(contact);
                }
                break;

            case 8:
                if (contact.getId() == -3) {
                    ChooseContactSendActivity chooseContactSendActivity = (ChooseContactSendActivity) fragment.getActivity();
                    Intent intent = new Intent(fragment.getActivity(), ChatGroupListActivity.class);
                    intent.putExtra("type", 8);
                    // The card is serialized to JSON under card_obj in both the group and circle
                    // branches.
                    intent.putExtra("card_obj", JsonUtils.toJson(chooseContactSendActivity.getCard()));
                    fragment.startActivityForResult(intent, 207);
                } else if (contact.getId() == -4) {
                    ChooseContactSendActivity chooseContactSendActivity = (ChooseContactSendActivity) fragment.getActivity();
                    Intent intent = new Intent(fragment.getActivity(), CircleListActivity.class);
                    intent.putExtra("extra_title", "选择圈子");
                    intent.putExtra("club_send_type",8);
                    intent.putExtra("card_obj", JsonUtils.toJson(chooseContactSendActivity.getCard()));
                    intent.putExtra("id", AppApplication.getCurrentUserRole(fragment.activity.getInterestId()).getId());
                    intent.putExtra("type", 3);
                    fragment.startActivityForResult(intent, 207);
                } else {
                    fragment.toggleCheck(contact);
                }
                break;

            case 9:
                if (contact.getId() == -3) {
                    ChooseContactSendActivity chooseContactSendActivity = (ChooseContactSendActivity) fragment.getActivity();
                    Intent intent = new Intent(fragment.getActivity(), ChatGroupListActivity.class);
                    intent.putExtra("type", 9);
                    intent.putExtra("imageUrl", chooseContactSendActivity.getImageUrl());
                    // A video share carries its cover image URL, the video URL and its length
                    // under three separate keys, and the circle branch sends the same three.
                    intent.putExtra("video_url",chooseContactSendActivity.getVideoUrl());
                    intent.putExtra("video_length",chooseContactSendActivity.getVideoLength());
                    fragment.startActivityForResult(intent, 209);
                } else if (contact.getId() == -4) {
                    ChooseContactSendActivity chooseContactSendActivity = (ChooseContactSendActivity) fragment.getActivity();
                    Intent intent = new Intent(fragment.getActivity(), CircleListActivity.class);
                    intent.putExtra("extra_title", "选择圈子");
                    intent.putExtra("id", AppApplication.getCurrentUserRole(fragment.activity.getInterestId()).getId());
                    intent.putExtra("type", 3);
                    intent.putExtra("club_send_type", 9);
                    intent.putExtra("imageUrl", chooseContactSendActivity.getImageUrl());
                    intent.putExtra("video_url",chooseContactSendActivity.getVideoUrl());
                    intent.putExtra("video_length",chooseContactSendActivity.getVideoLength());
                    fragment.startActivityForResult(intent, 209);
                } else {
                    // toggleCheck on the fragment handles any other row, -2 included.
                    fragment.toggleCheck(contact);
                }
                break;
        }
    }

    final ContactsListFragment fragment;
}
