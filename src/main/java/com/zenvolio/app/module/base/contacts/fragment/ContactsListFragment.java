/*
 * Shows contacts as one list grouped under index letters, topped by fixed entries that depend on
 * mode, and in choosing modes lets the user tick contacts and confirm a send to them. Contacts sit
 * in contactsByInitial, keyed by letter. buildDisplayContacts flattens these buckets in
 * indexLetters order into displayContacts, which ContactListAdapter shows. onContactChanged edits
 * the buckets, then rebuilds the list or removes rows and posts a refresh through handler. When
 * contacts are ticked, toggleCheck keeps checkedContacts and refreshSelectedContacts redraws the
 * bottom bar. The confirm button then picks a confirm* dialog by mode, and those dialogs appear
 * only inside ChooseContactSendActivity. onCreateView registers the broadcast receiver and
 * setupAdapter registers the change listeners; onDestroy cancels the load task and undoes both
 * registrations.
 */
package com.zenvolio.app.module.base.contacts.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.database.bean.ApplyFriend;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.database.handler.ApplyFriendHandler;
import com.zenvolio.app.database.handler.ApplyFriendListener;
import com.zenvolio.app.database.handler.ContactChangeListener;
import com.zenvolio.app.database.handler.ContactHandler;
import com.zenvolio.app.fragment.BaseFragment;
import com.zenvolio.app.module.base.chat.activity.ChooseContactSendActivity;
import com.zenvolio.app.module.base.chat.bean.MessageBody;
import com.zenvolio.app.module.base.chat.util.ChatHelper;
import com.zenvolio.app.module.base.contacts.adapter.ContactListAdapter;
import com.zenvolio.app.network.restful.api.request.account.Avatar;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app3013.R;
import com.zenvolio.emojilibrary.view.EmojiconEditText;
import com.zenvolio.emojilibrary.view.EmojiconTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Contact list screen that also receives friend-request and contact-change callbacks from
 * ApplyFriendHandler and ContactHandler once setupAdapter has registered it.
 */
