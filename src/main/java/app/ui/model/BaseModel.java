package app.ui.model;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

/**
 * Base of the app's models: observable by bindings and serializable so it can travel in an
 * intent extra.
 */
public class BaseModel extends BaseObservable implements Serializable {
}
