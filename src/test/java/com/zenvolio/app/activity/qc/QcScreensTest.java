/*
 * Robolectric tests drive the screens a QR code leads to. ScanInterestInfoActivity and
 * ScanRoleInfoActivity are built from a JSON "extra_data" extra, and their action button is
 * clicked. The last test renders a code with QcImageActivity, reads it back with zxing through
 * decode, and hands the text to BarcodeCaptureActivity through scan. Each test starts with
 * AppSession.guest(). Results that depend on a request's answer are awaited with waitFor; those
 * the screen gives at once are asserted straight after the click.
 */
package com.zenvolio.app.activity.qc;

import static com.zenvolio.app.activity.AppSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app.activity.AppSession;
import com.zenvolio.app.activity.IndexActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.module.base.barcode.BarcodeCaptureActivity;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app3013.R;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.Result;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.journeyapps.barcodescanner.BarcodeResult;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My QR code, and the screens a scanned interest or person opens. */
@RunWith(RobolectricTestRunner.class)
public class QcScreensTest {

    @Test
    public void aScannedInterestIsJoined() throws Exception {
        AppSession.guest();
        // The extra carries the interest's id under "iid" and its name under "iname". Interest 2
        // is not the guest's own, so the button reads "加入" and not the "进入社团" of the own interest
        // in aScanThatCannotBeUsedIsTold.
        Intent intent = new Intent().putExtra("extra_data", "{\"iid\":2,\"iname\":\"摄影\"}");
        ScanInterestInfoActivity activity = Robolectric.buildActivity(ScanInterestInfoActivity.class, intent).setup().get();
        Button join = (Button) activity.findViewById(R.id.action);
        assertEquals("加入", join.getText().toString());
        join.performClick();
        // Joining is known to be done only when the app holds a role for interest 2.
        // getRoleIdByInterest gives 0 until then, so the wait ends once the join's answer has been
        // stored.
        waitFor(() -> AppApplication.getRoleIdByInterest(2) != 0);
    }

