// Stand-in for the Zendesk SDK (served by no registry): what a failed call hands its callback.
package com.zendesk.service;

public interface ErrorResponse {
}
