/*
 * Checks two rules on the app's screens. A logged-out user who taps a home entry that needs an
 * account is sent to login, while the news entry opens without one. The withdraw screen rejects
 * empty, too-large and malformed amounts with a toast, and can fill in the whole balance, without
 * creating a withdraw order.
 */
package com.fentetia.refrigeration;

import com.fentetia.refrigeration.ui.LoginActivity;
import com.fentetia.refrigeration.ui.MainActivity;
import com.fentetia.refrigeration.ui.aboutme.MyWalletActivity;
import com.fentetia.refrigeration.ui.aboutme.WithdrawActivity;
import com.fentetia.refrigeration.ui.news.ShengXianTouTiaoActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Rules the home and wallet jobs rest on: the login gate of the home entries, the withdrawal's checks. */
public class GatesAndChecksTest extends AppTest {

    @Test
    public void homeEntriesThatNeedAnAccountSendALoggedOutUserToLogin() {
        // A null mobile opens the home tab with nobody logged in, so each tap below meets the
        // login gate.
        MainActivity main = mainScreen(null, "首页");
        for (String entry : new String[]{"万群通", "VIP会员", "鲜视频", "失信曝光", "冷库共享"}) {
            // The same MainActivity is reused for every entry, so each entry is checked from the
            // home tab in the same state.
            tap(main, entry);
            next(LoginActivity.class);
        }
        tap(main, "生鲜头条"); // news need no account
        next(ShengXianTouTiaoActivity.class);
    }

    @Test
    public void aWithdrawalIsCheckedBeforeItIsSent() {
        consented();
        login("13920009301");
        // The uid is read from the stub backend's user record so the balance and the bound WeChat
        // account can be written straight into the data before the wallet screens load it.
        String uid = String.valueOf(backend.user("13920009301").get("uid"));
        backend.set(uid, "money", "100.00"); // a balance, as the data file gives some mobiles
        backend.set(uid, "wx_openid", "wx-13920009301"); // bound earlier
        backend.set(uid, "wx_name", "微信用户");
        MainActivity main = mainScreen(null, "我的");
        tap(main, "我的钱包");
        MyWalletActivity wallet = next(MyWalletActivity.class);
        waitFor("the balance", () -> shows(wallet, "100.00"));
        tap(wallet, "提现");
        WithdrawActivity withdraw = next(WithdrawActivity.class);
        waitFor("the bound account", () -> shows(withdraw, "微信：微信用户"));
        // The order count is taken before any tap, so the final assertion proves that none of the
        // rejected attempts nor the fill-all reached the withdraw endpoint.
        int orders = recordsOf("13920009301", "transfer/withdraw_order").size();

        tap(withdraw, "申请提现");
        // With the amount field still empty, the first check rejects the request.
        assertEquals("提现金额为空或者余额为空", lastToast());
        type(screen(withdraw), R.id.input_withdraw_money, "100000");
        tap(withdraw, "申请提现");
        // An amount of 100000 is above the 100.00 balance set above.
        assertEquals("提现金额不能大于钱包余额", lastToast());
        type(screen(withdraw), R.id.input_withdraw_money, "1..5");
        tap(withdraw, "申请提现");
        // "1..5" has two dots, so it fails the format check.
        assertEquals("提现金额格式有误，请重新输入", lastToast());
        tap(withdraw, "全部提现");
        // The amount field must show the balance exactly as the backend stores it, as a non-null
        // view holding that text.
        assertTrue(shown(screen(withdraw), String.valueOf(backend.user("13920009301").get("money"))) != null);
        assertEquals(orders, recordsOf("13920009301", "transfer/withdraw_order").size());
    }
}
