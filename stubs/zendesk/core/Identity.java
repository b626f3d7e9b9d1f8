// Stand-in for the Zendesk SDK (served by no registry): who the support requests come from.
package zendesk.core;

public interface Identity {
}
