/*
 * Bridges a Unity game to the Zendesk Support SDK on Android. init must run before the other
 * calls: it sets up Zendesk and Support against the current Unity activity, assigns an anonymous
 * identity and reads the app's version name. The static fields filled by init and setUserInfo are
 * folded by getSubject into the subject of each support request opened from the help center or
 * request list screens, and both screens attach the given log file.
 */
package plugin.zendesk.zendeskmodule;

import android.content.pm.PackageManager;
import android.os.Build;

import com.unity3d.player.UnityPlayer;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import java.io.File;

import zendesk.core.AnonymousIdentity;
import zendesk.core.Identity;
import zendesk.core.Zendesk;
import zendesk.support.RequestUpdates;
import zendesk.support.Support;
import zendesk.support.UiConfig;
import zendesk.support.guide.HelpCenterActivity;
import zendesk.support.guide.ViewArticleActivity;
import zendesk.support.request.RequestActivity;
import zendesk.support.requestlist.RequestListActivity;

public class ZendeskMgr {
	/**
	 * These defaults appear in request subjects until setUserInfo or init replace them.
	 */
	private static String _userId = "0";
	private static String _name = "unkown";
	private static String _version = "0.0.0";

	public static void init(String nameIdentifier, String accountName,
			String appID, String clientID) {
		Zendesk.INSTANCE.init(UnityPlayer.currentActivity,
				accountName, appID, clientID);
		Support.INSTANCE.init(Zendesk.INSTANCE);
		
		Identity identity = new AnonymousIdentity.Builder()
         .withNameIdentifier(nameIdentifier)
         .build();
		 
		 Zendesk.INSTANCE.setIdentity(identity);
		 // If the package lookup fails, _version keeps its default of "0.0.0".
		 try {
			_version = UnityPlayer.currentActivity.getPackageManager().getPackageInfo(UnityPlayer.currentActivity.getPackageName(), 0).versionName;
		 } catch (PackageManager.NameNotFoundException e) {
		 }
	}

	public static void setUserInfo(String userId, String name) {
		_userId = userId;
		_name = name;
	}

	private static String getSubject(String gameName) {
		// For example, gameName "Foo" on Android 13, model "X1", version "1.2.0", user "42" named
		// "player" gives "Foo Android 13 Support: X1-Version1.2.0-userId:42-name:player".
		return String.format("%s Android %s Support: %s-Version%s-userId:%s-name:%s",
				gameName, Build.VERSION.RELEASE, Build.MODEL, _version, _userId, _name);
	}

	public static void openHelpCenter(final String gameName,
			final String logfile) {
		// Posts the work to the Android UI thread, where the help center activity is shown.
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Article pages hide their contact button, so new requests go through
				// requestConfig with its subject and log file.
				final UiConfig config = ViewArticleActivity.builder()
						.withContactUsButtonVisible(false).config();

				final String subject = getSubject(gameName);

				final UiConfig requestConfig = RequestActivity.builder()
						.withRequestSubject(subject)
						.withFiles(new File(logfile))
						.config();

				HelpCenterActivity.builder().show(
						UnityPlayer.currentActivity, config, requestConfig);
			}
		});
	}

	public static void openRequestList(final String gameName,
			final String logfile) {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {

				final String subject = getSubject(gameName);

				final UiConfig requestConfig = RequestActivity.builder()
						.withRequestSubject(subject)
						.withFiles(new File(logfile))
						.config();

				RequestListActivity.builder().show(
						UnityPlayer.currentActivity, requestConfig);
			}
		});
	}

	public static void requestUpdate(int requestId) {
		// Queries the Support request provider for updates across this device's requests.
		Support.INSTANCE.provider().requestProvider()
				.getUpdatesForDevice(new ZendeskCallback<RequestUpdates>() {
					@Override
					public void onSuccess(RequestUpdates requestUpdates) {
						if (requestUpdates.hasUpdatedRequests()) {
							Integer newUpdatesCount = requestUpdates
									.getRequestUpdates().size();
						}
					}

					@Override
					public void onError(ErrorResponse errorResponse) {
					}
				});
	}
}
