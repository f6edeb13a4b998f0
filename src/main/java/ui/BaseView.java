package ui;

/**
 * What a presenter drives: a screen, a dialog or a view.
 */
public interface BaseView {
}
