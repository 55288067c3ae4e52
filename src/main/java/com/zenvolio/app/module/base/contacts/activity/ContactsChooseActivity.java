/*
 * Lets the user pick contacts from an A–Z indexed list and then, depending on the "from" extra,
 * creates a group chat, invites to a channel, returns the picks, opens a chat, invites to a club,
 * or returns ids for cloud-file visibility. onCreate stores the mode and its extras, then runs
 * initViews, setListeners and initLetterBuckets in that order; the last one starts the background
 * load. Every selection change goes through refreshSelected, which rebuilds the chip row and the
 * confirm label. The confirm click in onClick dispatches on chooseMode to the matching request or
 * result.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.EmptyViewFactory;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.module.base.chat.activity.ChatActivity;
import com.zenvolio.app.module.base.chat.bean.GroupChatMember;
import com.zenvolio.app.module.base.chat.util.ChatHelper;
import com.zenvolio.app.module.base.contacts.adapter.ContactListAdapter;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.account.ClubMemberInviteParam;
import com.zenvolio.app3013.R;
import com.zenvolio.emojilibrary.view.EmojiconTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择好友界面, 用于拉群, 邀请至频道, 发起消息, 选择标签可见
 *
 */
public class ContactsChooseActivity extends TopBarActivity {

    /**
     * Overwritten in onCreate from the "from" extra. Values 1 to 6 select group chat, channel
     * invite, returning a list, starting a chat, club invite and cloud-file visibility; any other
     * value makes the confirm click do nothing.
     */
    public int chooseMode = 1;

    /**
     * Held so onDestroy can cancel a load that is still running.
     */
    private AsyncTask loadTask;
    AutoCompleteTextView searchInput;
    /** 按字母分组的列表 */
    HashMap<String, ArrayList<Contact>> contactsByLetter;
    ListView contactListView;
    /** 右侧导航条 */
    private View letterBar;
    /** 导航条上的 * # ABCD ... Z **/
    String[] letters;
    /**
     * Filled from the "list" extra in mode 3 only.
     */
    public List<Contact> preselected = new ArrayList<>();
    /** 已选择的好友列表 */
    List<Contact> selectedContacts = new ArrayList<>();
    /**
     * findTitleIndex searches this list, and the positions it returns are positions in this list.
     */
    List<Contact> allContacts = new ArrayList<>();
    List<Contact> filteredContacts = new ArrayList<>();
    /**
     * Existing channel members passed in mode 2; their count reduces maxCount.
     */
    public List<GroupChatMember> groupMembers;
    /** 显示当前字母的提示 */
    TextView letterToast;
    ImageView clearButton;
    TextView clubSearchText;
    private LinearLayout selectedContainer;
    /** 将已选择的好友列表放在这个水平滚动条上 */
    HorizontalScrollView selectedScroll;
    Button confirmButton;
    /**
     * Ids split from the incoming mode-6 string.
     */
    String[] cloudFileIds;
    /** 最多能选择几个好友 */
    int maxCount;
    private String channelId;
    private long clubId;
    Contact presetContact;
    boolean isMultiSelect;

    /**
     * Club ids from the "club_id" extra in mode 5.
     */
    ArrayList<Long> clubIds = new ArrayList<>();
    ContactListAdapter adapter;
    Handler uiHandler;
    AdapterView.OnItemClickListener onItemClickListener;

    public ContactsChooseActivity() {
        // Index bar labels in display order: "*", A to Z, then "#", 28 entries. Both
        // scrollToLetter and initLetterBuckets index this array.
        letters = new String[]{"*", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
                "W", "X", "Y", "Z", "#"};
        contactsByLetter = new HashMap<>();
        // The handler and item listener are created here, before onCreate, and each keeps a
        // reference to this activity.
        uiHandler = new ContactsChooseHandler(this);
        onItemClickListener = new ContactsChooseItemClickListener(this);
    }

