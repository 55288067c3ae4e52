/*
 * Lets the user write, edit or republish a note, building on the shared article editor in
 * ArticleWriteActivity. launch checks that at most one mode flag is set and writes the extras that
 * onCreate reads back into fields and a NoteDraft. The flags then pick the path: a fresh note or
 * one from a draft is added, republishing adds with the existing note id, and editing sends an
 * update. The image is sent only as imageUrl, which is known up front when path is already an http
 * address and otherwise is left to the OSS upload step. Unpublished content can be kept locally
 * through saveDraft.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.database.bean.NoteDraft;
import com.zenvolio.app.database.handler.NoteDraftHandler;
import com.zenvolio.app.module.outdoors.adapter.PlaceInfo;
import com.zenvolio.app.network.oss.OSSManager;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.outdoors.ActivityNoteAddAppParam;
import com.zenvolio.app.network.restful.api.request.outdoors.ActivityNoteUpdateAppParam;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app3013.R;

import java.util.ArrayList;

public class NotesWriteActivity extends ArticleWriteActivity{
    /**
     * Image location from the launching intent: either an already-uploaded http address or a local
     * path that uploadImage sends to OSS.
     */
    String path;
    /**
     * Remote image address put into the add and update requests; it stays null until known, which
     * isImageMissing reports.
     */
    String imageUrl;
    private String[] tags;
    private String title;
    private String intro;
    private int days;

    /**
     * Built once in onCreate from the intent extras; saveDraft adds content and time before
     * storing it.
     */
    private NoteDraft draft;
    long noteDraftId;

    /**
     * The three mode flags are mutually exclusive (launch rejects any two set), and all false
     * means a brand-new note.
     */
    boolean isFromDraft;
    boolean isEdit;
    boolean isRePublish;
    private String noteId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keys must match those written by putNoteExtras; absent booleans default to false and
        // absent longs to 0.
        isFromDraft = getIntent().getBooleanExtra("isFromDraft", false);
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        isRePublish= getIntent().getBooleanExtra("isRePublish", false);
        noteId = getIntent().getStringExtra("noteId");
        long draftRid = getIntent().getLongExtra("draftRid", 0);

        noteDraftId = getIntent().getLongExtra("noteDraftId", 0);
        path = getIntent().getStringExtra("path");
        tags = getIntent().getStringArrayExtra("tags");
        title = getIntent().getStringExtra("extra_title");
        days = getIntent().getIntExtra("days",0);
        intro = getIntent().getStringExtra("intro");

        if(path.startsWith("http://")){
            imageUrl = path;
        }

        draft = new NoteDraft();
        draft.setRid(draftRid);
        draft.setId(noteDraftId);
        draft.setImage(path);
        // Tags are stored comma-joined, the same form the add and update requests send.
        draft.setTags(BaseUtils.joinWithComma(tags));
        draft.setTitle(title);
        draft.setDays(days);
        draft.setIntro(intro);
    }

    @Override
    protected boolean shouldConfirmDiscard() {
        // do no handle
        return false;
    }

    @Override
    protected void showExitDialog() {
        String title = "是否放弃发布？";
        // The "saved to drafts" hint is added only for a fresh note; the confirm button still uses
        // NotesSaveDraftListener in every mode.
        if(!isFromDraft && !isEdit && !isRePublish){
            title += "\n放弃发布将保存到草稿箱";
        }
        TextButtonsDialog dialog = new TextButtonsDialog().show(this);
        dialog.setTitle(title);
        dialog.addButton("取消", new NotesDismissListener(this,dialog));
        dialog.addButton("确定", new NotesSaveDraftListener(this,dialog));
    }

    @Override
    protected void uploadImage() {
        // The upload is keyed to the logged-in user, with a request id generated from the current
        // role id, and NotesUploadListener receives the result.
        bindOssCallback(OSSManager.upload(AppApplication.getLoginUserId(), 2, path,
                BaseUtils.generateRequestId(AppApplication.getCurrentUserRole(userId).getId()),
                new NotesUploadListener(this)));
    }

    @Override
    protected void onSaveFailed() {
        if(isEdit){
            showEditFailedToast();
        } else {
            Toast.makeText(this, String.format("%s编辑失败，请重试"
                    , getString(R.string.company_note_name)), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The message text is built around the note name taken from the company_note_name string
     * resource.
     */
    final void showEditFailedToast(){
        Toast.makeText(this, String.format("%s编辑失败，请重试"
                , getString(R.string.company_note_name)), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onRetryFailed() {
        // In edit mode this shows the edit-failure toast directly; otherwise it defers to
        // onSaveFailed.
        if(isEdit){
            showEditFailedToast();
        } else {
            onSaveFailed();
        }
    }

    @Override
    protected boolean isImageMissing() {
        return  imageUrl == null;
    }

    @Override
    protected void finishWithResult() {
        // RESULT_OK is seen by the caller because launch starts this screen with
        // startActivityForResult.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void publishContent(ArrayList<PlaceInfo> data) {
      // Republish is checked first and reuses the add request with the existing note id attached.
      // Edit goes to the separate update request. Every other case adds a new note without an id.
      if (isRePublish){
        publishNote(data, noteId);
      }else if(isEdit){
        sendUpdateNoteRequest(data, noteId);
      }else{
        sendAddNoteRequest(data, null, false);
      }
    }

    @Override
    protected void saveDraft(ArrayList<PlaceInfo> data) {
        // buildContent is called with true here, while both server requests pass false.
        draft.setContent(buildContent(data, true));
        draft.setTime(System.currentTimeMillis());
        // The draft carries noteDraftId from onCreate as its id, so saving again updates that
        // record rather than adding one.
        NoteDraftHandler.updateNoteDraft(draft);
    }

    void deleteDraft(long noteDraftId){
        NoteDraftHandler.deleteNoteDraft(noteDraftId);
    }

    public static void launch(Activity activity,int requestCode,
                              long draftRid,
                              String path,String[] tags,String extra_title,int days,String intro,long noteDraftId,
                              ArrayList<PlaceInfo> placeInfos,
                              boolean isFromDraft,boolean isEdit,boolean isRePublish,
                              String noteId){

        // At most one flag may be true. For example, isEdit and isRePublish both set passes the
        // first three checks and throws at the last one.
        if(isFromDraft && isEdit && isRePublish){
            throw new IllegalArgumentException("isFromDraft, isEdit and isRePublish can not all set true");
        }
        if(isFromDraft && isEdit){
            throw new IllegalArgumentException("isFromDraft and isEdit can not all set true");
        }
        if(isFromDraft && isRePublish){
            throw new IllegalArgumentException("isFromDraft and isRePublish can not all set true");
        }
        if(isEdit && isRePublish){
            throw new IllegalArgumentException("isEdit and isRePublish can not all set true");
        }

        Intent intent = new Intent(activity, NotesWriteActivity.class);
        String backstr = "上一页";
        String title;
        // New notes and notes from drafts get the "compose" title; edit and republish get the
        // "edit" title.
        if(!isEdit && !isRePublish){
            title = String.format("编写%s", activity.getString(R.string.company_note_name));
        }else{
            title = String.format("编辑%s", activity.getString(R.string.company_note_name));
        }

        String doneString = "发布";
        // putExtras puts the editor's common extras (back label, title, done label, places);
        // putNoteExtras adds the note-specific ones.
        putExtras(intent, backstr, title, doneString, placeInfos);
        putNoteExtras(intent, draftRid,path,tags,extra_title,days,intro,noteDraftId,isFromDraft,isEdit,isRePublish,noteId);

        activity.startActivityForResult(intent,requestCode);
    }

    /**
     * Writes exactly the keys onCreate reads, so renaming a key here needs the same change there.
     */
    public static void putNoteExtras(Intent intent,long draftRid,
                                     String path,String[] tags,String extra_title,int days,String intro,long noteDraftId,
                                     boolean isFromDraft,boolean isEdit,boolean isRePublish,
                                     String noteId){
        intent.putExtra("draftRid", draftRid);
        intent.putExtra("noteDraftId", noteDraftId);
        intent.putExtra("path",path);
        intent.putExtra("tags",tags);
        intent.putExtra("extra_title",extra_title);
        intent.putExtra("days",days);
        intent.putExtra("intro",intro);
        intent.putExtra("isFromDraft",isFromDraft);
        intent.putExtra("isEdit",isEdit);
        intent.putExtra("isRePublish",isRePublish);
        intent.putExtra("noteId",noteId);
    }

    private void publishNote(ArrayList<PlaceInfo> data, String noteId) {
        sendAddNoteRequest(data, noteId, true);
    }

    /**
     * hasNoteId decides whether noteId is sent at all; a fresh note passes null and false.
     */
    private void sendAddNoteRequest(ArrayList<PlaceInfo> data, String noteId, boolean hasNoteId) {
      ActivityNoteAddAppParam param = new ActivityNoteAddAppParam(AppApplication
          .getAccessToken());
      if (hasNoteId){
        param.setApiNoteId(noteId);
      }
      // uid, role id and interest id all come from the role returned for getInterestId().
      param.setApiUid(AppApplication.getCurrentUserRole(getInterestId()).getUid());
      param.setApiRid(AppApplication.getCurrentUserRole(getInterestId()).getId());
      param.setApiIid(AppApplication.getCurrentUserRole(getInterestId()).getInterestId());
      param.setApiImage(imageUrl);
      param.setApiTags(BaseUtils.joinWithComma(tags));
      param.setApiTitle(title);
      param.setApiTripDur(days);
      param.setApiDesc(intro);
      param.setApiContent(buildContent(data, false));


        sendRequest(new ApiRequest(param, new NotesSaveResponseListener(this, this)
                , new NotesErrorListener(this, this)));

    }

    /**
     * Unlike the add request, this sends getInterestId() directly as iid, sends no uid, and uses
     * the edit response and load-error listeners.
     */
    private void sendUpdateNoteRequest(ArrayList<PlaceInfo> data, String noteId){
        ActivityNoteUpdateAppParam param = new ActivityNoteUpdateAppParam(AppApplication
                .getAccessToken());
        param.setApiRid(AppApplication.getCurrentUserRole(getInterestId()).getId());
        param.setApiIid(getInterestId());
        param.setApiImage(imageUrl);
        param.setApiTags(BaseUtils.joinWithComma(tags));
        param.setApiTitle(title);
        param.setApiTripDur(days);
        param.setApiDesc(intro);
        param.setApiContent(buildContent(data, false));
        param.setApiNoteId(noteId);
        sendRequest(new ApiRequest(param, new NotesEditResponseListener(this, this)
                , new NotesLoadErrorListener(this, this)));
    }

}
