/*
 * Keeps one process-wide pay callback, and setting it replaces any earlier one. WeChatReplyTest
 * expects a pay reply to complete it and leave it null, while other replies leave it in place.
 */
package com.example.littleGame.game;

import wendu.dsbridge.CompletionHandler;

/** Holds the pay callback that the game's JS bridge waits on while WeChat pays. */
public class GameUtil {
    private static CompletionHandler<String> wechatAppPayHandle;

    public static CompletionHandler<String> getWechatAppPayHandle() {
        return wechatAppPayHandle;
    }

    public static void setWechatAppPayHandle(CompletionHandler<String> handle) {
        wechatAppPayHandle = handle;
    }
}