    protected void initViews() {
        letterBar = findViewById(R.id.llLetter);
        letterToast = (TextView) findViewById(R.id.toast_tv);
        contactListView = (ListView) findViewById(R.id.section_list_view);
        clubSearchText = (TextView) findViewById(R.id.club_search_tv);
        clearButton = (ImageView) findViewById(R.id.clear_iv);
        // The empty view is added to the list's parent, which must be a RelativeLayout for this
        // cast and for the CENTER_HORIZONTAL rule below to apply.
        View view = EmptyViewFactory.createEmptyViewWithIcon(layoutInflater, R.drawable.empty_ic_find, "你还没有添加任何好友");
        ((RelativeLayout) contactListView.getParent()).addView(view);
        contactListView.setEmptyView(view);
        RelativeLayout.LayoutParams childLayoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        childLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        view.setLayoutParams(childLayoutParams);
        selectedContainer = (LinearLayout) findViewById(R.id.llSelectedContacts);
        selectedScroll = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);
        confirmButton = (Button) findViewById(R.id.btnConfirm);
        // Confirm starts disabled until refreshSelected sees a pick. Mode 6 is enabled at once, so
        // an empty choice can be confirmed and returns an empty id string.
        confirmButton.setEnabled(false);
        if (chooseMode == 6) {
            confirmButton.setEnabled(true);
        }
        clearButton.setOnClickListener(this);
        searchInput = (AutoCompleteTextView) findViewById(R.id.club_search_at);
        searchInput.setOnTouchListener(new ContactsTouchListener(this));
        searchInput.addTextChangedListener(new ContactsSearchWatcher(this, view));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btnConfirm:
                // Every branch except mode 6 disables the button first, so a second tap cannot
                // repeat the action while it is in progress.
                switch (chooseMode) {
                    case 1:
                        confirmButton.setEnabled(false);
                        createGroupWithSelf();
                        break;
                    case 2:
                        confirmButton.setEnabled(false);
                        inviteToChannel();
                        break;
                    case 4:
                        confirmButton.setEnabled(false);
                        //一人发起单聊，否则为群聊
                        if (selectedContacts.size() == 1) {
                            Intent intent = new Intent(this, ChatActivity.class);
                            intent.putExtra("from", 1);
                            intent.putExtra("contact", selectedContacts.get(0));
                            intent.putExtra("type", 1);
                            startActivity(intent);
                            finish();
                        } else {
                            createGroupWithSelf();
                        }
                        break;
                    case 3:
                        confirmButton.setEnabled(false);
                        returnSelectedList();
                        break;
                    case 5:
                        confirmButton.setEnabled(false);
                        inviteMembersToClub();
                        break;
                    case 6:
                        // Ids are joined with a trailing comma, e.g. ids 3 and 5 give "3,5,". When
                        // the string comes back in, onCreate's split on "," drops that trailing
                        // empty piece.
                        Intent resultIntent = new Intent();
                        StringBuilder builder = new StringBuilder();
                        for (Contact contact : selectedContacts) {
                            builder.append(contact.getId()).append(",");
                        }
                        resultIntent.putExtra("CLOUD_FILE_VISIBLE", builder.toString());
                        setResult(RESULT_OK, resultIntent);
                        finish();
                        break;
                }
                break;
            case R.id.clear_iv:
                // Any text change also reaches the ContactsSearchWatcher added in initViews.
                searchInput.setText("");
                break;
        }
    }

    public void loadContacts() {
        // A new task is created on each call; only the latest one is held for onDestroy to cancel.
        loadTask = new LoadContactsTask(this);
        BaseUtils.executeAsyncTask(loadTask, new Object[0]);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_contacts);
        setTitle(getString(R.string.choose_contacts));
        Intent intent = getIntent();
        // Defaults to 0 when the extra is missing. 0 matches no case, so maxCount stays 0 and no
        // other extra is read.
        chooseMode = intent.getIntExtra("from", 0);
        switch (chooseMode) {
            case 1:
                //群聊
                presetContact = (Contact) intent.getSerializableExtra("obj");
                // 148 picks plus the caller and the preset contact, both added in
                // createGroupWithSelf, make 150 members.
                maxCount = 148;
                break;
            case 2:
                //邀请
                channelId = intent.getStringExtra("channel_id");
                groupMembers = (List<GroupChatMember>) intent.getSerializableExtra("list");
                // Caps the channel at 150: with 40 current members, 110 more can be picked. The
                // "list" extra is required, since a null list throws here.
                maxCount = 150 - groupMembers.size();
                break;
            case 3:
                preselected = (List<Contact>) intent.getSerializableExtra("list");
                maxCount = 10;
                break;
            case 4:
                maxCount = 150;
                break;
            case 5:
                clubIds = (ArrayList<Long>) intent.getSerializableExtra("club_id");
                clubId = intent.getLongExtra("apiCid", 0);
                // Mode 5 has no practical cap.
                maxCount = Integer.MAX_VALUE;
                break;
            case 6:
                String string = intent.getStringExtra("CLOUD_FILE_VISIBLE");
                // The extra must be present. For example, "3,5," becomes ["3","5"].
                cloudFileIds = string.split(",");
                maxCount = 1000000000;
                break;
        }
        // Order matters: setListeners uses the confirm button and letter bar that initViews looks
        // up, and loading begins only after the views exist.
        initViews();
        setListeners();
        initLetterBuckets();
    }

    @Override
    protected void onDestroy() {
        // cancel(true) may interrupt the background work, and a cancelled AsyncTask does not call
        // onPostExecute, so results are not delivered to a destroyed screen.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        super.onDestroy();
    }

    protected void setListeners() {
        confirmButton.setOnClickListener(this);
        letterBar.setOnTouchListener(new ContactsChooseTouchListener(this));
    }

    protected void initLetterBuckets() {
        for (int i = 0; i < letters.length; i++) {
            // Creates one empty list per label, 28 keys, so every bucket exists before
            // loadContacts starts.
            contactsByLetter.put(letters[i], new ArrayList<Contact>());
        }
        loadContacts();
    }

    /**
     * Splits the bar height into 27 equal bands and shows and jumps to letters[band + 1], so the
     * top band is "A" and band 26 is "#". Example: a height of 540 gives bands of 20; y = 45 gives
     * band 2, label "C". Bands outside 0..26 are ignored. A letter with no contact only updates
     * the toast.
     */
    public void scrollToLetter(MotionEvent event) {
        float y = event.getY();
        float height = letterBar.getHeight();
        float avgheight = height / 27.0f;
        int i = (int) (y / avgheight);

        if (i >= 0 && i + 1 < letters.length) {
            letterToast.setText("" + letters[i + 1]);
            int idx = findTitleIndex("" + letters[i + 1]);
            if (idx != -1) {
                contactListView.setSelection(idx);
            }
        }
    }

    /**
     * The button is enabled only when at least one contact is picked, except in modes 3 and 6,
     * which stay enabled so an empty choice can be returned. The label always shows the count,
     * e.g. "确定 ( 2 )".
     */
    public void refreshSelected(List<Contact> selected) {
        if (selected.size() <= 0) {
            confirmButton.setEnabled(false);
        } else {
            confirmButton.setEnabled(true);
        }
        confirmButton.setText("确定 ( " + selected.size() + " )");
        if (chooseMode == 3) {
            confirmButton.setEnabled(true);
        }
        if (chooseMode == 6) {
            confirmButton.setEnabled(true);
        }
        // Chips are rebuilt from scratch on each call. Tapping a chip hands that contact to
        // ContactRemoveListener.
        selectedContainer.removeAllViews();
        for (int m = 0; m < selected.size(); m++) {
            Contact contact = selected.get(m);
            EmojiconTextView contactInSelected = new EmojiconTextView(getApplicationContext());
            contactInSelected.setTextColor(getResources().getColor(R.color.white));
            contactInSelected.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.new_text_size_small));
            contactInSelected.setGravity(Gravity.CENTER);
            contactInSelected.setSingleLine(true);
            contactInSelected.setOnClickListener(new ContactRemoveListener(this, contact));
            int padding = ScreenUtil.dpToPx(3);
            contactInSelected.setPadding(padding, padding, padding, padding);
            contactInSelected.setText(contact.getNickename());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            layoutParams.leftMargin = ScreenUtil.dpToPx(5);
            selectedContainer.addView(contactInSelected, layoutParams);
        }
        // Scrolling by the screen width pushes the row to its end. The chips just added may not be
        // measured yet, so ScrollToEndRunnable tries again 5 ms later.
        selectedScroll.scrollTo(ScreenUtil.getScreenSize(this)[0], 0);
        new Handler().postDelayed(new ScrollToEndRunnable(this), 5);
    }

    /**
     * Scans allContacts in order for the first contact whose title equals the letter. It returns
     * that contact's position, or -1 when none matches, and scrollToLetter uses the position
     * directly as a list row.
     */
    private int findTitleIndex(String title) {
        for (Contact contact : allContacts) {
            if (title.equals(contact.getTitle())) {
                return allContacts.indexOf(contact);
            }
        }
        return -1;
    }

    /**
     * Sends the picks back as "list" with result code 101. The cast relies on selectedContacts
     * being an ArrayList, as its initializer makes it.
     */
    private void returnSelectedList() {
        confirmButton.setEnabled(true);
        Intent intent = new Intent();
        intent.putExtra("list", (ArrayList<Contact>) selectedContacts);
        setResult(101, intent);
        finish();
    }

    private void createGroupWithSelf() {
        // Works on a copy, so adding the caller does not change selectedContacts. With no picks,
        // nothing is sent.
        List<Contact> selectedWithMe = new ArrayList<>(selectedContacts);
        if (selectedWithMe.size() > 0) {
            JSONObject param = new JSONObject();
            try {
                Contact self = new Contact();
                self.setUserId(AppApplication.getLoginUserId());
                self.setId(AppApplication.getCurrentUserRole(userId).getId());
                self.setImgPath(AppApplication.getCurrentUserRole(userId).getImgPath());
                self.setNickename(AppApplication.getCurrentUserRole(userId).getNickname());
                // The caller goes first, then the preset contact is put ahead of it: picks [B, C]
                // with preset A give [A, caller, B, C].
                selectedWithMe.add(0, self);
                if (presetContact != null) {
                    selectedWithMe.add(0, presetContact);
                }
                JSONArray members = new JSONArray();
                for (int i = 0; i < selectedWithMe.size(); i++) {
                    Contact contact = selectedWithMe.get(i);
                    JSONObject memberObject = new JSONObject();
                    // Each member carries user id, role id, nickname and avatar. inviteToChannel
                    // builds the same shape.
                    memberObject.put("uid", contact.getUserId());
                    memberObject.put("rid", contact.getId());
                    memberObject.put("nick_name", contact.getNickename());
                    memberObject.put("avatar", contact.getImgPath());
                    members.put(memberObject);
                }
                param.put("members", members);
                // The top level names the caller: iid is userId, uid is the login user id, rid is
                // the current role's id.
                param.put("iid", userId);
                param.put("uid", AppApplication.getLoginUserId().longValue());
                param.put("rid", AppApplication.getCurrentUserRole(userId).getId());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            showProgress();
            // GroupCreateHandler receives the full member list, with the caller and the preset
            // contact included.
            ChatHelper.createGroupChannel(param, new GroupCreateHandler(this, selectedWithMe));
        }
    }

    /**
     * Unlike createGroupWithSelf, this sends only the picks, plus cid for the target channel. The
     * progress and request are inside the try, so a JSONException sends nothing.
     */
    private void inviteToChannel() {
        List<Contact> selected = selectedContacts;
        if (selected.size() > 0) {
            JSONObject param = new JSONObject();
            JSONArray array = new JSONArray();
            try {
                param.put("cid", channelId);
                for (int i = 0; i < selected.size(); i++) {
                    Contact contact = selected.get(i);
                    JSONObject memberJson = new JSONObject();
                    memberJson.put("uid", contact.getUserId());
                    memberJson.put("rid", contact.getId());
                    memberJson.put("nick_name", contact.getNickename());
                    memberJson.put("avatar", contact.getImgPath());
                    array.put(memberJson);
                }
                param.put("members", array);
                param.put("iid", userId);
                param.put("uid", AppApplication.getLoginUserId().longValue());
                param.put("rid", AppApplication.getCurrentUserRole(userId).getId());
                showProgress();
                ChatHelper.addMembers(param, new GroupMembersAddHandler(this));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the current role and the picked role ids for the club from the "apiCid" extra. The ids
     * go as one comma string with a trailing comma, e.g. 7 and 9 give "7,9,"; with no picks the
     * string is empty.
     */
    private void inviteMembersToClub() {
        ClubMemberInviteParam inviteParam = new ClubMemberInviteParam(AppApplication.getAccessToken());
        inviteParam.setApiCid(clubId);
        inviteParam.setApiRid(AppApplication.getCurrentUserRole(userId).getId());
        StringBuilder rolesBuilder = new StringBuilder();
        for (Contact contact : selectedContacts) {
            rolesBuilder.append(contact.getId()).append(",");
        }
        inviteParam.setApiToRidString(rolesBuilder.toString());
        sendRequest(new ApiRequest(inviteParam,
                new ContactsInviteResponseListener(this, this),
                new ContactsInviteErrorListener(this, this)));
    }

    public void onLeftLongClick() {
        // Clears the search text, as the clear button does.
        searchInput.setText("");
    }
}
