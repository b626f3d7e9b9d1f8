// Stand-in for the Zendesk Support SDK and its server (served by no registry): the requests this
// device has made, with their unread updates by request id. Nothing here files a request, so it
// holds none.
package zendesk.support;

import android.util.Log;

import com.zendesk.service.ZendeskCallback;

import java.util.HashMap;
import java.util.Map;

public class RequestProvider {
    private final Map<String, Integer> updatesForDevice = new HashMap<>();

    public void getUpdatesForDevice(ZendeskCallback<RequestUpdates> callback) {
        RequestUpdates updates = new RequestUpdates(new HashMap<>(updatesForDevice));
        callback.onSuccess(updates);
        Log.i("Zendesk", "updates for device answered: " + updates.getRequestUpdates());
    }
}
