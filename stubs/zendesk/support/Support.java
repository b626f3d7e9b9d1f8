// Stand-in for the Zendesk Support SDK (served by no registry): support on an initialised Zendesk.
package zendesk.support;

import zendesk.core.Zendesk;

public enum Support {
    INSTANCE;

    private Zendesk zendesk;
    private Provider provider;

    public void init(Zendesk zendesk) {
        this.zendesk = zendesk;
        provider = new Provider();
    }

    /** Null until init. */
    public Provider provider() {
        return provider;
    }

    public Zendesk getZendesk() {
        return zendesk;
    }
}
