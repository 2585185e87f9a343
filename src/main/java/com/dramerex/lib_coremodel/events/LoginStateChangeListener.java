package com.dramerex.lib_coremodel.events;

/**
 * Receives the RxBus event that the user signed in or out.
 */
public interface LoginStateChangeListener {

    void onLoginStateChange(LoginStateEvent event);

    class LoginStateEvent {
    }
}
