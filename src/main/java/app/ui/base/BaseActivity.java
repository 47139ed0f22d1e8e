/*
 * Shared activity base providing a progress overlay, a date picker, an error dialog and small view
 * helpers. showProgressBar inflates the overlay and adds it to the window's root view,
 * hideProgressBar removes it, and progressShowing tracks whether it is present. The public show
 * and hide calls post to the UI thread, and back presses are ignored while the overlay is up. The
 * activity is the click listener for views registered through findClickableView and for the
 * overlay; its own onClick does nothing and is meant to be overridden.
 */
package app.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mobtown.circleboss.R;
import com.zentania.dt11.app.App;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import app.ui.util.DialogManager;

import java.util.Calendar;
import java.util.Collection;

public abstract class BaseActivity extends ToastActivity implements BaseView, View.OnClickListener {

    /**
     * Prevents a second overlay from being added and makes onBackPressed ignore back presses.
     */
    protected boolean progressShowing = false;
    /**
     * Kept so hideProgressBar removes the exact view that was added.
     */
    ViewGroup progressOverlay;

    public void addNewClearTaskFlags(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    public boolean isCollectionEmpty(Collection list) {
        // Both null and empty count as empty.
        return list == null || list.size() == 0;
    }

    public String getTrimmedText(TextView textView) {
        return textView.getText().toString().trim();
    }

    public void doNothing(View view) {
    }

    public View findClickableView(int id) {
        // An id that is missing from the layout returns null, and no listener is attached.
        View clickableView = findViewById(id);
        if (clickableView != null) {
            clickableView.setOnClickListener(this);
        }
        return clickableView;
    }

    public void hideProgressAsync() {
        if (isFinishing()) return;
        runOnUiThread(this::hideProgressBar);
    }

    public void hideProgressBar() {
        // Uses the same root view that showProgressBar adds to, so the overlay is removed from its
        // actual parent.
        ViewGroup decorView = ((ViewGroup) findViewById(android.R.id.content).getRootView());
        decorView.removeView(progressOverlay);
        progressShowing = false;
    }

    private void showProgressBar(String message) {
        // A call made while the overlay is already shown is ignored, so its message does not
        // replace the current one.
        if (progressShowing) return;
        progressShowing = true;
        progressOverlay = (ViewGroup) getLayoutInflater().inflate(R.layout.layout_progressbar, null);
        ViewGroup decorView = ((ViewGroup) findViewById(android.R.id.content).getRootView());
        decorView.addView(progressOverlay);
        try {
            // Attaching a listener makes the overlay container clickable, so taps reach this
            // listener instead of the views beneath it.
            progressOverlay.findViewById(R.id.ll_progressBar).setOnClickListener(this);
            // A null or empty message hides the text view, leaving only the spinner area.
            if (TextUtils.isEmpty(message)) {
                progressOverlay.findViewById(R.id.tvDefaultProgress).setVisibility(View.GONE);
            } else {
                progressOverlay.findViewById(R.id.tvDefaultProgress).setVisibility(View.VISIBLE);
                ((TextView) progressOverlay.findViewById(R.id.tvDefaultProgress)).setText(message);
            }
        } catch (Exception e) {
            // Any failure while configuring the overlay is reported, and the overlay stays
            // attached.
            App.getInstance().reportError(e, getClass(), true);
        }
    }

    public void showDefaultProgress() {
        // Unlike showProgress, this posts even when the activity is finishing.
        runOnUiThread(() -> showProgressBar(null));
    }

    public void showProgress(String message) {
        if (isFinishing()) return;
        runOnUiThread(() -> showProgressBar(message));
    }

    public void hideView(int id) {
        // The view is looked up twice; a missing id is silently skipped.
        if (findViewById(id) != null) {
            findViewById(id).setVisibility(View.GONE);
        }
    }

    public void showDatePicker(DateCallback callback) {
        // Opens on today's date with no minimum or maximum.
        showBoundedDatePicker(Calendar.getInstance(), null, null, callback);
    }

    public void showBoundedDatePicker(Calendar selectedDate, Calendar minDate, Calendar maxDate, DateCallback callback) {
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        // Starts from the current time, so only the date changes and the time of
                        // day stays as it is now. Months are zero-based, so picking March 5 sets
                        // MONTH to 2.
                        Calendar date = Calendar.getInstance();
                        date.set(Calendar.YEAR, year);
                        date.set(Calendar.MONTH, monthOfYear);
                        date.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // Without a callback the chosen date is discarded.
                        if (callback != null) {
                            callback.onDateSet(date);
                        }
                    }
                },
                selectedDate.get(Calendar.YEAR),
                selectedDate.get(Calendar.MONTH),
                selectedDate.get(Calendar.DAY_OF_MONTH)
        );
        if (minDate != null) {
            dpd.setMinDate(minDate);
        }
        if (maxDate != null) {
            dpd.setMaxDate(maxDate);
        }
        dpd.show(getSupportFragmentManager(), "Datepickerdialog");
    }

    public void showErrorDialog(String errorMsg) {

        // Null or empty messages show nothing.
        if (isTextEmpty(errorMsg)) return;
        DialogManager.getInstance().showMessage(this, errorMsg, true);
    }

    public boolean isTextEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        // Back is blocked while the progress overlay is shown
        if (!progressShowing) {
            super.onBackPressed();
        }
    }

    /**
     * Receives the picked date as a Calendar carrying the current time of day.
     */
    public interface DateCallback {
        void onDateSet(Calendar date);
    }

    @Override
    public void onClick(View view) {
    }
}
