package com.template.apptemplate.service;

/**
 * Receives the result of a request, on the main thread.
 */
public interface BizCallback {
    void onBizResult(BizResult bizResult);
}
