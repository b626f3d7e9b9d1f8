// Stand-in for the Zendesk Support SDK (served by no registry): the help-centre screen, a plain
// activity started with the configs it is shown with.
package zendesk.support.guide;

import android.app.Activity;
import android.content.Context;

import zendesk.support.UiConfig;

public class HelpCenterActivity extends Activity {
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public void show(Context context, UiConfig... configs) {
            UiConfig.show(context, HelpCenterActivity.class, configs);
        }
    }
}
