/*
 * Turns a server-supplied OperateAction into navigation: the numeric aid selects the target screen
 * and the p payload, either a plain value or a JSON string, supplies its ids. handleAction is the
 * class's only method; each case builds an Intent or calls the target screen's own start helper,
 * then launches it from the given activity. Malformed payloads are caught and logged, so such an
 * action quietly opens nothing, while aid values with no case show a short prompt to update to the
 * latest version.
 */
package com.zenvolio.app.util;

import android.content.Intent;
import android.text.TextUtils;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.activity.H5Activity;
import com.zenvolio.app.activity.IndexActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.OperateAction;
import com.zenvolio.app.module.base.bnb.activity.BNBDetailActivity;
import com.zenvolio.app.module.base.bnb.activity.BnbPackageDetailActivity;
import com.zenvolio.app.module.base.chat.activity.ChatActivity;
import com.zenvolio.app.module.base.circle.activity.CircleInfoActivity;
import com.zenvolio.app.module.base.circle.activity.CirclesRecommendActivity;
import com.zenvolio.app.module.base.circle.activity.NearbyCirclesActivity;
import com.zenvolio.app.module.base.contacts.activity.FriendAddActivity;
import com.zenvolio.app.module.base.contacts.activity.NearbyUsersActivity;
import com.zenvolio.app.module.base.contacts.activity.PersonalProfileActivity;
import com.zenvolio.app.module.base.contacts.activity.RecommendUsersActivity;
import com.zenvolio.app.module.base.information.activity.InformationDetailActivity;
import com.zenvolio.app.module.base.order.activity.OutdoorsOrderConfirmActivity;
import com.zenvolio.app.module.base.video.activity.LiveListActivity;
import com.zenvolio.app.module.base.video.activity.VideoPlayNewVersionActivity;
import com.zenvolio.app.module.outdoors.activity.EventInfoActivity;
import com.zenvolio.app.module.outdoors.activity.ModulePageActivity;
import com.zenvolio.app.module.outdoors.activity.OrderDetailActivity;
import com.zenvolio.app.module.outdoors.activity.OutDoorsStoreActivity;
import com.zenvolio.app.module.outdoors.activity.OutdoorOrderDetailActivity;
import com.zenvolio.app.module.outdoors.activity.OutdoorsActivity;
import com.zenvolio.app.module.outdoors.activity.OutdoorsDetailActivity;
import com.zenvolio.app.module.shopping.activity.GoodsDetailActivity;
import com.zenvolio.app.module.shopping.activity.GoodsListActivity;
import com.zenvolio.app.module.shopping.activity.GroupBuyActivity;
import com.zenvolio.app.module.shopping.activity.PanicBuyActivity;
import com.zenvolio.app.module.shopping.activity.SearchGoodsActivity;
import com.zenvolio.app3013.R;

import org.json.JSONException;
import org.json.JSONObject;

public class OperateActionRouter {
    
