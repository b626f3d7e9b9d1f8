// Stand-in for the Zendesk Support SDK (served by no registry): the request screen, here only its
// config builder.
package zendesk.support.request;

import android.app.Activity;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import zendesk.support.UiConfig;

public class RequestActivity extends Activity {
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String subject;
        private List<File> files = List.of();

        public Builder withRequestSubject(String subject) {
            this.subject = subject;
            return this;
        }

        public Builder withFiles(File... files) {
            this.files = Arrays.asList(files);
            return this;
        }

        public UiConfig config() {
            return new Config(subject, files);
        }
    }

    public static class Config implements UiConfig {
        public final String subject;
        public final List<File> files;

        Config(String subject, List<File> files) {
            this.subject = subject;
            this.files = files;
        }

        @Override
        public String toString() {
            return "RequestConfig{subject=" + subject + ", files=" + files + "}";
        }
    }
}
