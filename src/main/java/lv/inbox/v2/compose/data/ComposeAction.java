/*
 * Enumerates the modes a compose screen can start in, pairing each with a fixed int code and a
 * string resource id.
 */
package lv.inbox.v2.compose.data;

import lt.inbox.mailapp.R;

public enum ComposeAction {

    /**
     * Codes equal ordinals 0 to 7; -1 marks modes without a string resource.
     */
    NEW_MESSAGE(0, -1),
    REPLY(1, R.string.reply_message),
    REPLY_ALL(2, R.string.reply_all),
    FORWARD(3, R.string.forwared_message),
    CONTINUE_FROM_DRAFT(4, -1),
    DRAFT(5, R.string.drafts),
    SEND_TO(6, -1),
    SHARE(7, -1);

    private final int action;
    private final int resourceName;

    private ComposeAction(int action, int resourceName){
        this.action = action;
        this.resourceName = resourceName;
    }

    public final int getAction() {
        return action;
    }

    public final int getResourceName() {
        return resourceName;
    }
}
