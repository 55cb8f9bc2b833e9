/*
 * Checks the invite poster screen. The QR image is decoded back with ZXing and must carry the
 * share address for user 10001. A long press saves the poster under Pictures. When the share-item
 * request fails, the two share buttons leave the screen where it is.
 */
package com.talteto.user;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.talteto.AppTest;
import com.talteto.common.util.RouterUtil;
import com.talteto.user.fragment.InviteFragment;

import host.AppHost;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;

import static org.junit.Assert.assertTrue;

/**
 * Native graphics mode gives bitmaps real pixels, which both the QR decoding and the non-empty
 * saved file rely on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InviteTest extends AppTest {

    @Test
    public void thePosterCarriesTheShareAddressAndSavesToPictures() throws Exception {
        // the share items are the server's contents of region 5, two in the seed
        login("13800000001", "123456");
        RouterUtil.navigateTo("/user/invite");
        waitFor("一起读经典");
        assertTrue(shows("我是学而"));

        // Takes the bitmap from the ImageView's drawable; the cast expects the QR to be set as a
        // BitmapDrawable.
        Bitmap qr = ((BitmapDrawable) ((ImageView) view(top(), "iv_erweima")).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // PURE_BARCODE tells the reader the image holds just the code, which fits a generated QR
        // rather than a photo.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        // The time value in the middle differs on each run, so only the fixed prefix and suffix
        // are compared; shareContentId stays empty for the plain invite.
        assertTrue(text, text.startsWith("http://share.app.example/invite.html?shareUserId=10001&shareType=0&shareContentId=&time="));
        assertTrue(text, text.endsWith("&source=jsxy_h5&showType=0"));

        view(top(), "fy_main").performLongClick();
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("已保存至相册/"));
        // The toast after its fixed prefix is the saved file's absolute path.
        File saved = new File(toast.substring("已保存至相册".length()));
        assertTrue(saved.getParentFile().getPath().contains("Pictures"));
        assertTrue(saved.length() > 0);
    }

    @Test
    public void theShareButtonsWaitForTheShareItems() {
        login("13800000001", "123456");
        backend.failNext("api/apiAppContent/findListByCurrentEffect", "500", "服务繁忙");
        RouterUtil.navigateTo("/user/invite");
        AppHost.until(() -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast()));
        AppHost.run(100);
        tap("邀请注册");
        tap("邀请付费");
        // Both taps came after the failure had settled, and neither moved away from the invite
        // screen.
        assertTrue(top() instanceof InviteFragment);
    }
}
