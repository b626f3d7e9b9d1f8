/*
 * Runs the plug-in's static methods from the command line the way Unity would. Phone.start
 * installs the -Dapps packages, and each -Dcalls entry is split into a class, a method and string
 * arguments, then invoked by reflection. After each call the main looper is idled and the intents,
 * toasts and logs it produced are printed. Zendesk and clipboard state are printed at the end.
 */
package plugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.Toast;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.TreeSet;

import zendesk.core.Zendesk;
import zendesk.support.Support;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTelephony;
import org.robolectric.shadows.ShadowToast;

/**
 * Plays Unity's part: on a phone with the apps named by -Dapps (comma-separated) installed, calls
 * the static methods named by -Dcalls in order, as Unity's CallStatic does, and prints what Android
 * received. -Dsms names the default SMS app, if any. -Dcalls holds calls separated by ';', each a
 * full class and method name followed by its arguments, all separated by '|':
 *   mvn -q test -Dtest=UnityExample -Dapps=com.whatsapp -Dcalls='plugin.invite.InviteFriend.openWhatsApp|Hi'
 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {

    @Test
    public void run() throws Exception {
        String apps = System.getProperty("apps", "");
        // An empty -Dapps would split into one empty name, which Phone.start would register as a
        // package, so an empty value maps to no apps instead.
        Activity activity = Phone.start(apps.isEmpty() ? new String[0] : apps.split(","));
        System.out.println("installed: " + (apps.isEmpty() ? "none" : apps));
        if (System.getProperty("sms") != null) {
            ShadowTelephony.ShadowSms.setDefaultSmsPackage(System.getProperty("sms"));
            System.out.println("default SMS app: " + System.getProperty("sms"));
        }
        // Sends android.util.Log output, such as the Zendesk stub's "updates for device answered"
        // line, to stdout between the call lines.
        ShadowLog.stream = System.out;
        // With no -Dcalls the single empty call has no dot, so substring(0, -1) throws before any
        // method runs.
        for (String call : System.getProperty("calls", "").split(";")) {
            // Limit -1 keeps trailing empty fields, so "X.m|Hi|" passes two arguments, the second
            // one empty, instead of one.
            String[] parts = call.trim().split("\\|", -1);
            // Class and method are split at the last dot:
            // "plugin.invite.InviteFriend.openWhatsApp" gives class plugin.invite.InviteFriend and
            // method openWhatsApp.
            int dot = parts[0].lastIndexOf('.');
            System.out.println("> " + call.trim());
            invoke(Class.forName(parts[0].substring(0, dot)), parts[0].substring(dot + 1), parts);
            // Runs work the call posted to the main looper, so the toasts and starts it caused are
            // seen below.
            shadowOf(Looper.getMainLooper()).idle();
            int toasts = ShadowToast.shownToastCount();
            // getNextStartedActivity removes each intent it returns, so this loop prints every
            // start of this call exactly once.
            for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
                System.out.println("  started " + describe(started, "  "));
            }
            // Only the latest toast is printed. The reset sets the count back to zero, so the next
            // call reports only its own toasts.
            if (toasts > 0) {
                Toast toast = ShadowToast.getLatestToast();
                System.out.println("  Toast (" + (toast.getDuration() == Toast.LENGTH_LONG ? "long" : "short")
                        + "): " + ShadowToast.getTextOfLatestToast());
                ShadowToast.reset();
            }
        }
        Zendesk zendesk = Zendesk.INSTANCE;
        // The url stays null until Zendesk.init has run, so this line appears only when a call
        // such as ZendeskMgr.init was made.
        if (zendesk.getUrl() != null) {
            System.out.println("Zendesk: url=" + zendesk.getUrl() + " appId=" + zendesk.getAppId() + " clientId="
                    + zendesk.getClientId() + " identity=" + zendesk.getIdentity()
                    + "; Support initialised on it: " + (Support.INSTANCE.getZendesk() == zendesk));
        }
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        System.out.println("clipboard: " + (clipboard.hasPrimaryClip() ? clipboard.getPrimaryClip().getItemAt(0).getText() : "empty"));
    }

    /**
     * Picks the first public static method from getMethods with this name and parameter count.
     * Among overloads with equal counts, which one wins depends on getMethods order. An int
     * parameter is parsed with Integer.valueOf, so "requestUpdate|7" passes 7. Every other
     * parameter gets the raw string, so any other parameter type makes invoke throw.
     */
    private static void invoke(Class<?> type, String name, String[] parts) throws Exception {
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && Modifier.isStatic(method.getModifiers())
                    && method.getParameterCount() == parts.length - 1) {
                Object[] args = new Object[parts.length - 1];
                for (int i = 0; i < args.length; i++) {
                    args[i] = method.getParameterTypes()[i] == int.class ? Integer.valueOf(parts[i + 1]) : parts[i + 1];
                }
                method.invoke(null, args);
                return;
            }
        }
        throw new NoSuchMethodException(type.getName() + "." + name + " with " + (parts.length - 1) + " arguments");
    }

    /**
     * Extras are walked in sorted key order for stable output. An Intent extra, such as a
     * chooser's EXTRA_INTENT, is described recursively two spaces further in.
     */
    private static String describe(Intent intent, String indent) {
        StringBuilder out = new StringBuilder(intent.getAction() + " data=" + intent.getData() + " type=" + intent.getType()
                + " package=" + intent.getPackage() + " component=" + intent.getComponent()
                + " flags=0x" + Integer.toHexString(intent.getFlags()));
        Bundle extras = intent.getExtras();
        for (String key : extras == null ? new TreeSet<String>() : new TreeSet<>(extras.keySet())) {
            Object value = extras.get(key);
            out.append("\n").append(indent).append("  ").append(key).append(" = ")
                    .append(value instanceof Intent ? describe((Intent) value, indent + "  ") : value);
        }
        return out.toString();
    }
}
