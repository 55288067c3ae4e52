/*
 * Feeds a ListView of outdoor notes. getView inflates or reuses a row, then fills the title,
 * stats, cover, author avatar, praise button, praiser avatars, tags, comment count, world tag and
 * label from one NoteInfo. Each interactive view gets a fresh listener bound to that row's note,
 * and those listeners call back into the adapter: NotePraiseClickListener calls sendPraise, whose
 * response listener updates the note and calls notifyDataSetChanged, while JoinWorldCallback uses
 * the shared flyAnimator. getCount reports 0 until setNotes supplies a list. shareNote is static
 * and needs no adapter.
 */
package com.zenvolio.app.module.outdoors.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.common.anim.FlyAnimator;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.ScreenUtil;
import com.zenvolio.app.module.base.image.glide.direction.CircleCrop;
import com.zenvolio.app.module.outdoors.activitylist.OutdoorsNoteListFragment;
import com.zenvolio.app.module.outdoors.util.InterestTagHelper;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.network.restful.api.request.feed.ComnPraiseParam;
import com.zenvolio.app.network.restful.api.request.outdoors.NoteInfo;
import com.zenvolio.app.view.dialog.CardShareDialog;
import com.zenvolio.app3013.R;

import java.util.List;

import org.json.JSONObject;

public class NoteInfoAdapter extends BaseAdapter{
    /**
     * Null until setNotes is called, and replaced by reference rather than copied.
     */
    private List<NoteInfo> notes;
    private LayoutInflater inflater;
    TopBarActivity activity;
    /**
     * The fragment hosting the list. Its activity supplies the interest id for praise requests,
     * and getView scopes its Glide loads to it.
     */
    OutdoorsNoteListFragment presenter;
    /**
     * Created lazily by JoinWorldCallback and reused for later joins.
     */
    FlyAnimator flyAnimator;

    public NoteInfoAdapter(TopBarActivity activity, OutdoorsNoteListFragment listFragment){
        this.presenter = listFragment;
        this.activity = activity;
        inflater= LayoutInflater.from(activity);
    }

    /**
     * Sends a praise request for the note as the current user's role in the presenter activity's
     * interest. The role is looked up twice: once for its interest id and once for its role id.
     */
    void sendPraise(NoteInfo note) {
        ComnPraiseParam comnPraiseParam = new ComnPraiseParam(AppApplication.getAccessToken());
        comnPraiseParam.setApiIid(AppApplication.getCurrentUserRole(presenter.activity.getInterestId()).getInterestId());
        comnPraiseParam.setApiRid(AppApplication.getCurrentUserRole(presenter.activity.getInterestId()).getId());
        // The praised item is keyed by type and id, so note 42 gives "note_42"; bindAvatars builds
        // its like-list key in the same form.
        comnPraiseParam.setApiKeyPoint("note_" + note.getNoteId());
        ApiRequest apiRequest = new ApiRequest<>(comnPraiseParam,
                new NotePraiseResponseListener(NoteInfoAdapter.this, activity, note),
                new MyResponseErrorListener(activity));
        activity.sendRequest(apiRequest);
    }

    /**
     * Builds a share card of type 11 from the note and opens the share dialog. The context must be
     * a BaseActivity, because it is cast to one.
     */
    public static void shareNote(NoteInfo note, Context context) {
        CommonCard commonCard = new CommonCard();
        commonCard.setCardType(11);
        commonCard.setCardTitle(note.getTitle());
        commonCard.setCardDescr(note.getDesc());
        commonCard.setCardImage(note.getImage());

        JSONObject obj = new JSONObject();
        // Any exception from put is swallowed, so the card is still shared with whatever fields
        // were added before it. The read count goes under the "address" key, and the trip length
        // goes under "time" as "行程N天".
        try {
            obj.put("id", note.getNoteId());
            obj.put("shareDesc", note.getDesc());
            obj.put("name",note.getNickname());
            obj.put("leaderImgUrl", note.getImgPath());
            obj.put("time", "行程" + BaseUtils.nonNullNumber(note.getTripDur()) + "天");
            obj.put("address", String.valueOf(note.getReadNum()));
        } catch (Exception e) {
        }
        commonCard.setCardClick(obj.toString());
        CardShareDialog.getInstance().showWithFlag((BaseActivity) context, commonCard, false);
    }

