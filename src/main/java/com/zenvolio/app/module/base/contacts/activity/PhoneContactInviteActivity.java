/*
 * Lets the user choose up to ten phone contacts, send them an SMS invitation and ask the server to
 * invite their numbers. onCreate builds the views, shows progress and starts
 * LoadPhoneContactsTask, which runs on a background thread and is cancelled in onDestroy. Row taps
 * in onItemClick flip ContactItem.checked and keep selectedContacts in step, and each change is
 * redrawn by refreshSelected. The send button builds a name list and a comma-joined phone list and
 * passes them to showSmsDialog. inviteMobiles sends the request with the invitePower that
 * initViews picked from the role's interest scopes.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.module.base.contacts.adapter.ContactPhoneAdapter;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.account.InterestScope;
import com.zenvolio.app.network.restful.api.request.account.RolesMobileInviteParam;
import com.zenvolio.app.view.dialog.ChooseLimitDialog;
import com.zenvolio.app3013.R;
import com.zenvolio.emojilibrary.view.EmojiconTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhoneContactInviteActivity extends TopBarActivity implements AdapterView.OnItemClickListener {
    /**
     * Holds 28 entries, but scrollToLetter splits the side bar into 27 slots and reads index slot
     * + 1, so only "A" to "#" can be reached and "*" is never picked.
     */
    static final String[] sideLetters = {"*", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};


    ListView inviteList;

    EditText searchInput;

    View clearView;

    View searchTipView;


    TextView limitText;

    ChooseLimitDialog limitPicker;

    Button sendButton;

    ContactPhoneAdapter contactAdapter;

    /**
     * Scope level sent with the invite request. It starts at 2 and is replaced in initViews when
     * at least one usable scope exists.
     */
    int invitePower=2;

    /**
     * Name of the scope marked as selected when the picker opens. It starts empty and initViews
     * sets it to the last usable scope.
     */
    String limitScope="";

    /**
     * Filled only on the first choose_limit click, in the same order as scopes.
     */
    List<String> scopeNames = new ArrayList<>();

    /**
     * Holds only the interest scopes whose level is strictly below the current role's type.
     * initViews does the filtering.
     */
    List<InterestScope> scopes = new ArrayList<>();

    ArrayList<ContactItem> contacts = new ArrayList<>();

    ArrayList<ContactItem> searchResults = new ArrayList<>();

    ArrayList<ContactItem> selectedContacts = new ArrayList<>();

    Map<String,ArrayList<ContactItem>> indexMap = new HashMap<>();

    /**
     * Chooses the list that onItemClick reads positions from: contacts when true, searchResults
     * when false. It must match what the list is showing, or a tap resolves to the wrong contact.
     */
    boolean useMainList = true;

    BaseAdapter listAdapter = new PhoneContactAdapter(this);

    private LinearLayout selectedLayout;

    private LinearLayout letterLayout;

    private TextView toastText;

    View toastView;

    /**
     * Kept so that onDestroy can cancel the load if the screen closes before it finishes.
     */
    private AsyncTask loadTask;

    private void loadContacts() {
        loadTask = new LoadPhoneContactsTask(this);
        BaseUtils.executeAsyncTask(loadTask, new Object[0]);
    }

    /**
     * Rebuilds the whole selected strip from selectedContacts on every call, one tappable label
     * per contact, each with a listener bound to its ContactItem. It then rewrites the send button
     * count against the limit of 10. onItemClick calls it after every add or remove.
     */
    final void refreshSelected() {
        selectedLayout.removeAllViews();
        for (ContactItem contactItem : selectedContacts) {
            EmojiconTextView textView = new EmojiconTextView(this.getApplicationContext());
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.new_text_size_small));
            textView.setGravity(Gravity.CENTER);
            textView.setSingleLine();
            textView.setOnClickListener(new SelectedContactRemoveClickListener(this, contactItem));
            // 3 dp is converted to pixels for the screen density, so the padding looks the same on
            // every display.
            int padding = ScreenUtil.dpToPx(3.0F);
            textView.setPadding(padding, padding, padding, padding);
            textView.setText(contactItem.name);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_VERTICAL;
            params.leftMargin = ScreenUtil.dpToPx(5.0F);
            selectedLayout.addView(textView, params);
        }
        sendButton.setText("邀请("+selectedContacts.size()+"/10)");
    }


    /**
     * Caches a PhoneContactViewHolder in the row view's tag. A recycled row reuses its holder
     * instead of creating a new one.
     */
    PhoneContactViewHolder getViewHolder(View view) {
        PhoneContactViewHolder holder = (PhoneContactViewHolder) view.getTag();
        if (holder == null) {
            holder = new PhoneContactViewHolder(view);
            view.setTag(holder);
        }
        return holder;
    }

    /**
     * Maps the touch height to a letter. With a 540 px bar each slot is 20 px, so y = 45 gives
     * slot 2 and sideLetters[3], "C". Touches above or below the bar fail the range check and
     * change nothing.
     */
    void scrollToLetter(MotionEvent event) {
        int position1 = (int) (event.getY() / (letterLayout.getHeight() / 27.0F));
        if (position1 >= 0 && position1 + 1 < sideLetters.length) {
            toastText.setText("" + sideLetters[position1 + 1]);
            // Jumps to the first contact whose sortKey equals the letter. When no contact has that
            // key, -1 leaves the scroll position as it is.
            int index = findContactIndex("" + sideLetters[position1 + 1]);
            if (index != -1) {
                //就定位到改用户
                inviteList.setSelection(index);
            }
        }
    }


    void sendSms(String phoneNum, String content) {
        openSmsApp(phoneNum, content);
    }

    /**
     * Despite its name, the first argument receives the joined names from onClick and is shown as
     * the recipients line. The content goes into an editable field. The confirm listener gets the
     * original content, the phone list and the dialog.
     */
    private void showSmsDialog(String phone, String content, String phones) {
        Dialog dialog = new Dialog(this, R.style.MyDialog);
        View view = layoutInflater.inflate(R.layout.dialog_send_sms, null);
        TextView nameTV = (TextView) view.findViewById(R.id.contacts_tv);
        nameTV.setText(phone);
        EditText contentET = (EditText) view.findViewById(R.id.content_et);
        contentET.setText(content);
        view.findViewById(R.id.cancel_tv).setOnClickListener(new DialogDismissClickListener(this,dialog));
        view.findViewById(R.id.sure_tv).setOnClickListener(new InviteSelectedClickListener(this,content,phones,dialog));
        dialog.setContentView(view);
        //调整dialog背景大小
        dialog.getWindow().setLayout((int) (BaseUtils.getDisplayMetrics(this).widthPixels * 4 / 5), LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Opens the SMS app with the recipients in a smsto: URI and the body in the sms_body extra.
     * startActivity throws ActivityNotFoundException if no installed app handles ACTION_SENDTO.
     */
    private void openSmsApp(String phoneNum, String content) {
        Uri uri = Uri.parse("smsto:" + phoneNum);
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra("sms_body", content);
        startActivity(intent);
    }

    /**
     * Scans contacts in order and returns the position of the first item with the given sortKey,
     * or -1. The result is a position in contacts, the main list.
     */
    private int findContactIndex(String letter) {
        int result = -1;
        for (ContactItem item : contacts) {
            if (letter.equals(item.sortKey)) {
                result = contacts.indexOf(item);
                break;
            }
        }
        return result;
    }

    /**
     * Builds the invite request from the access token, the phone list and the current invitePower.
     * Success and failure are handled by the two listener objects, each given this activity.
     */
    void inviteMobiles(String mobiles) {
        RolesMobileInviteParam param = new RolesMobileInviteParam(AppApplication.getAccessToken());
        param.setApiMobiles(mobiles);
        param.setApiInvitePower(invitePower);
        ApiRequest req = new ApiRequest(param,new PhoneContactInviteResponseListener(this,this),new PhoneContactInviteErrorListener(this,this));
        sendRequest(req);
    }

    private void initViews() {
        inviteList = (ListView) findViewById(R.id.invite_listView);
        selectedLayout = (LinearLayout) findViewById(R.id.layout);
        letterLayout = (LinearLayout) findViewById(R.id.llLetter);
        inviteList.setOnItemClickListener(this);
        toastView = findViewById(R.id.toast_v);
        toastView.setOnTouchListener(new ConsumeTouchListener(this));
        toastText = (TextView) findViewById(R.id.toast_tv);
        sendButton = (Button) findViewById(R.id.send_sure_btn);
        sendButton.setOnClickListener(this);

        sendButton.setText("邀请(0/10)");
        sendButton.setEnabled(false);

        // Every getCurrentUserRole(userId) call here assumes the role and its interest are
        // present; only the scope list is checked for null.
        List<InterestScope> scopesTemp = AppApplication.getCurrentUserRole(userId).getInterest().getScopes();

        //先检查权限范围，存在权限大于用户本身权限，去除
        if(scopesTemp !=null)  {
            for(InterestScope temp:scopesTemp) {
                // Keeps only scopes below the user's own level. For example, role type 3 with
                // scope levels 1, 2 and 3 keeps 1 and 2.
                if(temp.getScopeLevel() < AppApplication.getCurrentUserRole(userId).getType())  {
                    scopes.add(temp);
                }
            }
        }

        limitText = (TextView) findViewById(R.id.limit_tv);
        // Defaults to the last kept scope. With kept levels [1, 2], limitScope is the name of
        // level 2 and invitePower becomes 2.
        if(scopes!=null && scopes.size()>0)  {
            limitScope  = scopes.get(scopes.size()-1).getScope();
            limitText.setText(limitScope);
            invitePower = scopes.get(scopes.size()-1).getScopeLevel();
        }

        //根据用户权限以及群的设置范围来判断用户邀请好友的范围

        if(AppApplication.getCurrentUserRole(userId).getType() >2)  {
            if(scopes==null || scopes.size()<2)  {
                findViewById(R.id.choose_limit).setVisibility(View.GONE);
                if(scopes!=null && scopes.size()==1)  {
                    invitePower = scopes.get(0).getScopeLevel();
                }
            }
            else  {
                findViewById(R.id.choose_limit).setVisibility(View.VISIBLE);
            }

        }
        else  {
            findViewById(R.id.choose_limit).setVisibility(View.GONE);
        }
        // Registered even when the row is hidden; a GONE view receives no clicks, so it does
        // nothing then.
        findViewById(R.id.choose_limit).setOnClickListener(this);

        clearView = findViewById(R.id.clear_iv);
        clearView.setOnClickListener(this);
        searchTipView = findViewById(R.id.insert_search_tv);
        // The layout view is an AutoCompleteTextView; the field is typed EditText because only
        // text and listener methods are needed.
        searchInput = (AutoCompleteTextView) findViewById(R.id.insert_search_at);
        searchInput.setOnClickListener(new SearchCloseClickListener(this));
        searchInput.addTextChangedListener(new ContactSearchTextWatcher(this));
        letterLayout.setOnTouchListener(new SideBarTouchListener(this));

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.clear_iv:
                searchInput.setText("");
                break;
            case R.id.choose_limit:
                // Built only once, so opening the picker again does not add duplicate names. The
                // names keep the same positions as in scopes.
                if(scopeNames.size()==0)  {
                    for(InterestScope temp:scopes)  {
                        scopeNames.add(temp.getScope());
                    }
                }
                // A new picker is created on every click, preselected with the current limitScope.
                limitPicker = new ChooseLimitDialog().show((Activity) this);
                limitPicker.setTitle("选择权限");
                limitPicker.setItems(scopeNames);
                limitPicker.setSelected(limitScope);
                limitPicker.setOnItemClickListener(new InterestScopeItemClickListener(this));
                break;
            case R.id.send_sure_btn:
                // This guard also keeps the substring calls below from cutting an empty string.
                if (selectedContacts.size()==0) {
                    BaseUtils.showToastShort(getApplicationContext(), "请选择好友");
                    break;
                }
                // Both strings are built with a trailing comma that is cut off afterwards.
                // Selecting Ann (111) and Bob (222) gives names "Ann,Bob;" and phones "111,222".
                String names = "";
                String phones = "";
                for (ContactItem item : selectedContacts) {
                    names += item.name + ",";
                    phones += item.phoneNum + ",";
                }
                names = names.substring(0, names.length() - 1)+";";
                phones = phones.substring(0, phones.length() - 1);
                // The message depends on the company identifier. With one it carries a company
                // download link with the interest id; without one it names the role's interest and
                // uses the general download link.
                showSmsDialog(names, (BaseUtils.hasCompanyIdentifier((Context) this)?"我定制了一款名字为" + getString(R.string.app_name) + "的APP，下载地址"
                        + ApiUrls.downloadUrl + "/down.html?channel=company&iid="+ BaseUtils.getCompanyInterestId(this)+",赶紧下载一起玩。":"我在"+
                        getString(R.string.app_name) + "的"+ AppApplication.getCurrentUserRole(userId).getInterestName()+"社团，下载"+getString(R.string.app_name)+"用手机号码注册，就可以找到我。APP下载地址"
                        + ApiUrls.downloadUrl + "/down.html?from=app"), phones);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * setContentView must run before initViews, because initViews looks up views in that layout.
     * Progress is shown before the load starts so it covers the whole background read.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_manager);
        setAppBarTitle("邀请手机联系人");
        initViews();
        showProgress();
        loadContacts();
    }

    /**
     * cancel(true) may interrupt the background thread, and a cancelled AsyncTask calls
     * onCancelled instead of onPostExecute.
     */
    @Override
    protected void onDestroy() {
        if(loadTask!=null)  {
            loadTask.cancel(true);
        }
        super.onDestroy();
    }

    /**
     * The tap works only if the row has a view tagged with the contact's phone number. Unchecking
     * removes the contact and disables send once none are left. Checking is refused with a toast
     * when ten are already selected: the 11th tap changes nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ContactItem item;
        if (useMainList) {
            item = contacts.get(position);
        } else {
            item = searchResults.get(position);
        }
        ImageView checkView = (ImageView) view.findViewWithTag(item.phoneNum);
        if (checkView != null) {
            if (item.checked) {
                item.checked = false;
                selectedContacts.remove(item);
                if(selectedContacts.size()==0)  {
                    sendButton.setEnabled(false);
                }
                checkView.setImageResource(R.drawable.check_box_unchecked);
                refreshSelected();
            } else {
                if(selectedContacts.size()<10)  {
                    item.checked = true;
                    selectedContacts.add(item);
                    // Always true right after an add; it re-enables the button that an earlier
                    // removal to zero disabled.
                    if(selectedContacts.size()>0)  {
                        sendButton.setEnabled(true);
                    }
                    checkView.setImageResource(R.drawable.check_box_checked);
                    refreshSelected();
                }
                else  {
                    BaseUtils.showToastShort(this,"一次只能邀请10个朋友");
                }

            }
        }
    }


}
