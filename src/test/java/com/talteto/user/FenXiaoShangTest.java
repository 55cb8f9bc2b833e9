/*
 * Tests the distributor application form. It opens with the user's name and phone already filled
 * in. It sends name, phone and region joined by commas as one apply row. It refuses a blank field
 * before sending anything.
 */
package com.talteto.user;

import android.widget.EditText;

import com.talteto.AppTest;
import com.talteto.common.util.RouterUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import host.AppHost;

import static org.junit.Assert.assertEquals;

public class FenXiaoShangTest extends AppTest {

    private EditText field(String id) {
        return (EditText) view(top(), id);
    }

    private void open() {
        login("13800000001", "123456");
        RouterUtil.navigateTo("/user/fenxiaoshang");
        // Runs the host's pending work so the prefilled fields are in place before the tests read
        // them.
        AppHost.run(0);
    }

    @Test
    public void aFilledApplicationIsSentAndAcknowledged() {
        open();
        assertEquals("学而", field("tv_name").getText().toString());
        field("tv_area").setText("杭州");
        tap("提交申请");
        AppHost.until(() -> "申请提交成功，请耐心等待审核".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("学而,13800000001,杭州", backend.table("applies").get(0).getAsJsonObject().get("applyContent").getAsString());
        assertEquals("", field("tv_area").getText().toString());
    }

    @Test
    public void anEmptyNamePhoneOrRegionIsRefused() {
        open();
        tap("提交申请");
        // The toasts show the fields are checked name, then phone, then region. With name and
        // phone filled, region is reported first. Once phone is cleared it wins over the still
        // blank region, and once name is cleared it wins over both.
        assertEquals("请输入您意向加盟的区域", ShadowToast.getTextOfLatestToast());
        field("tv_phone").setText("");
        tap("提交申请");
        assertEquals("请输入您的手机号码", ShadowToast.getTextOfLatestToast());
        field("tv_name").setText("");
        tap("提交申请");
        assertEquals("请输入您的姓名", ShadowToast.getTextOfLatestToast());
        AppHost.run(300);
        // Host time is let pass so a late request would have landed, yet the table stays empty
        // after three taps.
        assertEquals(0, backend.table("applies").size());
    }
}