public class ContactsListFragment extends BaseFragment implements View.OnClickListener,
        ApplyFriendListener, ContactChangeListener{

    /**
     * Most recent load task; each loadContacts call replaces it, so onDestroy can cancel only the
     * latest one.
     */
    private AsyncTask loadTask;

    /**
     * Side index bar; scrollToLetter splits its height into 28 equal slots, one for each entry of
     * indexLetters.
     */
    View letterLayout;
    private TextView toastText;

    ListView sectionListView;
    private LayoutInflater layoutInflater;

    ContactListAdapter adapter;

    private LocalBroadcastManager localBroadcastManager;

    int headerCount;

    //需要头信息
    private int headerType;//1群聊和圈子 2全部 3圈子

    //需要选人
    boolean showCheck;

    boolean isSearching;

    /**
     * Selects both the fixed header entries and the send flow: 1 shows only the circle entry; 2 to
     * 9 show group and circle entries and map to one confirm* method each; any other value shows
     * the full header with new friends.
     */
    int mode;
    /**
     * Set once setupAdapter has run; if loadPending was set before that, setupAdapter clears it
     * and reloads all contacts once.
     */
    boolean adapterReady;
    boolean loadPending;

    View searchView;
    View toastView;
    EmojiconEditText searchEdit;
    EmojiconEditText searchEdit2;
    View clearButton;

    ListView searchList;
    ContactAdapter searchAdapter;
    TextView searchHint;

    /**
     * Ticked contacts in tick order; toggleCheck stops at 149, and createGroupChannel adds the
     * current user, so a group gets at most 150 members.
     */
    List<Contact> checkedContacts = new ArrayList<>();
    /**
     * Contacts bucketed by index letter; onContactChanged falls back to the "#" bucket, and
     * buildDisplayContacts only reads keys that appear in indexLetters.
     */
    HashMap<String, ArrayList<Contact>> contactsByInitial = new HashMap<>();

    /**
     * Section order for the list and the index bar; "↑" is the section holding the fixed header
     * entries.
     */
    String[] indexLetters = new String[]{"↑", "A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U",
            "V", "W", "X", "Y", "Z", "#"};

    List<Contact> contacts = new ArrayList<>();
    /**
     * Flat list behind the adapter; it is refilled in place and never reassigned, so the object
     * passed in setupAdapter stays the one being edited.
     */
    List<Contact> displayContacts = new ArrayList<>();
    /**
     * Keyed by nickname, so a later contact with the same nickname replaces the earlier entry.
     */
    Map<String, Contact> contactsByNickname = new HashMap<>();

    private Button confirmButton;
    private LinearLayout selectedLayout;
    HorizontalScrollView selectedScroll;

    /**
     * Change callbacks post their adapter refreshes through this handler instead of touching the
     * adapter themselves.
     */
    Handler handler = new RefreshHandler(this);

    private AdapterView.OnItemClickListener itemClickListener = new SearchContactItemClickListener(this);
    Handler contactsRefreshHandler = new ContactsRefreshHandler(this);

    private BroadcastReceiver broadcastReceiver = new ContactsBroadcastReceiver(this);

    /**
     * 搜索框变化，实时查询
     */
    private TextWatcher searchTextWatcher = new SearchTextWatcher(this);

    private TextWatcher clearSearchTextWatcher = new ClearSearchTextWatcher(this);

    private AdapterView.OnItemClickListener contactItemClickListener = new ContactItemClickListener(this);

    /**
     * Returns the position in displayContacts of the first entry with this title, or -1 when that
     * section is empty; the position ignores the list's search header view.
     */
    private int indexOfTitle(String title) {
        for (Contact t : displayContacts) {
            if (title.equals(t.getTitle())) {
                return displayContacts.indexOf(t);
            }
        }
        return -1;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * 收到Contact变更通知
     *
     * @param changeType  0 添加好友 1 好友被删 2 好友列表更新
     */
    @Override
    public void onContactChanged(int changeType, Contact contact) {
        // Marks the contact as selectable but unticked (state 2 in toggleCheck) before it is
        // stored.
        if (contact != null)
            contact.setIsChecked(2);
        // 0 adds a friend, 1 removes one, 2 reloads the whole list.
        switch (changeType) {
            case 0:
                // Nameless contacts are dropped because case 0 also keys them by nickname.
                if (TextUtils.isEmpty(contact.getNickename()))
                    return;
                //判断是不是自己区号下的
                if (contact.getInterestId() != AppApplication.getCurrentUserRole(activity.getInterestId()).getInterestId())
                    return;
                // The contact goes to the end of its bucket, not into sorted order; an unknown
                // title falls back to "#".
                ArrayList<Contact> ts = contactsByInitial.get(contact.getTitle());
                if (ts == null)
                    ts = contactsByInitial.get("#");
                ts.add(contact);
                contactsByNickname.put(contact.getNickename(), contact);
                displayContacts.clear();
                // Rebuilds the flat list so the new contact appears in its section.
                buildDisplayContacts();
                handler.post(new NotifyDataChangedRunnable(this));
                break;
            case 1:
                // Removal edits the bucket and the flat list directly without a rebuild, and
                // removes only the first entry whose id matches.
                List<Contact> contacts = contactsByInitial.get(contact.getTitle());
                if (contacts == null)
                    contacts = contactsByInitial.get("#");
                int size1 = contacts.size();
                for (int i = 0; i < size1; i++) {
                    if (contact.getId() == contacts.get(i).getId()) {
                        contacts.remove(i);
                        break;
                    }
                }
                int size2 = displayContacts.size();
                for (int i = 0; i < size2; i++) {
                    if (contact.getId() == displayContacts.get(i).getId()) {
                        displayContacts.remove(i);
                        break;
                    }
                }
                handler.post(new NotifyDataChangedOnRemoveRunnable(this));
                break;
            case 2:
                // A full reload rather than an incremental edit.
                loadContacts(true);
                break;
        }
    }

    /**
     * Maps a touch on the index bar to a section. Example: on a 560 px bar each slot is 20 px, so
     * y = 45 gives index 2, "B". Touches outside the bar give an index out of range and are
     * ignored.
     */
    public void scrollToLetter(MotionEvent event) {
        float y = event.getY();

        int index = (int) (y / (letterLayout.getHeight() / 28f));
        if (index >= 0 && index < indexLetters.length) {
            toastText.setText("" + indexLetters[index]);
            int firstPosition = indexOfTitle("" + indexLetters[index]);
            // Position 0 holds the "↑" entries, and selecting 0 also brings the search header into
            // view; every other section is shifted by 1 because the header view sits before
            // displayContacts in the ListView.
            if (firstPosition == 0)
                sectionListView.setSelection(firstPosition);
            else if (firstPosition != -1)
                sectionListView.setSelection(firstPosition + 1);
        }
    }

    @Override
    public void onApplyFriendChanged(ApplyFriend applyFriend) {
        // The argument is ignored; any change only triggers a redraw.
        handler.post(new NotifyDataChangedOnApplyRunnable(this));
    }

    /**
     * Hides the keyboard only when the input method is active, using rootView's window token.
     */
    void hideSoftInput(Context context) {
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm.isActive()){
            imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
        }
    }

    /**
     * Single-contact send, used when exactly one contact is ticked; modes outside 2 to 9 do
     * nothing.
     */
    private void dispatchSelection(Contact contact) {
        switch (mode) {
            case 2:
                confirmForwardFeed(contact, false);
                break;
            case 3:
                confirmSendMessage(contact, false);
                break;
            case 4:
                confirmReturnContact(contact, false);
                break;
            case 5:
                confirmForwardCard(contact, false);
                break;
            case 6:
                confirmSendImage(contact, false);
                break;
            case 7:
                confirmForwardContact(contact, false);
                break;
            case 8:
                confirmSendCard(contact, false);
                break;
            case 9:
                confirmSendVideo(contact, false);
                break;
        }
    }

    /**
     * 直接创建群聊
     */
    void createGroupChannel(final MessageBody body, final boolean fromMenu) {
        // Copies the selection so later ticks don't change the members being sent.
        final List<Contact> selectedContacts = new ArrayList<>(checkedContacts);
        // With nothing ticked, no request is made and no progress is shown.
        if (selectedContacts.size() > 0) {
            JSONObject jsonObject = new JSONObject();
            try {
                Contact self = new Contact();
                self.setUserId(AppApplication.getLoginUserId());
                self.setId(AppApplication.getCurrentUserRole(activity.getInterestId()).getId());
                self.setImgPath(AppApplication.getCurrentUserRole(activity.getInterestId()).getImgPath());
                self.setNickename(AppApplication.getCurrentUserRole(activity.getInterestId()).getNickname());
                // The current user, built from the active role, is put first. Example: 3 ticked
                // contacts give a members array of 4 with self at index 0.
                selectedContacts.add(0, self);
                JSONArray array = new JSONArray();
                for (int i = 0; i < selectedContacts.size(); i++) {
                    Contact p = selectedContacts.get(i);
                    JSONObject object = new JSONObject();
                    object.put("uid", p.getUserId());
                    object.put("rid", p.getId());
                    object.put("nick_name", p.getNickename());
                    object.put("avatar", p.getImgPath());
                    array.put(object);
                }
                jsonObject.put("members", array);
                jsonObject.put("iid", activity.getInterestId());
                jsonObject.put("uid", AppApplication.getLoginUserId().longValue());
                jsonObject.put("rid", AppApplication.getCurrentUserRole(activity.getInterestId()).getId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Progress is shown before the asynchronous call; the result handler receives the
            // member list including self, fromMenu and the message body.
            activity.showProgress();
            ChatHelper.createGroupChannel(jsonObject,
                    new CreateGroupResultHandler(this, selectedContacts, fromMenu, body));
        }
    }

    public void confirmSendMessage(Contact contact, boolean fromMenu) {
        // Does nothing unless hosted by ChooseContactSendActivity; the title names all ticked
        // contacts when fromMenu is true, otherwise only this contact. Used for mode 3.
        if (getActivity() instanceof ChooseContactSendActivity) {
            String groupName = fromMenu ? getCheckedNames() : contact.getNickename();
            final TextButtonsDialog textButtonsDialog = new TextButtonsDialog().show(getActivity());
            textButtonsDialog.setTitle("确定发送给：" + groupName);
            textButtonsDialog.getDialog().setOnDismissListener(new SendConfirmDismissListener(this));
            textButtonsDialog.addButton("否", new ContactsDialogRefreshClickListener(this, textButtonsDialog));
            textButtonsDialog.addButton("是", new ContactsSheetRefreshClickListener(this, textButtonsDialog));
        }
    }

    void loadContacts(boolean all) {
        // Each call starts a new task and keeps it in loadTask; all is passed to the task
        // unchanged.
        BaseUtils.executeAsyncTask(loadTask = new LoadContactsTask(this, all), new Object[0]);
    }

    void refreshSelectedContacts(List<Contact> contacts) {
        // The button is enabled only when something is ticked, and its label shows the count, e.g.
        // 3 gives "确定 ( 3 )".
        if (contacts.size() <= 0) {
            confirmButton.setEnabled(false);
        } else {
            confirmButton.setEnabled(true);
        }
        confirmButton.setText("确定" + " ( " + contacts.size() + " )");
        // The bar is rebuilt from scratch; each name view carries a RemoveContactClickListener for
        // its contact.
        selectedLayout.removeAllViews();
        for (int i = 0; i < contacts.size(); i++) {
            Contact contact = contacts.get(i);
            EmojiconTextView textView = new EmojiconTextView(activity);
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.new_text_size_small));
            textView.setGravity(Gravity.CENTER);
            textView.setSingleLine(true);
            textView.setOnClickListener(new RemoveContactClickListener(this, contact));
            int pad = ScreenUtil.dpToPx(3.0f);
            textView.setPadding(pad, pad, pad, pad);
            textView.setText(contact.getNickename());

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_VERTICAL;
            params.leftMargin = ScreenUtil.dpToPx(5.0f);
            selectedLayout.addView(textView, params);
        }
        // The screen width serves as a large x offset to scroll toward the end now; a second
        // attempt is posted 5 ms later, after the new views can be laid out.
        selectedScroll.scrollTo(ScreenUtil.getScreenSize(activity)[0], 0);
        new Handler().postDelayed(new ScrollToEndRunnable(this), 5);
    }

    /**
     * First-display path: buildDisplayContacts must run before setupAdapter because it sets the
     * headerType that the adapter receives.
     */
    final void showContacts() {
        buildDisplayContacts();
        setupAdapter();
    }

    /**
     * Refresh path that reuses the existing adapter; before setupAdapter has run, only the list is
     * rebuilt.
     */
    final void notifyContactsChanged() {
        buildDisplayContacts();
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    private void buildDisplayContacts() {
        displayContacts.clear();
        // In modes 1 to 9 any stored contacts titled "↑" are dropped, because the loop below would
        // otherwise append them after the fixed entries; in other modes that bucket is never read.
        if (mode == 1
                || mode == 2
                || mode == 3
                || mode == 4
                || mode == 5
                || mode == 6
                || mode == 9
                || mode == 7
                || mode == 8) {
            contactsByInitial.remove("↑");
        }
        // Walking indexLetters in order is what makes the list order match the section order.
        for (int i = 0; i < indexLetters.length; i++) {
            // Full header for modes outside 1 to 9. The fixed entries use negative ids (-2, -3,
            // -4), which showDeleteDialog refuses.
            if ("↑".equals(indexLetters[i])
                    && mode != 1
                    && mode != 2
                    && mode != 3
                    && mode != 4
                    && mode != 5
                    && mode != 6
                    && mode != 9
                    && mode != 7
                    && mode != 8) {
                //添加新的朋友 群聊 圈子

                Contact friendContact = new Contact();
                friendContact.setId(-2);
                friendContact.setNickename("新的朋友");
                friendContact.setTitle("↑");
                displayContacts.add(friendContact);

                Contact groupContact = new Contact();
                groupContact.setId(-3);
                groupContact.setNickename("群聊");
                groupContact.setTitle("↑");
                displayContacts.add(groupContact);

                Contact circleContact = new Contact();
                circleContact.setId(-4);
                circleContact.setTitle("↑");
                circleContact.setNickename("圈子");
                displayContacts.add(circleContact);

                // An extra entry is added from the Avatar stored for the current role's interest,
                // only when one exists.
                Avatar jiaoTongInfo = AppApplication.getAvatar(AppApplication.getCurrentUserRole(activity.getInterestId()).getInterestId());
                if(jiaoTongInfo != null) {
                    Contact jiaoTongContact = new Contact();
                    jiaoTongContact.setId(jiaoTongInfo.getId());
                    jiaoTongContact.setNickename(jiaoTongInfo.getNickname());
                    jiaoTongContact.setUserId(jiaoTongInfo.getUid());
                    jiaoTongContact.setImgPath(jiaoTongInfo.getImgPath());
                    jiaoTongContact.setTitle("↑");
                    displayContacts.add(jiaoTongContact);
                }

                // Read by setupAdapter: 2 means the full header, 1 means group and circle, 3 means
                // circle only.
                headerType = 2;
            } else {
                // Modes 2 to 9 show only the group and circle entries.
                if ("↑".equals(indexLetters[i])
                        && (mode == 2
                        || mode == 3
                        || mode == 4
                        || mode == 5
                        || mode == 6
                        || mode == 7
                        || mode == 8
                        || mode == 9)) {
                    //添加群聊和圈子

                    Contact groupContact = new Contact();
                    groupContact.setId(-3);
                    groupContact.setNickename("群聊");
                    groupContact.setTitle("↑");
                    displayContacts.add(groupContact);

                    Contact circleContact = new Contact();
                    circleContact.setId(-4);
                    circleContact.setTitle("↑");
                    circleContact.setNickename("圈子");
                    displayContacts.add(circleContact);
                    headerType = 1;
                } else if ("↑".equals(indexLetters[i]) && mode == 1) {
                    //添加圈子

                    Contact circleContact = new Contact();
                    circleContact.setId(-4);
                    circleContact.setTitle("↑");
                    circleContact.setNickename("圈子");
                    displayContacts.add(circleContact);
                    headerType = 3;
                }
                //添加通讯录联系人
                List<Contact> contactList = contactsByInitial.get(indexLetters[i]);
                if (contactList != null) {
                    displayContacts.addAll(contactList);
                }
            }
        }
    }

    /**
     * Each call builds a new adapter from the current showCheck and headerType, so it must follow
     * buildDisplayContacts.
     */
    private void setupAdapter() {
        adapter = new ContactListAdapter(this, activity.getLayoutInflater(),
                displayContacts, showCheck, headerType);
        sectionListView.setAdapter(adapter);

        ContactHandler.getInstance().addListener(this);
        ApplyFriendHandler.getInstance().addListener(this);
        // Asks ApplyFriendHandler to notify its listeners once, now that this fragment is among
        // them.
        ApplyFriendHandler.getInstance().notifyListeners(null);

        sectionListView.setOnItemClickListener(contactItemClickListener);
        sectionListView.setOnItemLongClickListener(new ItemLongClickListener(this));

        adapterReady = true;
        // Runs a reload that was deferred until the adapter existed.
        if (loadPending) {
            loadPending = false;
            loadContacts(true);
        }
    }

    /**
     * States are 0 not selectable, 1 ticked, 2 unticked. The check icon is found by a tag equal to
     * the contact id and is null when the row is off screen; then only the data changes. Any other
     * state only resets the icon.
     */
    final void toggleCheck(Contact contact) {
        ImageView ivCheck = (ImageView) sectionListView.findViewWithTag(contact.getId());
        // 0 不可选 1 已选 2 未选
        switch (contact.getIsChecked()) {
            case 0:
                return;
            case 1:
                checkedContacts.remove(contact);
                contact.setIsChecked(2);
                if (ivCheck != null)
                    ivCheck.setImageResource(R.drawable.check_box_unchecked);
                break;
            case 2:
                // With 149 already ticked, the tap is refused with a toast and the bar is not
                // redrawn.
                if (checkedContacts.size() >= 149) {
                    BaseUtils.showToastShort(activity, "已达群聊最大人数");
                    return;
                }
                checkedContacts.add(contact);
                contact.setIsChecked(1);
                if (ivCheck != null)
                    ivCheck.setImageResource(R.drawable.check_box_checked);
                break;
            default:
                if (ivCheck != null)
                    ivCheck.setImageResource(R.drawable.check_box_unchecked);
                break;
        }
        refreshSelectedContacts(checkedContacts);
    }

    final void showDeleteDialog(Contact contact) {
        // Null contacts, fixed header entries (id 0 or below) and the contact with userId 1000 get
        // no delete dialog.
        if (contact == null || contact.getId() <= 0 || contact.getUserId() == 1000)
            return;
        final TextButtonsDialog textButtonsDialog = new TextButtonsDialog().show(getActivity());
        textButtonsDialog.setTitle("将联系人“" + contact.getNickename() + "”删除，同时删除与该联系人的聊天记录");
        textButtonsDialog.addButton("取消", new DialogCancelClickListener(this, textButtonsDialog));
        textButtonsDialog.addButton("确定", new DeleteFriendClickListener(this, textButtonsDialog, contact));
    }

    /**
     * Mode 5 flow, with the same dialog pattern as confirmSendMessage.
     */
    private void confirmForwardCard(Contact contact, boolean fromMenu) {
        if (getActivity() instanceof ChooseContactSendActivity) {
            String name = fromMenu ? getCheckedNames() : contact.getNickename();
            final TextButtonsDialog textButtonsDialog = new TextButtonsDialog().show(getActivity());
            textButtonsDialog.setTitle("确定发送给：" + name);
            textButtonsDialog.getDialog().setOnDismissListener(new ContactsSheetDismissListener(this));
            textButtonsDialog.addButton("否", new ContactsActionRefreshClickListener(this, textButtonsDialog));
            textButtonsDialog.addButton("是", new ForwardCardClickListener(this, textButtonsDialog, fromMenu, contact));
        }
    }

    /**
     * Setting the text fires the TextWatchers on both boxes, so the search logic runs with an
     * empty keyword.
     */
    final void clearSearch() {
        searchEdit.setText("");
        searchEdit2.setText("");
        clearButton.setVisibility(View.GONE);
        hideSoftInput(getActivity());
    }

    /**
     * Multi-contact send, with a null contact and fromMenu true so the titles list every ticked
     * name; used whenever the tick count is not exactly one.
     */
    private void dispatchMultiSelection() {
        switch (mode) {
            case 2:
                confirmForwardFeed(null, true);
                break;
            case 3:
                confirmSendMessage(null, true);
                break;
            case 4:
                confirmReturnContact(null, true);
                break;
            case 5:
                confirmForwardCard(null, true);
                break;
            case 6:
                confirmSendImage(null, true);
                break;
            case 7:
                confirmForwardContact(null, true);
                break;
            case 8:
                confirmSendCard((Contact) null, true);
                break;
            case 9:
                confirmSendVideo(null, true);
                break;
        }
    }

    /**
     * Guards against a call before initViews has found the button.
     */
    final void enableConfirmButton() {
        if (confirmButton != null)
            confirmButton.setEnabled(true);
    }

    /**
     * Joins names with "、" and cuts the trailing one, e.g. "A、B、" becomes "A、B".
     */
    private String getCheckedNames() {
        String names = "";
        for (int i = 0; i < checkedContacts.size(); i++)
            names += checkedContacts.get(i).getNickename() + "、";
        return names.substring(0, names.length() - 1);
    }

    /**
     * Needs rootView and layoutInflater from onCreateView.
     */
    protected void initViews() {
        letterLayout = rootView.findViewById(R.id.llLetter);
        sectionListView = (ListView) rootView.findViewById(R.id.section_list_view);
        sectionListView.setOnScrollListener(new ContactsScrollListener(this));
        View headerView = layoutInflater.inflate(R.layout.layout_contact_search_view, null);
        // The second search box lives in a header view that scrolls with the list, which shifts
        // every list position by one.
        sectionListView.addHeaderView(headerView);

        searchView = rootView.findViewById(R.id.search_v);
        searchEdit = (EmojiconEditText) rootView.findViewById(R.id.search_tv);
        clearButton = rootView.findViewById(R.id.clear_iv);
        searchEdit.setOnClickListener(this);
        clearButton.setOnClickListener(this);

        toastText = (TextView) rootView.findViewById(R.id.toast_tv);
        searchEdit2 = (EmojiconEditText) headerView.findViewById(R.id.search_tv2);
        searchEdit2.setOnClickListener(this);
        searchHint = (TextView) headerView.findViewById(R.id.tv2);
        searchHint.setOnClickListener(this);
        searchEdit.addTextChangedListener(searchTextWatcher);

        searchList = (ListView) rootView.findViewById(R.id.search_list);
        searchAdapter = new ContactAdapter(this, this);
        searchList.setAdapter(searchAdapter);
        searchList.setOnItemClickListener(itemClickListener);
        searchList.setOnItemLongClickListener(new ContactItemLongClickListener(this));

        searchEdit2.addTextChangedListener(clearSearchTextWatcher);
        toastView = rootView.findViewById(R.id.toast_v);
        toastView.setOnTouchListener(new ConsumeTouchListener(this));
        searchEdit2.requestFocus();

        selectedLayout = (LinearLayout) rootView.findViewById(R.id.llSelectedContacts);
        selectedScroll = (HorizontalScrollView) rootView.findViewById(R.id.horizontalScrollView);
        confirmButton = (Button) rootView.findViewById(R.id.btnConfirm);

        // In picking mode the bottom bar is shown, and both lists keep 48 dp clear at the bottom
        // so the bar does not cover their last rows.
        if (showCheck) {
            rootView.findViewById(R.id.bottom).setVisibility(View.VISIBLE);
            sectionListView.setPadding(0, 0, 0, ScreenUtil.dpToPx(48.0f));
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) searchList.getLayoutParams();
            params.setMargins(0, ScreenUtil.dpToPx(-0.33f), 0, ScreenUtil.dpToPx(48.0f));
            searchList.setLayoutParams(params);
        }
    }

    /**
     * The search results that the search list shows.
     */
    List<Contact> searchResults = new ArrayList<>();
    /**
     * Contacts not yet among the results, whose remark may still match the keyword.
     */
    List<Contact> extraContacts = new ArrayList<>();
    /**
     * The list's first visible position at the last scroll, and whether it last moved down, so a
     * released drag can snap the search header open or shut.
     */
    int lastFirstVisibleItem;
    boolean isScrollingDown;

    /**
     * Type 1 returns club to the caller and finishes the host; type 0 asks before sending this
     * contact's card to the current chat; other types do nothing. The contact is unused for type
     * 1, so null is allowed there.
     */
    public void handleContactResult(final Contact contact, final String club, final int type) {
        if (type == 1) {
            Intent intent = new Intent();
            intent.putExtra("type", type);
            intent.putExtra("club", club);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }else if (type == 0) {
            final TextButtonsDialog textButtonsDialog = new TextButtonsDialog().show(getActivity());
            textButtonsDialog.setTitle("确定发送" + contact.getNickename() + "的名片到当前聊天？");
            textButtonsDialog.getDialog().setOnDismissListener(new ContactsOptionDismissListener(this));
            textButtonsDialog.addButton("否", new ContactsDialogDismissClickListener(this, textButtonsDialog));
            textButtonsDialog.addButton("是", new ReturnIndexClickListener(this, textButtonsDialog, type, contact));
        }
    }

    /**
     * Mode 8 flow, with the same dialog pattern as confirmSendMessage.
     */
    public void confirmSendCard(Contact contact, boolean fromMenu) {
        if (getActivity() instanceof ChooseContactSendActivity) {
            String userName = fromMenu ? getCheckedNames() : contact.getNickename();
            final TextButtonsDialog textButtonsDialog = new TextButtonsDialog().show(getActivity());
            textButtonsDialog.setTitle("确定发送给：" + userName);
            textButtonsDialog.getDialog().setOnDismissListener(new ContactsDismissListener(this));
            textButtonsDialog.addButton("否", new ConfirmDialogClickListener(this, textButtonsDialog));
            textButtonsDialog.addButton("是", new SendCardClickListener(this, textButtonsDialog, fromMenu, contact));
        }
    }

    /**
     * Must run after initViews, which finds confirmButton and letterLayout.
     */
    protected void initListeners() {
        confirmButton.setOnClickListener(this);
        letterLayout.setOnTouchListener(new IndexBarTouchListener(this));
    }

    /**
     * Mode 7 flow, with the same dialog pattern as confirmSendMessage.
     */
    public void confirmForwardContact(Contact contact, boolean fromMenu) {
        if (getActivity() instanceof ChooseContactSendActivity) {
            String nickname = fromMenu ? getCheckedNames() : contact.getNickename();
            final TextButtonsDialog textButtonsDialog = new TextButtonsDialog().show(getActivity());
            textButtonsDialog.setTitle("确定发送给：" + nickname);
            textButtonsDialog.getDialog().setOnDismissListener(new ContactsDialogDismissListener(this));
            textButtonsDialog.addButton("否", new ContactsMenuRefreshClickListener(this, textButtonsDialog));
            textButtonsDialog.addButton("是", new ForwardContactClickListener(this, textButtonsDialog, fromMenu, contact));
        }
    }

    /**
     * Restores the hint only when the header box is empty and the hint is hidden; true tells the
     * caller the event was handled.
     */
    public boolean resetSearchBox() {
        if (searchEdit != null && searchEdit2.getText().toString().length() == 0 && searchHint.getVisibility() == View.GONE) {
            searchHint.setVisibility(View.VISIBLE);
            searchEdit2.setCursorVisible(false);
            return true;
        }
        return false;
    }

    public void requestSearchFocus() {
        if (searchEdit2 != null)
            searchEdit2.requestFocus();
    }

    /**
     * Mode 4 flow, with the same dialog pattern as confirmSendMessage.
     */
    public void confirmReturnContact(Contact contact, boolean fromMenu) {
        if (getActivity() instanceof ChooseContactSendActivity) {
            String name = fromMenu ? getCheckedNames() : contact.getNickename();
            final TextButtonsDialog textButtonsDialog = new TextButtonsDialog().show(getActivity());
            textButtonsDialog.setTitle("确定发送给：" + name);
            textButtonsDialog.getDialog().setOnDismissListener(new ContactsMenuDismissListener(this));
            textButtonsDialog.addButton("否", new ContactsOptionRefreshClickListener(this, textButtonsDialog));
            textButtonsDialog.addButton("是", new ReturnContactClickListener(this, textButtonsDialog, fromMenu, contact));
        }
    }

    /**
     * Mode 2 flow, with the same dialog pattern as confirmSendMessage.
     */
    public void confirmForwardFeed(Contact contact, boolean fromMenu) {
        if (getActivity() instanceof ChooseContactSendActivity) {
            String name = fromMenu ? getCheckedNames() : contact.getNickename();
            final TextButtonsDialog textButtonsDialog = new TextButtonsDialog().show(getActivity());
            textButtonsDialog.setTitle("确定发送给：" + name);
            textButtonsDialog.getDialog().setOnDismissListener(new ContactsChoiceDismissListener(this));
            textButtonsDialog.addButton("否", new ContactsChoiceRefreshClickListener(this, textButtonsDialog));
            textButtonsDialog.addButton("是", new ForwardFeedClickListener(this, textButtonsDialog, fromMenu, contact));
        }
    }

    /**
     * Mode 6 flow, with the same dialog pattern as confirmSendMessage.
     */
    public void confirmSendImage(Contact contact, boolean fromMenu) {
        if (getActivity() instanceof ChooseContactSendActivity) {
            String name = fromMenu ? getCheckedNames() : contact.getNickename();
            final TextButtonsDialog textButtonsDialog = new TextButtonsDialog().show(getActivity());
            textButtonsDialog.setTitle("确定发送给：" + name);
            textButtonsDialog.getDialog().setOnDismissListener(new ContactsPickerDismissListener(this));
            textButtonsDialog.addButton("否", new ContactsPickerRefreshClickListener(this, textButtonsDialog));
            textButtonsDialog.addButton("是", new SendImageClickListener(this, textButtonsDialog, fromMenu, contact));
        }
    }

    /**
     * Mode 9 flow, with the same dialog pattern as confirmSendMessage.
     */
    public void confirmSendVideo(Contact contact, boolean fromMenu) {
        if (getActivity() instanceof ChooseContactSendActivity) {
            String name = fromMenu ? getCheckedNames() : contact.getNickename();
            final TextButtonsDialog textButtonsDialog = new TextButtonsDialog().show(getActivity());
            textButtonsDialog.setTitle("确定发送给：" + name);
            textButtonsDialog.getDialog().setOnDismissListener(new ContactsDismissListener(this));
            textButtonsDialog.addButton("否", new CancelClickListener(this, textButtonsDialog));
            textButtonsDialog.addButton("是", new SendVideoClickListener(this, textButtonsDialog, fromMenu, contact));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Message 0 is handed to RefreshHandler only after the activity is created.
        handler.sendEmptyMessage(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, and unlisted request codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Passes the conversation and obj extras back with type 2, then finishes the host.
                case 201:
                    if (getActivity() instanceof ChooseContactSendActivity) {
                        ChooseContactSendActivity activity = (ChooseContactSendActivity) getActivity();
                        Intent intent = new Intent();
                        intent.putExtra("type", 2);
                        intent.putExtra("MessageConversation", data.getStringExtra("MessageConversation"));
                        intent.putExtra("obj", data.getStringExtra("obj"));
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                        BaseUtils.showToastShort(getActivity(), "已发送");
                    }
                    break;
                case 202:
                case 203:
                case 204:
                case 205:
                case 206:
                case 207:
                case 209:
                    this.activity.finish();
                    break;
                // Returns the club extra through the type 1 path, which finishes the host.
                case 208:
                    handleContactResult(null, data.getStringExtra("club"), 1);
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnConfirm:
                // Disabled at once to block repeated taps; enableConfirmButton turns it back on.
                confirmButton.setEnabled(false);
                if (checkedContacts.size() == 1) {
                    dispatchSelection(checkedContacts.get(0));
                    break;
                }
                dispatchMultiSelection();
                break;
            case R.id.clear_iv:
                clearSearch();
                break;
            case R.id.search_tv2:
            case R.id.tv2:
                // Hides the hint, shows the cursor and opens the keyboard on the header search
                // box.
                searchHint.setVisibility(View.GONE);
                searchEdit2.setCursorVisible(true);
                searchEdit2.requestFocus();
                ((InputMethodManager) searchEdit2.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(searchEdit2, 0);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The receiver is registered here, before the view exists, and unregistered in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zenvolio.app.toast");
        filter.addAction("com.zenvolio.app.contactsupdate");
        filter.addAction("action_remark_change");
        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        localBroadcastManager.registerReceiver(broadcastReceiver, filter);
        layoutInflater = inflater;
        // rootView is set here; initViews and hideSoftInput depend on it.
        return rootView = inflater.inflate(R.layout.fragment_friends_list, container, false);
    }

    @Override
    public void onDestroy() {
        // Cancels only the latest load task, allowing an interrupt, then undoes the receiver and
        // listener registrations made in onCreateView and setupAdapter.
        if (loadTask != null)
            loadTask.cancel(true);
        if (broadcastReceiver != null)
            localBroadcastManager.unregisterReceiver(broadcastReceiver);
        ContactHandler.getInstance().removeListener(this);
        ApplyFriendHandler.getInstance().removeListener(this);
        super.onDestroy();
    }
}
