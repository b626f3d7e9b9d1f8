// Stand-in for the Zendesk Support SDK (served by no registry): the providers of an initialised
// Support.
package zendesk.support;

public class Provider {
    private final RequestProvider requestProvider = new RequestProvider();

    public RequestProvider requestProvider() {
        return requestProvider;
    }
}
