/*
 * Walks the reward cash-out screen against the ServerRule server. The signed-in user's balance and
 * seven sign-in days are seeded, and the screen loads them. The claim dialog is then confirmed
 * once with records present, and tried again once the server reports no spins left. The record
 * helper builds one money record as the server returns it, with createTime and money strings.
 */
package com.hh.wifispeed.activity;

import static com.hh.wifispeed.activity.WifiToolsTest.click;
import static com.hh.wifispeed.activity.WifiToolsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hh.wifispeed.MyApplication;
import com.hh.wifispeed.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class VideoWithdrawActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    public static JsonObject record(String time, String money) {
        JsonObject record = new JsonObject();
        record.addProperty("createTime", time);
        record.addProperty("money", money);
        return record;
    }

    @Test
    public void rewardsShowSignDaysRecordsAndDialog() {
        // signIn creates a user on the server and returns its id. The server's user, sign-day and
        // money-record maps are all keyed by that id.
        String userId = rule.signIn();
        JsonObject user = rule.server.users.get(userId);
        user.addProperty("currentMoney", "12.345");
        JsonArray days = new JsonArray();
        // Seven days are seeded, the first three at status 0 and the last four at 1, and the
        // expected expiry text carries the count four.
        for (int day = 0; day < 7; day++) {
            JsonObject sign = new JsonObject();
            sign.addProperty("signStatus", day < 3 ? 0 : 1);
            days.add(sign);
        }
        rule.server.signDays.put(userId, days);

        VideoWithdrawActivity activity = Robolectric.buildActivity(VideoWithdrawActivity.class).setup().get();
        // Waits until all seven day cells are shown and the empty-records tip is visible, since no
        // records exist yet.
        ServerRule.await(() -> activity.signAdapter.getCount() == 7 && activity.tv_noRecordTip.getVisibility() == View.VISIBLE);
        assertEquals("4天后现金失效", text(activity.tv_subDay));
        // The balance string 12.345 is shown with two decimals as 12.34, both on the screen and in
        // the dialog.
        assertEquals("12.34元", text(activity.tv_money));

        JsonArray records = new JsonArray();
        records.add(record("2026-12-01 10:00", "0.30"));
        records.add(record("2026-12-02 10:00", "0.50"));
        rule.server.moneyRecords.put(userId, records);
        click(activity.findViewById(R.id.tv_getReward));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("12.34元", text(dialog.findViewById(R.id.tv_content)));
        // Setting the user's rotary count to 0 before confirming means the refreshed user info
        // must read 0 after the claim.
        user.addProperty("currentLuckRotary", "0");
        click(dialog.findViewById(R.id.tv_sure));
        assertFalse(dialog.isShowing());
        // Confirming closes the dialog. The two seeded records then load, the tip hides, and the
        // first record keeps its server order.
        ServerRule.await(() -> activity.rewardAdapter.getCount() == 2 && MyApplication.getUserInfo().getCurrentLuckRotary() == 0);
        assertEquals(View.GONE, activity.tv_noRecordTip.getVisibility());
        assertEquals("0.30", activity.records.get(0).getMoney());

        click(activity.findViewById(R.id.tv_getReward));
        Dialog spent = ShadowDialog.getLatestDialog();
        // With the count at 0, the second confirm only toasts that today's rewards are used up and
        // leaves the dialog open.
        click(spent.findViewById(R.id.tv_sure));
        assertEquals("今天的奖励次数已用完，请明天再来哦~", ShadowToast.getTextOfLatestToast());
        assertTrue(spent.isShowing());
    }
}
