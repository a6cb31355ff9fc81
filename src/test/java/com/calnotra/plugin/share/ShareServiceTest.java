/*
 * Checks the ShareService plugin end to end by sending calls through the web view's prompt
 * handler, the way page script reaches Cordova. Before each test, startApp launches MainActivity,
 * checks that the page loaded and saves the secret the bridge returns. exec wraps an action and
 * its JSON arguments into a bridge call, and prompt returns the bridge's synchronous answer. The
 * tests then check that answer text and any intent the activity started.
 */
package com.calnotra.plugin.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import com.calnotra.ftball.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as Android would and plays the page's part through Cordova's prompt bridge. */
@RunWith(RobolectricTestRunner.class)
public class ShareServiceTest {

    private static final String PAGE = "https://localhost/index.html";

    private MainActivity activity;
    private WebView webView;
    private String bridgeSecret;

    @Before
    public void startApp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        webView = activity.findViewById(100);
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
        // The returned secret goes first in every later bridge call, so this must run before any
        // exec.
        bridgeSecret = prompt("", "gap_init:0");
    }

    @Test
    public void registerThenShareOpensTheChooserAndCallsBack() {
        // Registering first is needed for showShare to take effect; the answer carries the
        // callback id ShareService1.
        assertTrue(exec("registerShare", "[]").contains("S01 ShareService1"));
        String answer = exec("showShare",
                "[\"Kick-off at eight\",\"Tonight's match\",\"https://localhost/ball.png\",\"https://localhost/match\"]");
        assertTrue(answer, answer.contains("S01 ShareService1"));

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Tonight's match", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Tonight's match", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body is the first argument, a newline, then the fourth argument.
        assertEquals("Kick-off at eight\nhttps://localhost/match", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("https://localhost/ball.png", send.getStringExtra("imageUrl"));
        assertEquals("https://localhost/match", send.getStringExtra("titleUrl"));
    }

    @Test
    public void shortArgumentsAndUnknownActionsAnswerWithAnError() {
        exec("registerShare", "[]");
        // Only three of the four arguments are sent, so an error answer is expected and no
        // activity may start.
        String answer = exec("showShare", "[\"Kick-off at eight\",\"Tonight's match\",\"https://localhost/ball.png\"]");
        assertTrue(answer, answer.contains("F09 ShareService1"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        answer = exec("shareEverywhere", "[]");
        assertTrue(answer, answer.contains("F07 ShareService1"));
    }

    private String exec(String action, String args) {
        // The prompt message carries the JSON argument array; the default value encodes secret,
        // service, action and callback id.
        return prompt(args, "gap:[" + bridgeSecret + ",\"ShareService\",\"" + action + "\",\"ShareService1\"]");
    }

    private String prompt(String message, String defaultValue) {
        // The receiver does nothing; getStringResult returns whatever answer the chrome client set
        // on this result.
        JsPromptResult result = new JsPromptResult(answered -> { });
        shadowOf(webView).getWebChromeClient().onJsPrompt(webView, PAGE, message, defaultValue, result);
        return result.getStringResult();
    }
}
