/*
 * Robolectric tests cover the wallet under the 我的 tab: the balance and its statement, withdrawing
 * to a bound WeChat or Alipay account, and paying and refunding the deposit. Balances, bound
 * accounts and a paid deposit are written into the backend where the data file does not hold them
 * or no in-app payment can produce them. Assertions check both what the screens show and the
 * stored withdraw, order and payment records. The reopen helper taps 我的钱包 on the main screen again
 * so that the wallet reloads its data.
 */
package com.fentetia.refrigeration;

import android.widget.ListView;
import android.widget.TextView;

import com.fentetia.refrigeration.ui.MainActivity;
import com.fentetia.refrigeration.ui.aboutme.DepositRefundSucceedActivity;
import com.fentetia.refrigeration.ui.aboutme.MyWalletActivity;
import com.fentetia.refrigeration.ui.aboutme.OpenDepositActivity;
import com.fentetia.refrigeration.ui.aboutme.PayForDepositActivity;
import com.fentetia.refrigeration.ui.aboutme.WithdrawActivity;
import com.fentetia.refrigeration.ui.aboutme.WithdrawDetailActivity;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 我的 ▸ 我的钱包: balance and statement, withdrawal, binding, deposit, its refund. */
public class WalletJobsTest extends AppTest {

    /** The data file starts this mobile with a balance of 100. */
    private static final String WITH_BALANCE = "13900000088";

    @Test
    public void aWithdrawalToTheWeChatAccountBoundOnTheWayLeavesTheBalanceAndIsListed() {
        MainActivity main = mainScreen(WITH_BALANCE, "我的");
        tap(main, "我的钱包");
        MyWalletActivity wallet = next(MyWalletActivity.class);
        // The seeded balance of 100 shows as 100.00 before any withdrawal.
        waitFor("the balance", () -> shows(wallet, "100.00"));
        tap(wallet, "提现");
        WithdrawActivity withdraw = next(WithdrawActivity.class);
        waitFor("no account bound", () -> shows(withdraw, "未绑定微信或支付宝"));
        type(withdraw.getWindow().getDecorView(), R.id.input_withdraw_money, "30");
        tap(withdraw, "申请提现");
        // Asking to withdraw with no account bound leads through a dialog into binding.
        tapInDialog("去绑定");
        waitFor("the accounts", () -> shown(dialog(), "绑定支付宝") != null);
        // Binding Alipay is refused with a toast, so WeChat is bound instead.
        tapInDialog("绑定支付宝");
        assertEquals("暂未开通", lastToast());
        tapInDialog("绑定微信");
        waitFor("WeChat bound", () -> "微信绑定成功".equals(lastToast()));
        waitFor("the bound account", () -> String.valueOf(((TextView) withdraw.findViewById(R.id.user_bind_account_tv)).getText()).startsWith("微信："));

        // With WeChat bound, the same request now goes through after its confirmation dialog.
        tap(withdraw, "申请提现");
        tapInDialog("好的");
        WithdrawDetailActivity detail = next(WithdrawDetailActivity.class);
        Map<String, Object> order = last(recordsOf(WITH_BALANCE, "transfer/withdraw_order"));
        assertEquals("30", order.get("amount"));
        assertEquals("0", order.get("status"));
        assertTrue(String.valueOf(order.get("withdraw_account")).startsWith("微信 "));
        // The balance is debited as soon as the withdrawal is made, while its status is still 0:
        // 100.00 − 30 = 70.00.
        assertEquals("70.00", backend.user(WITH_BALANCE).get("money"));
        waitFor("the withdrawal's progress", () -> shows(detail, "30元") && shows(detail, "平台处理中"));

        MyWalletActivity again = reopen(main);
        waitFor("the new balance", () -> shows(again, "70.00"));
        ListView statement = again.findViewById(R.id.activity_income_list_view);
        // The single statement row is the withdrawal.
        assertEquals(1, statement.getAdapter().getCount());
        pullToRefresh(screen(again));
        answersArrived();
        assertEquals(1, statement.getAdapter().getCount()); // a refresh replaces the rows
        // The row text is 提现到 followed by the stored account, which opens that withdrawal's
        // detail.
        tapRow(statement, "提现到" + order.get("withdraw_account"));
        next(WithdrawDetailActivity.class);
    }

