package plugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.FileProvider;

import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * The phone the plug-in runs on, under Robolectric: the system chooser is there, the named apps are
 * installed and take the share intents sent to them, and an intent that no app takes raises
 * ActivityNotFoundException. Then Unity's running activity is started and handed to the plug-in.
 */
public final class Phone {
    private Phone() {
    }

    public static Activity start(String... apps) throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).checkActivities(true);
        ShadowPackageManager packages = shadowOf(application.getPackageManager());
        ComponentName chooser = new ComponentName("android", "com.android.internal.app.ChooserActivity");
        packages.addActivityIfNotPresent(chooser);
        packages.addIntentFilterForActivity(chooser, filter(Intent.ACTION_CHOOSER));
        for (String app : apps) {
            ComponentName share = new ComponentName(app, app + ".ShareActivity");
            packages.addActivityIfNotPresent(share);
            IntentFilter send = filter(Intent.ACTION_SEND);
            send.addDataType("*/*");
            packages.addIntentFilterForActivity(share, send);
            IntentFilter open = filter(Intent.ACTION_SENDTO, Intent.ACTION_VIEW);
            open.addDataScheme("smsto");
            open.addDataScheme("mailto");
            open.addDataScheme("https");
            packages.addIntentFilterForActivity(share, open);
        }
        // FileProvider keeps its paths per authority for the life of the class, but each test has
        // its own files dir.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        return UnityPlayer.currentActivity;
    }

    private static IntentFilter filter(String... actions) {
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        return filter;
    }
}
