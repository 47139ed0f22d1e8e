package app.listener.click;

import android.view.View;

/**
 * A binding's click listener for one view: passes the click on to the binding with the source id
 * it was built with.
 */
public class ClickListener implements View.OnClickListener {

    private final ClickHandler handler;
    private final int sourceId;

    public ClickListener(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        // The source id lets one handler tell apart the several views it listens to.
        handler.onClick(sourceId, view);
    }

    public interface ClickHandler {
        void onClick(int sourceId, View view);
    }
}
