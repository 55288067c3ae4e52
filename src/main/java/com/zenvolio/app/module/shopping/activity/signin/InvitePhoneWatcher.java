package com.zenvolio.app.module.shopping.activity.signin;

/**
 * The same check as InviteNameWatcher, after each edit of the phone number.
 */
class InvitePhoneWatcher extends InviteNameWatcher {

    InvitePhoneWatcher(ApplyInviteActivity activity) {
        super(activity);
    }
}
