package app.ui.utils;

import com.mobtown.circleboss.R;
import com.zentania.dt11.app.App;

/**
 * Kinds of user message, each with its text from the app's strings.
 */
public enum MessageType {
    Error(R.string.unexpected_error);

    private final int messageRes;

    MessageType(int messageRes) {
        this.messageRes = messageRes;
    }

    public String message() {
        // Looked up on each call rather than stored when the enum is created.
        return App.getAppResources().getString(messageRes);
    }

    public String getMessage() {
        return message();
    }
}