    /** A withdrawal when only an Alipay account is bound (bound before, as the app here opens no Alipay binding): it goes to that account. */
    @Test
    public void aWithdrawalGoesToTheAlipayAccountWhenOnlyThatIsBound() {
        consented();
        // The balance and the Alipay account are seeded on the user's uid, which the login
        // returns.
        String uid = login("13900000089").getUid();
        backend.set(uid, "money", "100.00");
        backend.set(uid, "ali_account", "wangwu@example.com");
        backend.set(uid, "ali_name", "王五");
        MainActivity main = mainScreen("13900000089", "我的");
        tap(main, "我的钱包");
        MyWalletActivity wallet = next(MyWalletActivity.class);
        waitFor("the balance", () -> shows(wallet, "100.00")); // 提现 hands it on
        tap(wallet, "提现");
        WithdrawActivity withdraw = next(WithdrawActivity.class);
        waitFor("the bound account", () -> shows(withdraw, "支付宝：王五"));
        type(withdraw.getWindow().getDecorView(), R.id.input_withdraw_money, "30");
        tap(withdraw, "申请提现");
        tapInDialog("好的");
        next(WithdrawDetailActivity.class);
        // The stored account is the Alipay account prefixed with 支付宝 and a space.
        assertEquals("支付宝 wangwu@example.com", last(recordsOf("13900000089", "transfer/withdraw_order")).get("withdraw_account"));
    }

    @Test
    public void theDepositOrderIsHandedToThePaySdkAndAPaidDepositIsRefunded() {
        MainActivity main = mainScreen("13920008401", "我的");
        // The wallet is reached through the 我的钱包 entry, the same way the reopen helper does it.
        MyWalletActivity wallet = reopen(main);
        tap(wallet, "保证金");
        tap(next(OpenDepositActivity.class), "开通保证金");
        PayForDepositActivity pay = next(PayForDepositActivity.class);
        tap(pay.findViewById(R.id.list_view), "支付宝支付");
        click(pay.getWindow().getDecorView(), R.id.pay_deposit_tv); // 支付保证金 (also the title)
        waitFor("the Alipay order", () -> recordsOf("13920008401", "pay/alipay").size() == 1);
        waitFor("the pay SDK", () -> "正在启动支付宝".equals(lastToast()));
        // The Alipay payment points to the deposit's user order and stays unpaid, so the deposit
        // remains "0".
        Map<String, Object> order = last(recordsOf("13920008401", "order/user_order"));
        assertEquals(order.get("id"), last(recordsOf("13920008401", "pay/alipay")).get("app_user_orderid"));
        assertEquals("0", last(recordsOf("13920008401", "pay/alipay")).get("pay_status"));
        assertEquals("0", backend.user("13920008401").get("deposit"));

        String uid = String.valueOf(backend.user("13920008401").get("uid"));
        backend.set(uid, "deposit", "500"); // paid, as no payment here can do
        // Besides the amount, the open flag is set so the wallet shows the deposit as paid.
        backend.set(uid, "deposit_is_open", 1);
        MyWalletActivity paid = reopen(main);
        waitFor("the deposit paid", () -> shows(paid, "已交"));
        tap(paid, "保证金");
        OpenDepositActivity deposit = next(OpenDepositActivity.class);
        // The first refund request, with no account bound, goes into WeChat binding instead of
        // refunding.
        tap(deposit, "申请退款");
        waitFor("WeChat bound", () -> "微信绑定成功".equals(lastToast()));
        tap(paid, "保证金"); // back to the wallet and in again
        OpenDepositActivity bound = next(OpenDepositActivity.class);
        // The re-entered deposit screen has to finish loading the bound account before the refund
        // request is made.
        answersArrived();
        tap(bound, "申请退款");
        tap(dialogShowing("确定退款"), "确定退款");
        next(DepositRefundSucceedActivity.class);
        // A confirmed refund returns the user's deposit to "0".
        assertEquals("0", backend.user("13920008401").get("deposit"));
    }

    /**
     * Taps 我的钱包 on the main screen and returns the newly started wallet, which loads the balance
     * and statement again.
     */
    private static MyWalletActivity reopen(MainActivity main) {
        tap(main, "我的钱包");
        return next(MyWalletActivity.class);
    }
}
