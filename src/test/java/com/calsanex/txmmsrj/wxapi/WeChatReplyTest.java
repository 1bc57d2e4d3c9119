/*
 * Robolectric tests of the WeChat pay and share callback screens. Each reply is packed into an
 * intent by the WeChat SDK's own MMessageActV2, and the SDK's handleIntent accepts it, so the
 * screens are driven the way WeChat drives them. A pay reply must complete GameUtil's pay callback
 * exactly once and clear it; other replies only close the screen.
 */
package com.calsanex.txmmsrj.wxapi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.example.littleGame.game.GameUtil;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import wendu.dsbridge.CompletionHandler;

@RunWith(RobolectricTestRunner.class)
public class WeChatReplyTest {
    private final List<String> completed = new ArrayList<>();
    /**
     * Records every completed result, so a test can check that the callback fired exactly once and
     * with which value.
     */
    private final CompletionHandler<String> payHandle = completed::add;

    /** Sends a reply as WeChat does, through the SDK's own channel, and starts the screen with it. */
    private boolean replyCloses(Class<? extends Activity> screen, BaseResp resp) {
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = screen.getName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        // send records the start of the target screen; that recorded intent is then taken back
        // from the shadow application and used to build the screen.
        assertTrue(MMessageActV2.send(app, args));
        return Robolectric.buildActivity(screen, shadowOf(app).getNextStartedActivity()).setup().get().isFinishing();
    }

    @Test
    public void payRepliesCompleteThePayCallbackAndClose() {
        // error code, pay callback result, toast
        String[][] cases = {{"0", "1", null}, {"-2", "您已取消付款", "您已取消付款!"}, {"-1", "参数错误", "参数错误"}};
        for (String[] c : cases) {
            // Cleared on each pass so that every case sees only its own completion. No toast is
            // reset, so the first case's null means no toast was shown at all in this test.
            completed.clear();
            GameUtil.setWechatAppPayHandle(payHandle);
            PayResp resp = new PayResp();
            // Traced for "-2": the callback completes with 您已取消付款, and the toast shows the same
            // text with "!" appended; "0" completes with "1" and shows no toast.
            resp.errCode = Integer.parseInt(c[0]);

            assertTrue(replyCloses(WXPayEntryActivity.class, resp));
            assertEquals(List.of(c[1]), completed);
            assertNull(GameUtil.getWechatAppPayHandle());
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void otherRepliesCloseTheScreen() {
        GameUtil.setWechatAppPayHandle(payHandle);
        assertTrue(replyCloses(WXPayEntryActivity.class, new SendMessageToWX.Resp()));
        // A share reply must leave a pending pay callback untouched.
        assertSame(payHandle, GameUtil.getWechatAppPayHandle());

        assertTrue(replyCloses(WXEntryActivity.class, new SendMessageToWX.Resp()));
        // the SDK logs the command only for an intent that passed its WeChat token and checksum checks
        assertEquals(2, ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .filter(log -> log.msg.equals("handleIntent, cmd = 2")).count());
    }
}
