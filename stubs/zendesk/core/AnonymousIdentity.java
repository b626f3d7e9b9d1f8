// Stand-in for the Zendesk SDK (served by no registry): an identity known only by a name.
package zendesk.core;

public class AnonymousIdentity implements Identity {
    private final String nameIdentifier;

    private AnonymousIdentity(String nameIdentifier) {
        this.nameIdentifier = nameIdentifier;
    }

    public String getNameIdentifier() {
        return nameIdentifier;
    }

    @Override
    public String toString() {
        return "AnonymousIdentity{nameIdentifier=" + nameIdentifier + "}";
    }

    public static class Builder {
        private String nameIdentifier;

        public Builder withNameIdentifier(String nameIdentifier) {
            this.nameIdentifier = nameIdentifier;
            return this;
        }

        public Identity build() {
            return new AnonymousIdentity(nameIdentifier);
        }
    }
}