    /**
     * Fills the praiser avatar row. Child 0 is skipped, children 1 to count-1 are avatar slots,
     * and the last slot opens the like list instead of showing a user. With 6 children and 3
     * praises, slots 0-2 show avatars and slots 3-4 are INVISIBLE, including the like-list slot.
     * With 5 or more praises, slots 0-3 show the first four users and slot 4 opens the like list.
     */
    private void bindAvatars(List<UserRole> praises, LinearLayout layout, String id, String type) {
        // A null or empty praise list hides the whole row.
        if(praises==null || praises.size()<=0 ){
            layout.setVisibility(View.GONE);
        }else{
            layout.setVisibility(View.VISIBLE);
            for (int j = 0; j < layout.getChildCount() - 1; j++) {
                ImageView img = (ImageView) layout.getChildAt(j + 1);
                if (j < praises.size()) {
                    img.setVisibility(View.VISIBLE);
                    if (j == (layout.getChildCount() - 2))
                        img.setOnClickListener(new LikeListClickListener(this, type + "_" + id));
                    else {
                        // Each avatar slot gets its own listener for that user, plus a
                        // circle-cropped image requested at a transformed size.
                        UserRole user = praises.get(j);
                        img.setTag(user.getId());
                        img.setOnClickListener(new UserRoleClickListener(this, user));
                        Glide.with((Activity) activity)
                                .load(BaseUtils.transformImageUrl(user.getImgPath(), 30.34f, 30.34f))
                                .placeholder(R.drawable.placeholder_avatar108)
                                .bitmapTransform(new CircleCrop(activity))
                                .into(img);
                    }
                } else {
                    img.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Replaces the list by reference and redraws all rows; passing null empties the view, since
     * getCount then returns 0.
     */
    public void setNotes(List<NoteInfo> notes){
        this.notes=notes;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return notes!=null?notes.size():0;
    }

    @Override
    public Object getItem(int position) {
        return notes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so a row's id changes whenever setNotes reorders or replaces
        // the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FeedHolder feedHolder;
        // Recycled rows carry their FeedHolder as the view tag, and the cast below relies on that.
        if(convertView==null){
            convertView=inflater.inflate(R.layout.list_item_note_info,parent,false);
            feedHolder=new FeedHolder(this,convertView);
        }else{
            feedHolder= (FeedHolder) convertView.getTag();
        }
        // Tags are cleared first because a recycled row still holds the previous note's tags.
        feedHolder.tagView.clearTags();
        feedHolder.tagView.setDeleteMode(true);
        final NoteInfo note= notes.get(position);
        // A 3-day trip read 120 times shows "行程3天 / 120次浏览"; without a trip length, only "120次浏览"
        // shows.
        if(note.getTripDur()>0){
            feedHolder.noteInfo.setText("行程"+note.getTripDur()+"天"+" / "+note.getReadNum()+"次浏览");
        }else{
            feedHolder.noteInfo.setText(note.getReadNum()+"次浏览");
        }
        // The title must be non-null here; its leading and trailing spaces are dropped.
        feedHolder.noteName.setText(note.getTitle().trim());
        feedHolder.userName.setText("by:  "+note.getNickname());
        // 显示主图片
        Glide.with(presenter).load(BaseUtils.transformImageUrlWithSize(note.getImage(), ScreenUtil.getScreenWidth(), (int) (ScreenUtil.getScreenWidth()*0.5)))
                .placeholder(R.color.default_img).centerCrop().into(feedHolder.packImg);
        // 显示头像
        Glide.with(presenter).load(BaseUtils.transformImageUrl(note.getImgPath(), 42, 42))
                .placeholder(R.drawable.placeholder_avatar126)
                .bitmapTransform(new CircleCrop(activity))
                .into(feedHolder.avatar);
        // 显示点赞
        if (!note.isPraise()){
            feedHolder.digg.setSelected(false);
            note.setPraise(false);
        } else{
            // A praised note shows a selected button, and its click listener is cleared further
            // down. The praise button therefore acts only while isPraise is false, and a recycled
            // row never keeps another note's listener.
            feedHolder.digg.setSelected(true);
            note.setPraise(true);
        }
        // 处理点赞
        if (!note.isPraise())
            feedHolder.digg.setOnClickListener(new NotePraiseClickListener(this, note));
        else
            feedHolder.digg.setOnClickListener(null);
        // 点赞数量
        feedHolder.digg.setText(note.getPraiseNum() == 0?"喜欢":String.valueOf(note.getPraiseNum()));
        // Passes the "note" type with the note id, which bindAvatars joins into the like-list key.
        bindAvatars(note.getPraises(), feedHolder.diggList, note.getNoteId().toString(), "note");

        // 处理分享
        feedHolder.repost.setOnClickListener(new NoteShareClickListener(this, note));

        // 显示标签
        if(!TextUtils.isEmpty(note.getTags())){
            // A non-empty string can still split into nothing: "," yields a zero-length array and
            // hides the tag row. At most four tags are added, each cut at its first '#', so
            // "hiking#x,camp" adds "hiking" and "camp". Colors are still picked for the full tag
            // count.
            String [] tags = note.getTags().split(",");
            if(tags.length>0){
                feedHolder.tagLayout.setVisibility(View.VISIBLE);
                int [] colors = InterestTagHelper.pickColors(tags.length);
                for(int i=0; i<Math.min(4, tags.length); i++){
                    feedHolder.tagView.addTag(InterestTagHelper.createTag(tags[i].split("#")[0], colors[i], activity));
                }
            }else{
                feedHolder.tagLayout.setVisibility(View.GONE);
            }
        }else{
            feedHolder.tagLayout.setVisibility(View.GONE);
        }

        // 显示评论
        if (note.getCommentNum() > 0)
            feedHolder.comment.setText(String.valueOf(note.getCommentNum()));
        else
            feedHolder.comment.setText("评论");
        // 评论
        feedHolder.comment.setOnClickListener(new NoteCommentClickListener(this, note));

        // 跳页到基本信息页
        // 设置头像点击监听
        feedHolder.avatar.setOnClickListener(new AuthorClickListener(this, note));
        // The world tag shows only when the current activity's interest id is 1000 and the note
        // comes from a different interest.
        if(activity.getInterestId()==1000 && activity.getInterestId() != note.getIid()){
            feedHolder.worldTag.setVisibility(View.VISIBLE);
            Drawable rightarrow;
            // With no role for the note's interest, the tag uses the add style, names the interest
            // with a follow prompt, and starts a join on tap. Otherwise it uses the source style,
            // and its listener is cleared so a recycled row cannot start a join.
            if (AppApplication.getRoleByInterest(note.getIid()) == null) {
                feedHolder.worldTag.setBackgroundResource(R.drawable.world_tag_add_bg_shape);
                feedHolder.worldTag.setTextColor(activity.getResources().getColor(R.color.world_tag));
                feedHolder.worldTag.setText("关注‘" + note.getIname() + "’");
                rightarrow = activity.getResources().getDrawable(R.drawable.btn_add);
                // Bounds are set by hand because setCompoundDrawables, unlike the intrinsic-bounds
                // variant, draws nothing for a drawable without bounds.
                rightarrow.setBounds(0, 0, rightarrow.getIntrinsicWidth(), rightarrow.getIntrinsicHeight());
                feedHolder.worldTag.setOnClickListener(new JoinWorldClickListener(this, note));
            } else {
                feedHolder.worldTag.setBackgroundResource(R.drawable.world_tag_added_bg_shape);
                feedHolder.worldTag.setTextColor(activity.getResources().getColor(R.color.white));
                feedHolder.worldTag.setText("来自‘" + note.getIname() + "’");
                rightarrow = activity.getResources().getDrawable(R.drawable.btn_source);
                rightarrow.setBounds(0, 0, rightarrow.getIntrinsicWidth(), rightarrow.getIntrinsicHeight());
                feedHolder.worldTag.setOnClickListener(null);
            }
            feedHolder.worldTag.setCompoundDrawables(rightarrow, null, null, null);
        }else{
            feedHolder.worldTag.setVisibility(View.GONE);
        }
        // The label line follows the note's label: hidden when it is empty, shown with the text
        // otherwise.
        if(TextUtils.isEmpty(note.getLabel())){
            feedHolder.userLabel.setVisibility(View.GONE);
        }else{
            feedHolder.userLabel.setVisibility(View.VISIBLE);
            feedHolder.userLabel.setText(note.getLabel());
        }
        return convertView;
    }
}
