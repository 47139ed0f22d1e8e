/*
 * A marker interface with no methods that BaseActivity implements.
 */
package app.ui.base;

public interface BaseView {
}
