/*
 * Pins down small helpers used by login, prices, contacts, scans, payments and emoji input, each
 * with a few input and output pairs. The password test also decrypts with the JDK's Cipher
 * directly. That checks AesUtil's output format independently of AesUtil.decrypt.
 */
package com.zenvolio.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import android.widget.EditText;

import com.zenvolio.emojilibrary.emojis.Emojicon;
import com.zenvolio.emojilibrary.fragment.EmojiconsFragment;
import com.zenvolio.emojilibrary.util.EmojiUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The rules behind login, prices, contacts, QR scans and payments that a screen test does not
 * pin down.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UtilRulesTest {

    @Test
    public void passwordIsAesEcbBase64WithTheKeysFirst16Bytes() throws Exception {
        // Arrays.copyOf below cuts or zero-pads the key's UTF-8 bytes to 16, giving an AES-128
        // key. The cipher text must be Base64 of AES in ECB mode with PKCS5 padding.
        String sent = AesUtil.encrypt("13800000000&FINGER&secret1", "YOUR_PASSWORD_KEY");
        // What the server does with it: plain JDK AES, no Android code.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(
                Arrays.copyOf("YOUR_PASSWORD_KEY".getBytes(StandardCharsets.UTF_8), 16), "AES"));
        assertEquals("13800000000&FINGER&secret1",
                new String(cipher.doFinal(Base64.getDecoder().decode(sent)), StandardCharsets.UTF_8));
        assertEquals("13800000000&FINGER&secret1", AesUtil.decrypt(sent, "YOUR_PASSWORD_KEY"));
        // Input that is not valid cipher text decrypts to null instead of throwing.
        assertNull(AesUtil.decrypt("not a cipher text", "YOUR_PASSWORD_KEY"));
    }

    @Test
    public void pricesRoundHalfUpToTwoDecimals() {
        // 2.005 gives 2.01, so a half rounds up. A whole number still shows two decimals: 3 gives
        // 3.00.
        assertEquals("2.01", NumberFormatter.format(2.005, DecimalPattern.ZERO_POINT_ZERO_ZERO));
        assertEquals("3.00", NumberFormatter.format(3, DecimalPattern.ZERO_POINT_ZERO_ZERO));
    }

    @Test
    public void contactInitialsComeFromPinyin() {
        // Each Chinese character gives one lowercase pinyin initial, while Latin text passes
        // through unchanged, case included.
        assertEquals("zs", PinyinUtil.toPinyinInitials("张三"));
        assertEquals("Tom", PinyinUtil.toPinyinInitials("Tom"));
    }

    @Test
    public void scannedLinkGivesItsDecodedInfo() {
        UrlParser parser = new UrlParser("pkg-7://qrcode?x=1&info=%7B%22type%22%3A2%7D");
        // The info parameter comes back percent-decoded, so %7B%22type%22%3A2%7D becomes
        // {"type":2}. A URL without the parameter gives null.
        assertEquals("{\"type\":2}", parser.getParam("info"));
        assertNull(new UrlParser("http://example.test/page").getParam("info"));
    }

    @Test
    public void payStatusIsReadFromTheAlipayResult() {
        assertEquals("8000", new PayResult("resultStatus={8000};memo={处理中};result={}").getResultStatus());
        // An empty result string gives a null status, not an empty one.
        assertNull(new PayResult("").getResultStatus());
    }

    @Test
    public void mobileNumbersAreElevenDigitsFrom1() {
        assertEquals(true, PhoneUtil.isMobileNumber("13812345678"));
        // Ten digits starting with 2 fail. Eleven digits starting with 1 pass, and formatting
        // splits them 3-4-4 with spaces.
        assertEquals(false, PhoneUtil.isMobileNumber("2381234567"));
        assertEquals("138 1234 5678", PhoneUtil.formatPhoneNumber("13812345678"));
    }

    @Test
    public void emojiGoesInAtTheCursorAndBackspaceTakesItWhole() {
        EditText edit = new EditText(RuntimeEnvironment.getApplication());
        edit.setText("ab");
        edit.setSelection(1);
        // With the cursor at 1, the emoji's two UTF-16 chars go between a and b. One backspace
        // then removes both chars, not half of the surrogate pair.
        EmojiconsFragment.input(edit, Emojicon.fromCodePoint(0x1F603, ""));
        assertEquals("a\uD83D\uDE03b", edit.getText().toString());
        EmojiconsFragment.backspace(edit);
        assertEquals("ab", edit.getText().toString());
        assertNotEquals(0, EmojiUtils.getIconId("\uD83D\uDE03"));
    }
}
