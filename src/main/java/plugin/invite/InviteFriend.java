/*
 * Opens share and invite screens in other apps for a game running under the Unity player. Each
 * public static method builds one Intent from the caller's text and starts it from
 * UnityPlayer.currentActivity. Several methods attach one shared image, which getShareImage copies
 * once from the app's assets to external storage and then reuses. The image-sharing paths turn
 * that file into a content URI through a FileProvider whose authority is the package name plus
 * ".plugin.invite.provider", and grant the receiving app read access to it. When the target app
 * cannot be started, most methods show a toast instead of throwing.
 */
package plugin.invite;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Telephony;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;

public class InviteFriend {

    /**
     * Sends the text, plus the share image when it is available, to an SMS app. From KitKat on,
     * the default SMS app is targeted directly; on older devices, or when no default is set, a
     * chooser is shown.
     */
    public static void openSMS( String text) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SENDTO);
        // "smsto:" with no number leaves the recipient to the user, and ACTION_SENDTO needs this
        // data URI to match SMS handlers.
        intent.setData(Uri.parse("smsto:"));
        intent.putExtra("sms_body",text);
        File imgFile = getShareImage();
        if (imgFile != null) {
            // Here the image goes in as a plain file URI, not the FileProvider content URI used by
            // the image shares further down.
            Uri uri = Uri.fromFile(imgFile);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
        }
        String defaultApplication = null;
        // getDefaultSmsPackage exists only from API 19, hence the version guard; below that,
        // defaultApplication stays null and the chooser branch runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            defaultApplication = Telephony.Sms.getDefaultSmsPackage(UnityPlayer.currentActivity);
            if (defaultApplication != null)intent.setPackage(defaultApplication);
        }
        try {
            // With no package set, the intent can match any SMS handler, so the chooser lets the
            // user pick one.
            if (defaultApplication != null) {
                UnityPlayer.currentActivity.startActivity(intent);
            }
            else {
                UnityPlayer.currentActivity.startActivity(Intent.createChooser(intent, "Send To"));
            }
        }
        catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(UnityPlayer.currentActivity, "can not open sms", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends plain text to one fixed package. Because setPackage limits resolution to that package,
     * an uninstalled app raises ActivityNotFoundException, which is caught to show an install
     * prompt.
     */
    public static void openWhatsApp(String text){
        Intent waIntent = new Intent();
        waIntent.setAction(Intent.ACTION_SEND);
        waIntent.putExtra(Intent.EXTRA_TEXT, text);
        waIntent.setPackage("com.whatsapp");
        waIntent.setType("text/plain");
        try {
            UnityPlayer.currentActivity.startActivity(waIntent);
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(UnityPlayer.currentActivity, "Please Install WhatsApp", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Follows the same flow as the method above, for a different fixed package and toast message.
     */
    public static void openFacebookMsg( String text) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        shareIntent.setType("text/plain");
        shareIntent.setPackage("com.facebook.orca");
        try {
            UnityPlayer.currentActivity.startActivity(shareIntent);
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(UnityPlayer.currentActivity, "Please Install Facebook Messenger", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * The "mailto:" data with ACTION_SENDTO makes only email handlers match. The title becomes the
     * subject, and a chooser is always shown, even when only one mail app exists.
     */
    public static void openEmail(String text,String title){
        Intent intent = new Intent(Intent.ACTION_SENDTO);  // it's not ACTION_SEND
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        File imgFile = getShareImage();
        if (imgFile != null) {
            Uri uri = Uri.fromFile(imgFile);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
        }
        try {
            UnityPlayer.currentActivity.startActivity(Intent.createChooser(intent, "Send email using"));
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(UnityPlayer.currentActivity, "Can not open email", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Copies the bundled asset channel_share.jpg into the app's external files dir on the first
     * call and reuses that copy afterwards, so a changed asset does not replace a copy already on
     * disk. Returns null, leaving no partial copy, when the copy fails.
     */
    private static File getShareImage() {
        // The copy lives in the app-specific external files directory of the current activity and
        // keeps the asset's file name.
        String dir_path = UnityPlayer.currentActivity.getExternalFilesDir(null).getAbsolutePath();
        File outputFile = new File(dir_path+"/channel_share.jpg");

        if (!outputFile.exists()) {
            AssetManager assetManager = UnityPlayer.currentActivity.getAssets();
            InputStream in = null;
            OutputStream out = null;
            try {
                in = assetManager.open("channel_share.jpg");
                out = new FileOutputStream(outputFile);

                // Copies in 1024-byte chunks until read returns -1. Only the bytes actually read
                // are written, so a last chunk of 300 bytes writes 300, not 1024.
                byte[] buffer = new byte[1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                out.flush();
            }
            catch (Exception e) {
                // Deleting the partial file matters because the exists() check would otherwise
                // hand back a truncated image on every later call.
                outputFile.delete();
                return null;
            }
            finally {
                // Each stream is closed in its own try, so a failure closing the input still lets
                // the output close.
                try { if (in != null) in.close(); } catch (Exception e) { }
                try { if (out != null) out.close(); } catch (Exception e) { }
            }
        }
        else{
            return outputFile;
        }
        return outputFile;
    }

    /**
     * Checks that the target package is installed and enabled, then shares the image and text to
     * it. Once the activity has started, it puts the text on the clipboard and tells the user to
     * paste it.
     */
    public static void openInstagram(String text){
        PackageManager packageManager = UnityPlayer.currentActivity.getPackageManager();
        ApplicationInfo info;
        try {
            info = packageManager.getApplicationInfo("com.instagram.android", 0);
            // A disabled package returns silently, while a missing one gets a toast.
            if (!info.enabled) {
                return;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(UnityPlayer.currentActivity, "Instagram is not installed!", Toast.LENGTH_SHORT).show();
            return;
        }
        File file = getShareImage();
        // Nothing is shared without the image, since this path sends only an image intent.
        if(file == null) {
            return;
        }
        // getUriForFile needs a FileProvider declared for the app with this exact authority and a
        // path covering the external files directory. Otherwise it throws
        // IllegalArgumentException, which propagates to the caller.
        Uri uri = FileProvider.getUriForFile(
                UnityPlayer.currentActivity,
                UnityPlayer.currentActivity.getPackageName() + ".plugin.invite.provider",
                file);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        shareIntent.setType("image/*");
        // The read grant lets the receiving app open the content URI without any storage
        // permission of its own.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setPackage("com.instagram.android");
        try{
            UnityPlayer.currentActivity.startActivity(Intent.createChooser(shareIntent, "Share to"));
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(UnityPlayer.currentActivity, "Instagram is not installed!", Toast.LENGTH_SHORT).show();
            return;
        }
        // The clipboard step runs only when startActivity did not throw, because the catch block
        // returns first.
        ClipboardManager clipboard = (ClipboardManager) UnityPlayer.currentActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(UnityPlayer.currentActivity, "We have copied your caption for you to paste!", Toast.LENGTH_LONG).show();
    }

    /**
     * Follows the same flow as openInstagram for a different fixed package, with the same silent
     * returns, toasts and clipboard copy.
     */
    public static void openTumblr(String text){
        PackageManager packageManager = UnityPlayer.currentActivity.getPackageManager();
        ApplicationInfo info;
        try {
            info = packageManager.getApplicationInfo("com.tumblr", 0);
            if (!info.enabled) {
                return;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(UnityPlayer.currentActivity, "Tumblr is not installed!", Toast.LENGTH_SHORT).show();
            return;
        }
        File file = getShareImage();
        if(file == null) {
            return;
        }
        Uri uri = FileProvider.getUriForFile(
                UnityPlayer.currentActivity,
                UnityPlayer.currentActivity.getPackageName() + ".plugin.invite.provider",
                file);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        shareIntent.setType("image/*");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setPackage("com.tumblr");
        try{
            UnityPlayer.currentActivity.startActivity(Intent.createChooser(shareIntent, "Share to"));
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(UnityPlayer.currentActivity, "Tumblr is not installed!", Toast.LENGTH_SHORT).show();
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) UnityPlayer.currentActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(UnityPlayer.currentActivity, "We have copied your caption for you to paste!", Toast.LENGTH_LONG).show();
    }

    public static void openTwitter(String text) {
        PackageManager packageManager = UnityPlayer.currentActivity.getPackageManager();
        ApplicationInfo info;
        try {
            info = packageManager.getApplicationInfo("com.twitter.android", 0);
            if (!info.enabled) {
                return;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(UnityPlayer.currentActivity, "Twitter is not installed!", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        File file = getShareImage();
        if(file != null) {
            shareIntent.putExtra(Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(
                            UnityPlayer.currentActivity,
                            UnityPlayer.currentActivity.getPackageName() + ".plugin.invite.provider",
                            file));
            shareIntent.setType("image/*");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        else {
            shareIntent.setType("text/plain");
        }
        shareIntent.setPackage("com.twitter.android");
        try {
            UnityPlayer.currentActivity.startActivity(Intent.createChooser(shareIntent, "Share to"));
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(UnityPlayer.currentActivity, "Twitter is not installed!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Percent-encodes UTF-8 for use as a query value, with spaces becoming "+", so "a b&c" becomes
     * "a+b%26c". Any failure yields an empty string, which leaves that query value blank.
     */
    private static String urlEncode(String Text) {
        try{
            return URLEncoder.encode(Text,"UTF-8");
        }
        catch(Exception e){
            return "";
        }
    }

    /**
     * Fills the three %s slots with the encoded link, media and text, in that order. The URL is
     * opened with ACTION_VIEW restricted to one package, so when that package is missing the user
     * sees a toast and no browser opens.
     */
    public static void openPinterest(String text,String media,String link) {
        String PINTEREST_PATH = "https://www.pinterest.com/pin/create/button/?url=%s&media=%s&description=%s";

        String url = String.format(PINTEREST_PATH, urlEncode(link), urlEncode(media), urlEncode(text));
        Intent shareIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        shareIntent.setPackage("com.pinterest");
        try {
            UnityPlayer.currentActivity.startActivity(shareIntent);
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(UnityPlayer.currentActivity, "Pinterest is not installed!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shares text and an image through a chooser open to any app. An empty image path selects the
     * bundled share image, while any other value is used as a file path and must lie under a path
     * the FileProvider exposes.
     */
    public static void commonShareWithImage(String text,String image) {
        try{
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, text);
            File file;
            if(image.isEmpty()){
                file = getShareImage();
            }
            else{
                file = new File(image);
            }
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                    UnityPlayer.currentActivity,
                    UnityPlayer.currentActivity.getPackageName() + ".plugin.invite.provider",
                    file));
            shareIntent.setType("image/*");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            UnityPlayer.currentActivity.startActivity(Intent.createChooser(shareIntent, "Share to"));
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(UnityPlayer.currentActivity, "Failed To Share!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Lets callers show their own text as a long toast on the current activity.
     */
    public static void ToastText(String text) {
        Toast.makeText(UnityPlayer.currentActivity, text, Toast.LENGTH_LONG).show();
    }
}