    /**
     * Runs on the caller's thread and makes at most one startActivity call; it makes none when the
     * payload is missing or invalid.
     */
    public static void handleAction(BaseActivity activity, OperateAction action) {
        // A null action or aid 0 returns with no toast, unlike aids that have no case, which reach
        // default.
        if (action == null || action.getAid() == 0) {
            return;
        }

        // NEW_TASK and CLEAR_TOP apply only to cases that reuse this intent (aids 1, 2, 3, 4, 5,
        // 7, 8, 9 and 10); the other cases build their own Intent without these flags.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Cases match the raw aid; gaps such as 6, 11 to 13, 18, 19, 23 and 31, and any aid above
        // 44, fall to default.
        switch (action.getAid()) {
            // Aids 1, 3, 4, 5, 8 and 10 all open IndexActivity and pass the aid as the action
            // extra, leaving IndexActivity to decide what to show for it.
            case 1:
                intent.setClass(activity, IndexActivity.class);
                intent.putExtra("action", action.getAid());
                activity.startActivity(intent);
                break;
            case 2:
                // For aid 2, p is used directly as the url, not parsed as JSON.
                intent.setClass(activity, H5Activity.class);
                intent.putExtra("url", action.getP());
                activity.startActivity(intent);
                break;
            case 3:
                intent.setClass(activity, IndexActivity.class);
                intent.putExtra("action", action.getAid());
                activity.startActivity(intent);
                break;
            case 4:
                intent.setClass(activity, IndexActivity.class);
                intent.putExtra("action", action.getAid());
                activity.startActivity(intent);
                break;
            case 5:
                intent.setClass(activity, IndexActivity.class);
                intent.putExtra("action", action.getAid());
                activity.startActivity(intent);
                break;
            case 7:
                //直播房间页面
                intent.setClass(activity, VideoPlayNewVersionActivity.class);
                // p is passed raw as the room number, whereas aid 41 reads it from a JSON roomNo
                // field.
                intent.putExtra("room_number", action.getP());
                activity.startActivity(intent);
                break;
            case 8:
                intent.setClass(activity, IndexActivity.class);
                intent.putExtra("action", action.getAid());
                activity.startActivity(intent);
                break;
            case 9:
                // Aid 9 ignores p.
                intent.setClass(activity, FriendAddActivity.class);
                activity.startActivity(intent);
                break;
            case 10:
                intent.setClass(activity, IndexActivity.class);
                intent.putExtra("action", action.getAid());
                activity.startActivity(intent);
                break;
            case 14:
                //个人主页
                Intent profileIntent = new Intent(activity, PersonalProfileActivity.class);
                // -1 stays as the role id when p is null or not a number: p "abc" gives -1, while
                // p "42" gives 42.
                long roleId = -1;
                try {
                    roleId = Long.parseLong(action.getP());
                } catch (NumberFormatException e) {

                }
                profileIntent.putExtra("extra_role_id", roleId);
                activity.startActivity(profileIntent);
                break;
            case 15:
                //社区首页
                if (PendingAction.ensureLoggedIn(activity)) {
                    // When ensureLoggedIn returns true the case ends and the circle page is not
                    // opened.
                    break;
                }
                Intent circleIntent = new Intent(activity, CircleInfoActivity.class);
                // Same fallback as aid 14: a non-numeric p leaves apiCid at -1.
                long apiCid = -1;
                try {
                    apiCid = Long.parseLong(action.getP());
                } catch (NumberFormatException e) {

                }
                circleIntent.putExtra("apiCid", apiCid);
                // The channel id is derived from apiCid, so after a failed parse it is derived
                // from -1.
                circleIntent.putExtra("channel_id",ChatActivity.clubChannelId(apiCid));
                activity.startActivity(circleIntent);
                break;
            case 16:
                //附近的人
                activity.startActivity(new Intent(activity, NearbyUsersActivity.class));
                break;
            case 17:
                //附近的社区
                activity.startActivity(new Intent(activity, NearbyCirclesActivity.class));
                break;
            case 20:
                //活动首页
                String p = action.getP();
                // A null or empty p skips the case; an actId absent from the JSON reads as 0
                // through optLong.
                if (!TextUtils.isEmpty(p)) {
                    try {
                        JSONObject jsonObject = new JSONObject(p);
                        long id = jsonObject.optLong("actId");
                        String con = "";
                        // A null con becomes an empty title.
                        if (action.getCon() != null) {
                            con = action.getCon();
                        }
                        Intent eventIntent = new Intent(activity, EventInfoActivity.class);
                        // id goes in as a long extra, and the title extra holds con.
                        eventIntent.putExtra("id", id);
                        eventIntent.putExtra("extra_title", con);
                        activity.startActivity(eventIntent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 21:
                //活动首页
                String p2 = action.getP();
                if (!TextUtils.isEmpty(p2)) {
                    try {
                        JSONObject jsonObject = new JSONObject(p2);
                        long id = jsonObject.optLong("actId");
                        String con = "";
                        if (action.getCon() != null) {
                            con = action.getCon();
                        }
                        // Same payload as aid 20, but this opens OutdoorsDetailActivity with 2 and
                        // the actId as a string, e.g. actId 105 becomes "105".
                        OutdoorsDetailActivity.start(activity, 2, String.valueOf(id), con, 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 22:
                //攻略
                String p3 = action.getP();
                if (!TextUtils.isEmpty(p3)) {
                    try {
                        JSONObject jsonObject = new JSONObject(p3);
                        String articleId = jsonObject.optString("articleId");
                        String con = "";
                        if (action.getCon() != null) {
                            con = action.getCon();
                        }

                        // Aid 22 passes 1 with articleId kept as a string; a missing articleId
                        // gives an empty string.
                        OutdoorsDetailActivity.start(activity, 1, articleId, con, 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 24:
                //打开栏目页面
                String p4 = action.getP();
                //{"moduleName":"车载雷达","moduleType":6,"moduleId":3,"iid":72}
                if (!TextUtils.isEmpty(p4)) {
                    try {
                        JSONObject jsonObject = new JSONObject(p4);
                        // iid is read as a long while moduleId and moduleType are ints, the same
                        // extra types that aid 30 uses.
                        long iid = jsonObject.optLong("iid");
                        int moduleId = jsonObject.optInt("moduleId");
                        int moduleType = jsonObject.optInt("moduleType");
                        String moduleName = jsonObject.optString("moduleName");
                        // moduleType 3 opens the live list instead; this break leaves the whole
                        // switch from inside the try, skipping the module page.
                        if (moduleType == 3) {
                            activity.startActivity(new Intent(activity, LiveListActivity.class));
                            break;
                        }
                        // With the sample payload above, this passes iid 72, module_id 3,
                        // module_type 6 and module_name as given.
                        Intent modulePageIntent = new Intent(activity, ModulePageActivity.class);
                        modulePageIntent.putExtra("iid", iid);
                        modulePageIntent.putExtra("module_id", moduleId);
                        modulePageIntent.putExtra("module_type", moduleType);
                        modulePageIntent.putExtra("module_name", moduleName);
                        activity.startActivity(modulePageIntent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 25:
                //聊天
                String p5 = action.getP();
//                {"rid":123456,"cid":"","gid"”:111,”sayhi":1}
                if (!TextUtils.isEmpty(p5)) {
                    try {
                        JSONObject jsonObject = new JSONObject(p5);
                        // Missing numeric fields read as 0, and a missing cid reads as an empty
                        // string, through the opt getters.
                        long rid = jsonObject.optLong("rid");
                        long gid = jsonObject.optLong("gid");
                        String cid = jsonObject.optString("cid");
                        int sayhi = jsonObject.optInt("sayhi");
                        // Only a positive gid opens the order detail, with rid stored under the
                        // uids key.
                        if (gid > 0) {
                            Intent orderIntent = new Intent(activity, OrderDetailActivity.class);
                            orderIntent.putExtra("uids", rid);
                            orderIntent.putExtra("gid", gid);
                            orderIntent.putExtra("cid", cid);
                            orderIntent.putExtra("sayhi", sayhi);
                            activity.startActivity(orderIntent);
                        } else {
                            if (gid > 0) {
                                AppApplication.getRoleById(rid);
                                ToastHelper toastHelper = new ToastHelper(activity);
                                toastHelper.setMessage("你在\"" + AppApplication.getCurrentUserRole(activity.getInterestId()).getInterest().getIname() + "\"收看\"" + AppApplication.getRoleById(rid).getInterestName() + "\"的消息，如需进行其他操作，请穿越到\"" + AppApplication.getRoleById(rid).getInterestName());
                                toastHelper.showDelayed(6000);
                            } else {
                                // Reached whenever gid is not positive, e.g. a payload without
                                // gid; it shows a short toast built from the company_event_name
                                // string resource.
                                BaseUtils.showToastShort(activity, String.format("当前%s不存在", activity.getString(R.string.company_event_name)));
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 26:
                //商品详情
//                {"goodsId":123456}
                String p6 = action.getP();
                if (!TextUtils.isEmpty(p6)) {
                    try {
                        JSONObject jsonObject = new JSONObject(p6);
                        // goodsId is read as a string, so a numeric 123456 becomes "123456"; a
                        // missing key gives an empty string.
                        String goodsId = jsonObject.optString("goodsId");
                        activity.startActivity(GoodsDetailActivity.newIntentWithDeGoodId(activity, goodsId));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 27:
                //商品列表
//                {"brandId":123456,"typeId":1234}
                String p7 = action.getP();
                if (!TextUtils.isEmpty(p7)) {
                    try {
                        JSONObject jsonObject = new JSONObject(p7);
                        // An absent typeId or brandId goes into the extras as 0.
                        long typeId = jsonObject.optLong("typeId");
                        long brandId = jsonObject.optLong("brandId");

                        // This intent carries no task flags, unlike the shared intent at the top.
                        Intent goodsListIntent = new Intent();
                        goodsListIntent.putExtra("extra_brand_id", brandId);
                        goodsListIntent.putExtra("extra_type_id", typeId);
                        goodsListIntent.setClass(activity, GoodsListActivity.class);
                        activity.startActivity(goodsListIntent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 28:
                //跳转频道
                String p8 = action.getP();
                //{"moduleName":"车载雷达","moduleType":6,"moduleId":3,"iid":72}
                if (!TextUtils.isEmpty(p8)) {
                    try {
                        JSONObject jsonObject = new JSONObject(p8);
                        long iid = jsonObject.optLong("iid");
                        long moduleId = jsonObject.optLong("moduleId");
                        long moduleType = jsonObject.optLong("moduleType");

                        // The target receives only moduleId, narrowed from long to int for
                        // OutdoorsActivity.
                        activity.startActivity(OutdoorsActivity.newIntent(activity, (int) moduleId));
                    } catch (JSONException  e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 29:
                //商品搜索
                activity.startActivity(new Intent(activity, SearchGoodsActivity.class));
                break;
            case 30:
                //跳转栏目或其他角色
//                {"iid":141,"moduleId":16,"tag":"","moduleType":9,"moduleName":"套外之外"}"
                String p9 = action.getP();
                if (!TextUtils.isEmpty(p9)) {
                    try {
                        JSONObject jsonObject = new JSONObject(p9);
                        long iid = jsonObject.optLong("iid");
                        int moduleId = jsonObject.optInt("moduleId");
                        int moduleType = jsonObject.optInt("moduleType");
                        String tag = jsonObject.optString("tag");
                        String moduleName = jsonObject.optString("moduleName");
                        // moduleType 0, 1, 2, 6, 7 and anything above 15 end the case with nothing
                        // opened; a missing moduleType reads as 0 and is dropped too.
                        if (moduleType == 0 || moduleType > 15
                                || moduleType == 1 || moduleType == 2 || moduleType == 6
                                || moduleType == 7) {
                            break;
                        }
                        // Type 3 goes to the live list, as in aid 24.
                        if (moduleType == 3){
                            activity.startActivity(new Intent(activity, LiveListActivity.class));
                            break;
                        }
                        // Types left over, such as 4, 5 or 8 to 15, open the module page; the
                        // sample above with moduleType 9 opens it with module_id 16 and an empty
                        // FILTER_TAG.
                        Intent modulePageIntent = new Intent(activity, ModulePageActivity.class);
                        modulePageIntent.putExtra("iid", iid);
                        modulePageIntent.putExtra("module_id", moduleId);
                        modulePageIntent.putExtra("module_type", moduleType);
                        modulePageIntent.putExtra("module_name", moduleName);
                        modulePageIntent.putExtra("FILTER_TAG", tag);
                        activity.startActivity(modulePageIntent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 32:
                String p10 = action.getP();
                // There is no empty check here: getLong throws JSONException for a missing iid or
                // discountId, and a null p ends in the NullPointerException branch, so nothing
                // opens.
                try {
                    JSONObject jsonObject = new JSONObject(p10);
                    long iid = jsonObject.getLong("iid");
                    long discountId = jsonObject.getLong("discountId");
                    // PanicBuyActivity builds its own intent from iid and discountId.
                    activity.startActivity(PanicBuyActivity.createIntent(activity, iid, discountId));
                } catch (JSONException | NullPointerException e) {
                    e.printStackTrace();
                }
                break;
            case 33:
                activity.startActivity(new Intent(activity, OutDoorsStoreActivity.class));
                break;
            case 34:
                String p11 = action.getP();
                try {
                    JSONObject jsonObject = new JSONObject(p11);
                    // Same payload and failure handling as aid 32, but this opens the group buy
                    // screen.
                    long iid = jsonObject.getLong("iid");
                    long discountId = jsonObject.getLong("discountId");

                    activity.startActivity(GroupBuyActivity.createIntent(activity, iid, discountId));
                } catch (JSONException | NullPointerException e) {
                    e.printStackTrace();
                }
                break;
            case 35:
                String p12 = action.getP();
                try {
                    JSONObject jsonObject = new JSONObject(p12);
                    long orderId = jsonObject.getLong("orderId");
                    long orderIid = jsonObject.getLong("iid");
                    // The role id is that of the current user's role for the order's iid; any
                    // exception from parsing or from this lookup is swallowed.
                    long roleId2 = AppApplication.getCurrentUserRole(orderIid).getId();
                    activity.startActivity(com.zenvolio.app.module.shopping.activity.OrderDetailActivity.newIntent(activity, orderIid, roleId2, orderId));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 36:
                String p13 = action.getP();
                try {
                    JSONObject jsonObject = new JSONObject(p13);
                    // Both id and title come from the JSON here rather than from the action's con,
                    // and type 1 is added to the intent.
                    long id = jsonObject.optLong("id");
                    String con = jsonObject.optString("con");

                    Intent eventIntent = new Intent(activity, EventInfoActivity.class);
                    eventIntent.putExtra("id", id);
                    eventIntent.putExtra("extra_title", con);
                    eventIntent.putExtra("type", 1);
                    activity.startActivity(eventIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 37:
                String p14 = action.getP();
                try {
                    JSONObject jsonObject = new JSONObject(p14);
                    String id = jsonObject.optString("id");

                    Intent informationIntent = new Intent(activity, InformationDetailActivity.class);
                    // id stays a string, e.g. {"id":77} gives "77".
                    informationIntent.putExtra("information_id", id);
                    activity.startActivity(informationIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 38:
                String p15 = action.getP();
                try {
                    JSONObject jsonObject = new JSONObject(p15);
                    // A missing id passes 0.
                    long id = jsonObject.optLong("id",0);
                    BNBDetailActivity.start(id, activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 39:
                String p16 = action.getP();
                try {
                    JSONObject jsonObject = new JSONObject(p16);
                    long id = jsonObject.optLong("id",0);
                    // The current time in milliseconds goes in as the last argument.
                    BnbPackageDetailActivity.start(activity,id,System.currentTimeMillis());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 40:
                //订单详情
                String p17 = action.getP();
                try {
                    JSONObject jsonObject = new JSONObject(p17);
                    // Reads the order id from the id key, not orderId as aid 35 does, and the
                    // factory takes the role id before iid.
                    long orderId = jsonObject.getLong("id");
                    long orderIid = jsonObject.getLong("iid");
                    long roleId2 = AppApplication.getCurrentUserRole(orderIid).getId();
                    activity.startActivity(OutdoorOrderDetailActivity.createIntent(activity,roleId2,orderIid,orderId));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 41:
                //打开直播间
                try {
                    // Any failure, including a p that is not JSON, is ignored without logging.
                    Intent intent_live = new Intent(activity, VideoPlayNewVersionActivity.class);
                    String p18 = action.getP();
                    JSONObject jsonObject = new JSONObject(p18);
                    // A missing roomNo passes an empty string.
                    String roomNo = jsonObject.optString("roomNo");
                    intent_live.putExtra("room_number", roomNo);
                    activity.startActivity(intent_live);
                } catch (Exception e) {

                }
                break;
            case 42:
                //推荐社区
                activity.startActivity(new Intent(activity, CirclesRecommendActivity.class));
                break;
            case 43:
                //推荐用户
                activity.startActivity(new Intent(activity, RecommendUsersActivity.class));
                break;
            case 44:
                //订单确认页
                try {
                    String p19 = action.getP();
                    JSONObject json = new JSONObject(p19);
                    String property = json.optString("property");
                    String property2 = json.optString("property2");
                    int num = json.optInt("num");
                    int orderType = json.optInt("orderType");
                    String keys = json.optString("keys");
                    // Only orderType 3 or 4 proceeds; any other value, including a missing one
                    // read as 0, shows the update prompt, and this break leaves the switch.
                    if (orderType!=3 && orderType!=4){
                        BaseUtils.showToastShort(activity, "当前版本过低，请更新到最新版本");
                        break;
                    }
                    // keys is passed through unchanged, with an empty string as the last argument.
                    OutdoorsOrderConfirmActivity.start(activity,orderType,keys,"");
                } catch (Exception e) {
                }
                break;
            default:
                // Any aid without a case, such as 6 or 11, shows a short prompt to update to the
                // latest version.
                BaseUtils.showToastShort(activity, "当前版本过低，请更新到最新版本");
                break;
        }
    }
}
