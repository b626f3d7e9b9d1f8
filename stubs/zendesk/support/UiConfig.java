// Stand-in for the Zendesk Support SDK (served by no registry): settings handed to a support screen.
package zendesk.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

public interface UiConfig extends Serializable {
    /** The started screen's intent holds its configs, an ArrayList of UiConfig, under this name. */
    String EXTRA_CONFIGS = "zendesk.support.configs";

    static void show(Context context, Class<? extends Activity> screen, UiConfig... configs) {
        context.startActivity(new Intent(context, screen)
                .putExtra(EXTRA_CONFIGS, new ArrayList<>(Arrays.asList(configs))));
    }
}
