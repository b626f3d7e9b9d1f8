// Stand-in for the Zendesk Support SDK (served by no registry): the article screen, here only its
// config builder.
package zendesk.support.guide;

import android.app.Activity;

import zendesk.support.UiConfig;

public class ViewArticleActivity extends Activity {
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private boolean contactUsButtonVisible = true;

        public Builder withContactUsButtonVisible(boolean visible) {
            contactUsButtonVisible = visible;
            return this;
        }

        public UiConfig config() {
            return new Config(contactUsButtonVisible);
        }
    }

    public static class Config implements UiConfig {
        public final boolean contactUsButtonVisible;

        Config(boolean contactUsButtonVisible) {
            this.contactUsButtonVisible = contactUsButtonVisible;
        }

        @Override
        public String toString() {
            return "ArticleConfig{contactUsButtonVisible=" + contactUsButtonVisible + "}";
        }
    }
}