    @Test
    public void aScannedPersonOfAnotherInterestIsJoinedAndAskedToBeFriends() throws Exception {
        AppSession.guest();
        // A role in interest 2 is created on the server for the first guest, and the last entry of
        // roles_list is taken as that role.
        JSONArray roles = new JSONObject(AppSession.post(ApiUrls.ROLES_V2_CREATE_URL, "interestIds", "2",
                "nickname", "小林")).getJSONArray("roles_list");
        long other = roles.getJSONObject(roles.length() - 1).getLong("id");

        // guest() is called again before the screen is built, so the scan is made from a later
        // session than the one that created the role.
        AppSession.guest();
        // The scanned JSON gives the role's id under "id" and its interest under "interest_id";
        // friend_type is passed through as it stands.
        String info = "{\"id\":" + other + ",\"nickname\":\"小林\",\"interest_id\":2,\"interest_name\":\"摄影\",\"friend_type\":4}";
        ScanRoleInfoActivity activity = Robolectric.buildActivity(ScanRoleInfoActivity.class,
                new Intent().putExtra("extra_data", info)).setup().get();
        activity.findViewById(R.id.action).performClick();
        // The click's outcome is seen only in the toast, which follows the request's answer; hence
        // the wait.
        waitFor(() -> "好友申请已发送".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aScanThatCannotBeUsedIsTold() throws Exception {
        UserRole me = AppSession.guest();
        // Without an extra the screen has no data. It toasts "数据加载失败" and finishes during setup,
        // so both checks hold without waiting.
        ScanInterestInfoActivity empty = Robolectric.setupActivity(ScanInterestInfoActivity.class);
        assertEquals("数据加载失败", ShadowToast.getTextOfLatestToast());
        assertTrue(empty.isFinishing());

        // The interest id equals the guest's own, which turns the button into "进入社团". Its toast is
        // checked right after the click, with no wait.
        Intent mine = new Intent().putExtra("extra_data", "{\"iid\":" + me.getInterestId() + ",\"iname\":\"户外\"}");
        ScanInterestInfoActivity own = Robolectric.buildActivity(ScanInterestInfoActivity.class, mine).setup().get();
        Button enter = (Button) own.findViewById(R.id.action);
        assertEquals("进入社团", enter.getText().toString());
        enter.performClick();
        assertEquals("已经在该社团", ShadowToast.getTextOfLatestToast());
    }

    /** The text of the QR code an ImageView shows. */
    private static String decode(ImageView view) throws Exception {
        // The view's drawable must be a BitmapDrawable; any other drawable makes the cast throw.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // getPixels fills one int per pixel, row after row, with the width as the stride. A
        // 300x300 image gives 90000 entries.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // zxing takes the pixels' luminance, binarizes it with HybridBinarizer and decodes a QR
        // code. If no code is found it throws, and the test fails there.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    /**
     * Opens the scanner with the intent given, whose camera reads the text frame after frame (zxing
     * hands each on) until the screen takes it (its laser runs) and shows a dialog.
     */
    private static BarcodeCaptureActivity scan(Intent intent, String text) throws Exception {
        final BarcodeCaptureActivity scanner = Robolectric.buildActivity(BarcodeCaptureActivity.class, intent).setup().get();
        // The latest dialog before any scan is kept as a baseline; a different latest dialog shows
        // that this scan's result has been displayed.
        final Dialog shown = ShadowDialog.getLatestDialog();
        waitFor(() -> {
            // Each poll hands the same text in again as a QR result, with no raw bytes or result
            // points, as successive frames would, until one of them brings up a dialog.
            scanner.barcodeResult(new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null));
            return ShadowDialog.getLatestDialog() != shown;
        });
        return scanner;
    }

    /** Jobs 21 and 22: my QR code, scanned by another user from home's "扫一扫", opens my role. */
    @Test
    public void myQrCodeScannedFromHomeOpensMyRole() throws Exception {
        // me is the role whose code is shown. Its nickname, id and interest id go into the intent
        // that QcImageActivity renders.
        UserRole me = AppSession.guest();
        Intent show = new Intent().putExtra("user_name", me.getNickname()).putExtra("extra_interest_name", "户外")
                .putExtra("role_id", me.getId()).putExtra("extra_interest_id", me.getInterestId());
        // The code is read back from the shown image itself, so the test checks what a camera
        // would see and not the intent's values.
        String code = decode((ImageView) Robolectric.buildActivity(QcImageActivity.class, show).setup().get()
                .findViewById(R.id.scan_image));

        // The code is scanned after guest() is called again, through the home screen's menu.
        AppSession.guest();
        IndexActivity index = Robolectric.setupActivity(IndexActivity.class);
        // The contacts tab's right icon opens a popup window, and its "扫一扫" entry starts the
        // scanner.
        index.findViewById(R.id.tab_contacts).performClick();
        index.findViewById(R.id.rightIcon).performClick();
        AppSession.clickText(shadowOf(index.getApplication()).getLatestPopupWindow().getContentView(), "扫一扫");
        // The scanner's laser sweeps again and again: frames come as the clock moves, as on a phone.
        ShadowChoreographer.setPaused(true);
        // The scanner's intent is kept and reused for both scans; each scan builds a new
        // BarcodeCaptureActivity from it.
        Intent scan = shadowOf(index).getNextStartedActivity();
        // A code of the app's kind that names no role is told.
        scan(scan, code.replace("rid", "uid"));
        // The dialog's view tree is searched for the failure text; exactly one match shows that it
        // was told once.
        ArrayList<View> told = new ArrayList<View>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(told, "数据加载失败", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, told.size());
        // The unaltered code is scanned next. After its dialog appears, the next started activity
        // is polled for, since it may come later.
        final BarcodeCaptureActivity scanner = scan(scan, code);
        final Intent[] next = new Intent[1];
        // A one-element array lets the lambda hand out the intent it found.
        waitFor(() -> (next[0] = shadowOf(scanner).getNextStartedActivity()) != null);
        assertEquals(ScanRoleInfoActivity.class.getName(), next[0].getComponent().getClassName());
        // The role screen receives the scanned role's JSON, whose id must be me's.
        assertEquals(me.getId(), new JSONObject(next[0].getStringExtra("extra_data")).getLong("id"));
    }
}
