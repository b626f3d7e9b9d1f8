// Stand-in for the Zendesk SDK (served by no registry): the answer to an asynchronous call.
package com.zendesk.service;

public abstract class ZendeskCallback<T> {
    public abstract void onSuccess(T result);

    public abstract void onError(ErrorResponse error);
}
