/*
 * Tests InviteFriend's share methods on the Robolectric phone built by Phone.start. Each test
 * installs only the apps it names, calls one static method, then inspects what the activity
 * started, the latest toast and the clipboard. started() pops recorded intents oldest first, so a
 * null result proves nothing further was launched. The helpers check three things: the chooser
 * wrapper, an image share through a FileProvider content URI with a read grant, and the copied
 * caption.
 */
package plugin.invite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTelephony;
import org.robolectric.shadows.ShadowToast;

import plugin.Phone;

@RunWith(RobolectricTestRunner.class)
public class InviteFriendTest {
    /**
     * Set by each test from Phone.start, which also stores it in UnityPlayer.currentActivity;
     * started intents are read from this activity's shadow.
     */
    private Activity activity;

    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The chooser's title and the intent it wraps. */
    private Intent chooser(String title) {
        // The first pending start must be the chooser; the intent it wraps is returned for the
        // caller's checks.
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(title, chooser.getStringExtra(Intent.EXTRA_TITLE));
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /**
     * Where the plug-in's share image lives, under the activity's external files dir; Phone.start
     * clears FileProvider's cache so each test's dir is used.
     */
    private File shareImage() {
        return new File(activity.getExternalFilesDir(null), "channel_share.jpg");
    }

    private void assertSharesImage(Intent share, File image, String appPackage, String text) {
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(text, share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("image/*", share.getType());
        assertEquals(appPackage, share.getPackage());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://plugin.invite.plugin.invite.provider/share/" + image.getName(), uri.toString());
        // The receiving app can open the content URI only with this read grant set on the intent.
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    private void assertCaptionCopied(String text) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("We have copied your caption for you to paste!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void smsGoesThroughChooserWithShareImage() throws Exception {
        activity = Phone.start();
        InviteFriend.openSMS("Hi");
        Intent sms = chooser("Send To");
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:", sms.getDataString());
        assertEquals("Hi", sms.getStringExtra("sms_body"));
        assertEquals(Uri.fromFile(shareImage()), sms.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void smsGoesStraightToDefaultSmsApp() throws Exception {
        activity = Phone.start("com.android.mms");
        // Once the default SMS package is installed, the SENDTO intent goes straight to it with
        // its package set, and no chooser appears.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.android.mms");
        InviteFriend.openSMS("Hi");
        Intent sms = started();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("com.android.mms", sms.getPackage());

        // A default SMS package that is not installed leads to no recorded start and the "can not
        // open sms" toast.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.missing.sms");
        InviteFriend.openSMS("Hi");
        assertNull(started());
        assertEquals("can not open sms", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void whatsAppGetsText() throws Exception {
        // WhatsApp and Messenger get a plain-text SEND aimed at their package directly, with no
        // chooser and no image.
        activity = Phone.start("com.whatsapp");
        InviteFriend.openWhatsApp("Hi");
        Intent share = started();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals("Hi", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void messengerGetsText() throws Exception {
        activity = Phone.start("com.facebook.orca");
        InviteFriend.openFacebookMsg("Hi");
        Intent share = started();
        assertEquals("com.facebook.orca", share.getPackage());
        assertEquals("Hi", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void emailGoesThroughChooser() throws Exception {
        activity = Phone.start();
        // Text comes first and subject second: "Hi" lands in EXTRA_TEXT and "Invite" in
        // EXTRA_SUBJECT.
        InviteFriend.openEmail("Hi", "Invite");
        Intent email = chooser("Send email using");
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:", email.getDataString());
        assertEquals("Invite", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Hi", email.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(Uri.fromFile(shareImage()), email.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void instagramGetsImageAndCaption() throws Exception {
        activity = Phone.start("com.instagram.android");
        // Instagram and Tumblr receive the image through a chooser aimed at their package, and
        // also get the caption copied with a toast.
        InviteFriend.openInstagram("Join me");
        assertSharesImage(chooser("Share to"), shareImage(), "com.instagram.android", "Join me");
        assertCaptionCopied("Join me");
    }

    @Test
    public void tumblrGetsImageAndCaption() throws Exception {
        activity = Phone.start("com.tumblr");
        InviteFriend.openTumblr("Join me");
        assertSharesImage(chooser("Share to"), shareImage(), "com.tumblr", "Join me");
        assertCaptionCopied("Join me");
    }

    @Test
    public void twitterGetsImage() throws Exception {
        activity = Phone.start("com.twitter.android");
        // Twitter gets the image and text but no clipboard copy, so assertCaptionCopied is not
        // called.
        InviteFriend.openTwitter("Hi");
        assertSharesImage(chooser("Share to"), shareImage(), "com.twitter.android", "Hi");
    }

    @Test
    public void pinterestOpensEncodedPinUrl() throws Exception {
        activity = Phone.start("com.pinterest");
        // Arguments are description, media, link; the link becomes url. Values are form-encoded:
        // space to +, & to %26, : to %3A, / to %2F.
        InviteFriend.openPinterest("a b&c", "https://x.test/m.jpg", "https://x.test/p");
        Intent view = started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("com.pinterest", view.getPackage());
        assertEquals("https://www.pinterest.com/pin/create/button/?url=https%3A%2F%2Fx.test%2Fp"
                + "&media=https%3A%2F%2Fx.test%2Fm.jpg&description=a+b%26c", view.getDataString());

        // A null description becomes an empty description parameter; "m" and "l" need no encoding.
        InviteFriend.openPinterest(null, "m", "l");
        assertTrue(started().getDataString().endsWith("?url=l&media=m&description="));
    }

    @Test
    public void commonShareSendsShareImageOrGivenFile() throws Exception {
        activity = Phone.start();
        // An empty path falls back to the share image. No package is set, so any app in the
        // chooser can take it.
        InviteFriend.commonShareWithImage("Hi", "");
        assertSharesImage(chooser("Share to"), shareImage(), null, "Hi");

        File own = new File(activity.getExternalFilesDir(null), "score.png");
        // A non-empty file at a given path is shared itself, under share/ with its own name.
        Files.write(own.toPath(), new byte[] {1});
        InviteFriend.commonShareWithImage("Hi", own.getPath());
        assertSharesImage(chooser("Share to"), own, null, "Hi");
    }

    @Test
    public void toastTextShowsLongToast() throws Exception {
        activity = Phone.start();
        InviteFriend.ToastText("Hello");
        assertEquals("Hello", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void missingAppsShowTheirToasts() throws Exception {
        // Without any app each method shows its own toast. The final null confirms none of the six
        // started anything.
        activity = Phone.start();
        InviteFriend.openWhatsApp("Hi");
        assertEquals("Please Install WhatsApp", ShadowToast.getTextOfLatestToast());
        InviteFriend.openFacebookMsg("Hi");
        assertEquals("Please Install Facebook Messenger", ShadowToast.getTextOfLatestToast());
        InviteFriend.openInstagram("Hi");
        assertEquals("Instagram is not installed!", ShadowToast.getTextOfLatestToast());
        InviteFriend.openTumblr("Hi");
        assertEquals("Tumblr is not installed!", ShadowToast.getTextOfLatestToast());
        InviteFriend.openTwitter("Hi");
        assertEquals("Twitter is not installed!", ShadowToast.getTextOfLatestToast());
        InviteFriend.openPinterest("Hi", "m", "l");
        assertEquals("Pinterest is not installed!", ShadowToast.getTextOfLatestToast());
        assertNull(started());
    }

    @Test
    public void disabledAppReturnsSilently() throws Exception {
        activity = Phone.start("com.instagram.android");
        // An installed but disabled app gets neither an intent nor a toast, unlike a missing one.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo("com.instagram.android")
                .applicationInfo.enabled = false;
        InviteFriend.openInstagram("Hi");
        assertNull(started());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void shareImageIsCopiedOnceThenReused() throws Exception {
        activity = Phone.start("com.whatsapp");
        // The first share copies the bundled channel_share.jpg asset into the external files dir
        // byte for byte.
        InviteFriend.openEmail("Hi", "Invite");
        byte[] asset = activity.getAssets().open("channel_share.jpg").readAllBytes();
        assertArrayEquals(asset, Files.readAllBytes(shareImage().toPath()));

        // After the file is overwritten, a second share leaves the one byte in place, because an
        // existing copy is reused rather than copied again.
        Files.write(shareImage().toPath(), new byte[] {7});
        InviteFriend.openEmail("Hi", "Invite");
        assertArrayEquals(new byte[] {7}, Files.readAllBytes(shareImage().toPath()));
    }
}
