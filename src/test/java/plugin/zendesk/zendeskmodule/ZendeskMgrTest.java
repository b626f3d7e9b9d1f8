/*
 * Tests ZendeskMgr's static entry points against the Zendesk SDK stubs. Before each test the phone
 * is started, ZendeskMgr's static user fields are reset by reflection, and init is called. Tests
 * then read the Zendesk and Support singletons, or pop the started support screen's intent and
 * read the UiConfig list the stubs put under EXTRA_CONFIGS.
 */
package plugin.zendesk.zendeskmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import plugin.Phone;
import zendesk.core.AnonymousIdentity;
import zendesk.core.Zendesk;
import zendesk.support.Support;
import zendesk.support.UiConfig;
import zendesk.support.guide.HelpCenterActivity;
import zendesk.support.guide.ViewArticleActivity;
import zendesk.support.request.RequestActivity;
import zendesk.support.requestlist.RequestListActivity;

@RunWith(RobolectricTestRunner.class)
public class ZendeskMgrTest {
    /**
     * Only compared as a File path in the request configs; no test reads or needs this file.
     */
    private static final String LOG = "/tmp/game.log";
    private Activity activity;

    @Before
    public void start() throws Exception {
        activity = Phone.start();
        // ZendeskMgr's state is static and outlives each test: give it back its first values.
        for (String[] field : new String[][] {{"_userId", "0"}, {"_name", "unkown"}, {"_version", "0.0.0"}}) {
            Field f = ZendeskMgr.class.getDeclaredField(field[0]);
            f.setAccessible(true);
            f.set(null, field[1]);
        }
        // The first argument becomes the anonymous identity's name, as initSetsUpZendeskAndSupport
        // checks.
        ZendeskMgr.init("player1", "https://acme.zendesk.com", "app1", "client1");
    }

    private static String subject(String user) {
        // For user "userId:42-name:Ann" this gives "Foo Android <release> Support:
        // <model>-Version1.0-userId:42-name:Ann", with the Robolectric device's values.
        return "Foo Android " + Build.VERSION.RELEASE + " Support: " + Build.MODEL + "-Version1.0-" + user;
    }

    /** The configs the screen was opened with. */
    private List<?> opened(Class<?> screen) {
        // Pops the oldest started intent, checks which screen it targets and returns the configs
        // passed to it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return (List<?>) intent.getSerializableExtra(UiConfig.EXTRA_CONFIGS);
    }

    private RequestActivity.Config requestList() {
        ZendeskMgr.openRequestList("Foo", LOG);
        // The request list is opened with a single config, the request config at index 0.
        return (RequestActivity.Config) opened(RequestListActivity.class).get(0);
    }

    @Test
    public void initSetsUpZendeskAndSupport() {
        assertEquals("https://acme.zendesk.com", Zendesk.INSTANCE.getUrl());
        assertEquals("app1", Zendesk.INSTANCE.getAppId());
        assertEquals("client1", Zendesk.INSTANCE.getClientId());
        assertEquals("player1", ((AnonymousIdentity) Zendesk.INSTANCE.getIdentity()).getNameIdentifier());
        assertSame(Zendesk.INSTANCE, Support.INSTANCE.getZendesk());
    }

    @Test
    public void userInfoGoesIntoLaterSubjects() {
        // User info set before opening a screen is what that screen's subject carries.
        ZendeskMgr.setUserInfo("42", "Ann");
        assertEquals(subject("userId:42-name:Ann"), requestList().subject);
    }

    @Test
    public void helpCenterOpensWithArticleAndRequestConfigs() {
        ZendeskMgr.setUserInfo("42", "Ann");
        ZendeskMgr.openHelpCenter("Foo", LOG);
        List<?> configs = opened(HelpCenterActivity.class);
        // The help centre gets two configs in order: the article config with contact-us hidden,
        // then the request config.
        assertFalse(((ViewArticleActivity.Config) configs.get(0)).contactUsButtonVisible);
        RequestActivity.Config request = (RequestActivity.Config) configs.get(1);
        assertEquals(subject("userId:42-name:Ann"), request.subject);
        assertEquals(List.of(new File(LOG)), request.files);
    }

    @Test
    public void requestListOpensWithRequestConfig() {
        RequestActivity.Config request = requestList();
        assertEquals(subject("userId:0-name:unkown"), request.subject);
        assertEquals(List.of(new File(LOG)), request.files);
    }

    @Test
    public void requestUpdateAsksForDeviceUpdates() {
        ZendeskMgr.requestUpdate(7);
        // The stub answers synchronously and logs under the tag "Zendesk", so the entry exists as
        // soon as requestUpdate returns.
        assertTrue(ShadowLog.getLogsForTag("Zendesk").get(0).msg.startsWith("updates for device answered"));
    }
}
