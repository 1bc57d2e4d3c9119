/*
 * Receives WeChat SDK callbacks and reports payment results to the waiting game code. onCreate and
 * onNewIntent hand the current intent to the IWXAPI, which calls onResp. For a pay response, the
 * pending CompletionHandler from GameUtil is completed with "1" on success or with a message
 * string on cancel or any other error, and then cleared. The activity finishes in every case.
 */
package com.calsanex.txmmsrj.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.example.littleGame.game.GameUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import wendu.dsbridge.CompletionHandler;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";


    private IWXAPI api;




	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, null);
		api.handleIntent(getIntent(), this);


	}

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent when the activity is reused rather
        // than recreated.
        setIntent(intent);
        api.handleIntent(intent, this);
    }


    @Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
        if(resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {// 只处理支付结果，其他回调直接关闭页面

            // The handler may be null when no payment is pending; the toast and finish still
            // happen.
            CompletionHandler<String> wechatAppPayHandle = GameUtil.getWechatAppPayHandle();

            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {// 支付成功
                //返回1代表完成支付
                if (wechatAppPayHandle != null) {
                    wechatAppPayHandle.complete("1");
                    // Clearing the shared handler after completing it keeps a later response from
                    // completing the same handler twice.
                    GameUtil.setWechatAppPayHandle(null);

                }
                finish();

            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {// 玩家取消支付
                Toast.makeText(this, "您已取消付款!", Toast.LENGTH_SHORT).show();
                if (wechatAppPayHandle != null) {
                    wechatAppPayHandle.complete("您已取消付款");
                    GameUtil.setWechatAppPayHandle(null);

                }
                finish();

            } else {
                // Every error code other than success and user cancel lands here.
                Toast.makeText(this, "参数错误", Toast.LENGTH_SHORT).show();
                if (wechatAppPayHandle != null) {
                    wechatAppPayHandle.complete("参数错误");
                    GameUtil.setWechatAppPayHandle(null);

                }
                finish();
            }
        }
        else
        {
            finish();
        }
	}

}
