/*
 * Reports only whether an image load succeeded or failed, with no details.
 */
package com.gg.ssp.ggs.listener;

public interface SspLoadImageListener {

    void onSuccess();

    void onFailed();
}
